/*
 * Dagger factory that builds BaseDiagnoseRepo through its constructor, then runs its members
 * injector so mContext is set before the instance is handed out.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseDiagnoseRepo_Factory implements Factory<BaseDiagnoseRepo> {
  private final MembersInjector<BaseDiagnoseRepo> baseDiagnoseRepoMembersInjector;
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseDiagnoseRepo_Factory(
          MembersInjector<BaseDiagnoseRepo> baseDiagnoseRepoMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.baseDiagnoseRepoMembersInjector = baseDiagnoseRepoMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseDiagnoseRepo get() {
    // Order matters: the constructor only receives ServiceManager and the Application is assigned
    // afterwards. Returning the bare instance would leave mContext null for getBaseMap.
    return MembersInjectors.injectMembers(
        baseDiagnoseRepoMembersInjector, new BaseDiagnoseRepo(serviceManagerProvider.get()));
  }

  public static Factory<BaseDiagnoseRepo> create(
      MembersInjector<BaseDiagnoseRepo> baseDiagnoseRepoMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new BaseDiagnoseRepo_Factory(baseDiagnoseRepoMembersInjector, serviceManagerProvider);
  }
}
