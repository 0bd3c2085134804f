/*
 * Sets the presenter on a VehicleInfoVINActivity by passing the stored provider to the
 * base-activity injector, which writes the presenter field declared in the base class.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.hw.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInfoVINActivity_MembersInjector
    implements MembersInjector<VehicleInfoVINActivity> {
  private final Provider<VehicleInfoVINPresenter> mPresenterProvider;

  public VehicleInfoVINActivity_MembersInjector(
      Provider<VehicleInfoVINPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleInfoVINActivity> create(
      Provider<VehicleInfoVINPresenter> mPresenterProvider) {
    return new VehicleInfoVINActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleInfoVINActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited presenter is injected, because the activity shown declares no injected
    // fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
