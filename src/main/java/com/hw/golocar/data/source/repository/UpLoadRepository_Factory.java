/*
 * Builds UpLoadRepository objects for Dagger by taking a ServiceManager from the stored provider
 * and passing it to the repository's constructor.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadRepository_Factory implements Factory<UpLoadRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public UpLoadRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UpLoadRepository get() {
    // Nothing is cached here, so every call builds a new repository and asks the provider again.
    return new UpLoadRepository(serviceManagerProvider.get());
  }

  public static Factory<UpLoadRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new UpLoadRepository_Factory(serviceManagerProvider);
  }
}
