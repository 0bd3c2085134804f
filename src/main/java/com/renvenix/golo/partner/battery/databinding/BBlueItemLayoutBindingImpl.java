/*
 * Concrete binding for the device row. It maps the layout's views into an array, hands them to the
 * base class and shows the device's goloName in valueText. Setting the device or calling
 * invalidateAll raises a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later takes and clears those bits and writes the name into the TextView. Only valueText receives
 * data; the other views are just exposed.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;

public class BBlueItemLayoutBindingImpl extends BBlueItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with these ids fill the given slots of the bindings array. Slot 0 is the root and slot
    // 1 is valueText, which is found without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.key_value, 2);
    sViewsWithIds.put(R.id.device_layout, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BBlueItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 4-entry array, one entry per slot cast in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BBlueItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags of the root and valueText are cleared once mapping has used them.
    this.valueText.setTag(null);
    setRootTag(root);
    // Requests the first refresh, so valueText is written even before any device is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: any pending bits are replaced by the refresh-all bit, which
        // executeBindings handles the same way as a device change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.myBludeDevice == variableId) {
      setMyBludeDevice((BleScanDeviceEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyBludeDevice(@Nullable BleScanDeviceEntity MyBludeDevice) {
    this.mMyBludeDevice = MyBludeDevice;
    synchronized(this) {
      // Bit 0x1 marks the device as changed. The lock keeps this read-modify-write consistent with
      // executeBindings, which swaps the flags to zero under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.myBludeDevice);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside one lock, so a change that arrives mid-pass sets
    // fresh bits for the next rebind instead of being lost. Example: after setMyBludeDevice the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so goloName is read and written. A null device
    // leaves the name null, and null is passed to setText.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String myBludeDeviceGoloName = null;
    com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity myBludeDevice = mMyBludeDevice;

    if ((dirtyFlags & 0x3L) != 0) {
                if (myBludeDevice != null) {
                    // read myBludeDevice.goloName
                    myBludeDeviceGoloName = myBludeDevice.getGoloName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, myBludeDeviceGoloName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): myBludeDevice
      flag 1 (0x2L): null
    flag mapping end*/
}
