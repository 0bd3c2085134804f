/*
 * Declares the typed view fields of the base screen layout, plus static factories that either
 * inflate R.layout.six_activity_base or bind a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. DataBinderMapperImpl then turns the
 * view into a SixActivityBaseBindingImpl, whose constructor fills the five final fields from the
 * view tree. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.renvenix.golo3.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvenix.golo3.lib.R;

/**
 * Typed handle for six_activity_base: the title bar (appbar with titleLayout, titleRightLayout and
 * tabLayout) above the bodyLayout that holds each screen's content.
 */
public abstract class SixActivityBaseBinding extends ViewDataBinding {
  /**
   * All five view fields are assigned once in the constructor from the mapped view tree and never
   * change afterwards.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout bodyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout titleRightLayout;

  /**
   * _localFieldCount is the number of observable objects the binding watches.
   * SixActivityBaseBindingImpl passes 0.
   */
  protected SixActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      CoordinatorLayout bodyLayout,
      TabLayout tabLayout,
      RelativeLayout titleLayout,
      LinearLayout titleRightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bodyLayout = bodyLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.titleRightLayout = titleRightLayout;
  }

  @NonNull
  public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the app-wide one from DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<SixActivityBaseBinding>inflateInternal(inflater, R.layout.six_activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SixActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<SixActivityBaseBinding>inflateInternal(inflater, R.layout.six_activity_base, null, false, component);
  }

  public static SixActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SixActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's tag. DataBinderMapperImpl throws for
    // a wrong tag or a view without one.
    return (SixActivityBaseBinding)bind(component, view, R.layout.six_activity_base);
  }
}
