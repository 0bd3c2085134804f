/*
 * Exposes the date text, result text and two BatteryTestResultView widgets of
 * b_blue_result1_layout, and offers factories that inflate or bind that layout. This type declares
 * no variable setters, so callers fill the views directly through these fields. Every factory goes
 * through ViewDataBinding, which returns the concrete subclass for the layout.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.view.BatteryTestResultView;

public abstract class BBlueResult1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView resultText;

  /**
   * socView and sohView share a widget type. Which view each field holds is decided by the
   * id-to-slot mapping in the subclass.
   */
  @NonNull
  public final BatteryTestResultView socView;

  @NonNull
  public final BatteryTestResultView sohView;

  /**
   * Only stores the views the subclass located; no view is changed here.
   */
  protected BBlueResult1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView resultText, BatteryTestResultView socView,
      BatteryTestResultView sohView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.resultText = resultText;
    this.socView = socView;
    this.sohView = sohView;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BBlueResult1LayoutBinding>inflateInternal(inflater, R.layout.b_blue_result1_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the layout is not added anywhere until
   * the caller does it.
   */
  @NonNull
  public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResult1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BBlueResult1LayoutBinding>inflateInternal(inflater, R.layout.b_blue_result1_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated b_blue_result1_layout; the looked-up binding is cast
   * to this type.
   */
  public static BBlueResult1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BBlueResult1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BBlueResult1LayoutBinding)bind(component, view, R.layout.b_blue_result1_layout);
  }
}
