/*
 * Creates CommonRepository instances for Dagger: get resolves a ServiceManager from its provider,
 * constructs the repository with it, and passes the new object through the members injector so
 * that fields such as the application context are filled before it is returned.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final MembersInjector<CommonRepository> commonRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public CommonRepository_Factory(
      MembersInjector<CommonRepository> commonRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.commonRepositoryMembersInjector = commonRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommonRepository get() {
    // The order matters: the injector can only write fields once the object exists, and
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        commonRepositoryMembersInjector, new CommonRepository(serviceManagerProvider.get()));
  }

  /**
   * Builds the factory from both providers; neither is queried until get is called.
   */
  public static Factory<CommonRepository> create(
      MembersInjector<CommonRepository> commonRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new CommonRepository_Factory(commonRepositoryMembersInjector, serviceManagerProvider);
  }
}
