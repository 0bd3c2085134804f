/*
 * Stores points as {x, y} pairs in the order they were added. Every method locks on the series,
 * and callers such as DataStreamChart lock on it too, to read a steady set of points.
 */
package com.renvenix.achartengineslim.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of points (x, y) of a chart, with its title.
 */
public class XYSeries {
    private final String title;
    /**
     * Each entry is a two-element array: index 0 holds x and index 1 holds y.
     */
    private final List<double[]> points = new ArrayList<double[]>();

    public XYSeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public synchronized void add(double x, double y) {
        points.add(new double[]{x, y});
    }

    public synchronized void clear() {
        points.clear();
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }

    /**
     * NaN y values are skipped, and an empty or all-NaN series returns NaN. For example, y values
     * NaN, 5, 3 give a min of 3 and a max of 5.
     */
    public synchronized double getMinY() {
        double min = Double.NaN;
        for (double[] p : points) {
            if (!Double.isNaN(p[1]) && (Double.isNaN(min) || p[1] < min)) {
                min = p[1];
            }
        }
        return min;
    }

    public synchronized double getMaxY() {
        double max = Double.NaN;
        for (double[] p : points) {
            if (!Double.isNaN(p[1]) && (Double.isNaN(max) || p[1] > max)) {
                max = p[1];
            }
        }
        return max;
    }
}
