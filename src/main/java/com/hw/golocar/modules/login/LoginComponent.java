/*
 * Declares the login injection component, built on AppComponent and LoginPresenterModule, that
 * injects LoginActivity.
 */
package com.hw.golocar.modules.login;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = LoginPresenterModule.class)
public interface LoginComponent extends InjectComponent<LoginActivity>{

}
