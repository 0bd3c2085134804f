/*
 * Dagger module that hands the single view given to its constructor to anything that needs the
 * detail screen's contract view.
 */
package com.hw.golocar.modules.special.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class SpeicalSoftDetailModule {
    private final SpeicalSoftDetailContract.View mView;

    public SpeicalSoftDetailModule(SpeicalSoftDetailContract.View view) {
        mView = view;
    }

    @Provides
    SpeicalSoftDetailContract.View provideSpeicalSoftDetialContractView() {
        return mView;
    }
}
