/*
 * Dagger factory that builds the presenter in two steps: it constructs it with the view from
 * rootViewProvider, then hands the new instance to the members injector to fill its fields.
 * Because of that order, the context and repository fields are unset while the constructor runs.
 * Each get() builds a new presenter.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleInfoVINPresenter_Factory implements Factory<VehicleInfoVINPresenter> {
  private final MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector;

  private final Provider<VehicleInfoVINContract.View> rootViewProvider;

  public VehicleInfoVINPresenter_Factory(
      MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector,
      Provider<VehicleInfoVINContract.View> rootViewProvider) {
    this.vehicleInfoVINPresenterMembersInjector = vehicleInfoVINPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public VehicleInfoVINPresenter get() {
    // Injection must follow construction here, since the members injector needs an existing
    // instance to write into.
    return MembersInjectors.injectMembers(
        vehicleInfoVINPresenterMembersInjector, new VehicleInfoVINPresenter(rootViewProvider.get()));
  }

  public static Factory<VehicleInfoVINPresenter> create(
      MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector,
      Provider<VehicleInfoVINContract.View> rootViewProvider) {
    return new VehicleInfoVINPresenter_Factory(vehicleInfoVINPresenterMembersInjector, rootViewProvider);
  }
}
