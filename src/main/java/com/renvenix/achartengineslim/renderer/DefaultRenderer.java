/*
 * Plain mutable settings with defaults, used by the chart drawing code. Nothing is checked on set,
 * and no method locks. The series renderers, the y label map and the margins array are handed out
 * live, so changes made by callers through them change this renderer.
 */
package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How a chart is drawn: background, margins (top, left, bottom, right), text sizes and colours,
 * grid, legend, the axes' ranges and labels, and the renderers of its series. The x range shown
 * is xGridRange points wide.
 */
public class DefaultRenderer {
    /**
     * Colours are Android ARGB ints taken from Color constants.
     */
    private int backgroundColor = Color.WHITE;
    private boolean applyBackgroundColor;
    private boolean antialiasing = true;
    /**
     * The text-size setters take an int, which is widened to float, except setLegendTextSize,
     * which takes a float.
     */
    private float axisTitleTextSize = 12;
    private float chartTitleTextSize = 15;
    private float labelsTextSize = 10;
    private float legendTextSize = 12;
    private int legendHeight;
    private int legendMarginTop;
    private int labelsColor = Color.DKGRAY;
    private int axesColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private int xAxisColor = Color.GRAY;
    /**
     * The order is top, left, bottom, right, so the default is top 20, left 30, bottom 10, right
     * 20.
     */
    private int[] margins = new int[]{20, 30, 10, 20};
    private float pointSize = 3;
    private boolean showLabels = true;
    private boolean showLegend = true;
    private boolean showGrid;
    private boolean showTickMarks = true;
    private boolean dynamicShowOverrideText;
    /**
     * By default the x axis runs from 0 to 100.
     */
    private double xAxisMin = 0;
    private double xAxisMax = 100;
    private int xGridRange = 100;
    private int xLabels = 5;
    private int xLabelsAngle;
    private int xLabelsColor = Color.DKGRAY;
    private int innerXLabels;
    private NumberFormat xLabelFormat;
    /**
     * These are protected so that subclasses can read and change them directly, without the
     * accessors.
     */
    protected double yAxisMin = 0;
    protected double yAxisMax = 100;
    private int yLabels = 5;
    private int yInnerLabels;
    private int yLabelsAngle;
    private int yLabelsPadding;
    /**
     * Stays null until set. DataStreamChart passes it to drawYLabels as it is.
     */
    private NumberFormat yLabelFormat;
    private Align yLabelsAlign = Align.RIGHT;
    private int yLabelsColor = Color.DKGRAY;
    /**
     * A LinkedHashMap, so the entries iterate in the order they were put.
     */
    private final Map<String, Integer> yLabelMap = new LinkedHashMap<String, Integer>();
    /**
     * DataStreamChart draws its one series with the renderer at index 0, and uses a default
     * renderer when this list is empty.
     */
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

    /**
     * Appends the renderer without checking for null or duplicates, so its index is the current
     * size of the list.
     */
    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    /**
     * Returns the list itself, so a caller can add, remove or reorder renderers in place.
     */
    public List<XYSeriesRenderer> getSeriesRenderers() {
        return seriesRenderers;
    }

