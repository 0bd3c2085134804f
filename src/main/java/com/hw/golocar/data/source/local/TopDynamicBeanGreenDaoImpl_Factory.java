/*
 * Produces TopDynamicBeanGreenDaoImpl objects for dependency injection in two steps. First it
 * constructs the object with the Application from contextProvider, then it applies
 * topDynamicBeanGreenDaoImplMembersInjector to the result. The factory itself holds no built
 * instance.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopDynamicBeanGreenDaoImpl_Factory
    implements Factory<TopDynamicBeanGreenDaoImpl> {
  private final MembersInjector<TopDynamicBeanGreenDaoImpl>
      topDynamicBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public TopDynamicBeanGreenDaoImpl_Factory(
      MembersInjector<TopDynamicBeanGreenDaoImpl>
          topDynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.topDynamicBeanGreenDaoImplMembersInjector =
        topDynamicBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopDynamicBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        topDynamicBeanGreenDaoImplMembersInjector,
        new TopDynamicBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<TopDynamicBeanGreenDaoImpl> create(
      MembersInjector<TopDynamicBeanGreenDaoImpl>
          topDynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new TopDynamicBeanGreenDaoImpl_Factory(
        topDynamicBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
