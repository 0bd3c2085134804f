/*
 * Supplies CarInfoContract.View from CarInfoModule, which is the fragment the module was built
 * with. get() turns a null from the module into a NullPointerException with the given message.
 * proxyProvideCarInfoContractView returns the module's value with no such check.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarInfoModule_ProvideCarInfoContractViewFactory
    implements Factory<CarInfoContract.View> {
  private final CarInfoModule module;

  public CarInfoModule_ProvideCarInfoContractViewFactory(CarInfoModule module) {
    this.module = module;
  }

  @Override
  public CarInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCarInfoContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarInfoContract.View> create(CarInfoModule module) {
    return new CarInfoModule_ProvideCarInfoContractViewFactory(module);
  }

  /** Proxies {@link CarInfoModule#provideCarInfoContractView()}. */
  public static CarInfoContract.View proxyProvideCarInfoContractView(CarInfoModule instance) {
    return instance.provideCarInfoContractView();
  }
}
