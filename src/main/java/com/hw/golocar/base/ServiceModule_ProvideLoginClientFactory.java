/*
 * Lets Dagger get the LoginClient on demand. get() asks the provider for a Retrofit, calls
 * ServiceModule.provideLoginClient and checks the result for null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.LoginClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies LoginClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideLoginClientFactory implements Factory<LoginClient> {
  private final ServiceModule module;

  /**
   * A Provider, so each get() asks it for the Retrofit anew.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLoginClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginClient get() {
    // A null client throws a NullPointerException carrying the quoted text. Nothing is cached, so
    // scoping is left to the component.
    return Preconditions.checkNotNull(
        module.provideLoginClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLoginClientFactory(module, retrofitProvider);
  }
}
