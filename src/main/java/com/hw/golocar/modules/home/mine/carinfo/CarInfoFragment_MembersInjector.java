/*
 * Sets CarInfoFragment's mPresenter field from a presenter provider. create builds the injector,
 * and injectMPresenter does the same assignment as a static call without the null check.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarInfoFragment_MembersInjector
    implements MembersInjector<CarInfoFragment> {
  private final Provider<CarInfoPresenter> mPresenterProvider;

  public CarInfoFragment_MembersInjector(
      Provider<CarInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarInfoFragment> create(
      Provider<CarInfoPresenter> mPresenterProvider) {
    return new CarInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarInfoFragment instance) {
    // A null fragment is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CarInfoFragment instance, Provider<CarInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
