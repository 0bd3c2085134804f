/*
 * Dagger module that keeps the find-password view passed to its constructor and returns that same
 * instance whenever the view is requested.
 */
package com.hw.golocar.modules.password.findpassword;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPasswordPresenterModule {

    private final FindPasswordContract.View mView;

    public FindPasswordPresenterModule(FindPasswordContract.View view) {
        this.mView = view;
    }

    @Provides
    FindPasswordContract.View

    provideFindPasswordContractView() {
        return mView;
    }
}
