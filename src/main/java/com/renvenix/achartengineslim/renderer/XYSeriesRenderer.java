package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;

/**
 * How one series is drawn: its colour, line width and whether the legend lists it.
 */
public class XYSeriesRenderer {
    private int color = Color.BLUE;
    private float lineWidth = 2;
    private boolean showLegendItem = true;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isShowLegendItem() {
        return showLegendItem;
    }

    public void setShowLegendItem(boolean showLegendItem) {
        this.showLegendItem = showLegendItem;
    }
}
