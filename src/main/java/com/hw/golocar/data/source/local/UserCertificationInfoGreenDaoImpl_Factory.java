/*
 * Creates UserCertificationInfoGreenDaoImpl instances for the injection graph. The Application
 * from contextProvider goes into the constructor, and the members injector then fills any injected
 * fields on the finished object, which get() returns. Both dependencies are fixed when the factory
 * is built, through either the constructor or the static create().
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationInfoGreenDaoImpl_Factory
    implements Factory<UserCertificationInfoGreenDaoImpl> {
  /**
   * This injector runs against each newly built instance and never against an existing one.
   */
  private final MembersInjector<UserCertificationInfoGreenDaoImpl>
      userCertificationInfoGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public UserCertificationInfoGreenDaoImpl_Factory(
      MembersInjector<UserCertificationInfoGreenDaoImpl>
          userCertificationInfoGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.userCertificationInfoGreenDaoImplMembersInjector =
        userCertificationInfoGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCertificationInfoGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        userCertificationInfoGreenDaoImplMembersInjector,
        new UserCertificationInfoGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<UserCertificationInfoGreenDaoImpl> create(
      MembersInjector<UserCertificationInfoGreenDaoImpl>
          userCertificationInfoGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new UserCertificationInfoGreenDaoImpl_Factory(
        userCertificationInfoGreenDaoImplMembersInjector, contextProvider);
  }
}
