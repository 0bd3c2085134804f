/*
 * Works out the plotting area of a data-stream chart from the view's size minus the renderer's
 * margins, which are read as top, left, bottom and right by index. It also converts between Y-axis
 * values and pixel offsets inside that area. The bottom edge also leaves room for the legend or
 * labels.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.android.widget.MeasureSubject;

public class ChartWrapper implements MeasureSubject {

    private DataStreamGraphicalView  mGraphicalView;
    private DataStreamSeriesRenderer mRenderer;

    public ChartWrapper(DataStreamGraphicalView view, DataStreamSeriesRenderer renderer) {
        mGraphicalView = view;
        mRenderer = renderer;
    }

    public int getMeasureTop() {
        return mRenderer.getMargins()[0];
    }

    public int getMeasureBottom() {
        // One fifth of the view height is the fallback legend size, used only when the legend is
        // shown with a zero legend height.
        int legendSize = getLegendSize(mRenderer, mGraphicalView.getHeight() / 5,
                mRenderer.getAxisTitleTextSize());
        return getHeight() - mRenderer.getMargins()[2] - legendSize;
    }

    public int getMeasureLeft() {
        return mRenderer.getMargins()[1];
    }

    public int getMeasureRight() {
        return getWidth() - mRenderer.getMargins()[3];
    }

    public int getWidth() {
        return mGraphicalView.getWidth();
    }

    public int getHeight() {
        return mGraphicalView.getHeight();
    }

    /**
     * Legend shown: renderer height, or the default if that is zero. Only labels shown: 4/3 of
     * label text size plus the axis title size, e.g. 12 and 10 give 26. Neither: renderer height.
     */
    private int getLegendSize(DefaultRenderer renderer, int defaultSize, float extraSize) {
        int legendSize = renderer.getLegendHeight();

        if (renderer.isShowLegend()) {
            if (legendSize != 0) {
                defaultSize = legendSize;
            }
        } else if (renderer.isShowLabels()) {
            defaultSize = (int) (4 * renderer.getLabelsTextSize() / 3 + extraSize);
        } else {
            defaultSize = legendSize;
        }

        return defaultSize;
    }

    /**
     * The offset runs down from the top of the plot area, so the axis maximum maps to 0. Example:
     * area 200 px tall and axis 0 to 100 give factor 2, so value 25 maps to 200 - 50 = 150.
     */
    public double getCursorYByValue(double value) {
        double factor = (double) (getMeasureBottom() - getMeasureTop())
                / Math.abs(mRenderer.getYAxisMax() - mRenderer.getYAxisMin());
        double y = (getMeasureBottom() - getMeasureTop());
        return y - (value - mRenderer.getYAxisMin()) * factor;
    }

    public double getMinMeasureValue() {
        return mRenderer.getYAxisMin();
    }

    public double getMaxMeasureValue() {
        return mRenderer.getYAxisMax();
    }

    /**
     * Inverse of getCursorYByValue: with the same 200 px area and 0 to 100 axis, the factor is
     * 0.5, so location 150 gives 0 + 50 * 0.5 = 25.
     */
    public double getValueByCursorY(int location) {
        int y = getMeasureBottom() - getMeasureTop();
        double factor = Math.abs(mRenderer.getYAxisMax() - mRenderer.getYAxisMin()) / y;
        return mRenderer.getYAxisMin() + (y - location) * factor;
    }

    /**
     * Returns a constant zero and is separate from the private overload that getMeasureBottom
     * uses.
     */
    public int getLegendSize() {
        return 0;
    }
}
