/*
 * Sets DiagnoseFragment's single injected field, mUserInfoBeanGreenDao, from a Provider held since
 * construction. injectMembers rejects a null fragment before calling the provider. The static
 * injectMUserInfoBeanGreenDao does the same assignment with a provider the caller passes in and no
 * null check.
 */
package com.hw.golocar.modules.home.diagnose;

import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseFragment_MembersInjector implements MembersInjector<DiagnoseFragment> {
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  public DiagnoseFragment_MembersInjector(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
  }

  public static MembersInjector<DiagnoseFragment> create(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    return new DiagnoseFragment_MembersInjector(mUserInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(DiagnoseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call stores a fresh get() result, replacing any earlier value.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(DiagnoseFragment instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
}
