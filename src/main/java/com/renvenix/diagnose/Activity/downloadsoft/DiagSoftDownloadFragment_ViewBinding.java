/*
 * Connects DiagSoftDownloadFragment's view fields to the inflated layout by id and routes clicks
 * on the stop view to its onClick. Each lookup fails with an error naming the field if the view is
 * missing or of the wrong type, and unbind undoes the work.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.x431.diag.R;

public class DiagSoftDownloadFragment_ViewBinding implements Unbinder {
  private DiagSoftDownloadFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View downloadOkView;

  public DiagSoftDownloadFragment_ViewBinding(final DiagSoftDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.tcar_upgrade_progress, "field 'mProgressBar'", TCarProgressBar.class);
    target.mTvSoftName = Utils.findRequiredViewAsType(source, R.id.tcar_download_software_name, "field 'mTvSoftName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tcar_download_software_number, "field 'mTvNumber'", TextView.class);
    // One lookup serves both the mTvStop field and the click handler.
    view = Utils.findRequiredView(source, R.id.tcar_download_ok, "field 'mTvStop' and method 'onClick'");
    target.mTvStop = Utils.castView(view, R.id.tcar_download_ok, "field 'mTvStop'", TextView.class);
    downloadOkView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tcar_download_speed, "field 'tv_speed'", TextView.class);
  }

  @Override
  public void unbind() {
    DiagSoftDownloadFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvSoftName = null;
    target.mTvNumber = null;
    target.mTvStop = null;
    target.tv_speed = null;

    // Removing the listener stops the view from keeping the fragment reachable.
    downloadOkView.setOnClickListener(null);
    downloadOkView = null;
  }
}