    /** texts shown on the y axis instead of numbers, each at its y value */
    public Map<String, Integer> getYLabelMap() {
        return yLabelMap;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean applyBackgroundColor) {
        this.applyBackgroundColor = applyBackgroundColor;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public float getAxisTitleTextSize() {
        return axisTitleTextSize;
    }

    public void setAxisTitleTextSize(int axisTitleTextSize) {
        this.axisTitleTextSize = axisTitleTextSize;
    }

    public void setChartTitleTextSize(int chartTitleTextSize) {
        this.chartTitleTextSize = chartTitleTextSize;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLabelsTextSize(int labelsTextSize) {
        this.labelsTextSize = labelsTextSize;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    public void setLegendTextSize(float legendTextSize) {
        this.legendTextSize = legendTextSize;
    }

    public int getLegendHeight() {
        return legendHeight;
    }

    /**
     * The accessors use the field with the odd "m" in the method name, which callers must use as
     * it stands.
     */
    public int getmLegendMarginTop() {
        return legendMarginTop;
    }

    public void setmLegendMarginTop(int legendMarginTop) {
        this.legendMarginTop = legendMarginTop;
    }

    public void setLabelsColor(int labelsColor) {
        this.labelsColor = labelsColor;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public void setAxesColor(int axesColor) {
        this.axesColor = axesColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public int getXAxisColor() {
        return xAxisColor;
    }

    public void setXAxisColor(int xAxisColor) {
        this.xAxisColor = xAxisColor;
    }

    /**
     * Returns the live array, so writing into it changes the margins at once.
     */
    public int[] getMargins() {
        return margins;
    }

    /**
     * Stores the caller's array itself, so later writes to it change the margins too. It is
     * expected to hold four entries in the order given above.
     */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setPointSize(float pointSize) {
        this.pointSize = pointSize;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public boolean isShowTickMarks() {
        return showTickMarks;
    }

    public void setShowTickMarks(boolean showTickMarks) {
        this.showTickMarks = showTickMarks;
    }

    public void setDynamicShowOverrideText(boolean dynamicShowOverrideText) {
        this.dynamicShowOverrideText = dynamicShowOverrideText;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public void setXAxisMin(double xAxisMin) {
        this.xAxisMin = xAxisMin;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public void setXAxisMax(double xAxisMax) {
        this.xAxisMax = xAxisMax;
    }

    public int getXGridRange() {
        return xGridRange;
    }

    /**
     * No check is made against xAxisMin or xAxisMax, so keeping the three values consistent is up
     * to the caller.
     */
    public void setXGridRange(int xGridRange) {
        this.xGridRange = xGridRange;
    }

    public int getXLabels() {
        return xLabels;
    }

    public void setXLabels(int xLabels) {
        this.xLabels = xLabels;
    }

    public void setXLabelsAngle(int xLabelsAngle) {
        this.xLabelsAngle = xLabelsAngle;
    }

    public int getXLabelsColor() {
        return xLabelsColor;
    }

    public void setXLabelsColor(int xLabelsColor) {
        this.xLabelsColor = xLabelsColor;
    }

    public void setInnerXLabels(int innerXLabels) {
        this.innerXLabels = innerXLabels;
    }

    public NumberFormat getXLabelFormat() {
        return xLabelFormat;
    }

    public void setXLabelFormat(NumberFormat xLabelFormat) {
        this.xLabelFormat = xLabelFormat;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    /**
     * Min and max are set on their own, and nothing enforces min < max.
     */
    public void setYAxisMin(double yAxisMin) {
        this.yAxisMin = yAxisMin;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setYAxisMax(double yAxisMax) {
        this.yAxisMax = yAxisMax;
    }

    public int getYLabels() {
        return yLabels;
    }

    public void setYLabels(int yLabels) {
        this.yLabels = yLabels;
    }

    public void setYInnerLabels(int yInnerLabels) {
        this.yInnerLabels = yInnerLabels;
    }

    public void setYLabelsAngle(int yLabelsAngle) {
        this.yLabelsAngle = yLabelsAngle;
    }

    public int getYLabelsPadding() {
        return yLabelsPadding;
    }

    public void setYLabelsPadding(int yLabelsPadding) {
        this.yLabelsPadding = yLabelsPadding;
    }

    /**
     * Like the x format, this is null until set.
     */
    public NumberFormat getYLabelFormat() {
        return yLabelFormat;
    }

    public void setYLabelFormat(NumberFormat yLabelFormat) {
        this.yLabelFormat = yLabelFormat;
    }

    public Align getYLabelsAlign() {
        return yLabelsAlign;
    }

    /**
     * The default alignment is Align.RIGHT.
     */
    public void setYLabelsAlign(Align yLabelsAlign) {
        this.yLabelsAlign = yLabelsAlign;
    }

    public int getYLabelsColor() {
        return yLabelsColor;
    }

    public void setYLabelsColor(int yLabelsColor) {
        this.yLabelsColor = yLabelsColor;
    }
}
