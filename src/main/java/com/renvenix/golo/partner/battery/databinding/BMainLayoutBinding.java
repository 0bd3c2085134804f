/*
 * Declares the typed binding for b_main_layout, whose only exposed view is the LinearLayout
 * rootLayout. The constructor stores the view passed by BMainLayoutBindingImpl. The inflate and
 * bind overloads delegate to ViewDataBinding with R.layout.b_main_layout, and the non-deprecated
 * ones supply DataBindingUtil's default component.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;

/**
 * Typed handle for b_main_layout: rootLayout receives the home rows.
 */
public abstract class BMainLayoutBinding extends ViewDataBinding {
  /**
   * This is not the binding root: BMainLayoutBindingImpl takes it from slot 1, while slot 0 is the
   * outer ScrollView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  protected BMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated ScrollView is added to root.
    return ViewDataBinding.<BMainLayoutBinding>inflateInternal(inflater, R.layout.b_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<BMainLayoutBinding>inflateInternal(inflater, R.layout.b_main_layout, null, false, component);
  }

  public static BMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of b_main_layout for the cast to hold.
    return (BMainLayoutBinding)bind(component, view, R.layout.b_main_layout);
  }
}
