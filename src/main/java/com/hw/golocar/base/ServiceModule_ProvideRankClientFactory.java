/*
 * Lets Dagger get the RankClient on demand. get() fetches a Retrofit through the provider, runs
 * ServiceModule.provideRankClient with it and refuses a null result.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.RankClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RankClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideRankClientFactory implements Factory<RankClient> {
  private final ServiceModule module;

  /**
   * Holding a Provider keeps the Retrofit lookup lazy, done once per get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideRankClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RankClient get() {
    // A null return throws a NullPointerException with the quoted text. Nothing is cached between
    // calls.
    return Preconditions.checkNotNull(
        module.provideRankClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideRankClientFactory(module, retrofitProvider);
  }
}
