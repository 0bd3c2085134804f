/*
 * Hosts ChangePasswordFragment as its body, with ChangePasswordPresenter wired to it.
 */
package com.hw.golocar.modules.password.changepassword;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The screen that changes the password, opened from the settings.
 */
public class ChangePasswordActivity extends TSActivity<ChangePasswordPresenter, ChangePasswordFragment> {
    @Override
    protected ChangePasswordFragment getFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    protected void componentInject() {
        // Builds the change-password component from the app-wide one and a module holding
        // mContanierFragment as the view, then injects this activity, so that field must be set
        // first.
        DaggerChangePasswordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .changePasswordPresenterModule(new ChangePasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
