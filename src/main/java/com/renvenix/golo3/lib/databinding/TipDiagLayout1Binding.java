/*
 * Gives code typed access to the id-carrying views of the tip_diag_layout1 layout. The static
 * inflate methods create the view tree together with its binding. The bind methods attach a
 * binding to a tree that is already inflated. All of them go through the data-binding library,
 * which returns the layout's concrete binding cast to this type. The view fields are set once, in
 * the constructor, and never change.
 */
package com.renvenix.golo3.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.R;

/**
 * Typed handle for tip_diag_layout1: a title, a message or a caller's contentView, and the buttons
 * row.
 */
public abstract class TipDiagLayout1Binding extends ViewDataBinding {
  /**
   * The button row, taken from the view with the buttons_layout id.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView contentText;

  /**
   * A container in the layout, separate from contentText, for views a caller adds itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the concrete binding with views it has already found; _localFieldCount is the number
   * of observable objects the binding watches.
   */
  protected TipDiagLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout,
      TextView contentText,
      LinearLayout contentView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.contentText = contentText;
    this.contentView = contentView;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters for the top view.
   */
  @NonNull
  public static TipDiagLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TipDiagLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tip_diag_layout1 and returns the binding the library creates for that layout id.
    return ViewDataBinding.<TipDiagLayout1Binding>inflateInternal(inflater, R.layout.tip_diag_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static TipDiagLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no layout parameters from a container and the
    // caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TipDiagLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TipDiagLayout1Binding>inflateInternal(inflater, R.layout.tip_diag_layout1, null, false, component);
  }

  public static TipDiagLayout1Binding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from tip_diag_layout1, or the library cannot
    // match it to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TipDiagLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this binding type.
    return (TipDiagLayout1Binding)bind(component, view, R.layout.tip_diag_layout1);
  }
}
