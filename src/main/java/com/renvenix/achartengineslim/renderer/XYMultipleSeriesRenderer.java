/*
 * Adds per-scale settings to the base renderer: title, label format, label colour, axis and label
 * alignment, text label map and y range. Each one is held in its own array, all the same length as
 * the scale count. Every per-scale accessor indexes these arrays directly, so a scale outside 0 to
 * getScalesCount()-1 throws ArrayIndexOutOfBoundsException. The inherited single-value y settings
 * are separate fields and do not track scale 0.
 */
package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The renderer of a chart of several data streams drawn together, each on its own y scale: the
 * scale of a series is its index, and each scale has its own title, label format, colour,
 * alignment, text labels and y range.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private final int scales;
    private final String[] yTitles;
    private final NumberFormat[] yLabelFormats;
    private final int[] yLabelColors;
    private final Align[] yAxisAligns;
    private final Align[] yLabelAligns;
    private final Map<String, Integer>[] yLabelMaps;
    /** the y range of each scale; a max not above its min means the series' own range */
    private final double[] yMins;
    private final double[] yMaxs;
    private int yAxisColor = Color.GRAY;
    private boolean showUnit = true;

    @SuppressWarnings("unchecked")
    public XYMultipleSeriesRenderer(int scales) {
        // Fewer than one scale is raised to one, so both 0 and -3 give a single scale.
        this.scales = Math.max(1, scales);
        yTitles = new String[this.scales];
        yLabelFormats = new NumberFormat[this.scales];
        // Titles and label formats start as null, label colours as DKGRAY, and yMins and yMaxs as
        // 0.0.
        yLabelColors = new int[this.scales];
        yAxisAligns = new Align[this.scales];
        yLabelAligns = new Align[this.scales];
        // Java cannot create an array of a generic type, so a raw Map array is made, which is why
        // the unchecked warning is suppressed.
        yLabelMaps = new Map[this.scales];
        yMins = new double[this.scales];
        yMaxs = new double[this.scales];
        for (int i = 0; i < this.scales; i++) {
            yLabelColors[i] = Color.DKGRAY;
            // Scale 0 puts its axis on the left with its labels aligned right, and every other
            // scale does the opposite. With 3 scales, scale 0 is LEFT/RIGHT and scales 1 and 2 are
            // RIGHT/LEFT.
            yAxisAligns[i] = i == 0 ? Align.LEFT : Align.RIGHT;
            yLabelAligns[i] = i == 0 ? Align.RIGHT : Align.LEFT;
            yLabelMaps[i] = new LinkedHashMap<String, Integer>();
        }
    }

    public int getScalesCount() {
        return scales;
    }

    public String getYTitle(int scale) {
        return yTitles[scale];
    }

    public void setYTitle(String title, int scale) {
        yTitles[scale] = title;
    }

    public NumberFormat getYLabelFormat(int scale) {
        return yLabelFormats[scale];
    }

    public void setYLabelFormat(NumberFormat format, int scale) {
        yLabelFormats[scale] = format;
    }

    public int getYLabelsColor(int scale) {
        return yLabelColors[scale];
    }

    /**
     * Unlike the other per-scale setters, this one takes the scale first and the value second.
     */
    public void setYLabelsColor(int scale, int color) {
        yLabelColors[scale] = color;
    }

    public void setYAxisAlign(Align align, int scale) {
        yAxisAligns[scale] = align;
    }

    public Align getYLabelsAlign(int scale) {
        return yLabelAligns[scale];
    }

    public void setYLabelsAlign(Align align, int scale) {
        yLabelAligns[scale] = align;
    }

    /**
     * Returns the live map of that scale, so callers fill it in place.
     */
    public Map<String, Integer> getYLabelMap(int scale) {
        return yLabelMaps[scale];
    }

    public double getYAxisMin(int scale) {
        return yMins[scale];
    }

    public void setYAxisMin(double min, int scale) {
        yMins[scale] = min;
    }

    public double getYAxisMax(int scale) {
        return yMaxs[scale];
    }

    public void setYAxisMax(double max, int scale) {
        yMaxs[scale] = max;
    }

    public void setYAxisColor(int yAxisColor) {
        this.yAxisColor = yAxisColor;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }
}
