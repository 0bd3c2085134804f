/*
 * Creates FlushMessageBeanGreenDaoImpl objects on request. The Application from contextProvider is
 * passed to the constructor, and the resulting object goes through the members injector before get
 * returns it. No instance is kept, so repeated get calls yield distinct objects.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds FlushMessageBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class FlushMessageBeanGreenDaoImpl_Factory implements Factory<FlushMessageBeanGreenDaoImpl> {
  private final MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector;

  /**
   * Asked for the Application each time get runs.
   */
  private final Provider<Application> contextProvider;

  public FlushMessageBeanGreenDaoImpl_Factory(
      MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.flushMessageBeanGreenDaoImplMembersInjector = flushMessageBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlushMessageBeanGreenDaoImpl get() {
    // injectMembers runs the injector and returns the same object it received.
    return MembersInjectors.injectMembers(flushMessageBeanGreenDaoImplMembersInjector, new FlushMessageBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static route to a new factory with the same two dependencies.
   */
  public static Factory<FlushMessageBeanGreenDaoImpl> create(
      MembersInjector<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new FlushMessageBeanGreenDaoImpl_Factory(flushMessageBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
