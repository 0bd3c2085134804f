/*
 * Keeps the help item's two texts in step with helpEntity through dirty flags. setHelpEntity, or
 * setVariable, stores the entity, sets bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it writes
 * type_name into typeNameText and key into the TextView at slot 2, both null when the entity is
 * null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.HelperEntity;

/**
 * Binds helpEntity.type_name into typeNameText and helpEntity.key into the question text.
 */
public class BHelpItemLayoutBindingImpl extends BHelpItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only click_layout is mapped by id, to slot 3. Slot 0 is the root and slots 1 and 2 hold the
    // two bound TextViews, so the array needs 4 slots.
    sViewsWithIds.put(R.id.click_layout, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public BHelpItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BHelpItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears each view's tag once mapBindings has placed it in the array; setRootTag then links
    // the root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.typeNameText.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.helpEntity == variableId) {
      setHelpEntity((HelperEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHelpEntity(@Nullable HelperEntity HelpEntity) {
    // Stores first, then sets the flag, then requests the rebind, so the pass that runs reads this
    // entity. A null entity is allowed and blanks both texts.
    this.mHelpEntity = HelpEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.helpEntity);
    super.requestRebind();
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String helpEntityTypeName = null;
    java.lang.String helpEntityKey = null;
    com.renvenix.golo.partner.battery.entity.HelperEntity helpEntity = mHelpEntity;

    // Mask 0x3 covers both flags. After setHelpEntity the flags are 0x1, and after invalidateAll
    // they are 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so both texts are rewritten in
    // either case.
    if ((dirtyFlags & 0x3L) != 0) {



                if (helpEntity != null) {
                    // read helpEntity.type_name
                    helpEntityTypeName = helpEntity.type_name;
                    // read helpEntity.key
                    helpEntityKey = helpEntity.key;
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, helpEntityTypeName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, helpEntityKey);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): helpEntity
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
