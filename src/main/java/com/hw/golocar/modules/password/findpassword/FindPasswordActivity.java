/*
 * Hosts FindPasswordFragment as its body, with FindPasswordPresenter wired to it.
 */
package com.hw.golocar.modules.password.findpassword;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The screen that sets a forgotten password again, opened from the login screen.
 */
public class FindPasswordActivity extends TSActivity<FindPasswordPresenter, FindPasswordFragment> {
    @Override
    protected FindPasswordFragment getFragment() {
        return new FindPasswordFragment();
    }

    @Override
    protected void componentInject() {
        // Builds the find-password component from the app-wide one and a module holding
        // mContanierFragment as the view, then injects this activity, so that field must be set
        // first.
        DaggerFindPasswordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .findPasswordPresenterModule(new FindPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
