/*
 * Lets Dagger get the UserInfoClient on demand. get() obtains a Retrofit through the provider,
 * calls ServiceModule.provideUserInfoClient and makes sure the result is not null.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.remote.UserInfoClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies UserInfoClient from ServiceModule using the Retrofit provider.
 */
public final class ServiceModule_ProvideUserInfoClientFactory implements Factory<UserInfoClient> {
  private final ServiceModule module;

  /**
   * Held as a Provider, so the Retrofit is looked up only inside get(), on each call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserInfoClientFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoClient get() {
    // checkNotNull throws a NullPointerException with the quoted message when the module returns
    // null. The module is called again on every get().
    return Preconditions.checkNotNull(
        module.provideUserInfoClient(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoClient> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserInfoClientFactory(module, retrofitProvider);
  }
}
