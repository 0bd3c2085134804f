/*
 * Keeps series in the order they were added, and every method locks on the dataset. Adds and reads
 * from different threads therefore don't interleave.
 */
package com.renvenix.achartengineslim.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series a combined chart draws together.
 */
public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<XYSeries>();

    public synchronized void addSeries(XYSeries s) {
        series.add(s);
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return series.get(index);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }
}
