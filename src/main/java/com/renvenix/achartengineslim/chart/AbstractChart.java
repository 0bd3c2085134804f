/*
 * Base of the charts drawn into a view. A subclass's draw calls drawFrame to get the plot area as
 * {left, top, right, bottom}, then the label, series and legend helpers, which all map values to
 * pixels through toX and toY. startTimer and stopRefreshTimer drive a main-thread loop that
 * invalidates the view given to setView. Each helper sets the styles, colors and sizes it uses on
 * the shared Paint, so the order of the helpers does not change how each one draws.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;

import java.text.NumberFormat;
import java.util.Map;

/**
 * A chart drawn into a view: the axes with their labels, the grid and the series. While its
 * refresh timer runs, the view is redrawn every REFRESH_MS so new values show as they come.
 */
public abstract class AbstractChart {
    /**
     * 200 ms, which is about five redraws a second while the timer runs.
     */
    public static final int REFRESH_MS = 200;
    /**
     * Bound to the main looper, so the refresh runs on the UI thread whichever thread starts the
     * timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private boolean timerRunning;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // The loop reposts itself only while the flag is set and a view exists. When the view
            // is null it stops with timerRunning still true, so a later startTimer posts nothing
            // until stopRefreshTimer has been called.
            if (timerRunning && view != null) {
                view.invalidate();
                handler.postDelayed(this, REFRESH_MS);
            }
        }
    };

    public abstract DefaultRenderer getRenderer();

    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    /** the view the chart is drawn into */
    public void setView(View view) {
        this.view = view;
    }

    public void startTimer() {
        // The guard keeps a second start from posting a second loop.
        if (!timerRunning) {
            timerRunning = true;
            handler.postDelayed(refresh, REFRESH_MS);
        }
    }

    public void stopRefreshTimer() {
        timerRunning = false;
        // Removes a pending refresh; the cleared flag also stops a refresh that is already running
        // from reposting.
        handler.removeCallbacks(refresh);
    }

