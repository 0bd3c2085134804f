/*
 * Holds the view passed in at construction and gives it to the Dagger graph as the
 * MineContract.View for the presenter.
 */
package com.hw.golocar.modules.home.mine;

import dagger.Module;
import dagger.Provides;

@Module
public class MinePresenterModule {

    private MineContract.View mView;

    public MinePresenterModule(MineContract.View view) {
        mView = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return mView;
    }
}
