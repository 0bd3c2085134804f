/*
 * Fills the package-visible fields of an existing UserInfoRepository, each from its own provider:
 * two DAO implementations, an AuthRepository, the Application and an UpLoadRepository. The
 * constructor or create() stores the five providers. injectMembers then calls each provider once
 * per use and assigns the results. The static inject methods each set one field from a provider
 * the caller passes in. Nothing is cached, so injecting again repeats every provider lookup.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector
    implements MembersInjector<UserInfoRepository> {
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

  public UserInfoRepository_MembersInjector(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
  }

  public static MembersInjector<UserInfoRepository> create(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    return new UserInfoRepository_MembersInjector(
        mUserInfoBeanGreenDaoProvider,
        mDynamicBeanGreenDaoProvider,
        mAuthRepositoryProvider,
        mContextProvider,
        mUpLoadRepositoryProvider);
  }

  /**
   * Run this only after the repository's constructor has finished; all five fields are
   * overwritten, so any values set earlier are replaced.
   */
  @Override
  public void injectMembers(UserInfoRepository instance) {
    // A null target fails at once with an explicit NullPointerException, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If one provider's get() throws, the fields after it
    // stay unset, while those before it keep their new values.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  /**
   * Sets only this single field. Unlike injectMembers it has no explicit null check, so a null
   * instance throws a NullPointerException when the field is written.
   */
  public static void injectMUserInfoBeanGreenDao(
      UserInfoRepository instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicBeanGreenDao(
      UserInfoRepository instance,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
  }

  public static void injectMAuthRepository(
      UserInfoRepository instance, Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMContext(
      UserInfoRepository instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMUpLoadRepository(
      UserInfoRepository instance, Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }
}
