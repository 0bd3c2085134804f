/*
 * Supplies GroupInfoBeanGreenDaoImpl objects. get builds one from the Application given by
 * contextProvider, and the members injector fills it before it is returned. Each call creates a
 * separate instance.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds GroupInfoBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class GroupInfoBeanGreenDaoImpl_Factory implements Factory<GroupInfoBeanGreenDaoImpl> {
  private final MembersInjector<GroupInfoBeanGreenDaoImpl> groupInfoBeanGreenDaoImplMembersInjector;

  /**
   * Looked up on every get rather than stored as an Application.
   */
  private final Provider<Application> contextProvider;

  public GroupInfoBeanGreenDaoImpl_Factory(
      MembersInjector<GroupInfoBeanGreenDaoImpl> groupInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.groupInfoBeanGreenDaoImplMembersInjector = groupInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupInfoBeanGreenDaoImpl get() {
    // Order matters: the injector can only act on an existing object, and that object is what
    // comes back.
    return MembersInjectors.injectMembers(groupInfoBeanGreenDaoImplMembersInjector, new GroupInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<GroupInfoBeanGreenDaoImpl> create(
      MembersInjector<GroupInfoBeanGreenDaoImpl> groupInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new GroupInfoBeanGreenDaoImpl_Factory(groupInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
