/*
 * Backs the b_setting_layout binding, which has no variables but contains two
 * b_setting_include_layout groups. The static tables put the root at slot 0, the included
 * typeLayout and standerLayout at 1 and 2, and input_edit and bottom_text at 3 and 4. The
 * constructor declares two local fields, one per include, so a change reported by either group
 * sets flag 0x1 or 0x2. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * both groups. executeBindings clears the flags and runs the pending bindings of typeLayout and
 * then standerLayout.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;

/**
 * The settings body holds no expressions; both tag groups are included b_setting_include_layout
 * bindings.
 */
public class BSettingLayoutBindingImpl extends BSettingLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 5 is the slot count; setIncludes on index 0 declares that the root holds two include tags,
    // bound as b_setting_include_layout at slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"b_setting_include_layout", "b_setting_include_layout"},
            new int[] {1, 2},
            new int[] {R.layout.b_setting_include_layout,
                R.layout.b_setting_include_layout});
    sViewsWithIds = new SparseIntArray();
    // The ids continue after the include slots, so input_edit is slot 3 and bottom_text slot 4.
    sViewsWithIds.put(R.id.input_edit, 3);
    sViewsWithIds.put(R.id.bottom_text, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public BSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, one for each included binding; their indexes 0 and 1 are the cases handled
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (EditText) bindings[3]
        , (BSettingIncludeLayoutBinding) bindings[2]
        , (BSettingIncludeLayoutBinding) bindings[1]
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
        // 0x4 is this binding's own bit, separate from the child bits 0x1 and 0x2; plain
        // assignment drops pending child bits, since everything is redone anyway.
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so invalidating the settings body refreshes both tag
    // groups.
    typeLayout.invalidateAll();
    standerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either group counts for the whole body; for example, a flag left in
    // typeLayout returns true even when this binding's own flags are 0.
    if (typeLayout.hasPendingBindings()) {
        return true;
    }
    if (standerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Both groups receive the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    typeLayout.setLifecycleOwner(lifecycleOwner);
    standerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Case 0 is typeLayout and case 1 is standerLayout, matching the local field indexes; any
      // other index returns false.
      case 0 :
        return onChangeTypeLayout((BSettingIncludeLayoutBinding) object, fieldId);
      case 1 :
        return onChangeStanderLayout((BSettingIncludeLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTypeLayout(BSettingIncludeLayoutBinding TypeLayout, int fieldId) {
    // Only BR._all marks typeLayout dirty with bit 0x1; any other field id returns false and sets
    // no flag.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStanderLayout(BSettingIncludeLayoutBinding StanderLayout, int fieldId) {
    // Same rule as for typeLayout, using bit 0x2.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The copied flags are not consulted afterwards: the body has no expressions, and both
      // included groups are executed on every pass.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs a child's pending bindings; typeLayout is handled before
    // standerLayout.
    executeBindingsOn(typeLayout);
    executeBindingsOn(standerLayout);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): typeLayout
      flag 1 (0x2L): standerLayout
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
