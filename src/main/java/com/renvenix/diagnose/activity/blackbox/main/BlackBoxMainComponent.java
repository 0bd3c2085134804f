/*
 * Dagger component for the black box main screen, fragment scoped, that combines
 * BlackBoxMainPresenterModule with AppComponent's dependencies to inject BlackBoxMainActivity.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = BlackBoxMainPresenterModule.class, dependencies = AppComponent.class)
public interface BlackBoxMainComponent extends InjectComponent<BlackBoxMainActivity> {
}
