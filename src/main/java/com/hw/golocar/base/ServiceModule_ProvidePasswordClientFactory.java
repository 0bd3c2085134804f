/*
 * Lets Dagger get the PasswordClient on demand. get() pulls a Retrofit from the provider, passes
 * it to ServiceModule.providePasswordClient and makes sure it is not null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.PasswordClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies PasswordClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvidePasswordClientFactory implements Factory<PasswordClient> {
  private final ServiceModule module;

  /**
   * Kept as a Provider, so the Retrofit is fetched at each get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePasswordClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordClient get() {
    // A null result turns into a NullPointerException with the quoted text. The factory itself
    // stores no instance.
    return Preconditions.checkNotNull(
        module.providePasswordClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePasswordClientFactory(module, retrofitProvider);
  }
}
