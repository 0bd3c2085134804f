package com.renvenix.diagnose.Activity.diagnose.datastream;

/**
 * Observer of the data-stream page shown.
 */
public interface DataStreamPageObserver {
    void CurrentPageShowDataRange(int start, int end);
    void onDataStreamPageChanged(int page);
}
