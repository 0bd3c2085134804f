/*
 * Builds a BaseRewardRepository for Dagger: the factory keeps a ServiceManager provider and, on
 * each get call, passes a ServiceManager from it to the constructor, with no member injection step
 * afterwards.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRewardRepository_Factory implements Factory<BaseRewardRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseRewardRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseRewardRepository get() {
    // The provider is queried on every call, so sharing depends on how ServiceManager was bound.
    return new BaseRewardRepository(serviceManagerProvider.get());
  }

  public static Factory<BaseRewardRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new BaseRewardRepository_Factory(serviceManagerProvider);
  }
}
