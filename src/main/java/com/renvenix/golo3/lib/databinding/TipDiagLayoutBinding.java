/*
 * Gives code typed access to the image, message text and button row of the tip_diag_layout layout.
 * The inflate methods build the view tree and its binding in one step. The bind methods attach a
 * binding to a tree inflated earlier. Both go through the data-binding library, which chooses the
 * concrete binding from the layout id. The view fields are fixed once the constructor has run.
 */
package com.renvenix.golo3.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.R;

/**
 * Typed handle for tip_diag_layout: an image, a message and the buttons row.
 */
public abstract class TipDiagLayoutBinding extends ViewDataBinding {
  /**
   * The button row, taken from the view with the buttons_layout id.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView contentText;

  /**
   * The dialog's image view, cast from the view with the image id.
   */
  @NonNull
  public final ImageView image;

  /**
   * Receives views the concrete binding has already found; _localFieldCount is how many observable
   * objects it watches.
   */
  protected TipDiagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout,
      TextView contentText,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.contentText = contentText;
    this.image = image;
  }

  /**
   * When attachToRoot is true the tree joins root; when false, root only provides layout
   * parameters for the top view.
   */
  @NonNull
  public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tip_diag_layout; the returned binding is the one the library maps to that layout
    // id.
    return ViewDataBinding.<TipDiagLayoutBinding>inflateInternal(inflater, R.layout.tip_diag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller decides where the top view goes and how it is
    // sized.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TipDiagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TipDiagLayoutBinding>inflateInternal(inflater, R.layout.tip_diag_layout, null, false, component);
  }

  public static TipDiagLayoutBinding bind(@NonNull View view) {
    // Only a view that is the root of a tip_diag_layout tree can be bound this way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TipDiagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id given here maps to this binding type.
    return (TipDiagLayoutBinding)bind(component, view, R.layout.tip_diag_layout);
  }
}
