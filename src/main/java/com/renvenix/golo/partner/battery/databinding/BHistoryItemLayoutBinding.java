/*
 * Declares the typed binding for the b_history_item_layout row. It holds one nullable
 * BatteryTestHistoryEntity in mBatterTestHisotryEntity and offers static factories that either
 * inflate the layout or wrap a view that is already inflated. The non-deprecated inflate and bind
 * overloads only add DataBindingUtil's default component. They then delegate to their deprecated
 * Object-component twins, which call into ViewDataBinding with R.layout.b_history_item_layout. The
 * setter is abstract; BHistoryItemLayoutBindingImpl stores the entity and schedules the rebind.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;

/**
 * Typed handle for b_history_item_layout: one saved test, bound to batterTestHisotryEntity.
 */
public abstract class BHistoryItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected BatteryTestHistoryEntity mBatterTestHisotryEntity;

  protected BHistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * BHistoryItemLayoutBindingImpl stores the value and marks it dirty; null is accepted and
   * empties all four texts on the next pass.
   */
  public abstract void setBatterTestHisotryEntity(@Nullable BatteryTestHistoryEntity batterTestHisotryEntity);

  @Nullable
  public BatteryTestHistoryEntity getBatterTestHisotryEntity() {
    return mBatterTestHisotryEntity;
  }

  @NonNull
  public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<BHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.b_history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is returned unattached and without parent layout parameters.
    return ViewDataBinding.<BHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.b_history_item_layout, null, false, component);
  }

  public static BHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a b_history_item_layout inflation.
    return (BHistoryItemLayoutBinding)bind(component, view, R.layout.b_history_item_layout);
  }
}
