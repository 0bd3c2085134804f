package com.renvenix.diagnose.Activity.diagnose.datastream;

/**
 * A tab that selects data streams and records the selection.
 */
public interface IDataStreamSelector {
    void setRecorder(IDataStreamSelectionRecorder recorder);
}
