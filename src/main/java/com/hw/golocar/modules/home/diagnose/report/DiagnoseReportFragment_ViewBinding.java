/*
 * Butter Knife binding that finds the required toolbar view in the source view when constructed.
 * It releases the toolbar on unbind.
 */
package com.hw.golocar.modules.home.diagnose.report;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class DiagnoseReportFragment_ViewBinding implements Unbinder {
    private DiagnoseReportFragment target;

    public DiagnoseReportFragment_ViewBinding(DiagnoseReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.toolbar is missing from the layout or is not a
        // Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DiagnoseReportFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
