/*
 * Wires the views of the Rx vehicle-info VIN screen into RxVehicleInfoVINFragment and later
 * removes that wiring. The constructor looks up each view by id in the inflated source, casts it
 * to the field's type and stores it on the target. The next button, the goto-OBD view and the
 * select-brand view also get click listeners, and all three forward to the target's single
 * onClick. Those three views are kept here so that unbind can detach their listeners. unbind can
 * run only once, and afterwards the target's view fields are null.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class RxVehicleInfoVINFragment_ViewBinding implements Unbinder {
  private RxVehicleInfoVINFragment target;

  /**
   * Held only so that unbind can clear the listener set on it, because the target's own fields are
   * nulled before the listeners are removed.
   */
  private View tvOkView;
  private View gotoObdView;
  private View selectBrandView;

  public RxVehicleInfoVINFragment_ViewBinding(final RxVehicleInfoVINFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from source,
    // so the layout must contain every id used here.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_year, "field 'mTvYear'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_model, "field 'mTvModel'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_make, "field 'mTvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_vin_next, "field 'mTvOK' and method 'onClick'");
    target.mTvOK = Utils.castView(view, R.id.read_vin_next, "field 'mTvOK'", TextView.class);
    this.tvOkView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.tv_vin_show, "field 'tv_vin_show'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tv_ing = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tv_ing'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_obd, "field 'tv_goto_obd' and method 'onClick'");
    target.tv_goto_obd = Utils.castView(view, R.id.goto_obd, "field 'tv_goto_obd'", TextView.class);
    this.gotoObdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_brand, "field 'tv_select_brand' and method 'onClick'");
    target.tv_select_brand = Utils.castView(view, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
    this.selectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_carinfo = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_car_layout, "field 'rl_carinfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RxVehicleInfoVINFragment target = this.target;
    // A second call to unbind is rejected with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mTvModel = null;
    target.mTvBrand = null;
    target.mTvOK = null;
    target.tv_vin_show = null;
    target.progressBar = null;
    target.tv_ing = null;
    target.tv_complete = null;
    target.tv_goto_obd = null;
    target.tv_select_brand = null;
    target.rl_carinfo = null;

    // Listeners are cleared so these views no longer hold a reference back to the target through
    // the anonymous classes.
    this.tvOkView.setOnClickListener(null);
    this.tvOkView = null;
    this.gotoObdView.setOnClickListener(null);
    this.gotoObdView = null;
    this.selectBrandView.setOnClickListener(null);
    this.selectBrandView = null;
  }
}
