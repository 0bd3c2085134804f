/*
 * Supplies DynamicToolBeanGreenDaoImpl to Dagger by constructing it with the Application from
 * contextProvider and then applying the members injector. get returns the injected object, and
 * each call creates a new one.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DynamicToolBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DynamicToolBeanGreenDaoImpl_Factory implements Factory<DynamicToolBeanGreenDaoImpl> {
  /**
   * Final and set once by the constructor; it runs on every built instance.
   */
  private final MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public DynamicToolBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicToolBeanGreenDaoImplMembersInjector = dynamicToolBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicToolBeanGreenDaoImpl get() {
    // Constructing before injecting is required, since the injector works on an existing instance;
    // injectMembers hands back that instance.
    return MembersInjectors.injectMembers(dynamicToolBeanGreenDaoImplMembersInjector, new DynamicToolBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<DynamicToolBeanGreenDaoImpl> create(
      MembersInjector<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicToolBeanGreenDaoImpl_Factory(dynamicToolBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
