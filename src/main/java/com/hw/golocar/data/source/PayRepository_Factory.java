/*
 * Dagger factory that creates a new PayRepository each time get is called, using the
 * ServiceManager from the provider it holds.
 */
package com.hw.golocar.data.source;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRepository_Factory implements Factory<PayRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public PayRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PayRepository get() {
    // Asks the provider for a ServiceManager on each call and does not cache the result, so any
    // scoping depends on the provider.
    return new PayRepository(serviceManagerProvider.get());
  }

  public static Factory<PayRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new PayRepository_Factory(serviceManagerProvider);
  }
}
