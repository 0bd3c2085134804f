/*
 * Lets Dagger get the TopicClient on demand. get() draws a Retrofit from the provider, passes it
 * to ServiceModule.provideTopicClient and rejects null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.TopicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies TopicClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideTopicClientFactory implements Factory<TopicClient> {
  private final ServiceModule module;

  /**
   * A Provider, so the Retrofit is resolved lazily at every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTopicClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopicClient get() {
    // A null client becomes a NullPointerException carrying the quoted text. The factory keeps no
    // instance, so any scoping happens in the component.
    return Preconditions.checkNotNull(
        module.provideTopicClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTopicClientFactory(module, retrofitProvider);
  }
}
