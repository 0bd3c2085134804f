/*
 * Lets Dagger get the DiagnoseClient on demand. get() fetches a Retrofit through the provider,
 * calls ServiceModule.provideDiagnoseClient with it and checks that the result is not null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.DiagnoseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies DiagnoseClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideDiagnoseClientFactory implements Factory<DiagnoseClient> {
  private final ServiceModule module;

  /**
   * A Provider, so the Retrofit is resolved only inside get(), once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDiagnoseClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiagnoseClient get() {
    // A null return throws a NullPointerException with the quoted message. This factory keeps no
    // instance of its own.
    return Preconditions.checkNotNull(
        module.provideDiagnoseClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiagnoseClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDiagnoseClientFactory(module, retrofitProvider);
  }
}
