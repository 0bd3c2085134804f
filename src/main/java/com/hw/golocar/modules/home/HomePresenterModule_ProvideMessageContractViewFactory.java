/*
 * Supplies HomeContract.View from HomePresenterModule for HomePresenter's constructor. get()
 * throws a NullPointerException when the module returns null, while
 * proxyProvideMessageContractView calls the module directly without that check.
 */
package com.hw.golocar.modules.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProvideMessageContractViewFactory implements Factory<HomeContract.View> {
  private final HomePresenterModule module;

  public HomePresenterModule_ProvideMessageContractViewFactory(HomePresenterModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomePresenterModule module) {
    return new HomePresenterModule_ProvideMessageContractViewFactory(module);
  }

  public static HomeContract.View proxyProvideMessageContractView(HomePresenterModule instance) {
    return instance.provideMessageContractView();
  }
}
