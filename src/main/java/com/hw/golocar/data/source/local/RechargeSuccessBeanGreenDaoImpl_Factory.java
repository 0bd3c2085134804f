/*
 * Dagger factory for RechargeSuccessBeanGreenDaoImpl: it keeps a members injector and an
 * Application provider and, on each get(), builds a new instance from the provider's value before
 * filling its injected fields.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds RechargeSuccessBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class RechargeSuccessBeanGreenDaoImpl_Factory implements Factory<RechargeSuccessBeanGreenDaoImpl> {
  private final MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public RechargeSuccessBeanGreenDaoImpl_Factory(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.rechargeSuccessBeanGreenDaoImplMembersInjector = rechargeSuccessBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public RechargeSuccessBeanGreenDaoImpl get() {
    // Constructor first, members injection second; a new object comes back on every call because
    // this factory keeps no instance.
    return MembersInjectors.injectMembers(rechargeSuccessBeanGreenDaoImplMembersInjector, new RechargeSuccessBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the public constructor, taking the same two inputs in the same order.
   */
  public static Factory<RechargeSuccessBeanGreenDaoImpl> create(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new RechargeSuccessBeanGreenDaoImpl_Factory(rechargeSuccessBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
