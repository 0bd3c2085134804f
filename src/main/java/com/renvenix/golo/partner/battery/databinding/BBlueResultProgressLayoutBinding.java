/*
 * Exposes a progress row from b_blue_result_progress_layout: a title text, a ProgressBar and a
 * percentage text, plus factories that inflate or bind that layout. It declares no bound
 * variables, so its owner sets the views through these fields. BBlueResultLayoutBinding holds two
 * instances of it as included layouts. Every factory goes through ViewDataBinding, which picks the
 * concrete subclass.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.R;

public abstract class BBlueResultProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView prgressTitleText;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only stores the views the subclass located; _localFieldCount is the number of observed fields
   * tracked by the base class.
   */
  protected BBlueResultProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView percentText, TextView prgressTitleText,
      ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentText = percentText;
    this.prgressTitleText = prgressTitleText;
    this.progressbar = progressbar;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the row is added to root.
   */
  @NonNull
  public static BBlueResultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BBlueResultProgressLayoutBinding>inflateInternal(inflater, R.layout.b_blue_result_progress_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller decides where the row goes.
   */
  @NonNull
  public static BBlueResultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueResultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BBlueResultProgressLayoutBinding>inflateInternal(inflater, R.layout.b_blue_result_progress_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated b_blue_result_progress_layout; the looked-up binding
   * is cast to this type.
   */
  public static BBlueResultProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BBlueResultProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BBlueResultProgressLayoutBinding)bind(component, view, R.layout.b_blue_result_progress_layout);
  }
}
