/*
 * Draws the frame first, then each series with its own renderer and y range, and the x labels
 * after every series. The x window is taken from the first series, so it follows that series
 * alone.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renvenix.achartengineslim.model.XYMultipleSeriesDataset;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;

/**
 * Several data streams in one chart over a common time axis; each series is drawn on its own
 * scale's y range (else its own range), and the labels of the first scale are drawn on the y axis.
 */
public class CombineDataStreamChart extends AbstractChart {
    private final XYMultipleSeriesRenderer renderer;
    private final XYMultipleSeriesDataset dataset;

    public CombineDataStreamChart(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset) {
        this.renderer = renderer;
        this.dataset = dataset;
    }

    @Override
    public DefaultRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] area = drawFrame(canvas, renderer, x, y, width, height, paint);
        int count = dataset.getSeriesCount();
        // An empty dataset still gets the frame and x labels, with the x range from the renderer
        // or 0 to xGridRange.
        XYSeries first = count > 0 ? dataset.getSeriesAt(0) : null;
        double[] xr = xRange(renderer, first);
        for (int i = 0; i < count; i++) {
            XYSeries series = dataset.getSeriesAt(i);
            // A series with no renderer of its own is drawn with a new default one.
            XYSeriesRenderer seriesRenderer = i < renderer.getSeriesRenderers().size()
                    ? renderer.getSeriesRenderers().get(i) : new XYSeriesRenderer();
            // Series beyond the last scale share the last scale. For example, with 2 scales series
            // 0 uses scale 0, and series 1 and later use scale 1.
            int scale = Math.min(i, renderer.getScalesCount() - 1);
            double[] yr = yRange(renderer.getYAxisMin(scale), renderer.getYAxisMax(scale), series);
            if (i == 0) {
                drawYLabels(canvas, renderer, area, yr[0], yr[1], renderer.getYLabelMap(scale), renderer.getYLabelFormat(scale),
                        renderer.getYLabelsColor(scale), paint);
            }
            // The series is locked while it is read, so code that adds values under the same lock
            // cannot change it during the draw.
            synchronized (series) {
                drawSeries(canvas, series, seriesRenderer, area, xr[0], xr[1], yr[0], yr[1], paint);
            }
            if (seriesRenderer.isShowLegendItem()) {
                // The scale's y title, when set, is the legend text; otherwise the series' title
                // is used.
                String title = renderer.getYTitle(scale) != null ? renderer.getYTitle(scale) : series.getTitle();
                drawLegendItem(canvas, renderer, i, title, seriesRenderer.getColor(), area, width, paint);
            }
        }
        drawXLabels(canvas, renderer, area, xr[0], xr[1], paint);
    }
}
