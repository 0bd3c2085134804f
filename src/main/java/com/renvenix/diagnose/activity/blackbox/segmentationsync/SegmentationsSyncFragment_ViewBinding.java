/*
 * Binds the fragment's retrieve button and progress bar from source and fails if either view is
 * missing. Clicks on the button reach the fragment's onClick through a debouncing listener. unbind
 * clears both fields and removes the listener.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.hw.golocar.R;

public class SegmentationsSyncFragment_ViewBinding implements Unbinder {
  private SegmentationsSyncFragment target;

  private View btnUploadRetrieveView;

  public SegmentationsSyncFragment_ViewBinding(final SegmentationsSyncFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve' and method 'onClick'");
    target.btn_upload_retrieve = Utils.castView(view, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve'", Button.class);
    // Kept so unbind can remove its listener after the fragment's field is cleared.
    btnUploadRetrieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.system_Progressbar = Utils.findRequiredViewAsType(source, R.id.upload_Progressbar, "field 'system_Progressbar'", TCarProgressBar.class);
  }

  @Override
  public void unbind() {
    SegmentationsSyncFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upload_retrieve = null;
    target.system_Progressbar = null;

    btnUploadRetrieveView.setOnClickListener(null);
    btnUploadRetrieveView = null;
  }
}
