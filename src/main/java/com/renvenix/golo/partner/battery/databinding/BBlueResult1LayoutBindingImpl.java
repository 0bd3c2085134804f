/*
 * Concrete binding for the result layout. It locates the root and four id-tagged views in a
 * five-slot array and passes them to the base class. No data flows into the views. The single
 * dirty flag only records that a refresh was requested, and executeBindings just clears it.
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
import com.renvenix.golo.partner.battery.view.BatteryTestResultView;

public class BBlueResult1LayoutBindingImpl extends BBlueResult1LayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide the casts in the private constructor; slot 0 is the root
    // LinearLayout.
    sViewsWithIds.put(R.id.date_text, 1);
    sViewsWithIds.put(R.id.soc_view, 2);
    sViewsWithIds.put(R.id.soh_view, 3);
    sViewsWithIds.put(R.id.result_text, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BBlueResult1LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BBlueResult1LayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observed fields because nothing is observed. Slot 1 becomes dateText, 4
    // resultText, 2 socView and 3 sohView.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (BatteryTestResultView) bindings[2]
        , (BatteryTestResultView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag, so hasPendingBindings reports true until the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks only this binding's own flags, since it has no child bindings.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views; clearing the flags under the lock is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
