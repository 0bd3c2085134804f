/*
 * Supplies VertifyCodeRepository objects to Dagger, constructing each one with the ServiceManager
 * obtained from the stored provider.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VertifyCodeRepository_Factory implements Factory<VertifyCodeRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public VertifyCodeRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public VertifyCodeRepository get() {
    // No caching happens here: every get() builds a new repository and queries the provider again.
    return new VertifyCodeRepository(serviceManagerProvider.get());
  }

  public static Factory<VertifyCodeRepository> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new VertifyCodeRepository_Factory(serviceManagerProvider);
  }
}
