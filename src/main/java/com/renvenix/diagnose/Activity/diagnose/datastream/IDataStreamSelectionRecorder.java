package com.renvenix.diagnose.Activity.diagnose.datastream;

/**
 * Keeps the data-stream selection made on one tab for the others.
 */
public interface IDataStreamSelectionRecorder {
}
