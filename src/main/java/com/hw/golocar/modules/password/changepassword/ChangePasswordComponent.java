package com.hw.golocar.modules.password.changepassword;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

/**
 * Changpassword组件
 */
@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = ChangePasswordPresenterModule.class)
public interface ChangePasswordComponent extends InjectComponent<ChangePasswordActivity> {
}
