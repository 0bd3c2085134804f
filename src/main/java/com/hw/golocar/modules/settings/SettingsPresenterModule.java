/*
 * Dagger module that keeps the view given at construction and provides that same instance each
 * time the settings presenter needs its view.
 */
package com.hw.golocar.modules.settings;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the settings screen's view to SettingsPresenter.
 */
@Module
public class SettingsPresenterModule {
    private final SettingsContract.View mView;

    public SettingsPresenterModule(SettingsContract.View view) {
        mView = view;
    }

    @Provides
    SettingsContract.View provideSettingsContractView() {
        return mView;
    }
}
