/*
 * Supplies BillRepository instances for Dagger in two steps: get builds the object with a
 * ServiceManager from its provider, then hands it to the members injector, which fills fields such
 * as the user info repository before the instance is returned.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillRepository_Factory implements Factory<BillRepository> {
  private final MembersInjector<BillRepository> billRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public BillRepository_Factory(
      MembersInjector<BillRepository> billRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.billRepositoryMembersInjector = billRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BillRepository get() {
    // Construction must come first so the ServiceManager is in place; the injector then sets
    // fields on the finished object and the same instance comes back with those fields set.
    return MembersInjectors.injectMembers(
        billRepositoryMembersInjector, new BillRepository(serviceManagerProvider.get()));
  }

  public static Factory<BillRepository> create(
      MembersInjector<BillRepository> billRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BillRepository_Factory(billRepositoryMembersInjector, serviceManagerProvider);
  }
}
