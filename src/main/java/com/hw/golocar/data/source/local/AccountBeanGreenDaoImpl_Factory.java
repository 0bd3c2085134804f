/*
 * Dagger factory for AccountBeanGreenDaoImpl. It gets the Application from its provider, passes it
 * to the constructor and then runs the members injector on the new object. Field injection always
 * follows construction, so the fields are set only after the constructor has returned.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountBeanGreenDaoImpl_Factory implements Factory<AccountBeanGreenDaoImpl> {
  private final MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AccountBeanGreenDaoImpl_Factory(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.accountBeanGreenDaoImplMembersInjector = accountBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountBeanGreenDaoImpl get() {
    // injectMembers runs the injector on the new instance and returns it. Code in the constructor
    // must not use injected fields, because they are still unset at that point.
    return MembersInjectors.injectMembers(
        accountBeanGreenDaoImplMembersInjector, new AccountBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<AccountBeanGreenDaoImpl> create(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AccountBeanGreenDaoImpl_Factory(
        accountBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
