/*
 * Draws one series as a line chart inside a frame, with y labels, x labels and an optional legend
 * entry. The rendering settings and the series come in through the constructor and are kept for
 * the life of the chart. Each draw call first gets the plot area from drawFrame. It then gets the
 * x and y ranges, which are read as {min, max} pairs and passed on to every later step.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;

/**
 * The chart of one data stream over time.
 */
public class DataStreamChart extends AbstractChart {
    private final DataStreamSeriesRenderer renderer;
    private final XYSeries series;

    public DataStreamChart(DataStreamSeriesRenderer renderer, XYSeries series) {
        this.renderer = renderer;
        this.series = series;
    }

    @Override
    public DefaultRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] area = drawFrame(canvas, renderer, x, y, width, height, paint);
        double[] xr = xRange(renderer, series);
        double[] yr = yRange(renderer, series);
        drawYLabels(canvas, renderer, area, yr[0], yr[1], renderer.getYLabelMap(), renderer.getYLabelFormat(),
                renderer.getYLabelsColor(), paint);
        drawXLabels(canvas, renderer, area, xr[0], xr[1], paint);
        // When no series renderer was added, a new default XYSeriesRenderer is made on each draw,
        // so changes made to it are not kept.
        XYSeriesRenderer seriesRenderer = renderer.getSeriesRenderers().isEmpty() ? new XYSeriesRenderer()
                : renderer.getSeriesRenderers().get(0);
        // Every XYSeries method locks on the series itself, so holding its lock here stops add or
        // clear from changing the points while they are drawn.
        synchronized (series) {
            drawSeries(canvas, series, seriesRenderer, area, xr[0], xr[1], yr[0], yr[1], paint);
        }
        if (seriesRenderer.isShowLegendItem()) {
            // The single series is always drawn as legend index 0.
            drawLegendItem(canvas, renderer, 0, series.getTitle(), seriesRenderer.getColor(), area, width, paint);
        }
    }
}
