/*
 * Builds InfoTypeBeanGreenDaoImpl instances for Dagger: get pulls an Application from the
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoTypeBeanGreenDaoImpl_Factory implements Factory<InfoTypeBeanGreenDaoImpl> {
  private final MembersInjector<InfoTypeBeanGreenDaoImpl> infoTypeBeanGreenDaoImplMembersInjector;

  /**
   * Asked once per get call, so each instance receives whatever Application the provider yields at
   * that moment.
   */
  private final Provider<Application> contextProvider;

  public InfoTypeBeanGreenDaoImpl_Factory(
      MembersInjector<InfoTypeBeanGreenDaoImpl> infoTypeBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.infoTypeBeanGreenDaoImplMembersInjector = infoTypeBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoTypeBeanGreenDaoImpl get() {
    // A new instance is made on every call and nothing is cached here, so any sharing has to come
    // from a scope around this factory.
    return MembersInjectors.injectMembers(
        infoTypeBeanGreenDaoImplMembersInjector,
        new InfoTypeBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<InfoTypeBeanGreenDaoImpl> create(
      MembersInjector<InfoTypeBeanGreenDaoImpl> infoTypeBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new InfoTypeBeanGreenDaoImpl_Factory(
        infoTypeBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
