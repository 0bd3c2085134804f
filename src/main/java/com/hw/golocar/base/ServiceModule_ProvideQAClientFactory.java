/*
 * Lets Dagger get the QAClient on demand. get() takes a Retrofit from the provider, calls
 * ServiceModule.provideQAClient and rejects null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.QAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies QAClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideQAClientFactory implements Factory<QAClient> {
  private final ServiceModule module;

  /**
   * A Provider, so nothing about the Retrofit is resolved until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideQAClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QAClient get() {
    // checkNotNull throws a NullPointerException with the quoted message on a null client. Every
    // call asks the module again.
    return Preconditions.checkNotNull(
        module.provideQAClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QAClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideQAClientFactory(module, retrofitProvider);
  }
}
