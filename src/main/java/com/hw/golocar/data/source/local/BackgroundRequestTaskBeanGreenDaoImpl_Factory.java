/*
 * Produces BackgroundRequestTaskBeanGreenDaoImpl objects for Dagger in two steps per get:
 * construct with the Application taken from contextProvider, then run the members injector over
 * the result. Each call creates a new object, and the factory holds only its two final
 * dependencies.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds BackgroundRequestTaskBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class BackgroundRequestTaskBeanGreenDaoImpl_Factory implements Factory<BackgroundRequestTaskBeanGreenDaoImpl> {
  private final MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector;

  /**
   * Queried on every get, so the factory never stores an Application itself.
   */
  private final Provider<Application> contextProvider;

  public BackgroundRequestTaskBeanGreenDaoImpl_Factory(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.backgroundRequestTaskBeanGreenDaoImplMembersInjector = backgroundRequestTaskBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundRequestTaskBeanGreenDaoImpl get() {
    // The order matters: field injection needs an existing instance, and the injected object
    // itself is what get returns.
    return MembersInjectors.injectMembers(backgroundRequestTaskBeanGreenDaoImplMembersInjector, new BackgroundRequestTaskBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<BackgroundRequestTaskBeanGreenDaoImpl> create(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new BackgroundRequestTaskBeanGreenDaoImpl_Factory(backgroundRequestTaskBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
