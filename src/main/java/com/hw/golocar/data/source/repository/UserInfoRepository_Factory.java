/*
 * Builds a UserInfoRepository for Dagger in two steps. It first constructs the repository with a
 * ServiceManager from the provider. It then hands the new object to a members injector, which
 * fills the repository's remaining fields. The factory keeps no instance, so each get() yields a
 * separate repository.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public UserInfoRepository_Factory(
      MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.userInfoRepositoryMembersInjector = userInfoRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Injection has to follow construction, because the fields can only be written on an object
    // that already exists; the injected object is what get() returns.
    return MembersInjectors.injectMembers(
        userInfoRepositoryMembersInjector, new UserInfoRepository(serviceManagerProvider.get()));
  }

  public static Factory<UserInfoRepository> create(
      MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new UserInfoRepository_Factory(
        userInfoRepositoryMembersInjector, serviceManagerProvider);
  }
}
