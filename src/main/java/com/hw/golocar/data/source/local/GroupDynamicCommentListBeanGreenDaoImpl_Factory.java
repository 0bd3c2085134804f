/*
 * Builds GroupDynamicCommentListBeanGreenDaoImpl instances for Dagger. Each get takes the
 * Application from contextProvider, passes it to the constructor, then lets the members injector
 * set fields on the new object and returns it. The factory holds just these two final dependencies
 * and caches no instance, so two get calls give two objects.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds GroupDynamicCommentListBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class GroupDynamicCommentListBeanGreenDaoImpl_Factory implements Factory<GroupDynamicCommentListBeanGreenDaoImpl> {
  /**
   * Runs on each instance after construction.
   */
  private final MembersInjector<GroupDynamicCommentListBeanGreenDaoImpl> groupDynamicCommentListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public GroupDynamicCommentListBeanGreenDaoImpl_Factory(
      MembersInjector<GroupDynamicCommentListBeanGreenDaoImpl> groupDynamicCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.groupDynamicCommentListBeanGreenDaoImplMembersInjector = groupDynamicCommentListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupDynamicCommentListBeanGreenDaoImpl get() {
    // injectMembers returns its second argument, the object just built.
    return MembersInjectors.injectMembers(groupDynamicCommentListBeanGreenDaoImplMembersInjector, new GroupDynamicCommentListBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Same result as calling the constructor with these arguments.
   */
  public static Factory<GroupDynamicCommentListBeanGreenDaoImpl> create(
      MembersInjector<GroupDynamicCommentListBeanGreenDaoImpl> groupDynamicCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new GroupDynamicCommentListBeanGreenDaoImpl_Factory(groupDynamicCommentListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
