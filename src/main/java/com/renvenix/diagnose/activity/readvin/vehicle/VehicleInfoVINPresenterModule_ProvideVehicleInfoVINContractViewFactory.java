/*
 * Dagger factory for the module's view provider: get() calls the module on each request and
 * rejects a null view with the message shown. create wraps a module in a new factory, and the
 * static proxy calls the provider method directly with no null check.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleInfoVINPresenterModule_ProvideVehicleInfoVINContractViewFactory implements Factory<VehicleInfoVINContract.View> {
  private final VehicleInfoVINPresenterModule module;

  public VehicleInfoVINPresenterModule_ProvideVehicleInfoVINContractViewFactory(VehicleInfoVINPresenterModule module) {
    this.module = module;
  }

  @Override
  public VehicleInfoVINContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVehicleInfoVINContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleInfoVINContract.View> create(VehicleInfoVINPresenterModule module) {
    return new VehicleInfoVINPresenterModule_ProvideVehicleInfoVINContractViewFactory(module);
  }

  public static VehicleInfoVINContract.View proxyProvideVehicleInfoVINContractView(VehicleInfoVINPresenterModule instance) {
    return instance.provideVehicleInfoVINContractView();
  }
}
