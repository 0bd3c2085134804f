/*
 * Dagger members injector for DiagnoseReportFragment. It sets the public mDiagnoseReportPresenter
 * field to a value taken from the presenter provider it holds.
 */
package com.hw.golocar.modules.home.diagnose.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseReportFragment_MembersInjector implements MembersInjector<DiagnoseReportFragment> {
    private final Provider<DiagnoseReportPresenter> mDiagnoseReportPresenterProvider;

    public DiagnoseReportFragment_MembersInjector(Provider<DiagnoseReportPresenter> mDiagnoseReportPresenterProvider) {
        this.mDiagnoseReportPresenterProvider = mDiagnoseReportPresenterProvider;
    }

    public static MembersInjector<DiagnoseReportFragment> create(Provider<DiagnoseReportPresenter> mDiagnoseReportPresenterProvider) {
        return new DiagnoseReportFragment_MembersInjector(mDiagnoseReportPresenterProvider);
    }

    @Override
    public void injectMembers(DiagnoseReportFragment instance) {
        // Injecting into null is refused with a NullPointerException rather than failing later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // provider.get() is called once for each injectMembers call. Whether that returns a
            // new presenter depends on the provider's scope.
            instance.mDiagnoseReportPresenter = this.mDiagnoseReportPresenterProvider.get();
        }
    }
}
