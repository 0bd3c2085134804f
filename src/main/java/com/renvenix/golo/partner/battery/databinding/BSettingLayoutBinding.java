/*
 * Declares the typed binding for b_setting_layout. It exposes an EditText inputEdit, a TextView
 * bottomText and two BSettingIncludeLayoutBinding sub-bindings, typeLayout and standerLayout. The
 * constructor stores the objects passed by BSettingLayoutBindingImpl and registers each
 * sub-binding with setContainedBinding. The inflate and bind overloads call ViewDataBinding with
 * R.layout.b_setting_layout, and the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;

/**
 * Typed handle for b_setting_layout: the rated capacity input, the type and standard groups and
 * the save button bottomText.
 */
public abstract class BSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final EditText inputEdit;

  /**
   * A binding object rather than a view, so its titleText and flowLayout are reached through it;
   * it comes from slot 2 of the mapped array.
   */
  @NonNull
  public final BSettingIncludeLayoutBinding standerLayout;

  /**
   * Slot 1 of the mapped array; it has the same class as standerLayout and differs from it only in
   * position.
   */
  @NonNull
  public final BSettingIncludeLayoutBinding typeLayout;

  /**
   * The parameter order is bottomText, inputEdit, standerLayout, typeLayout, which the subclass
   * fills from slots 4, 3, 2 and 1.
   */
  protected BSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText,
      EditText inputEdit,
      BSettingIncludeLayoutBinding standerLayout,
      BSettingIncludeLayoutBinding typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.inputEdit = inputEdit;
    this.standerLayout = standerLayout;
    // Links the sub-binding to this one, so its rebind requests are routed through this binding;
    // each call follows its field assignment.
    setContainedBinding(this.standerLayout);
    this.typeLayout = typeLayout;
    setContainedBinding(this.typeLayout);
  }

  @NonNull
  public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated LinearLayout is added to root.
    return ViewDataBinding.<BSettingLayoutBinding>inflateInternal(inflater, R.layout.b_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BSettingLayoutBinding>inflateInternal(inflater, R.layout.b_setting_layout, null, false, component);
  }

  public static BSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of b_setting_layout for the cast to hold.
    return (BSettingLayoutBinding)bind(component, view, R.layout.b_setting_layout);
  }
}
