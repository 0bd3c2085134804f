/*
 * Wraps a MinePresenterModule as a Dagger Factory so the graph can request the MineContract.View
 * it holds. get checks the result for null, while the static proxy returns it unchecked.
 */
package com.hw.golocar.modules.home.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePresenterModule_ProvideMineContractViewFactory
        implements Factory<MineContract.View> {
    private final MinePresenterModule module;

    public MinePresenterModule_ProvideMineContractViewFactory(MinePresenterModule module) {
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        // A null view fails here with a NullPointerException carrying this message, at injection
        // time rather than later inside the presenter.
        return Preconditions.checkNotNull(
                module.provideMineContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MinePresenterModule module) {
        return new MinePresenterModule_ProvideMineContractViewFactory(module);
    }

    public static MineContract.View proxyProvideMineContractView(MinePresenterModule module) {
        return module.provideMineContractView();
    }
}
