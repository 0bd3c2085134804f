/*
 * Declares the typed binding for b_help_other_layout, which exposes no views by id and no
 * variables, so its only use is getting the inflated root. Every inflate and bind overload ends in
 * the data binding library with R.layout.b_help_other_layout, and the short ones pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;

/**
 * Typed handle for b_help_other_layout, the user manual page. It has no views by id and no variables.
 */
public abstract class BHelpOtherLayoutBinding extends ViewDataBinding {
  protected BHelpOtherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight on; the implementing class gives 0, since nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BHelpOtherLayoutBinding>inflateInternal(inflater, R.layout.b_help_other_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<BHelpOtherLayoutBinding>inflateInternal(inflater, R.layout.b_help_other_layout, null, false, component);
  }

  public static BHelpOtherLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BHelpOtherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for the view is cast to this type, which matches only when the view is
    // the root of this layout.
    return (BHelpOtherLayoutBinding)bind(component, view, R.layout.b_help_other_layout);
  }
}
