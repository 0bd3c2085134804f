/*
 * Dagger factory for UserInfoBeanGreenDaoImpl; each get() takes the Application from its provider,
 * constructs a new cache with it and runs the members injector before returning it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds UserInfoBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class UserInfoBeanGreenDaoImpl_Factory implements Factory<UserInfoBeanGreenDaoImpl> {
  private final MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserInfoBeanGreenDaoImpl_Factory(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userInfoBeanGreenDaoImplMembersInjector = userInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoBeanGreenDaoImpl get() {
    // The constructor goes through CommonCacheImpl, which closes and reopens the shared database
    // only if this Application is not the one last seen, so every cache built here with the same
    // Application shares one session.
    return MembersInjectors.injectMembers(userInfoBeanGreenDaoImplMembersInjector, new UserInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserInfoBeanGreenDaoImpl> create(
      MembersInjector<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new UserInfoBeanGreenDaoImpl_Factory(userInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
