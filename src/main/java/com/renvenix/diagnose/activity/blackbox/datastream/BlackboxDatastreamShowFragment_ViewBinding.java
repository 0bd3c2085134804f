/*
 * Binds the fragment's RecyclerView, seek bar and time bar fields to views found by id in source.
 * Clicks on the confirm button reach the fragment's OnClick through a DebouncingOnClickListener.
 * unbind undoes this by clearing those fields and the click listener; target also marks whether
 * the bindings are still live, so a second unbind throws.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.view.IndicatorSeekBar;
import com.renvenix.diagnose.widget.view.TimeProgress;
import com.hw.golocar.R;

/**
 * 数据流文件显示选择界面
 */

public class BlackboxDatastreamShowFragment_ViewBinding implements Unbinder {
    private BlackboxDatastreamShowFragment target;

    /**
     * Kept so unbind can detach the click listener from the confirm button.
     */
    private View view2131296406;

    public BlackboxDatastreamShowFragment_ViewBinding(final BlackboxDatastreamShowFragment target, View source) {
        this.target = target;

        View view;
        target.rv_datastream_show = Utils.findRequiredViewAsType(source, R.id.rv_datastream_show, "field 'rv_datastream_show'", RecyclerView.class);
        target.indicator_seek_bar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicator_seek_bar'", IndicatorSeekBar.class);
        target.mTimePorgress = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar_time, "field 'mTimePorgress'", TimeProgress.class);
        // Throws if the layout has no view with this id, so renaming the button id breaks binding
        // here.
        view = Utils.findRequiredView(source, R.id.btn_blackbox_confrim, "method 'OnClick'");
        view2131296406 = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BlackboxDatastreamShowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind fails the check above.
        this.target = null;

        target.rv_datastream_show = null;
        target.indicator_seek_bar = null;
        target.mTimePorgress = null;

        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
