/*
 * Supplies ChannelClient to the dependency graph: each get resolves Retrofit from its provider and
 * passes it to ServiceModule.provideChannelClient.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.ChannelClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideChannelClientFactory implements Factory<ChannelClient> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideChannelClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelClient get() {
    // A null from the module method is turned into a NullPointerException carrying this message,
    // so callers never receive a null client.
    return Preconditions.checkNotNull(
        module.provideChannelClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideChannelClientFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideChannelClient(Retrofit)}. */
  public static ChannelClient proxyProvideChannelClient(ServiceModule instance, Retrofit retrofit) {
    // Direct call into the module with an already built Retrofit, without the provider lookup or
    // the null check done in get.
    return instance.provideChannelClient(retrofit);
  }
}
