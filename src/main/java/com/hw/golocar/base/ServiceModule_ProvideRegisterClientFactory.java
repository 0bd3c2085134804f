/*
 * Lets Dagger get the RegisterClient on demand. get() asks the provider for a Retrofit, hands it
 * to ServiceModule.provideRegisterClient and checks that the client is not null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.RegisterClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RegisterClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideRegisterClientFactory implements Factory<RegisterClient> {
  private final ServiceModule module;

  /**
   * A Provider, so constructing this factory does not require a Retrofit to exist yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideRegisterClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterClient get() {
    // If the module returns null, a NullPointerException with the quoted message is thrown. Each
    // get() calls the module afresh.
    return Preconditions.checkNotNull(
        module.provideRegisterClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideRegisterClientFactory(module, retrofitProvider);
  }
}
