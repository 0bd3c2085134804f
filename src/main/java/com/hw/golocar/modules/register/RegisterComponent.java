/*
 * Declares the register-screen component, which draws shared bindings from AppComponent, adds
 * RegisterPresenterModule, and injects RegisterActivity.
 */
package com.hw.golocar.modules.register;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class}, modules = RegisterPresenterModule.class)
public interface RegisterComponent extends InjectComponent<RegisterActivity> {}
