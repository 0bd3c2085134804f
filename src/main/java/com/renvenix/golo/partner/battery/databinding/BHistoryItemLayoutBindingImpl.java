/*
 * Fills the four text views of a history row from the bound BatteryTestHistoryEntity.
 * setBatterTestHisotryEntity stores the entity, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock. When either bit is set, it reads the entity once and pushes four strings through
 * TextViewBindingAdapter.setText. mDirtyFlags is the state shared between the setter and the
 * binding pass, so every access to it is synchronized.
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
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;

/**
 * Binds the record's check time, clip name, voltage and CCA into the row's four texts.
 */
public class BHistoryItemLayoutBindingImpl extends BHistoryItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public BHistoryItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns five slots: index 0 is the root LinearLayout and 1 to 4 are the text
    // views, matching the fields below; no ids or includes are registered, so both tables are
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BHistoryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because the row observes no objects; this is why onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 instead of OR-ing replaces pending bits; 0x2 alone still passes the 0x3
        // mask in executeBindings, so every text is rewritten even when no entity has been set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, for example 0x1 after the setter ran but before
        // executeBindings cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the entity variable id is accepted; any other id returns false and changes nothing, and
    // a value of another type under this id fails the cast with ClassCastException.
    if (BR.batterTestHisotryEntity == variableId) {
      setBatterTestHisotryEntity((BatteryTestHistoryEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBatterTestHisotryEntity(@Nullable BatteryTestHistoryEntity BatterTestHisotryEntity) {
    this.mBatterTestHisotryEntity = BatterTestHisotryEntity;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so 0x1 | 0x2 = 0x3 still leads to a single full
      // pass.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change now; the views only change once executeBindings runs.
    notifyPropertyChanged(BR.batterTestHisotryEntity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with zero local fields nothing is observed, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then zeroing under the lock means a setter call racing with this pass sets a
      // fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String batterTestHisotryEntityShowTime = null;
    java.lang.String batterTestHisotryEntityHisLinkBleName = null;
    java.lang.String batterTestHisotryEntityDcjcDcdyValCurJavaLangStringV = null;
    java.lang.String batterTestHisotryEntityDcjcCcaValueCurJavaLangStringBatterTestHisotryEntityCcaType = null;
    com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity batterTestHisotryEntity = mBatterTestHisotryEntity;

    // Either bit selects a full refresh, 0x1 from the setter or 0x2 from invalidateAll; the mask
    // 0x3 covers both.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four locals stay null and the texts are emptied;
                // otherwise string concatenation builds them, so a voltage value of 12.6 becomes
                // "12.6 V".
                if (batterTestHisotryEntity != null) {
                    // read batterTestHisotryEntity.showTime()
                    batterTestHisotryEntityShowTime = batterTestHisotryEntity.showTime();
                    // read batterTestHisotryEntity.getHisLinkBleName()
                    batterTestHisotryEntityHisLinkBleName = batterTestHisotryEntity.getHisLinkBleName();
                    // read (batterTestHisotryEntity.getDcjcDcdy_valCur()) + (" V")
                    batterTestHisotryEntityDcjcDcdyValCurJavaLangStringV = (batterTestHisotryEntity.getDcjcDcdy_valCur()) + (" V");
                    // read ((batterTestHisotryEntity.getDcjcCcaValueCur()) + (" ")) + (batterTestHisotryEntity.getCcaType())
                    batterTestHisotryEntityDcjcCcaValueCurJavaLangStringBatterTestHisotryEntityCcaType = ((batterTestHisotryEntity.getDcjcCcaValueCur()) + (" ")) + (batterTestHisotryEntity.getCcaType());
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, batterTestHisotryEntityShowTime);
        // TextViewBindingAdapter.setText skips a view whose text is unchanged, so rebinding the
        // same entity does not reset it.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, batterTestHisotryEntityHisLinkBleName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batterTestHisotryEntityDcjcDcdyValCurJavaLangStringV);
        // mboundView4 gets getDcjcCcaValueCur(), one space and getCcaType(); for example 650 and a
        // type "X" give "650 X".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, batterTestHisotryEntityDcjcCcaValueCurJavaLangStringBatterTestHisotryEntityCcaType);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): batterTestHisotryEntity
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
