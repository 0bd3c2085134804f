/*
 * Declares the typed handle of the failure view layout, plus factories that inflate
 * R.layout.six_no_data_layout or bind a view made from it. Unlike the other handles, the root
 * itself is exposed, as noDataLayout, alongside its inner default layout, image, hint and action
 * text. Each factory passes this layout id to ViewDataBinding, and the library builds
 * SixNoDataLayoutBindingImpl through DataBinderMapperImpl.
 */
package com.renvenix.golo3.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.R;

/**
 * Typed handle for six_no_data_layout: the failure view noDataLayout, with its defaultLayout of
 * image, hint and action button, or a caller's own view.
 */
public abstract class SixNoDataLayoutBinding extends ViewDataBinding {
  /**
   * defaultLayout groups noDataImage, txtHint and txtEvaluate. Hiding it hides all three at once.
   */
  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final ImageView noDataImage;

  /**
   * noDataLayout is the layout's root view, the same view returned by getRoot().
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView txtEvaluate;

  @NonNull
  public final TextView txtHint;

  /**
   * Each field is set once. _localFieldCount is 0 when called from SixNoDataLayoutBindingImpl.
   */
  protected SixNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout defaultLayout,
      ImageView noDataImage,
      RelativeLayout noDataLayout,
      TextView txtEvaluate,
      TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultLayout = defaultLayout;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.txtEvaluate = txtEvaluate;
    this.txtHint = txtHint;
  }

  @NonNull
  public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SixNoDataLayoutBinding>inflateInternal(inflater, R.layout.six_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<SixNoDataLayoutBinding>inflateInternal(inflater, R.layout.six_no_data_layout, null, false, component);
  }

  public static SixNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SixNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root tagged "layout/six_no_data_layout_0". A wrong or missing tag
    // throws in DataBinderMapperImpl.
    return (SixNoDataLayoutBinding)bind(component, view, R.layout.six_no_data_layout);
  }
}
