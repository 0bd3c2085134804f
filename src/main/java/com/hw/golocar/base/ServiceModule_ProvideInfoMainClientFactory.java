/*
 * Lets Dagger get the InfoMainClient on demand. get() draws a Retrofit from the provider, gives it
 * to ServiceModule.provideInfoMainClient and refuses null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.InfoMainClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies InfoMainClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideInfoMainClientFactory implements Factory<InfoMainClient> {
  private final ServiceModule module;

  /**
   * Holding a Provider means constructing the factory needs no Retrofit yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideInfoMainClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoMainClient get() {
    // checkNotNull throws a NullPointerException with the quoted message when the module returns
    // null. Each get() calls the module again.
    return Preconditions.checkNotNull(
        module.provideInfoMainClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoMainClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideInfoMainClientFactory(module, retrofitProvider);
  }
}
