/*
 * Dagger factory that gets the find-password view from the given module on each get call and
 * rejects a null result.
 */
package com.hw.golocar.modules.password.findpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordPresenterModule_ProvideFindPasswordContractViewFactory
        implements Factory<FindPasswordContract.View> {
    private final FindPasswordPresenterModule module;

    public FindPasswordPresenterModule_ProvideFindPasswordContractViewFactory(
            FindPasswordPresenterModule module) {
        this.module = module;
    }

    @Override
    public FindPasswordContract.View get() {
        // If the module returns null, this throws a NullPointerException with the message below,
        // because the provider method is not marked nullable.
        return Preconditions.checkNotNull(
                module.provideFindPasswordContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindPasswordContract.View> create(
            FindPasswordPresenterModule module) {
        return new FindPasswordPresenterModule_ProvideFindPasswordContractViewFactory(module);
    }

    /** Proxies {@link FindPasswordPresenterModule#provideFindPasswordContractView()}. */
    public static FindPasswordContract.View proxyProvideFindPasswordContractView(
            FindPasswordPresenterModule instance) {
        // Unlike get, this path skips the null check and returns whatever the module yields,
        // including null.
        return instance.provideFindPasswordContractView();
    }
}
