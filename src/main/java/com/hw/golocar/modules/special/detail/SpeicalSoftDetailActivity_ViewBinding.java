/*
 * Attaches the thirteen view fields of SpeicalSoftDetailActivity to their layout views by id and
 * releases them again on unbind. These fields must be bound before initView runs, because initView
 * and the click setup use them without null checks.
 */
package com.hw.golocar.modules.special.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class SpeicalSoftDetailActivity_ViewBinding implements Unbinder {
  private SpeicalSoftDetailActivity target;

  public SpeicalSoftDetailActivity_ViewBinding(SpeicalSoftDetailActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpeicalSoftDetailActivity_ViewBinding(SpeicalSoftDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change breaks binding at once rather than later.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.tvSoftName = Utils.findRequiredViewAsType(source, R.id.tvSoftName, "field 'tvSoftName'", TextView.class);
    target.tvSoftSize = Utils.findRequiredViewAsType(source, R.id.tvSoftSize, "field 'tvSoftSize'", TextView.class);
    target.tvSoftVersion = Utils.findRequiredViewAsType(source, R.id.tvSoftVersion, "field 'tvSoftVersion'", TextView.class);
    target.tvUpdataInfo = Utils.findRequiredViewAsType(source, R.id.tvUpdataInfo, "field 'tvUpdataInfo'", TextView.class);
    target.tvSoftInfo = Utils.findRequiredViewAsType(source, R.id.tvSoftInfo, "field 'tvSoftInfo'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvTimeLeft, "field 'tvTimeLeft'", TextView.class);
    target.tvDiag = Utils.findRequiredViewAsType(source, R.id.tvDiag, "field 'tvDiag'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeicalSoftDetailActivity target = this.target;
    // Unbinding twice is an error; target is cleared first so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; any later use of them in the activity raises a
    // NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.tvSoftName = null;
    target.tvSoftSize = null;
    target.tvSoftVersion = null;
    target.tvUpdataInfo = null;
    target.tvSoftInfo = null;
    target.tvNotes = null;
    target.tvTimeLeft = null;
    target.tvDiag = null;
    target.tvProgress = null;
    target.tvPayStatus = null;
  }
}
