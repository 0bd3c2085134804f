/*
 * Dagger factory for SystemRepository that uses both constructor and field injection. get() builds
 * the repository from a ServiceManager and the Application, then hands the new object to the
 * members injector. That injector fills its DAO fields before the object is returned, so callers
 * receive a fully injected instance.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
  private final MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  /**
   * Supplies the Application, which is passed as the repository's second constructor argument.
   */
  private final Provider<Application> contextProvider;

  public SystemRepository_Factory(
      MembersInjector<SystemRepository> systemRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider) {
    this.systemRepositoryMembersInjector = systemRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemRepository get() {
    // Construction has to come first because field injection needs a live instance. The helper
    // returns that same instance after injecting it, so no caller sees a repository with unset DAO
    // fields.
    return MembersInjectors.injectMembers(
        systemRepositoryMembersInjector,
        new SystemRepository(serviceManagerProvider.get(), contextProvider.get()));
  }

  public static Factory<SystemRepository> create(
      MembersInjector<SystemRepository> systemRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider) {
    return new SystemRepository_Factory(
        systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);
  }
}
