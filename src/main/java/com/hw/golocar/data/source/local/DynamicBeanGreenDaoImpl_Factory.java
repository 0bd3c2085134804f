/*
 * Creates DynamicBeanGreenDaoImpl for Dagger. get calls the constructor with the Application that
 * contextProvider supplies, applies the members injector and returns the injected object. Every
 * call yields a new instance.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DynamicBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DynamicBeanGreenDaoImpl_Factory implements Factory<DynamicBeanGreenDaoImpl> {
  /**
   * Final, so it is set only by the constructor.
   */
  private final MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicBeanGreenDaoImplMembersInjector = dynamicBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicBeanGreenDaoImpl get() {
    // Injection happens after construction because fields can only be set on an object that
    // already exists.
    return MembersInjectors.injectMembers(dynamicBeanGreenDaoImplMembersInjector, new DynamicBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Wraps the two dependencies in a new factory, as the constructor does.
   */
  public static Factory<DynamicBeanGreenDaoImpl> create(
      MembersInjector<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicBeanGreenDaoImpl_Factory(dynamicBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
