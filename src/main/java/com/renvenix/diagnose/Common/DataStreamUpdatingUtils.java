package com.renvenix.diagnose.Common;

import android.content.Context;
import android.view.View;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;

import java.util.Map;

/**
 * Axes of the data-stream graphs: the x range follows the newest values (the last xGridRange
 * samples), the y range fits the values shown and is zoomed by currentYLevel (MIN_Y_LEVEL shows the
 * values closest, MAX_Y_LEVEL farthest) and moved by moveYPos. Values that are text are drawn as
 * levels, one a distinct text (addTextDataItem).
 */
public class DataStreamUpdatingUtils {
    public static final int MIN_Y_LEVEL = 0;
    public static final int MAX_Y_LEVEL = 4;
    private static final int DEFAULT_Y_LEVEL = 2;
    private static final int MIN_X_RANGE = 10;
    private static final int MAX_X_RANGE = 400;
    public static int currentYLevel = DEFAULT_Y_LEVEL;
    /** how far the y range is moved, in tenths of its span */
    private static int yMove = 0;

    public static void resetUtilsValue() {
        currentYLevel = DEFAULT_Y_LEVEL;
        yMove = 0;
    }

    public static void initSingleDataStreamRenderer(DataStreamSeriesRenderer renderer, int color, Context context) {
        XYSeriesRenderer series = new XYSeriesRenderer();
        series.setColor(color);
        series.setLineWidth(2);
        series.setShowLegendItem(false);
        renderer.addSeriesRenderer(series);
        renderer.setShowLegend(false);
        renderer.setShowGrid(true);
        renderer.setMargins(new int[]{10, 40, 20, 10});
    }

    private static void resetXAxis(DefaultRenderer renderer, double times) {
        double min = Math.max(0, times - renderer.getXGridRange());
        renderer.setXAxisMin(min);
        renderer.setXAxisMax(min + renderer.getXGridRange());
    }

    /** fits the y range to the values of the series, zoomed and moved */
    private static void resetYAxis(DefaultRenderer renderer, double min, double max) {
        if (Double.isNaN(min)) {
            min = 0;
            max = 1;
        }
        double span = Math.max(max - min, Math.max(Math.abs(max) * 0.1, 1));
        double centre = (max + min) / 2 + span * yMove / 10.0;
        double half = span / 2 * Math.pow(2, currentYLevel - DEFAULT_Y_LEVEL) * 1.2;
        renderer.setYAxisMin(centre - half);
        renderer.setYAxisMax(centre + half);
    }

    public static void resetAxis(DataStreamSeriesRenderer renderer, XYSeries series, long times) {
        resetXAxis(renderer, times);
        resetYAxis(renderer, series.getMinY(), series.getMaxY());
    }

    /** a series of a combined graph: each series keeps its own y range, the time axis is shared */
    public static void resetAxis(XYMultipleSeriesRenderer renderer, XYSeries series, double times, int scale) {
        resetXAxis(renderer, times);
    }

    public static void resetTextDataStreamAxis(DataStreamSeriesRenderer renderer, XYSeries series, long times) {
        resetXAxis(renderer, times);
        renderer.setYAxisMin(-1);
        renderer.setYAxisMax(Math.max(1, renderer.getYLabelMap().size()));
    }

    public static void resetTextDataStreamAxis(XYMultipleSeriesRenderer renderer, XYSeries series, long times, int scale) {
        resetXAxis(renderer, times);
    }

    /** a text value at x: drawn at the level of its text, a new text taking the next level */
    public static void addTextDataItem(XYSeries series, Map<String, Integer> labels, long x, String text) {
        Integer level = labels.get(text);
        if (level == null) {
            level = labels.size();
            labels.put(text, level);
        }
        series.add(x, level);
    }

    private static DefaultRenderer rendererOf(View view) {
        return view instanceof DataStreamGraphicalView ? ((DataStreamGraphicalView) view).getChart().getRenderer() : null;
    }

    private static void zoomY(View view, int step) {
        int level = Math.max(MIN_Y_LEVEL, Math.min(MAX_Y_LEVEL, currentYLevel + step));
        DefaultRenderer renderer = rendererOf(view);
        if (renderer != null && level != currentYLevel) {
            double centre = (renderer.getYAxisMax() + renderer.getYAxisMin()) / 2;
            double half = (renderer.getYAxisMax() - renderer.getYAxisMin()) / 2 * Math.pow(2, level - currentYLevel);
            renderer.setYAxisMin(centre - half);
            renderer.setYAxisMax(centre + half);
            view.invalidate();
        }
        currentYLevel = level;
    }

    public static void ZoomInY(View view) {
        zoomY(view, -1);
    }

    public static void ZoomOutY(View view) {
        zoomY(view, 1);
    }

    public static void ZoomInX(DataStreamGraphicalView view, DefaultRenderer renderer) {
        renderer.setXGridRange(Math.max(MIN_X_RANGE, renderer.getXGridRange() / 2));
        view.invalidate();
    }

    public static void ZoomOutX(DataStreamGraphicalView view, DefaultRenderer renderer) {
        renderer.setXGridRange(Math.min(MAX_X_RANGE, renderer.getXGridRange() * 2));
        view.invalidate();
    }

    /** moves the y range up (the values go down on the graph) or down by a tenth of its span */
    public static void moveYPos(View view, boolean up) {
        yMove += up ? 1 : -1;
        DefaultRenderer renderer = rendererOf(view);
        if (renderer != null) {
            double step = (renderer.getYAxisMax() - renderer.getYAxisMin()) / 10 * (up ? 1 : -1);
            renderer.setYAxisMin(renderer.getYAxisMin() + step);
            renderer.setYAxisMax(renderer.getYAxisMax() + step);
            view.invalidate();
        }
    }
}
