/*
 * Dagger component for the find-password screen, built on AppComponent and the presenter module,
 * scoped with @FragmentScoped.
 */
package com.hw.golocar.modules.password.findpassword;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class}, modules = {FindPasswordPresenterModule.class})
public interface FindPasswordComponent extends InjectComponent<FindPasswordActivity> {}
