/*
 * Dagger module that holds the view given at construction and returns that same instance wherever
 * RegisterContract.View is needed.
 */
package com.hw.golocar.modules.register;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the register screen's view to RegisterPresenter.
 */
@Module
public class RegisterPresenterModule {
    private final RegisterContract.View mView;

    public RegisterPresenterModule(RegisterContract.View view) {
        mView = view;
    }

    @Provides
    RegisterContract.View provideRegisterContractView() {
        return mView;
    }
}
