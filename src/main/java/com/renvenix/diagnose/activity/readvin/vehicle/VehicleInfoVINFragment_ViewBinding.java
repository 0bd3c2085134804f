/*
 * Connects the views of the VIN vehicle-info screen to VehicleInfoVINFragment and disconnects them
 * again. On construction, each id is found in the inflated source, cast to the declared widget
 * type and assigned to the target. The next button, the goto-OBD view and the select-brand view
 * are also given click listeners that all call the target's one onClick method. References to
 * those three views stay here for unbind. Calling unbind once nulls the target's view fields and
 * removes the listeners.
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

public class VehicleInfoVINFragment_ViewBinding implements Unbinder {
  private VehicleInfoVINFragment target;

  /**
   * Retained only so unbind can remove this view's listener, since the matching target field is
   * cleared first.
   */
  private View tvOkView;
  private View gotoObdView;
  private View selectBrandView;

  public VehicleInfoVINFragment_ViewBinding(final VehicleInfoVINFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw an exception that names the quoted field, so every id
    // listed here must exist in the layout.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_year, "field 'mTvYear'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_model, "field 'mTvModel'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_make, "field 'mTvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_vin_next, "field 'mTvOK' and method 'onClick'");
    target.mTvOK = Utils.castView(view, R.id.read_vin_next, "field 'mTvOK'", TextView.class);
    this.tvOkView = view;
    // Debouncing drops extra taps until the main thread has processed the current one, so onClick
    // does not run twice for a rapid double tap.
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
    target.tv_goto_obd = Utils.castView(view, R.id.goto_obd,"field 'tv_goto_obd'", TextView.class);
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
    target.rl_carinfo =Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_car_layout, "field 'rl_carinfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleInfoVINFragment target = this.target;
    // Calling unbind again after it has succeeded throws an exception instead of returning
    // quietly.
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
    target.tv_goto_obd=null;
    target.tv_select_brand=null;
    target.rl_carinfo=null;

    // Removing the listeners ends the link from these views back to the target held by the
    // anonymous listener classes.
    this.tvOkView.setOnClickListener(null);
    this.tvOkView = null;
    this.gotoObdView.setOnClickListener(null);
    this.gotoObdView = null;
    this.selectBrandView.setOnClickListener(null);
    this.selectBrandView = null;
  }
}
