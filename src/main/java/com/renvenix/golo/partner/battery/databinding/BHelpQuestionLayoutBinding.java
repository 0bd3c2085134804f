/*
 * Declares the typed binding for b_help_question_layout: no view fields, only the helpEntity1
 * variable, whose setter is left to the implementing class. All inflate and bind overloads go to
 * the data binding library with R.layout.b_help_question_layout. The short forms use
 * DataBindingUtil.getDefaultComponent(), and bind casts the result to this type.
 */
package com.renvenix.golo.partner.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.HelperEntity;

/**
 * Typed handle for b_help_question_layout: one question and its answer, bound to helpEntity1.
 */
public abstract class BHelpQuestionLayoutBinding extends ViewDataBinding {
  /**
   * The implementation's executeBindings reads this field on each rebind. getHelpEntity1 returns
   * it as stored, and it is null until set.
   */
  @Bindable
  protected HelperEntity mHelpEntity1;

  protected BHelpQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelpEntity1(@Nullable HelperEntity helpEntity1);

  @Nullable
  public HelperEntity getHelpEntity1() {
    return mHelpEntity1;
  }

  @NonNull
  public static BHelpQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the views are not added to root; LayoutInflater then uses root
    // only for layout parameters.
    return ViewDataBinding.<BHelpQuestionLayoutBinding>inflateInternal(inflater, R.layout.b_help_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BHelpQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BHelpQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() itself.
    return ViewDataBinding.<BHelpQuestionLayoutBinding>inflateInternal(inflater, R.layout.b_help_question_layout, null, false, component);
  }

  public static BHelpQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BHelpQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only for the root of this layout.
    return (BHelpQuestionLayoutBinding)bind(component, view, R.layout.b_help_question_layout);
  }
}
