/*
 * Backs the b_setting_include_layout binding, which has no variables. The static table sends
 * title_text to slot 1 and flow_layout to slot 2. The constructor passes both to the parent and
 * keeps the root LinearLayout from slot 0. When the enclosing BSettingLayoutBindingImpl calls
 * invalidateAll, the single flag is set and a pass is queued whose executeBindings just clears it.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The tag group holds no expressions; titleText and flowLayout are filled by the screen.
 */
public class BSettingIncludeLayoutBindingImpl extends BSettingIncludeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The count 3 passed to mapBindings covers these two slots plus the root at slot 0.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.flow_layout, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public BSettingIncludeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BSettingIncludeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to TagFlowLayout and slot 1 to TextView, matching the parent constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (TagFlowLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // BSettingLayoutBindingImpl.invalidateAll calls this for both included groups, so they are
        // invalidated together with it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // BSettingLayoutBindingImpl.hasPendingBindings consults this, so a set flag here keeps the
        // settings body pending too.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variable ids are declared, so no value is ever accepted.
    variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flag is the whole pass; the title and tags set by callers are left as they are.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
