/*
 * Exposes the views of b_checking_view_layout, a LinearLayout container, a text label and an
 * ImageView, and offers static factories that inflate or bind that layout. There are no bound
 * variables, so callers drive the views through these fields. Each factory resolves through
 * ViewDataBinding, which returns the concrete subclass for the layout.
 */
package com.renvenix.golo.partner.battery.databinding;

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

import com.renvenix.golo.partner.battery.R;

public abstract class BCheckingViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadBaseProgress;

  @NonNull
  public final TextView loadText;

  /**
   * An ImageView rather than a ProgressBar, so it carries no progress value of its own.
   */
  @NonNull
  public final ImageView progress;

  /**
   * Stores views already located by the subclass; _localFieldCount is the number of observed
   * fields tracked by the base class.
   */
  protected BCheckingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadBaseProgress, TextView loadText, ImageView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadBaseProgress = loadBaseProgress;
    this.loadText = loadText;
    this.progress = progress;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static BCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BCheckingViewLayoutBinding>inflateInternal(inflater, R.layout.b_checking_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the view.
   */
  @NonNull
  public static BCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BCheckingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BCheckingViewLayoutBinding>inflateInternal(inflater, R.layout.b_checking_view_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated b_checking_view_layout; the looked-up binding is cast
   * to this type.
   */
  public static BCheckingViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BCheckingViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BCheckingViewLayoutBinding)bind(component, view, R.layout.b_checking_view_layout);
  }
}
