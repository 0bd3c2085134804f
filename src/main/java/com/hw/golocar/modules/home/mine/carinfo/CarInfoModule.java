/*
 * Dagger module that gives the fragment passed in at construction to the graph as the contract
 * view that CarInfoPresenter's constructor needs.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class CarInfoModule {
    private final CarInfoContract.View mView;

    public CarInfoModule(CarInfoContract.View view) {
        mView = view;
    }

    @Provides
    CarInfoContract.View provideCarInfoContractView() {
        return mView;
    }
}
