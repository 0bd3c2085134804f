/*
 * Produces DynamicDetailBeanGreenDaoImpl objects. The constructor receives the Application from
 * contextProvider, and the members injector then fills the object before get returns it. Nothing
 * is cached, so each get builds anew.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DynamicDetailBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DynamicDetailBeanGreenDaoImpl_Factory implements Factory<DynamicDetailBeanGreenDaoImpl> {
  /**
   * Applied to each instance after its constructor has finished.
   */
  private final MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector;

  /**
   * Supplies the constructor argument and is asked again on every get call.
   */
  private final Provider<Application> contextProvider;

  public DynamicDetailBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicDetailBeanGreenDaoImplMembersInjector = dynamicDetailBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicDetailBeanGreenDaoImpl get() {
    // injectMembers passes the object to the injector and returns that same object.
    return MembersInjectors.injectMembers(dynamicDetailBeanGreenDaoImplMembersInjector, new DynamicDetailBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<DynamicDetailBeanGreenDaoImpl> create(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicDetailBeanGreenDaoImpl_Factory(dynamicDetailBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
