/*
 * Lets Dagger get the CommonCommentClient when it is needed. get() takes a Retrofit from the
 * provider, passes it to ServiceModule.provideCommonCommentClient and rejects a null result.
 */
package com.hw.golocar.base;

import com.hw.golocar.comment.CommonCommentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies CommonCommentClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideCommonCommentClientFactory implements Factory<CommonCommentClient> {
  private final ServiceModule module;

  /**
   * A Provider rather than a Retrofit, so the Retrofit is fetched only when get() runs, and again
   * on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonCommentClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonCommentClient get() {
    // checkNotNull throws a NullPointerException with the quoted message if the module returns
    // null. Nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideCommonCommentClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it only widens the type to Factory.
   */
  public static Factory<CommonCommentClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonCommentClientFactory(module, retrofitProvider);
  }
}
