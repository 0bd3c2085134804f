/*
 * Dagger factory for RealAdvertListBeanGreenDaoImpl; each get() constructs a new cache object from
 * the current Application and then runs the members injector on it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds RealAdvertListBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class RealAdvertListBeanGreenDaoImpl_Factory implements Factory<RealAdvertListBeanGreenDaoImpl> {
  private final MembersInjector<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public RealAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.realAdvertListBeanGreenDaoImplMembersInjector = realAdvertListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealAdvertListBeanGreenDaoImpl get() {
    // Constructing the cache runs CommonCacheImpl's constructor, which reopens the shared database
    // only when the Application differs from the one it last saw, so repeated get() calls with the
    // same Application reuse one session and stay cheap.
    return MembersInjectors.injectMembers(realAdvertListBeanGreenDaoImplMembersInjector, new RealAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<RealAdvertListBeanGreenDaoImpl> create(
      MembersInjector<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new RealAdvertListBeanGreenDaoImpl_Factory(realAdvertListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
