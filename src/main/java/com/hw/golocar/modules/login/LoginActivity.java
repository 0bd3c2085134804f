/*
 * Hosts the login screen, with LoginFragment as its body and LoginPresenter wired to it.
 */
package com.hw.golocar.modules.login;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The login screen.
 */
public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {
    @Override
    protected LoginFragment getFragment() {
        return new LoginFragment();
    }

    @Override
    protected void componentInject() {
        // The module hands mContanierFragment to the presenter as its view, so that field must be
        // set before this runs.
        DaggerLoginComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(new LoginPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
