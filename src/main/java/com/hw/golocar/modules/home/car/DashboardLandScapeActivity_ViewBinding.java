/*
 * Binds DashboardLandScapeActivity's views. These are the plain dashboard readings, the tips
 * label, the exit button and a hud layout of labels, each paired with images. The constructor
 * looks up every view in a root, casts it and writes it into the activity's same-named field. It
 * wires four views to the activity's single onViewClicked, and unbind nulls the fields and
 * detaches those listeners. Because the fields are assigned directly from this package, their
 * names, types and package visibility must match the activity. The layout ids must also match, or
 * binding throws when the activity starts.
 */
package com.hw.golocar.modules.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.golocar.R;
import com.hw.golocar.widget.MyProgressView;

/**
 * Binds DashboardLandScapeActivity's views and clicks, in the shape ButterKnife generates.
 */
public class DashboardLandScapeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private DashboardLandScapeActivity target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners; the other views need
   * no reference here.
   */
  private View view_dash_board_view_bt_toast;
  private View view_exit_btn;
  private View view_hud;
  private View view_hud_power;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view. Otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public DashboardLandScapeActivity_ViewBinding(DashboardLandScapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view and does all the work; the constructor above only supplies the decor
   * view as the root.
   */
  public DashboardLandScapeActivity_ViewBinding(final DashboardLandScapeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through four steps. It is looked up as a plain View, cast for its
    // field, remembered for unbind and then given a listener. The tips, hud and hud power views
    // repeat the same steps.
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'bnExit' and method 'onViewClicked'");
    target.bnExit = Utils.castView(view, R.id.exit_btn, "field 'bnExit'", TextView.class);
    view_exit_btn = view;
    // All four listeners call the one onViewClicked, so that method must branch on the clicked
    // view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the plain dashboard's progress views and reading labels. Each lookup throws if the
    // id is missing or the view has another class, so the layout and these types must change
    // together.
    target.progressSpeed = Utils.findRequiredViewAsType(source, R.id.progress_speed, "field 'progressSpeed'", MyProgressView.class);
    target.progressRmp = Utils.findRequiredViewAsType(source, R.id.progress_rmp, "field 'progressRmp'", MyProgressView.class);
    target.IvSpeedBackGround = Utils.findRequiredViewAsType(source, R.id.iv_speed_back, "field 'IvSpeedBackGround'", ImageView.class);
    // Field names do not always follow the ids: tvSpeed reads new_car_main_tvcarspeed, tvTempValue
    // reads water_temperature_tv and tvValValue reads voltage_tv. Renaming either side means
    // editing this line too.
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.new_car_main_tvcarspeed, "field 'tvSpeed'", TextView.class);
    target.tvRmp = Utils.findRequiredViewAsType(source, R.id.tv_rmp, "field 'tvRmp'", TextView.class);
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.water_temperature_tv, "field 'tvTempValue'", TextView.class);
    target.tvValValue = Utils.findRequiredViewAsType(source, R.id.voltage_tv, "field 'tvValValue'", TextView.class);
    target.tvEngineTime = Utils.findRequiredViewAsType(source, R.id.car_engine_time, "field 'tvEngineTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.car_throttle_position, "field 'tvPosition'", TextView.class);
    target.tvLoadP = Utils.findRequiredViewAsType(source, R.id.car_load_percentage, "field 'tvLoadP'", TextView.class);
    target.tvMas = Utils.findRequiredViewAsType(source, R.id.car_mas, "field 'tvMas'", TextView.class);
    target.tvInairtemp = Utils.findRequiredViewAsType(source, R.id.tv_inairtemp, "field 'tvInairtemp'", TextView.class);
    target.tvInairpressure = Utils.findRequiredViewAsType(source, R.id.tv_inairpressure, "field 'tvInairpressure'", TextView.class);
    target.tvOiltemp = Utils.findRequiredViewAsType(source, R.id.tv_oiltemp, "field 'tvOiltemp'", TextView.class);
    target.tvMilstate = Utils.findRequiredViewAsType(source, R.id.tv_milstate, "field 'tvMilstate'", TextView.class);
    // Looked up in this activity's own root, separate from the same id bound in CarMainFragment's
    // binding.
    view = Utils.findRequiredView(source, R.id.dash_board_view_bt_toast, "field 'mBtTips' and method 'onViewClicked'");
    target.mBtTips = Utils.castView(view, R.id.dash_board_view_bt_toast, "field 'mBtTips'", TextView.class);
    view_dash_board_view_bt_toast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hud toggle and hud power views are clickable, so they are bound like the exit button.
    view = Utils.findRequiredView(source, R.id.hud, "field 'hud' and method 'onViewClicked'");
    target.hud = Utils.castView(view, R.id.hud, "field 'hud'", ImageView.class);
    view_hud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hud_power, "field 'hudPower' and method 'onViewClicked'");
    target.hudPower = Utils.castView(view, R.id.hud_power, "field 'hudPower'", ImageView.class);
    view_hud_power = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Hud readings follow, with most labels accompanied by an ImageView whose id adds _img to the
    // same base name; every one must exist in the layout.
    target.hudTvcarspeed = Utils.findRequiredViewAsType(source, R.id.hud_tvcarspeed, "field 'hudTvcarspeed'", TextView.class);
    target.hudSpeedUnit = Utils.findRequiredViewAsType(source, R.id.hud_speed_unit, "field 'hudSpeedUnit'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.hudEnginetime = Utils.findRequiredViewAsType(source, R.id.hud_enginetime, "field 'hudEnginetime'", TextView.class);
    target.hudPosition = Utils.findRequiredViewAsType(source, R.id.hud_position, "field 'hudPosition'", TextView.class);
    target.hudRpm = Utils.findRequiredViewAsType(source, R.id.hud_rpm, "field 'hudRpm'", TextView.class);
    target.hudFuelCosumpatiom = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom, "field 'hudFuelCosumpatiom'", TextView.class);
    target.hudVoltage = Utils.findRequiredViewAsType(source, R.id.hud_voltage, "field 'hudVoltage'", TextView.class);
    target.hudWaterTemperature = Utils.findRequiredViewAsType(source, R.id.hud_water_temperature, "field 'hudWaterTemperature'", TextView.class);
    // The _text and _unit labels each have a matching _text_img or _unit_img.
    // hud_water_temperature is the exception: only its unit image is bound, with no unit label.
    target.hud_enginetime_img = Utils.findRequiredViewAsType(source, R.id.hud_enginetime_img, "field 'hud_enginetime_img'", ImageView.class);
    target.hud_fuel_cosumpatiom_img = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom_img, "field 'hud_fuel_cosumpatiom_img'", ImageView.class);
    target.hud_fuel_cosumpatiom_text = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom_text, "field 'hud_fuel_cosumpatiom_text'", TextView.class);
    target.hud_fuel_cosumpatiom_text_img = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom_text_img, "field 'hud_fuel_cosumpatiom_text_img'", ImageView.class);
    target.hud_fuel_cosumpatiom_unit = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom_unit, "field 'hud_fuel_cosumpatiom_unit'", TextView.class);
    target.hud_fuel_cosumpatiom_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_fuel_cosumpatiom_unit_img, "field 'hud_fuel_cosumpatiom_unit_img'", ImageView.class);
    target.hud_position_img = Utils.findRequiredViewAsType(source, R.id.hud_position_img, "field 'hud_position_img'", ImageView.class);
    target.hud_position_text = Utils.findRequiredViewAsType(source, R.id.hud_position_text, "field 'hud_position_text'", TextView.class);
    target.hud_position_text_img = Utils.findRequiredViewAsType(source, R.id.hud_position_text_img, "field 'hud_position_text_img'", ImageView.class);
    target.hud_position_unit = Utils.findRequiredViewAsType(source, R.id.hud_position_unit, "field 'hud_position_unit'", TextView.class);
    target.hud_position_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_position_unit_img, "field 'hud_position_unit_img'", ImageView.class);
    target.hud_rpm_img = Utils.findRequiredViewAsType(source, R.id.hud_rpm_img, "field 'hud_rpm_img'", ImageView.class);
    target.hud_rpm_text = Utils.findRequiredViewAsType(source, R.id.hud_rpm_text, "field 'hud_rpm_text'", TextView.class);
    target.hud_rpm_text_img = Utils.findRequiredViewAsType(source, R.id.hud_rpm_text_img, "field 'hud_rpm_text_img'", ImageView.class);
    target.hud_rpm_unit = Utils.findRequiredViewAsType(source, R.id.hud_rpm_unit, "field 'hud_rpm_unit'", TextView.class);
    target.hud_rpm_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_rpm_unit_img, "field 'hud_rpm_unit_img'", ImageView.class);
    target.hud_speed_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_speed_unit_img, "field 'hud_speed_unit_img'", ImageView.class);
    target.hud_tvcarspeed_img = Utils.findRequiredViewAsType(source, R.id.hud_tvcarspeed_img, "field 'hud_tvcarspeed_img'", ImageView.class);
    target.hud_voltage_img = Utils.findRequiredViewAsType(source, R.id.hud_voltage_img, "field 'hud_voltage_img'", ImageView.class);
    target.hud_voltage_text = Utils.findRequiredViewAsType(source, R.id.hud_voltage_text, "field 'hud_voltage_text'", TextView.class);
    target.hud_voltage_text_img = Utils.findRequiredViewAsType(source, R.id.hud_voltage_text_img, "field 'hud_voltage_text_img'", ImageView.class);
    target.hud_voltage_unit = Utils.findRequiredViewAsType(source, R.id.hud_voltage_unit, "field 'hud_voltage_unit'", TextView.class);
    target.hud_voltage_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_voltage_unit_img, "field 'hud_voltage_unit_img'", ImageView.class);
    target.hud_water_temperature_img = Utils.findRequiredViewAsType(source, R.id.hud_water_temperature_img, "field 'hud_water_temperature_img'", ImageView.class);
    target.hud_water_temperature_text = Utils.findRequiredViewAsType(source, R.id.hud_water_temperature_text, "field 'hud_water_temperature_text'", TextView.class);
    target.hud_water_temperature_text_img = Utils.findRequiredViewAsType(source, R.id.hud_water_temperature_text_img, "field 'hud_water_temperature_text_img'", ImageView.class);
    target.hud_water_temperature_unit_img = Utils.findRequiredViewAsType(source, R.id.hud_water_temperature_unit_img, "field 'hud_water_temperature_unit_img'", ImageView.class);
    target.time_text_img = Utils.findRequiredViewAsType(source, R.id.time_text_img, "field 'time_text_img'", ImageView.class);
    // llNormal and rlHud contain the plain dashboard and the hud; this binding only looks them up
    // and sets no visibility.
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.rlHud = Utils.findRequiredViewAsType(source, R.id.rl_hud, "field 'rlHud'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the check and the clearing below work on one value.
    DashboardLandScapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, the binding is already marked as
    // released.
    this.target = null;

    // Every field set in the constructor is nulled here. A binding added above needs its matching
    // null here, or the activity keeps holding the old view.
    target.bnExit = null;
    target.progressSpeed = null;
    target.progressRmp = null;
    target.IvSpeedBackGround = null;
    target.tvSpeed = null;
    target.tvRmp = null;
    target.tvTempValue = null;
    target.tvValValue = null;
    target.tvEngineTime = null;
    target.tvPosition = null;
    target.tvLoadP = null;
    target.tvMas = null;
    target.tvInairtemp = null;
    target.tvInairpressure = null;
    target.tvOiltemp = null;
    target.tvMilstate = null;
    target.mBtTips = null;
    target.hud = null;
    target.hudPower = null;
    target.hudTvcarspeed = null;
    target.hudSpeedUnit = null;
    target.time_text = null;
    target.hudEnginetime = null;
    target.hudPosition = null;
    target.hudRpm = null;
    target.hudFuelCosumpatiom = null;
    target.hudVoltage = null;
    target.hudWaterTemperature = null;
    target.hud_enginetime_img = null;
    target.hud_fuel_cosumpatiom_img = null;
    target.hud_fuel_cosumpatiom_text = null;
    target.hud_fuel_cosumpatiom_text_img = null;
    target.hud_fuel_cosumpatiom_unit = null;
    target.hud_fuel_cosumpatiom_unit_img = null;
    target.hud_position_img = null;
    target.hud_position_text = null;
    target.hud_position_text_img = null;
    target.hud_position_unit = null;
    target.hud_position_unit_img = null;
    target.hud_rpm_img = null;
    target.hud_rpm_text = null;
    target.hud_rpm_text_img = null;
    target.hud_rpm_unit = null;
    target.hud_rpm_unit_img = null;
    target.hud_speed_unit_img = null;
    target.hud_tvcarspeed_img = null;
    target.hud_voltage_img = null;
    target.hud_voltage_text = null;
    target.hud_voltage_text_img = null;
    target.hud_voltage_unit = null;
    target.hud_voltage_unit_img = null;
    target.hud_water_temperature_img = null;
    target.hud_water_temperature_text = null;
    target.hud_water_temperature_text_img = null;
    target.hud_water_temperature_unit_img = null;
    target.time_text_img = null;
    target.llNormal = null;
    target.rlHud = null;

    // Listeners go last; each anonymous listener captures the activity, so leaving one attached
    // keeps the activity reachable through its view.
    view_dash_board_view_bt_toast.setOnClickListener(null);
    view_dash_board_view_bt_toast = null;
    view_exit_btn.setOnClickListener(null);
    view_exit_btn = null;
    view_hud.setOnClickListener(null);
    view_hud = null;
    view_hud_power.setOnClickListener(null);
    view_hud_power = null;
  }
}
