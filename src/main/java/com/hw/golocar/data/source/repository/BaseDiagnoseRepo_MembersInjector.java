/*
 * Dagger members injector that assigns the Application to BaseDiagnoseRepo.mContext after
 * construction.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDiagnoseRepo_MembersInjector implements MembersInjector<BaseDiagnoseRepo> {
  private final Provider<Application> mContextProvider;

  public BaseDiagnoseRepo_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseDiagnoseRepo> create(Provider<Application> mContextProvider) {
    return new BaseDiagnoseRepo_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(BaseDiagnoseRepo instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static variant that sets the field directly with no null check, calling the provider on each
   * use.
   */
  public static void injectMContext(
      BaseDiagnoseRepo instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