    /** background and the plot area's frame; returns the plot area {left, top, right, bottom} */
    protected int[] drawFrame(Canvas canvas, DefaultRenderer renderer, int x, int y, int width, int height, Paint paint) {
        paint.setAntiAlias(renderer.isAntialiasing());
        if (renderer.isApplyBackgroundColor()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        int[] margins = renderer.getMargins();
        // Room under the plot for the legend: 1.5 times the legend text size plus its top margin.
        // For example, text size 20 and margin 10 give 40 pixels.
        int legend = renderer.isShowLegend() ? (int) (renderer.getLegendTextSize() * 1.5f) + renderer.getmLegendMarginTop() : 0;
        // Margins are read as {top, left, bottom, right}. For example, x 0, width 400 and margins
        // {20, 30, 10, 20} give left 30 and right 380.
        int left = x + margins[1];
        int top = y + margins[0];
        int right = x + width - margins[3];
        int bottom = y + height - margins[2] - legend;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(renderer.getXAxisColor());
        // The bottom axis uses the x axis color, and the left axis uses the general axes color.
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(renderer.getAxesColor());
        canvas.drawLine(left, top, left, bottom, paint);
        return new int[]{left, top, right, bottom};
    }

    /** y labels (numbers, or the texts of the label map) and the horizontal grid lines */
    protected void drawYLabels(Canvas canvas, DefaultRenderer renderer, int[] area, double yMin, double yMax,
                               Map<String, Integer> labelMap, NumberFormat format, int color, Paint paint) {
        if (!renderer.isShowLabels()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Labels are right aligned 4 pixels plus the padding to the left of the plot area.
        int labelX = area[0] - 4 - renderer.getYLabelsPadding();
        // A non-empty label map replaces the numeric labels: each text is drawn at its value's
        // height, and no grid lines are drawn in that case.
        if (labelMap != null && !labelMap.isEmpty()) {
            for (Map.Entry<String, Integer> label : labelMap.entrySet()) {
                float y = toY(label.getValue(), area, yMin, yMax);
                canvas.drawText(label.getKey(), labelX, y, paint);
            }
            return;
        }
        // There is at least one step, so count + 1 labels run from yMin to yMax. For example, 0 to
        // 100 with 4 labels gives 0, 25, 50, 75 and 100.
        int count = Math.max(1, renderer.getYLabels());
        for (int i = 0; i <= count; i++) {
            double value = yMin + (yMax - yMin) * i / count;
            float y = toY(value, area, yMin, yMax);
            // Without a format the value is rounded to two decimals, so 33.333 shows as 33.33.
            String text = format != null ? format.format(value) : String.valueOf(Math.round(value * 100) / 100.0);
            // The color is set again on each pass because the grid line below changes it.
            paint.setColor(color);
            canvas.drawText(text, labelX, y, paint);
            if (renderer.isShowGrid()) {
                paint.setColor(renderer.getGridColor());
                canvas.drawLine(area[0], y, area[2], y, paint);
            }
        }
    }

    /** x labels at even steps of the x range */
    protected void drawXLabels(Canvas canvas, DefaultRenderer renderer, int[] area, double xMin, double xMax, Paint paint) {
        if (!renderer.isShowLabels()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setColor(renderer.getXLabelsColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // Even steps as for the y labels: count 5 over 0 to 50 gives 0, 10, 20, 30, 40 and 50.
        // Without a format each value is rounded to a whole number.
        int count = Math.max(1, renderer.getXLabels());
        for (int i = 0; i <= count; i++) {
            double value = xMin + (xMax - xMin) * i / count;
            float x = toX(value, area, xMin, xMax);
            NumberFormat format = renderer.getXLabelFormat();
            String text = format != null ? format.format(value) : String.valueOf(Math.round(value));
            // The baseline sits the label text size plus 2 pixels below the plot's bottom edge.
            canvas.drawText(text, x, area[3] + renderer.getLabelsTextSize() + 2, paint);
            if (renderer.isShowTickMarks()) {
                // A 3-pixel tick down from the bottom edge, in the label color.
                canvas.drawLine(x, area[3], x, area[3] + 3, paint);
            }
        }
    }

    /** the series as a line from point to point; gaps (NaN) break the line */
    protected void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer seriesRenderer, int[] area,
                              double xMin, double xMax, double yMin, double yMax, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(seriesRenderer.getColor());
        paint.setStrokeWidth(seriesRenderer.getLineWidth());
        float lastX = Float.NaN;
        float lastY = Float.NaN;
        for (int i = 0; i < series.getItemCount(); i++) {
            double xv = series.getX(i);
            double yv = series.getY(i);
            // A point with x outside the range also breaks the line, like a NaN y, so no segment
            // joins across it.
            if (xv < xMin || xv > xMax || Double.isNaN(yv)) {
                lastX = Float.NaN;
                continue;
            }
            float px = toX(xv, area, xMin, xMax);
            // y is clamped into the range, so values out of range are drawn along the top or
            // bottom edge rather than outside the plot.
            float py = toY(Math.max(yMin, Math.min(yMax, yv)), area, yMin, yMax);
            // The first point after a break only sets the start of the next segment.
            if (!Float.isNaN(lastX)) {
                canvas.drawLine(lastX, lastY, px, py, paint);
            }
            lastX = px;
            lastY = py;
        }
    }

    protected void drawLegendItem(Canvas canvas, DefaultRenderer renderer, int index, String title, int color,
                                  int[] area, int width, Paint paint) {
        if (!renderer.isShowLegend() || title == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(renderer.getLegendTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(color);
        // Items sit side by side, a quarter of the width apart but at least 40 pixels. For
        // example, width 400 gives 100, so item 2 starts 200 pixels right of the plot's left edge.
        float x = area[0] + index * Math.max(40, width / 4f);
        // Under the x labels: the label size, the legend size, 4 pixels and the legend margin
        // below the plot's bottom edge.
        float y = area[3] + renderer.getLabelsTextSize() + renderer.getLegendTextSize() + 4 + renderer.getmLegendMarginTop();
        // A color square 10 pixels wide and half the text size tall, then the title 14 pixels to
        // the right.
        canvas.drawRect(x, y - renderer.getLegendTextSize() / 2, x + 10, y, paint);
        canvas.drawText(title, x + 14, y, paint);
    }

    /** the x range shown: the renderer's, else the last xGridRange points of the series */
    protected static double[] xRange(DefaultRenderer renderer, XYSeries series) {
        double min = renderer.getXAxisMin();
        double max = renderer.getXAxisMax();
        // A max not above min means there is no fixed range. The window then ends at the series'
        // last x, or at xGridRange if that is larger, and spans xGridRange. For example, with a
        // range of 100, a last x of 250 gives 150 to 250, and a last x of 40 gives 0 to 100.
        if (max <= min) {
            // A missing or empty series counts as a last x of 0.
            double last = series != null && series.getItemCount() > 0 ? series.getX(series.getItemCount() - 1) : 0;
            max = Math.max(last, renderer.getXGridRange());
            min = max - renderer.getXGridRange();
        }
        return new double[]{min, max};
    }

    /** the y range shown: the renderer's, else the series' own */
    protected static double[] yRange(DefaultRenderer renderer, XYSeries series) {
        return yRange(renderer.getYAxisMin(), renderer.getYAxisMax(), series);
    }

    /** the y range given, else (max not above min) the series' own */
    protected static double[] yRange(double min, double max, XYSeries series) {
        // The series' own range is used only when the given range is empty and the series' min is
        // a number; otherwise the given values pass through, even when max is not above min.
        if (max <= min && series != null && !Double.isNaN(series.getMinY())) {
            min = series.getMinY();
            max = series.getMaxY();
            // A flat series gets a range of one. For example, values all 5 give 5 to 6, so they
            // are drawn on the bottom edge.
            if (max <= min) {
                max = min + 1;
            }
        }
        return new double[]{min, max};
    }

    protected static float toX(double value, int[] area, double min, double max) {
        // Maps min..max linearly onto left..right, and an empty range divides by 1 instead of 0.
        // For example, left 30, right 380 and range 0 to 100 map the value 50 to 205.
        return (float) (area[0] + (value - min) * (area[2] - area[0]) / (max - min == 0 ? 1 : max - min));
    }

    protected static float toY(double value, int[] area, double min, double max) {
        // The y axis grows upward: min maps to the bottom and max to the top. For example, top 20,
        // bottom 250 and range 0 to 100 map the value 25 to 192.5.
        return (float) (area[3] - (value - min) * (area[3] - area[1]) / (max - min == 0 ? 1 : max - min));
    }
}
