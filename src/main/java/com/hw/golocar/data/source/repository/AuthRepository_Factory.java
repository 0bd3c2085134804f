/*
 * Dagger factory for AuthRepository: get() builds the repository with the ServiceManager from its
 * provider, then runs the members injector to fill the @Inject fields.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AuthRepository from the ServiceManager and then fills its injected fields.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public AuthRepository_Factory(
      MembersInjector<AuthRepository> authRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.authRepositoryMembersInjector = authRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // Construction comes before member injection, so injected fields such as mContext are still
    // null while the constructor runs.
    return MembersInjectors.injectMembers(
        authRepositoryMembersInjector, new AuthRepository(serviceManagerProvider.get()));
  }

  public static Factory<AuthRepository> create(
      MembersInjector<AuthRepository> authRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    // Each call to create wraps the same two providers in a new factory; it caches nothing itself.
    return new AuthRepository_Factory(authRepositoryMembersInjector, serviceManagerProvider);
  }
}
