/*
 * Declares the typed binding for the b_main_item_layout row. It exposes the ImageView iconImg and
 * the TextView nameText as final fields that callers fill directly. The constructor only stores
 * the two views handed over by BMainItemLayoutBindingImpl. The inflate and bind factories resolve
 * to ViewDataBinding calls with R.layout.b_main_item_layout, and the shorter overloads add
 * DataBindingUtil's default component.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;

/**
 * Typed handle for b_main_item_layout: one home row with its icon and name.
 */
public abstract class BMainItemLayoutBinding extends ViewDataBinding {
  /**
   * Captured once at construction; no binding expression touches it, so the image is whatever
   * callers set.
   */
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameText;

  /**
   * Receives the views already cast by BMainItemLayoutBindingImpl from slots 1 and 2 of its
   * bindings array.
   */
  protected BMainItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.nameText = nameText;
  }

  @NonNull
  public static BMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the row is added to it.
    return ViewDataBinding.<BMainItemLayoutBinding>inflateInternal(inflater, R.layout.b_main_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row that a container can add afterwards.
    return ViewDataBinding.<BMainItemLayoutBinding>inflateInternal(inflater, R.layout.b_main_item_layout, null, false, component);
  }

  public static BMainItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BMainItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (BMainItemLayoutBinding)bind(component, view, R.layout.b_main_item_layout);
  }
}
