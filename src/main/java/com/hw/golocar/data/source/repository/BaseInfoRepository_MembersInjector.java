/*
 * Fills the injected fields of an existing BaseInfoRepository: injectMembers pulls one value from
 * each of three providers and writes it straight into the matching field, which works because this
 * class shares the repository's package and can reach those fields. The static inject methods each
 * set a single field, for callers that need only one of them.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoRepository_MembersInjector implements MembersInjector<BaseInfoRepository> {
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<Application> mContextProvider;

  public BaseInfoRepository_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<Application> mContextProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseInfoRepository> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<Application> mContextProvider) {
    return new BaseInfoRepository_MembersInjector(
        mUserInfoRepositoryProvider, mUserInfoBeanGreenDaoProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BaseInfoRepository instance) {
    // A null target is rejected up front with a NullPointerException and a clear message, rather
    // than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are set in a fixed order, with one get() per provider per call; whether a
    // provider hands back a shared or a new object depends on how it is bound.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on instance, so a null
   * target fails with a NullPointerException at the assignment itself.
   */
  public static void injectMUserInfoRepository(BaseInfoRepository instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(BaseInfoRepository instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMContext(BaseInfoRepository instance,
      Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
