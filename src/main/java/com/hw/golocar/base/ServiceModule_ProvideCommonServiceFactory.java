/*
 * Lets Dagger get the CommonClient on demand. get() pulls a Retrofit from the provider and feeds
 * it to ServiceModule.provideCommonService; note the method name says Service, not Client.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.CommonClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CommonClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonClient> {
  private final ServiceModule module;

  /**
   * Kept as a Provider, so no Retrofit is needed until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonClient get() {
    // A null from the module becomes a NullPointerException carrying the quoted text. Each get()
    // calls the module again.
    return Preconditions.checkNotNull(
        module.provideCommonService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }
}
