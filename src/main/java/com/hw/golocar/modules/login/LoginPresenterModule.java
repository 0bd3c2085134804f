/*
 * Holds the login view that LoginActivity passes in and supplies it wherever LoginContract.View is
 * asked for.
 */
package com.hw.golocar.modules.login;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the login screen's view to LoginPresenter.
 */
@Module
public class LoginPresenterModule {
    private final LoginContract.View mView;

    public LoginPresenterModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return mView;
    }
}
