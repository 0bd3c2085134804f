/*
 * Supplies SystemConversationBeanGreenDaoImpl objects to the injection graph by pairing
 * constructor injection of the Application with a MembersInjector for field injection. Both
 * dependencies are held as final fields, set once in the constructor and read on every get() call.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemConversationBeanGreenDaoImpl_Factory
    implements Factory<SystemConversationBeanGreenDaoImpl> {
  private final MembersInjector<SystemConversationBeanGreenDaoImpl>
      systemConversationBeanGreenDaoImplMembersInjector;

  /**
   * This provider is queried once per get() call, so the Application is fetched when an object is
   * built, not when this factory is built.
   */
  private final Provider<Application> contextProvider;

  public SystemConversationBeanGreenDaoImpl_Factory(
      MembersInjector<SystemConversationBeanGreenDaoImpl>
          systemConversationBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.systemConversationBeanGreenDaoImplMembersInjector =
        systemConversationBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemConversationBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        systemConversationBeanGreenDaoImplMembersInjector,
        new SystemConversationBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SystemConversationBeanGreenDaoImpl> create(
      MembersInjector<SystemConversationBeanGreenDaoImpl>
          systemConversationBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new SystemConversationBeanGreenDaoImpl_Factory(
        systemConversationBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
