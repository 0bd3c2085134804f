/*
 * Declares the component that injects GuideActivity, taking app-wide objects from AppComponent and
 * the view from GuidePresenterModule, under FragmentScoped.
 */
package com.hw.golocar.modules.guide;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
  dependencies = AppComponent.class,
  modules = {GuidePresenterModule.class}
)
public interface GuideComponent extends InjectComponent<GuideActivity> {}
