/*
 * Supplies the detail screen's contract view by delegating to the module's provide method, either
 * through a reusable Factory instance or through the static proxy call.
 */
package com.hw.golocar.modules.special.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeicalSoftDetailModule_ProvideSpeicalSoftDetialContractViewFactory implements Factory<SpeicalSoftDetailContract.View> {
    private final SpeicalSoftDetailModule module;

    public SpeicalSoftDetailModule_ProvideSpeicalSoftDetialContractViewFactory(SpeicalSoftDetailModule module) {
        this.module = module;
    }

    @Override
    public SpeicalSoftDetailContract.View get() {
        // The view is checked on every get, so a module built with a null view fails here with a
        // NullPointerException rather than later at the first use.
        return Preconditions.checkNotNull(module.provideSpeicalSoftDetialContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpeicalSoftDetailContract.View> create(SpeicalSoftDetailModule module) {
        return new SpeicalSoftDetailModule_ProvideSpeicalSoftDetialContractViewFactory(module);
    }

    /** Proxies {@link SpeicalSoftDetailModule#provideSpeicalSoftDetialContractView()}. */
    public static SpeicalSoftDetailContract.View proxyProvideSpeicalSoftDetialContractView(SpeicalSoftDetailModule instance) {
        return instance.provideSpeicalSoftDetialContractView();
    }
}
