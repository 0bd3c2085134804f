/*
 * Supplies JpushMessageBeanGreenDaoImpl objects through Dagger's Factory interface, pairing
 * constructor injection of the Application with member injection afterwards.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JpushMessageBeanGreenDaoImpl_Factory implements Factory<JpushMessageBeanGreenDaoImpl> {
  /**
   * Applied only after construction, so injected fields are filled once the constructor has
   * finished.
   */
  private final MembersInjector<JpushMessageBeanGreenDaoImpl> jpushMessageBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public JpushMessageBeanGreenDaoImpl_Factory(
      MembersInjector<JpushMessageBeanGreenDaoImpl> jpushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.jpushMessageBeanGreenDaoImplMembersInjector = jpushMessageBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public JpushMessageBeanGreenDaoImpl get() {
    // Order matters: the constructor runs first with contextProvider.get(), then injectMembers
    // fills fields on that same object and hands it back.
    return MembersInjectors.injectMembers(
        jpushMessageBeanGreenDaoImplMembersInjector,
        new JpushMessageBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Each call returns a separate factory holding the two given arguments.
   */
  public static Factory<JpushMessageBeanGreenDaoImpl> create(
      MembersInjector<JpushMessageBeanGreenDaoImpl> jpushMessageBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new JpushMessageBeanGreenDaoImpl_Factory(
        jpushMessageBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
