/*
 * Binds DiagnoseFragment's six view fields to views found by id under a source view, and clears
 * them again in unbind.
 */
package com.hw.golocar.modules.home.diagnose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hw.golocar.R;

public class DiagnoseFragment_ViewBinding implements Unbinder {
  private DiagnoseFragment target;

  public DiagnoseFragment_ViewBinding(DiagnoseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing. The typed lookups also throw if the view has
    // another class, and the quoted field name goes into that error.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder,
        "field 'mStatusBarPlaceholder'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_title, "field 'mTvTitle'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiagnoseFragment target = this.target;
    // A second unbind throws because target was nulled on the first call; the fields are then
    // cleared so the fragment drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarPlaceholder = null;
    target.appbar = null;
    target.tvTopName = null;
    target.tvTopHint = null;
    target.mTvTitle = null;
    target.tvSwitch = null;
  }
}
