/*
 * Declares the typed binding for the help item layout: the two views the layout names and the
 * helpEntity variable, with setHelpEntity left to the implementing class. The static inflate and
 * bind methods all funnel into the data binding library with R.layout.b_help_item_layout. The
 * short forms pass DataBindingUtil.getDefaultComponent() as the component, and bind casts the
 * library's result to this type.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.HelperEntity;

/**
 * Typed handle for b_help_item_layout: a group header typeNameText and the clickable clickLayout
 * holding the question, bound to one helpEntity.
 */
public abstract class BHelpItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView typeNameText;

  @Bindable
  protected HelperEntity mHelpEntity;

  protected BHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickLayout,
      TextView typeNameText) {
    // The view fields are final and set once here, from the array slots that the implementing
    // class passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLayout = clickLayout;
    this.typeNameText = typeNameText;
  }

  public abstract void setHelpEntity(@Nullable HelperEntity helpEntity);

  @Nullable
  public HelperEntity getHelpEntity() {
    return mHelpEntity;
  }

  @NonNull
  public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BHelpItemLayoutBinding>inflateInternal(inflater, R.layout.b_help_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated views belong to no parent until the caller adds
    // binding.getRoot() itself.
    return ViewDataBinding.<BHelpItemLayoutBinding>inflateInternal(inflater, R.layout.b_help_item_layout, null, false, component);
  }

  public static BHelpItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BHelpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only when view is the root of a b_help_item_layout.
    return (BHelpItemLayoutBinding)bind(component, view, R.layout.b_help_item_layout);
  }
}
