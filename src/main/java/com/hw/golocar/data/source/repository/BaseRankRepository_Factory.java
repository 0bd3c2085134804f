/*
 * Supplies BaseRankRepository instances for dependency injection: get() constructs one with a
 * ServiceManager taken from its provider and then passes it through the members injector, so field
 * dependencies are set before the object is returned.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseRankRepository_Factory implements Factory<BaseRankRepository> {
  private final MembersInjector<BaseRankRepository> baseRankRepositoryMembersInjector;

  private final Provider<ServiceManager> managerProvider;

  public BaseRankRepository_Factory(
      MembersInjector<BaseRankRepository> baseRankRepositoryMembersInjector,
      Provider<ServiceManager> managerProvider) {
    this.baseRankRepositoryMembersInjector = baseRankRepositoryMembersInjector;
    this.managerProvider = managerProvider;
  }

  @Override
  public BaseRankRepository get() {
    // A new repository is made on every call; the injector call returns that same instance after
    // filling it, so no caller receives a half-built object.
    return MembersInjectors.injectMembers(
        baseRankRepositoryMembersInjector, new BaseRankRepository(managerProvider.get()));
  }

  public static Factory<BaseRankRepository> create(
      MembersInjector<BaseRankRepository> baseRankRepositoryMembersInjector,
      Provider<ServiceManager> managerProvider) {
    return new BaseRankRepository_Factory(baseRankRepositoryMembersInjector, managerProvider);
  }
}
