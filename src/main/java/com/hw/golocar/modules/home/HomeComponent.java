/*
 * Declares a fragment-scoped Dagger component that draws on AppComponent and HomePresenterModule
 * to inject HomeFragment.
 */
package com.hw.golocar.modules.home;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HomePresenterModule.class)
public interface HomeComponent extends InjectComponent<HomeFragment> {
}
