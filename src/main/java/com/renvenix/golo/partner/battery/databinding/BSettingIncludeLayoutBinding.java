/*
 * Declares the typed binding for b_setting_include_layout, exposing a TextView titleText and a
 * TagFlowLayout flowLayout that callers fill directly. BSettingLayoutBinding holds two of these as
 * included sub-bindings, typeLayout and standerLayout, so this one class serves both groups. The
 * inflate and bind overloads reach ViewDataBinding with R.layout.b_setting_include_layout, and the
 * non-deprecated ones add DataBindingUtil's default component.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed handle for b_setting_include_layout: a titled group of single-choice tags.
 */
public abstract class BSettingIncludeLayoutBinding extends ViewDataBinding {
  /**
   * No binding expression touches it, so its tags and selection come only from callers.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is flowLayout then titleText, the reverse of their slots 2 and 1 in
   * BSettingIncludeLayoutBindingImpl; swapping them would make the casts there fail.
   */
  protected BSettingIncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The group's root is added to root only when attachToRoot is true.
    return ViewDataBinding.<BSettingIncludeLayoutBinding>inflateInternal(inflater, R.layout.b_setting_include_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BSettingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BSettingIncludeLayoutBinding>inflateInternal(inflater, R.layout.b_setting_include_layout, null, false, component);
  }

  public static BSettingIncludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BSettingIncludeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of b_setting_include_layout for the cast to hold.
    return (BSettingIncludeLayoutBinding)bind(component, view, R.layout.b_setting_include_layout);
  }
}
