/*
 * Adapts BlackBoxMainPresenterModule to a Factory for the view contract. Each get calls the
 * module's provider method and rejects a null result. create wraps a module, and the static proxy
 * calls the same method without the null check.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackBoxMainPresenterModule_ProvideBlackBoxMainContractViewFactory implements Factory<BlackBoxMainContract.View> {
  private final BlackBoxMainPresenterModule module;

  public BlackBoxMainPresenterModule_ProvideBlackBoxMainContractViewFactory(BlackBoxMainPresenterModule module) {
    this.module = module;
  }

  @Override
  public BlackBoxMainContract.View get() {
    // If the module was built with a null view, get throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBlackBoxMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlackBoxMainContract.View> create(BlackBoxMainPresenterModule module) {
    return new BlackBoxMainPresenterModule_ProvideBlackBoxMainContractViewFactory(module);
  }

  /** Proxies {@link BlackBoxMainPresenterModule#provideBlackBoxMainContractView()}. */
  public static BlackBoxMainContract.View proxyProvideBlackBoxMainContractView(BlackBoxMainPresenterModule instance) {
    // Unlike get, this returns whatever the module holds, including null.
    return instance.provideBlackBoxMainContractView();
  }
}
