/*
 * Supplies CircleClient to the dependency graph by resolving Retrofit from its provider on each
 * get and passing it to ServiceModule.provideCircleClient.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.CircleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCircleClientFactory implements Factory<CircleClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCircleClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CircleClient get() {
    // A null client from the module is rejected with a NullPointerException carrying this message
    // rather than handed on to the caller.
    return Preconditions.checkNotNull(
        module.provideCircleClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCircleClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideCircleClient(Retrofit)}. */
  public static CircleClient proxyProvideCircleClient(ServiceModule instance, Retrofit retrofit) {
    // Invokes the module with a Retrofit the caller already holds; no provider lookup and no null
    // check happen here.
    return instance.provideCircleClient(retrofit);
  }
}
