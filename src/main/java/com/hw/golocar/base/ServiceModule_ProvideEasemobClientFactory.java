/*
 * Lets Dagger get this factory's client type on demand. get() takes a Retrofit from the provider,
 * passes it to the module's matching provide method and rejects null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.EasemobClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies EasemobClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideEasemobClientFactory implements Factory<EasemobClient> {
  private final ServiceModule module;

  /**
   * A Provider, so the Retrofit is looked up only when get() is called, and on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideEasemobClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EasemobClient get() {
    // If the module returns null, a NullPointerException with the quoted message is thrown. The
    // factory stores no result.
    return Preconditions.checkNotNull(
        module.provideEasemobClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EasemobClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideEasemobClientFactory(module, retrofitProvider);
  }
}
