/*
 * Dagger factory for WalletBeanGreenDaoImpl that, on each get(), constructs a new instance from
 * the Application provider and then runs the members injector on it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds WalletBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class WalletBeanGreenDaoImpl_Factory implements Factory<WalletBeanGreenDaoImpl> {
  private final MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector;

  /**
   * Queried once per get(), never at factory construction, so the Application is resolved lazily.
   */
  private final Provider<Application> contextProvider;

  public WalletBeanGreenDaoImpl_Factory(
      MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.walletBeanGreenDaoImplMembersInjector = walletBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(walletBeanGreenDaoImplMembersInjector, new WalletBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static equivalent of the public constructor, taking the same injector and provider in the same
   * order.
   */
  public static Factory<WalletBeanGreenDaoImpl> create(
      MembersInjector<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new WalletBeanGreenDaoImpl_Factory(walletBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
