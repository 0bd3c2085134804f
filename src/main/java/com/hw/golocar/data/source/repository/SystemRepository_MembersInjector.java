/*
 * Fills the two GreenDao-backed DAO fields of a SystemRepository that has already been
 * constructed. injectMembers sets both fields in one call and rejects a null instance. The two
 * static helpers set one field each for callers that inject fields one at a time. Every path
 * writes the fields directly, so they must stay visible within this package.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemRepository_MembersInjector
    implements MembersInjector<SystemRepository> {
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<SystemConversationBeanGreenDaoImpl>
      mSystemConversationBeanGreenDaoProvider;

  public SystemRepository_MembersInjector(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider) {
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mSystemConversationBeanGreenDaoProvider = mSystemConversationBeanGreenDaoProvider;
  }

  public static MembersInjector<SystemRepository> create(
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider) {
    return new SystemRepository_MembersInjector(
        mUserInfoBeanGreenDaoProvider, mSystemConversationBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(SystemRepository instance) {
    // A null instance fails fast here with an explicit message, instead of a bare exception from
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection, so whether two repositories share a DAO depends on
    // how the provider is scoped.
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers skip the null check, so a null instance fails at the
   * field assignment.
   */
  public static void injectMUserInfoBeanGreenDao(
      SystemRepository instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMSystemConversationBeanGreenDao(
      SystemRepository instance,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider) {
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
  }
}
