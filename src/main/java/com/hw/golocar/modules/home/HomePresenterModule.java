/*
 * Holds the home view passed in when the module is built and hands that same instance to Dagger
 * wherever HomeContract.View is needed.
 */
package com.hw.golocar.modules.home;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the home screen's view to HomePresenter.
 */
@Module
public class HomePresenterModule {
    private final HomeContract.View mView;

    public HomePresenterModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    HomeContract.View provideMessageContractView() {
        return mView;
    }
}
