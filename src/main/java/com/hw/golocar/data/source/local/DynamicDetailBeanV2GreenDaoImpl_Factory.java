/*
 * Yields a new DynamicDetailBeanV2GreenDaoImpl on each get: construct it with the Application
 * supplied by contextProvider, run the members injector on it, and return it. Both dependencies
 * are fixed when the factory is constructed and never change afterward.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DynamicDetailBeanV2GreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DynamicDetailBeanV2GreenDaoImpl_Factory implements Factory<DynamicDetailBeanV2GreenDaoImpl> {
  /**
   * Used after construction, since injection needs an existing object.
   */
  private final MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector;

  /**
   * Consulted again on every get call.
   */
  private final Provider<Application> contextProvider;

  public DynamicDetailBeanV2GreenDaoImpl_Factory(
      MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicDetailBeanV2GreenDaoImplMembersInjector = dynamicDetailBeanV2GreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicDetailBeanV2GreenDaoImpl get() {
    // Returns the constructed instance once the injector has processed it.
    return MembersInjectors.injectMembers(dynamicDetailBeanV2GreenDaoImplMembersInjector, new DynamicDetailBeanV2GreenDaoImpl(contextProvider.get()));
  }

  /**
   * Gives the same factory the constructor would.
   */
  public static Factory<DynamicDetailBeanV2GreenDaoImpl> create(
      MembersInjector<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicDetailBeanV2GreenDaoImpl_Factory(dynamicDetailBeanV2GreenDaoImplMembersInjector, contextProvider);
  }
}
