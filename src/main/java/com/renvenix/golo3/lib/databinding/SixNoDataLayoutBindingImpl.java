/*
 * Builds the failure view binding. mapBindings fills a five-slot array with the root
 * RelativeLayout in slot 0 and the four views with ids in slots 1 to 4. The constructor casts
 * those slots into SixNoDataLayoutBinding's fields. The root is itself a public field, so no
 * private root field is kept. With no variables, binding passes only clear one dirty flag.
 */
package com.renvenix.golo3.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.R;

/**
 * The failure view holds no expressions; LoadFailView fills it.
 */
public class SixNoDataLayoutBindingImpl extends SixNoDataLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots are default_layout 1, no_data_image 2, txt_hint 3 and txt_evaluate 4.
    sViewsWithIds.put(R.id.default_layout, 1);
    sViewsWithIds.put(R.id.no_data_image, 2);
    sViewsWithIds.put(R.id.txt_hint, 3);
    sViewsWithIds.put(R.id.txt_evaluate, 4);
  }
  // views
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public SixNoDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 is the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SixNoDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. Slot 4 goes to txtEvaluate before slot 3
    // goes to txtHint, and slot 0, the root, becomes noDataLayout.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // The root's layout tag is cleared through noDataLayout, because that field is the root.
    // setRootTag then records this binding on it.
    this.noDataLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag. requestRebind schedules a pass that only clears it.
        mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so every id returns false.
    boolean variableSet = true;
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
    // A pass takes and clears the flags under the lock and writes no views.
    long dirtyFlags = 0;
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
