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
 * levels, one a distinct text (addTextDataItem). In a combined graph each series has the y range
 * of its own scale.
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

    /** the y range {min, max} that fits the values, zoomed and moved */
    private static double[] fitY(double min, double max) {
        if (Double.isNaN(min)) {
            min = 0;
            max = 1;
        }
        double span = Math.max(max - min, Math.max(Math.abs(max) * 0.1, 1));
        double half = span / 2 * Math.pow(2, currentYLevel - DEFAULT_Y_LEVEL) * 1.2;
        double centre = (max + min) / 2 + 2 * half * yMove / 10.0;
        return new double[]{centre - half, centre + half};
    }

    public static void resetAxis(DataStreamSeriesRenderer renderer, XYSeries series, long times) {
        resetXAxis(renderer, times);
        double[] y = fitY(series.getMinY(), series.getMaxY());
        renderer.setYAxisMin(y[0]);
        renderer.setYAxisMax(y[1]);
    }

    /** a series of a combined graph: the time axis is shared, the y range is that of the series' scale */
    public static void resetAxis(XYMultipleSeriesRenderer renderer, XYSeries series, double times, int scale) {
        resetXAxis(renderer, times);
        double[] y = fitY(series.getMinY(), series.getMaxY());
        renderer.setYAxisMin(y[0], scale);
        renderer.setYAxisMax(y[1], scale);
    }

    public static void resetTextDataStreamAxis(DataStreamSeriesRenderer renderer, XYSeries series, long times) {
        resetXAxis(renderer, times);
        renderer.setYAxisMin(-1);
        renderer.setYAxisMax(Math.max(1, renderer.getYLabelMap().size()));
    }

    public static void resetTextDataStreamAxis(XYMultipleSeriesRenderer renderer, XYSeries series, long times, int scale) {
        resetXAxis(renderer, times);
        renderer.setYAxisMin(-1, scale);
        renderer.setYAxisMax(Math.max(1, renderer.getYLabelMap(scale).size()), scale);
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

    /** each y range of the view's chart (one a scale of a combined chart) scaled about its centre and moved by shift of its span */
    private static void changeY(View view, double factor, double shift) {
        DefaultRenderer renderer = view instanceof DataStreamGraphicalView ? ((DataStreamGraphicalView) view).getChart().getRenderer() : null;
        if (renderer instanceof XYMultipleSeriesRenderer) {
            XYMultipleSeriesRenderer multi = (XYMultipleSeriesRenderer) renderer;
            for (int i = 0; i < multi.getScalesCount(); i++) {
                double[] y = changed(multi.getYAxisMin(i), multi.getYAxisMax(i), factor, shift);
                multi.setYAxisMin(y[0], i);
                multi.setYAxisMax(y[1], i);
            }
        } else if (renderer != null) {
            double[] y = changed(renderer.getYAxisMin(), renderer.getYAxisMax(), factor, shift);
            renderer.setYAxisMin(y[0]);
            renderer.setYAxisMax(y[1]);
        }
        if (renderer != null) {
            view.invalidate();
        }
    }

    private static double[] changed(double min, double max, double factor, double shift) {
        double centre = (max + min) / 2 + (max - min) * shift;
        double half = (max - min) / 2 * factor;
        return new double[]{centre - half, centre + half};
    }

    private static void zoomY(View view, int step) {
        int level = Math.max(MIN_Y_LEVEL, Math.min(MAX_Y_LEVEL, currentYLevel + step));
        if (level != currentYLevel) {
            changeY(view, Math.pow(2, level - currentYLevel), 0);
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
        changeY(view, 1, up ? 0.1 : -0.1);
    }
}
