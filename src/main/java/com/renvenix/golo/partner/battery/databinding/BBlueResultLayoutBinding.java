/*
 * Exposes the views of b_blue_result_layout, including two nested progress-row bindings, socLayout
 * and sohLayout, and offers factories that inflate or bind that layout. The nested objects are
 * BBlueResultProgressLayoutBinding instances for the included layouts. The constructor registers
 * each one as contained so it joins this binding's refresh cycle. Every factory goes through
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.R;

public abstract class BBlueResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout resultItemLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTipText;

  /**
   * The binding of an included layout, not a plain view; its own views are reached through its
   * fields, such as percentText or progressbar.
   */
  @NonNull
  public final BBlueResultProgressLayoutBinding socLayout;

  @NonNull
  public final BBlueResultProgressLayoutBinding sohLayout;

  /**
   * _localFieldCount counts the included bindings that the subclass watches for changes.
   */
  protected BBlueResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout resultItemLayout, TextView resultText, TextView resultTipText,
      BBlueResultProgressLayoutBinding socLayout, BBlueResultProgressLayoutBinding sohLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultItemLayout = resultItemLayout;
    this.resultText = resultText;
    this.resultTipText = resultTipText;
    this.socLayout = socLayout;
    // Each child is registered right after its assignment, linking it to this binding as its
    // containing binding.
    setContainedBinding(this.socLayout);
    this.sohLayout = sohLayout;
    setContainedBinding(this.sohLayout);
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static BBlueResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BBlueResultLayoutBinding>inflateInternal(inflater, R.layout.b_blue_result_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to add the view.
   */
  @NonNull
  public static BBlueResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BBlueResultLayoutBinding>inflateInternal(inflater, R.layout.b_blue_result_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated b_blue_result_layout; the looked-up binding is cast
   * to this type.
   */
  public static BBlueResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BBlueResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BBlueResultLayoutBinding)bind(component, view, R.layout.b_blue_result_layout);
  }
}
