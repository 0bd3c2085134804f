/*
 * Dagger members injector that fills BaseDynamicRepository's two field-injected members,
 * mUserInfoRepository and mContext, from their providers after the constructor has run.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDynamicRepository_MembersInjector
    implements MembersInjector<BaseDynamicRepository> {
  /**
   * Providers are stored instead of values, so get() is called again for every injection.
   */
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<Application> mContextProvider;

  public BaseDynamicRepository_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<Application> mContextProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseDynamicRepository> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<Application> mContextProvider) {
    return new BaseDynamicRepository_MembersInjector(
        mUserInfoRepositoryProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BaseDynamicRepository instance) {
    // A null instance fails before any assignment; otherwise the repository is assigned before the
    // context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * The static helpers each assign a single field from its provider and skip the null check that
   * injectMembers performs.
   */
  public static void injectMUserInfoRepository(
      BaseDynamicRepository instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMContext(
      BaseDynamicRepository instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
