/*
 * Lets Dagger get the OrderClient on demand. get() obtains a Retrofit from the provider, hands it
 * to ServiceModule.provideOrderClient and rejects a null return.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.OrderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies OrderClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideOrderClientFactory implements Factory<OrderClient> {
  private final ServiceModule module;

  /**
   * A Provider delays resolving the Retrofit until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideOrderClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderClient get() {
    // If the module gives null, this throws a NullPointerException with the quoted message. Each
    // call reaches the module again.
    return Preconditions.checkNotNull(
        module.provideOrderClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideOrderClientFactory(module, retrofitProvider);
  }
}
