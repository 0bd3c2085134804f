/*
 * Builds a new CarInfoPresenter on every get(). It constructs the presenter with the view from
 * rootViewProvider, then runs the members injector to fill injected fields such as
 * mBaseDiagnoseRepo, and returns that same instance. Because of this order, the repository is
 * unset while the constructor runs.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarInfoPresenter_Factory implements Factory<CarInfoPresenter> {
  private final MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector;

  private final Provider<CarInfoContract.View> rootViewProvider;

  public CarInfoPresenter_Factory(
      MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector,
      Provider<CarInfoContract.View> rootViewProvider) {
    this.carInfoPresenterMembersInjector = carInfoPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CarInfoPresenter get() {
    return MembersInjectors.injectMembers(
        carInfoPresenterMembersInjector, new CarInfoPresenter(rootViewProvider.get()));
  }

  public static Factory<CarInfoPresenter> create(
      MembersInjector<CarInfoPresenter> carInfoPresenterMembersInjector,
      Provider<CarInfoContract.View> rootViewProvider) {
    return new CarInfoPresenter_Factory(carInfoPresenterMembersInjector, rootViewProvider);
  }
}
