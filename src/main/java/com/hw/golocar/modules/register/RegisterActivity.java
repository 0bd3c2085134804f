/*
 * Hosts RegisterFragment as the register screen's content and builds its Dagger graph from the
 * app-wide AppComponent, giving RegisterPresenterModule mContanierFragment so the presenter's view
 * is the hosted fragment.
 */
package com.hw.golocar.modules.register;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The register screen, opened from the login screen.
 */
public class RegisterActivity extends TSActivity<RegisterPresenter, RegisterFragment> {
    @Override
    protected RegisterFragment getFragment() {
        return new RegisterFragment();
    }

    @Override
    protected void componentInject() {
        DaggerRegisterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerPresenterModule(new RegisterPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
