/*
 * Dagger factory that builds a new ReportRepository on each get() call. It asks the supplied
 * provider for a ServiceManager every time and passes it to the constructor, keeping no instance
 * of its own.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ReportRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ReportRepository get() {
    return new ReportRepository(serviceManagerProvider.get());
  }

  /**
   * Static entry point that wraps the provider; it behaves the same as calling the constructor.
   */
  public static Factory<ReportRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new ReportRepository_Factory(serviceManagerProvider);
  }
}
