/*
 * Keeps a question's two texts in step with helpEntity1: key goes into the TextView at slot 1 and
 * value into the one at slot 2, under the ScrollView root at slot 0. setHelpEntity1 marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock and,
 * if either bit is set, rewrites both texts, to null when the entity is null.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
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
 * Binds helpEntity1.key into the question text and helpEntity1.value into the answer text.
 */
public class BHelpQuestionLayoutBindingImpl extends BHelpQuestionLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings fills its 3 slots from the layout's bound views only: the root
    // and the two TextViews.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public BHelpQuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BHelpQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3 mask in
        // executeBindings, so no update is lost.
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
    // Only BR.helpEntity1 is accepted and returns true. Any other id leaves the entity alone and
    // returns false, and a value for this id that is not a HelperEntity fails the cast.
    if (BR.helpEntity1 == variableId) {
      setHelpEntity1((HelperEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHelpEntity1(@Nullable HelperEntity HelpEntity1) {
    // Stores first, then sets the flag, then requests the rebind, so the pass reads this entity.
    // Null is allowed and blanks both texts.
    this.mHelpEntity1 = HelpEntity1;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.helpEntity1);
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
    java.lang.String helpEntity1Key = null;
    java.lang.String helpEntity1Value = null;
    com.renvenix.golo.partner.battery.entity.HelperEntity helpEntity1 = mHelpEntity1;

    // For example, after setHelpEntity1 the flags are 0x1, and 0x1 & 0x3 = 0x1, so key and value
    // are read. With no flag set, the pass does nothing.
    if ((dirtyFlags & 0x3L) != 0) {



                if (helpEntity1 != null) {
                    // read helpEntity1.key
                    helpEntity1Key = helpEntity1.key;
                    // read helpEntity1.value
                    helpEntity1Value = helpEntity1.value;
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpEntity1Key);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, helpEntity1Value);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): helpEntity1
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
