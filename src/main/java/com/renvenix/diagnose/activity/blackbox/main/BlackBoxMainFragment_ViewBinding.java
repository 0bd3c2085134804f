/*
 * Finds the record control, upload button, progress bar and time radio group in a
 * BlackBoxMainFragment's root view, stores them in the fragment's fields, and sends clicks on the
 * first two to the fragment's onClick. The constructor does all of the binding at once. unbind
 * reverses it by clearing the fragment fields and detaching both click listeners. It can run only
 * once per binding object.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class BlackBoxMainFragment_ViewBinding implements Unbinder {
  private BlackBoxMainFragment target;

  /**
   * Holds the record view so unbind can detach its listener after the fragment field pointing to
   * the same view has been nulled.
   */
  private View mRecordView;

  private View mUploadView;

  public BlackBoxMainFragment_ViewBinding(final BlackBoxMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of the error message.
    view = Utils.findRequiredView(source, R.id.black_box_main_record_state, "field 'mIvRecord' and method 'onClick'");
    target.mIvRecord = Utils.castView(view, R.id.black_box_main_record_state, "field 'mIvRecord'", TextView.class);
    mRecordView = view;
    // The clicked view is passed through unchanged, so the one onClick handler gets the same View
    // object for record clicks and for upload clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_box_main_upload, "field 'mIvUpload' and method 'onClick'");
    target.mIvUpload = Utils.castView(view, R.id.black_box_main_upload, "field 'mIvUpload'", Button.class);
    mUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views get no listener, so no reference to them is kept and unbind only has to null
    // the fragment fields.
    target.progressbar_blackbox = Utils.findRequiredViewAsType(source, R.id.progressbar_blackbox, "field 'progressbar_blackbox'", ProgressBar.class);
    target.rg_selector_time = Utils.findRequiredViewAsType(source, R.id.rg_selector_time, "field 'rg_selector_time'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BlackBoxMainFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRecord = null;
    target.mIvUpload = null;
    target.progressbar_blackbox = null;
    target.rg_selector_time = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes, which capture target.
    mRecordView.setOnClickListener(null);
    mRecordView = null;
    mUploadView.setOnClickListener(null);
    mUploadView = null;
  }
}
