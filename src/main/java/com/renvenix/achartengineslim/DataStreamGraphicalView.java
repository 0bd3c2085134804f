/*
 * A plain view that gives its whole area to a chart. Construction links the chart back to this
 * view, and each draw asks the chart to paint from (0, 0) at the view's current size.
 */
package com.renvenix.achartengineslim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.renvenix.achartengineslim.chart.AbstractChart;

/**
 * The view a data-stream chart is drawn in.
 */
public class DataStreamGraphicalView extends View {
    private final AbstractChart chart;
    /**
     * A single paint reused for every draw; the chart sets its style, color and width as it goes.
     */
    private final Paint paint = new Paint();

    public DataStreamGraphicalView(Context context, AbstractChart chart) {
        super(context);
        this.chart = chart;
        chart.setView(this);
    }

    public AbstractChart getChart() {
        return chart;
    }

    /** redraws the chart, from any thread */
    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
    }
}
