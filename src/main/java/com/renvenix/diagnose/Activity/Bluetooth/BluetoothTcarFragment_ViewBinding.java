/*
 * Wires the fragment's list view and scan button from the inflated layout, and routes clicks on
 * both the scan and confirm buttons to its single onClick, which tells them apart by view id. The
 * views are kept so that unbind can detach their listeners and clear the fragment's fields.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.x431.diag.R;

public class BluetoothTcarFragment_ViewBinding implements Unbinder {
  private BluetoothTcarFragment target;

  private View viewBtnScan;
  private View viewBtnConfirm;

  public BluetoothTcarFragment_ViewBinding(final BluetoothTcarFragment target, View source) {
    this.target = target;

    View view;
    target.listview_show = Utils.findRequiredViewAsType(source, R.id.listview_show, "field 'listview_show'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onClick'");
    target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", Button.class);
    viewBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_confirm has no field in the fragment; only its view is kept here so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothTcarFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_show = null;
    target.mBtnScan = null;

    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
