/*
 * Dagger factory for UserTagBeanGreenDaoImpl that pairs an Application provider with a members
 * injector and applies both on every get().
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds UserTagBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class UserTagBeanGreenDaoImpl_Factory implements Factory<UserTagBeanGreenDaoImpl> {
  private final MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserTagBeanGreenDaoImpl_Factory(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userTagBeanGreenDaoImplMembersInjector = userTagBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserTagBeanGreenDaoImpl get() {
    // Builds a fresh instance per call from the provider's current Application, then injects its
    // members and returns it.
    return MembersInjectors.injectMembers(userTagBeanGreenDaoImplMembersInjector, new UserTagBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the constructor; the arguments are stored as given.
   */
  public static Factory<UserTagBeanGreenDaoImpl> create(
      MembersInjector<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new UserTagBeanGreenDaoImpl_Factory(userTagBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
