/*
 * Concrete binding for the result layout with two included progress rows. It maps seven slots;
 * slot 1 is the inner LinearLayout holding the includes at slots 2 and 3. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children. Change
 * notices from the children arrive through onFieldChange and set one dirty bit per child. This
 * binding writes no values of its own; its pass only runs the children's pending bindings.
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
import androidx.lifecycle.LifecycleOwner;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;

public class BBlueResultLayoutBindingImpl extends BBlueResultLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in total. The includes sit under slot 1 and fill slots 2 and 3, both inflated
    // from b_blue_result_progress_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"b_blue_result_progress_layout", "b_blue_result_progress_layout"},
            new int[] {2, 3},
            new int[] {R.layout.b_blue_result_progress_layout,
                R.layout.b_blue_result_progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.result_tip_text, 4);
    sViewsWithIds.put(R.id.result_item_layout, 5);
    sViewsWithIds.put(R.id.result_text, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public BBlueResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BBlueResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: 0 is sohLayout and 1 is socLayout, matching onFieldChange. Slot 3
    // becomes socLayout and slot 2 becomes sohLayout, so the first include is the soh row.
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (BBlueResultProgressLayoutBinding) bindings[3]
        , (BBlueResultProgressLayoutBinding) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is this binding's refresh-all bit. The children are invalidated as well, so their
        // views are refreshed in the same cycle.
        mDirtyFlags = 0x4L;
    }
    sohLayout.invalidateAll();
    socLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts, even when this binding's own flags are zero.
    if (sohLayout.hasPendingBindings()) {
        return true;
    }
    if (socLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Both children get the same owner as this binding, so their lifecycle-aware bindings follow
    // the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    sohLayout.setLifecycleOwner(lifecycleOwner);
    socLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 maps to sohLayout and 1 to socLayout; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSohLayout((BBlueResultProgressLayoutBinding) object, fieldId);
      case 1 :
        return onChangeSocLayout((BBlueResultProgressLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSohLayout(BBlueResultProgressLayoutBinding SohLayout, int fieldId) {
    // Only BR._all, meaning every property changed, sets the child's bit (0x1 here, 0x2 for
    // socLayout below). Any other field id returns false and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSocLayout(BBlueResultProgressLayoutBinding SocLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read, because no view here depends on them. Then each
    // child's pending bindings run, sohLayout before socLayout.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(sohLayout);
    executeBindingsOn(socLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sohLayout
      flag 1 (0x2L): socLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
