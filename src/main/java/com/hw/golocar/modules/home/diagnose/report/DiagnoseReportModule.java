/*
 * Dagger module that supplies the view passed to its constructor to anything in the graph that
 * asks for a DiagnoseReportContract.View.
 */
package com.hw.golocar.modules.home.diagnose.report;

import dagger.Provides;

@dagger.Module
public class DiagnoseReportModule {
    private final DiagnoseReportContract.View mView;//契约 P的构造发送View

    public DiagnoseReportModule(DiagnoseReportContract.View view) {
        mView = view;
    }

    @Provides
    DiagnoseReportContract.View providePersonalPhotoContractView() {
        return mView;
    }
}
