/*
 * Dagger factory for AllAdvertListBeanGreenDaoImpl. get builds the object from the Application and
 * then hands it to AllAdvertListBeanGreenDaoImpl_MembersInjector, which fills in its
 * mRealAdvertListBeanGreenDao field. Constructor injection and field injection happen in that
 * order on every call.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllAdvertListBeanGreenDaoImpl_Factory
    implements Factory<AllAdvertListBeanGreenDaoImpl> {
  private final MembersInjector<AllAdvertListBeanGreenDaoImpl>
      allAdvertListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AllAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.allAdvertListBeanGreenDaoImplMembersInjector =
        allAdvertListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllAdvertListBeanGreenDaoImpl get() {
    // Each get makes a fresh instance. The field injection that follows asks the provider for its
    // own RealAdvertListBeanGreenDaoImpl, so the order is: construct, then inject, then return.
    return MembersInjectors.injectMembers(
        allAdvertListBeanGreenDaoImplMembersInjector,
        new AllAdvertListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<AllAdvertListBeanGreenDaoImpl> create(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AllAdvertListBeanGreenDaoImpl_Factory(
        allAdvertListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
