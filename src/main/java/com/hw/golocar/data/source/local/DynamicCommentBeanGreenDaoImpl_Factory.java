/*
 * Gives Dagger a DynamicCommentBeanGreenDaoImpl on demand, creating it from the Application
 * obtained via contextProvider and then handing it to the members injector. The factory itself
 * stores only the injector and the provider, so separate get calls never share an instance.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DynamicCommentBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
  private final MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector;

  /**
   * One Application lookup is made per get.
   */
  private final Provider<Application> contextProvider;

  public DynamicCommentBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.dynamicCommentBeanGreenDaoImplMembersInjector = dynamicCommentBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl get() {
    // The instance returned by injectMembers is the one just constructed, now with its fields
    // injected.
    return MembersInjectors.injectMembers(dynamicCommentBeanGreenDaoImplMembersInjector, new DynamicCommentBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static alternative to the constructor, taking the same two dependencies.
   */
  public static Factory<DynamicCommentBeanGreenDaoImpl> create(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DynamicCommentBeanGreenDaoImpl_Factory(dynamicCommentBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
