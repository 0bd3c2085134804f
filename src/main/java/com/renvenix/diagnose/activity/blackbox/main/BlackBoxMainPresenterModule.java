/*
 * Passes the view handed to its constructor into the dependency graph, so the presenter
 * constructor can receive it.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.Provides;

@dagger.Module
public class BlackBoxMainPresenterModule {
    BlackBoxMainContract.View mView;

    public BlackBoxMainPresenterModule(BlackBoxMainContract.View view) {
        mView = view;
    }

    @Provides
    BlackBoxMainContract.View provideBlackBoxMainContractView() {
        return mView;
    }
}
