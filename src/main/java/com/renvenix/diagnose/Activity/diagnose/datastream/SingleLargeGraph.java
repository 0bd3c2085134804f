/*
 * Shows one data stream enlarged through a CustomCombinedGrapPage built inside the given layout,
 * and remembers which list position it shows. resetGraphStyle records that position and resets the
 * page to a single stream, using whatever allowChangeXGrid was set beforehand. show and hide act
 * on the page first and then tell the listener the new visibility. The reference-line values are
 * set and read straight through the page.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.List;

/**
 * One data stream enlarged to a full graph over the list (in the layout given), with its
 * reference lines; it tells its listener when it opens and closes.
 */
public class SingleLargeGraph {
    private final CustomCombinedGrapPage page;
    private OnSingleLargeGraphVisibleChangeListener listener;
    /**
     * Read only in resetGraphStyle, so SetAllowChangeXGrid takes effect from the next reset.
     */
    private boolean allowChangeXGrid;
    /**
     * Stays -1 until the first resetGraphStyle; getPositon returns it as is.
     */
    private int position = -1;

    public interface OnSingleLargeGraphVisibleChangeListener {
        void onSingleLargeGraphVisibleChanged(boolean isVisible);
    }

    public SingleLargeGraph(Context context, View layout) {
        page = new CustomCombinedGrapPage(context, (RelativeLayout) layout, false);
        // The layout starts hidden.
        layout.setVisibility(View.GONE);
    }

    public void SetAllowChangeXGrid(boolean allow) {
        allowChangeXGrid = allow;
    }

    public void setOnGraphVisibleChangedListener(OnSingleLargeGraphVisibleChangeListener listener) {
        this.listener = listener;
        // The same listener is kept here for show and hide, and is also handed to the page.
        page.setOnGraphVisibleChangedListener(listener);
    }

    /** prepares the graph for the stream at a position of the list */
    public void resetGraphStyle(int position, int color, boolean hasUnit) {
        this.position = position;
        // The page is reset with 1 and the x-grid flag as it stands at this call.
        page.resetDataToShow(1, allowChangeXGrid);
    }

    public void setHaveStandValue(boolean haveStandValue) {
        page.setHaveStandValue(haveStandValue);
    }

    public void updateData(List<BasicDataStreamBean> data, long times, SerializableMap translationMap) {
        page.updateData(data, times, translationMap);
    }

    public int getPositon() {
        return position;
    }

    public boolean isShowing() {
        return page.isShowing();
    }

    public void show() {
        page.show();
        // The listener hears only after the page has changed, and only if one was set.
        if (listener != null) {
            listener.onSingleLargeGraphVisibleChanged(true);
        }
    }

    public void hide() {
        page.hide();
        if (listener != null) {
            listener.onSingleLargeGraphVisibleChanged(false);
        }
    }

    public boolean IsSettingMaxMin() {
        return page.IsSettingMaxMin();
    }

    public double getMaxLineValue() {
        return page.getMaxLineValue();
    }

    public double getMinLineValue() {
        return page.getMinLineValue();
    }

    public void SetMaxMin(double max, double min) {
        page.SetMaxMin(max, min);
    }
}
