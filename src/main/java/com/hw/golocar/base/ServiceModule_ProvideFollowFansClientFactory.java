/*
 * Lets Dagger get the FollowFansClient on demand. Calling get() fetches a Retrofit through the
 * provider, runs ServiceModule.provideFollowFansClient with it and makes sure the answer is not
 * null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.FollowFansClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies FollowFansClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideFollowFansClientFactory implements Factory<FollowFansClient> {
  private final ServiceModule module;

  /**
   * A Provider, so the Retrofit is resolved lazily, at each get() rather than at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideFollowFansClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowFansClient get() {
    // A null from the module ends in a NullPointerException with the quoted text. No instance is
    // kept between calls.
    return Preconditions.checkNotNull(
        module.provideFollowFansClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowFansClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideFollowFansClientFactory(module, retrofitProvider);
  }
}
