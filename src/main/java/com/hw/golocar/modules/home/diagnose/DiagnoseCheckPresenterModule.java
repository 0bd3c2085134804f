/*
 * Holds the check tab's view given at construction and supplies that same instance to Dagger for
 * DiagnoseCheckPresenter's constructor.
 */
package com.hw.golocar.modules.home.diagnose;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the diagnose check tab's view to DiagnoseCheckPresenter.
 */
@Module
public class DiagnoseCheckPresenterModule {
    private final DiagnoseCheckContract.View mView;

    public DiagnoseCheckPresenterModule(DiagnoseCheckContract.View view) {
        mView = view;
    }

    /**
     * Must return non-null; the generated factory rejects null.
     */
    @Provides
    DiagnoseCheckContract.View provideDiagnoseCheckContractView() {
        return mView;
    }
}
