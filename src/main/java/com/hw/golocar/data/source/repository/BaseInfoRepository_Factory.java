/*
 * Supplies BaseInfoRepository instances for dependency injection: get() builds one through its
 * constructor with a ServiceManager drawn from the provider, then hands it to the members injector
 * so its injected fields are filled before it is returned. Constructor injection has to come first
 * because field injection needs an existing object.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Both held providers are queried only inside get(), so each call draws its values from them at
 * that moment rather than at construction.
 */
public final class BaseInfoRepository_Factory implements Factory<BaseInfoRepository> {
  private final MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector;

  private final Provider<ServiceManager> managerProvider;

  public BaseInfoRepository_Factory(
      MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector,
      Provider<ServiceManager> managerProvider) {
    this.baseInfoRepositoryMembersInjector = baseInfoRepositoryMembersInjector;
    this.managerProvider = managerProvider;
  }

  @Override
  public BaseInfoRepository get() {
    // Each call constructs a new repository; MembersInjectors.injectMembers runs the injector on
    // it and returns that same object, so callers never receive it with fields unset.
    return MembersInjectors.injectMembers(
        baseInfoRepositoryMembersInjector, new BaseInfoRepository(managerProvider.get()));
  }

  public static Factory<BaseInfoRepository> create(
      MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector,
      Provider<ServiceManager> managerProvider) {
    return new BaseInfoRepository_Factory(baseInfoRepositoryMembersInjector, managerProvider);
  }
}
