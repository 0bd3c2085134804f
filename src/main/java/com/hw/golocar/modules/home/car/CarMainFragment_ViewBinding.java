/*
 * Looks up CarMainFragment's views in a given root view and writes them into the fragment's
 * fields. It routes clicks on three of those views to the fragment's onClick, and unbind later
 * reverses all of it. The binding writes the fields directly, so they and onClick must stay
 * visible within this package and keep these names.
 */
package com.hw.golocar.modules.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.CarMainValueView;
import com.hw.baseproject.widget.DashboardViewNew;
import com.hw.golocar.R;

/**
 * Binds CarMainFragment's views and clicks, in the shape ButterKnife generates.
 */
public class CarMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there as the marker that the bindings are still live.
   */
  private CarMainFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view_car_mainfragment_voltage;
  private View view_dash_board_view_bt_toast;
  private View view_iv_flashlight;

  public CarMainFragment_ViewBinding(final CarMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.dash_board_view_bt_toast, "field 'mBtTips' and method 'onClick'");
    target.mBtTips = Utils.castView(view, R.id.dash_board_view_bt_toast, "field 'mBtTips'", TextView.class);
    view_dash_board_view_bt_toast = view;
    // Repeated clicks are debounced before they reach onClick. One handler serves all three views,
    // so onClick has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and fails if the view is absent or of
    // another class.
    target.mDashboardViewNew = Utils.findRequiredViewAsType(source, R.id.dash_board_view_new, "field 'mDashboardViewNew'", DashboardViewNew.class);
    target.overscroll = Utils.findRequiredViewAsType(source, R.id.overscroll, "field 'overscroll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_mainfragment_voltage, "field 'mValueView1' and method 'onClick'");
    target.mValueView1 = Utils.castView(view, R.id.car_mainfragment_voltage, "field 'mValueView1'", CarMainValueView.class);
    view_car_mainfragment_voltage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mValueView2 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_faultcode, "field 'mValueView2'", CarMainValueView.class);
    target.mValueView3 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_speed_ratio, "field 'mValueView3'", CarMainValueView.class);
    target.mValueView4 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_consultion, "field 'mValueView4'", CarMainValueView.class);
    view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight' and method 'onClick'");
    target.ivFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'", ImageView.class);
    view_iv_flashlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarMainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtTips = null;
    target.mDashboardViewNew = null;
    target.overscroll = null;
    target.mValueView1 = null;
    target.mValueView2 = null;
    target.mValueView3 = null;
    target.mValueView4 = null;
    target.ivFlashlight = null;

    // Each anonymous listener holds the fragment, so it is removed to stop the view keeping the
    // fragment reachable.
    view_car_mainfragment_voltage.setOnClickListener(null);
    view_car_mainfragment_voltage = null;
    view_dash_board_view_bt_toast.setOnClickListener(null);
    view_dash_board_view_bt_toast = null;
    view_iv_flashlight.setOnClickListener(null);
    view_iv_flashlight = null;
  }
}
