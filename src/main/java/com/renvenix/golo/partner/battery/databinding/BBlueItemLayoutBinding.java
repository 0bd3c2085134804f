/*
 * Holds typed references to the views of the b_blue_item_layout row and one bound variable, a
 * BleScanDeviceEntity, and offers static factories that inflate that layout or attach to a view
 * already inflated from it. Every factory goes through ViewDataBinding, which picks the concrete
 * subclass for the layout, so callers receive this abstract type. The device is stored here. Its
 * setter is left to the subclass, which must mark the binding dirty and schedule a refresh.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;

public abstract class BBlueItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final TextView keyValue;

  @NonNull
  public final TextView valueText;

  /**
   * Read by the subclass during a refresh; assign it only through setMyBludeDevice so the change
   * is flagged and the row is redrawn.
   */
  @Bindable
  protected BleScanDeviceEntity mMyBludeDevice;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected BBlueItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deviceLayout, TextView keyValue, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLayout = deviceLayout;
    this.keyValue = keyValue;
    this.valueText = valueText;
  }

  /**
   * Implementations store the device, raise its dirty bit and request a rebind; null is accepted
   * and clears the shown name.
   */
  public abstract void setMyBludeDevice(@Nullable BleScanDeviceEntity myBludeDevice);

  @Nullable
  public BleScanDeviceEntity getMyBludeDevice() {
    return mMyBludeDevice;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the inflated row is added
   * to root.
   */
  @NonNull
  public static BBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BBlueItemLayoutBinding>inflateInternal(inflater, R.layout.b_blue_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row is not added anywhere until the
   * caller does it.
   */
  @NonNull
  public static BBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BBlueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BBlueItemLayoutBinding>inflateInternal(inflater, R.layout.b_blue_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated b_blue_item_layout; the looked-up binding is cast to
   * this type.
   */
  public static BBlueItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BBlueItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BBlueItemLayoutBinding)bind(component, view, R.layout.b_blue_item_layout);
  }
}
