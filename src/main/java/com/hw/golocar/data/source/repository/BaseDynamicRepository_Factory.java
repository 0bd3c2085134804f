/*
 * Dagger factory for BaseDynamicRepository: it constructs the repository with the provided
 * ServiceManager, then runs the members injector that sets mUserInfoRepository and mContext.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
  /**
   * Supplies the field-injected members, which the constructor cannot receive.
   */
  private final MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseDynamicRepository_Factory(
          MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.baseDynamicRepositoryMembersInjector = baseDynamicRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseDynamicRepository get() {
    // Injection must follow construction; returning the bare instance would leave both injected
    // fields null, so getBaseMap would read a null mContext.
    return MembersInjectors.injectMembers(
        baseDynamicRepositoryMembersInjector,
        new BaseDynamicRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseDynamicRepository_Factory(
        baseDynamicRepositoryMembersInjector, serviceManagerProvider);
  }
}
