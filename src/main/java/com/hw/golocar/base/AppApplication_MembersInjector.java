/*
 * Sets the two repository fields of the application from their providers. injectMembers rejects a
 * null target, while the two static injectors set one field each and do no null check. Each
 * injection asks the provider again, so whether the application shares instances with other
 * holders depends on the provider's scoping.
 */
package com.hw.golocar.base;

import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  public AppApplication_MembersInjector(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
  }

  public static MembersInjector<AppApplication> create(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new AppApplication_MembersInjector(mAuthRepositoryProvider, mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    // The null target is rejected before either provider is asked, so no provider is touched for a
    // null application.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the package-private fields, which is why the class sits in the same
    // package as AppApplication.
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMAuthRepository(AppApplication instance,
      Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(AppApplication instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }
}
