/*
 * Supplies the change-password view to the dependency graph: the instance given to the constructor
 * is kept and handed back unchanged by the @Provides method.
 */
package com.hw.golocar.modules.password.changepassword;

import dagger.Module;
import dagger.Provides;

/**
 * Changepassword Presenter的Module类
 */
@Module
public class ChangePasswordPresenterModule {

    private final ChangePasswordContract.View mView;

    public ChangePasswordPresenterModule(ChangePasswordContract.View view) {
        mView = view;
    }

    @Provides
    ChangePasswordContract.View provideChangePasswordContractView() {
        return mView;
    }

}
