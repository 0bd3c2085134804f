/*
 * Lets Dagger get the WalletClient on demand. get() takes a Retrofit from the provider, gives it
 * to ServiceModule.provideWalletClient and refuses a null return.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.WalletClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies WalletClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideWalletClientFactory implements Factory<WalletClient> {
  private final ServiceModule module;

  /**
   * A Provider, so no Retrofit is needed until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideWalletClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletClient get() {
    // A null from the module throws a NullPointerException with the quoted text. Nothing is stored
    // between calls.
    return Preconditions.checkNotNull(
        module.provideWalletClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideWalletClientFactory(module, retrofitProvider);
  }
}
