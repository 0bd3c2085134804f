/*
 * Binds InstallDeviceFragment's next button to its onClick through a debouncing listener, failing
 * if the layout lacks that id; unbind removes the listener and clears the held references.
 */
package com.renvenix.diagnose.activity.installdevice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class InstallDeviceFragment_ViewBinding implements Unbinder {
    private InstallDeviceFragment target;

    private View view7f090264;

    public InstallDeviceFragment_ViewBinding(final InstallDeviceFragment target, View source) {
        this.target = target;
        View view;
        // The view is kept so unbind can detach the listener, which holds the fragment through
        // target.
        view = Utils.findRequiredView(source, R.id.install_device_next, "method 'onClick'");
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
    }

}
