/*
 * Dagger factory that returns the module's DiagnoseReportContract.View on each get().
 */
package com.hw.golocar.modules.home.diagnose.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiagnoseReportModule_ProvidePersonalPhotoContractViewFactory implements Factory<DiagnoseReportContract.View> {
    private final DiagnoseReportModule module;

    public DiagnoseReportModule_ProvidePersonalPhotoContractViewFactory(DiagnoseReportModule module) {
        this.module = module;
    }

    @Override
    public DiagnoseReportContract.View get() {
        // A null view from the module is rejected with a NullPointerException carrying this
        // message, because the provider method is not @Nullable.
        return Preconditions.checkNotNull(this.module.providePersonalPhotoContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiagnoseReportContract.View> create(DiagnoseReportModule module) {
        return new DiagnoseReportModule_ProvidePersonalPhotoContractViewFactory(module);
    }

    /**
     * Calls the module method directly, without the null check that get() applies.
     */
    public static DiagnoseReportContract.View proxyProvidePersonalPhotoContractView(DiagnoseReportModule instance) {
        return instance.providePersonalPhotoContractView();
    }
}
