/*
 * Declares the typed handle of the loading view layout, whose one view field is loadText, plus
 * static factories that inflate R.layout.six_loading_view_layout or bind a view made from it.
 * Every factory passes this layout id to ViewDataBinding. The library resolves the Impl class
 * through DataBinderMapperImpl.
 */
package com.renvenix.golo3.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.R;

/**
 * Typed handle for six_loading_view_layout: a spinner and its loadText.
 */
public abstract class SixLoadingViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadText;

  protected SixLoadingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadText) {
    // loadText is final and assigned once. Callers may change its text, but the field keeps
    // pointing at the same view for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadText = loadText;
  }

  @NonNull
  public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view.
    return ViewDataBinding.<SixLoadingViewLayoutBinding>inflateInternal(inflater, R.layout.six_loading_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixLoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<SixLoadingViewLayoutBinding>inflateInternal(inflater, R.layout.six_loading_view_layout, null, false, component);
  }

  public static SixLoadingViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SixLoadingViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/six_loading_view_layout_0". Otherwise
    // DataBinderMapperImpl throws before the cast.
    return (SixLoadingViewLayoutBinding)bind(component, view, R.layout.six_loading_view_layout);
  }
}
