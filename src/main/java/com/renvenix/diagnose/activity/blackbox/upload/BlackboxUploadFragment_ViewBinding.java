/*
 * Binds the fragment's button and progress bar fields to their views in the given layout and
 * routes button clicks to onClick through a debouncing listener. The constructor fails if either
 * view is missing or has the wrong type. unbind clears both fields and the listener and may be
 * called only once; a second call throws IllegalStateException.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.hw.golocar.R;

public class BlackboxUploadFragment_ViewBinding implements Unbinder {
  private BlackboxUploadFragment target;

  private View btnUploadRetrieveView;

  public BlackboxUploadFragment_ViewBinding(final BlackboxUploadFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve' and method 'onClick'");
    target.btn_upload_retrieve = Utils.castView(view, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve'", Button.class);
    btnUploadRetrieveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two reads.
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
    BlackboxUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upload_retrieve = null;
    target.system_Progressbar = null;

    btnUploadRetrieveView.setOnClickListener(null);
    btnUploadRetrieveView = null;
  }
}
