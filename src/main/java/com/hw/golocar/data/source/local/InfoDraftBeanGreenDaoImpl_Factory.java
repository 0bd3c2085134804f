/*
 * Creates InfoDraftBeanGreenDaoImpl on each get by constructing it with the Application from
 * contextProvider and then running the members injector on it. The factory keeps no instance, only
 * its two final dependencies.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds InfoDraftBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class InfoDraftBeanGreenDaoImpl_Factory implements Factory<InfoDraftBeanGreenDaoImpl> {
  /**
   * Runs on every instance after construction.
   */
  private final MembersInjector<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public InfoDraftBeanGreenDaoImpl_Factory(
      MembersInjector<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.infoDraftBeanGreenDaoImplMembersInjector = infoDraftBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoDraftBeanGreenDaoImpl get() {
    // injectMembers gives back the same object it injected, so get returns the freshly built
    // instance.
    return MembersInjectors.injectMembers(infoDraftBeanGreenDaoImplMembersInjector, new InfoDraftBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static shortcut matching the constructor.
   */
  public static Factory<InfoDraftBeanGreenDaoImpl> create(
      MembersInjector<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new InfoDraftBeanGreenDaoImpl_Factory(infoDraftBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
