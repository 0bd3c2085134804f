/*
 * Dagger module that hands the view given to its constructor to anything needing a
 * GuideContract.View.
 */
package com.hw.golocar.modules.guide;

import dagger.Provides;

@dagger.Module
public class GuidePresenterModule {

    private final GuideContract.View mView;

    public GuidePresenterModule(GuideContract.View view) {
        this.mView = view;
    }

    @Provides
    GuideContract.View provideGuideContractView() {
        return mView;
    }
}
