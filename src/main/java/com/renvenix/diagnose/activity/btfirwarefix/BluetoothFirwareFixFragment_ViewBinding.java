/*
 * Binds BluetoothFirwareFixFragment's views: the constructor fills the fragment's progress bar and
 * info text fields and routes clicks from two buttons to its onClick, and unbind reverses all of
 * it. The binding must be unbound exactly once, since a second call throws.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.hw.golocar.R;

public class BluetoothFirwareFixFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BluetoothFirwareFixFragment target;

    /**
     * Both button views are kept only so unbind can remove their listeners.
     */
    private View view7f09043c;

    private View view7f09042a;

    /**
     * Binds the progress bar and info text, and sends clicks on the continue and positive buttons
     * to the fragment's onClick through a debouncing listener. findRequiredView throws if the
     * layout lacks either id.
     */
    public BluetoothFirwareFixFragment_ViewBinding(final BluetoothFirwareFixFragment target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'mProgressBar'", TCarProgressBar.class);
        view = Utils.findRequiredView(source, R.id.diag_continue, "method 'onClick'");
        view7f09043c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.progress_info, "field 'mTvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.positiveButton, "method 'onClick'");
        view7f09042a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BluetoothFirwareFixFragment target = this.target;
        // A second unbind finds target already null and fails here before touching the cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTvInfo = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // fragment through the captured target.
        view7f09043c.setOnClickListener(null);
        view7f09043c = null;
        view7f09042a.setOnClickListener(null);
        view7f09042a = null;
    }
}
