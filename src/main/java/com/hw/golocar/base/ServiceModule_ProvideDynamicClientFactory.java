/*
 * Lets Dagger get the DynamicClient on demand. Each get() asks the provider for a Retrofit, hands
 * it to ServiceModule.provideDynamicClient and refuses a null result.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.DynamicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies DynamicClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideDynamicClientFactory implements Factory<DynamicClient> {
  private final ServiceModule module;

  /**
   * Holding the Provider delays any lookup of the Retrofit until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDynamicClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicClient get() {
    // checkNotNull turns a null client into a NullPointerException with the quoted text. Every
    // call reaches the module afresh.
    return Preconditions.checkNotNull(
        module.provideDynamicClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDynamicClientFactory(module, retrofitProvider);
  }
}
