/*
 * Fills the injected members of a ChangePasswordPresenter after it is constructed, using an
 * Application provider and a PasswordRepository provider. injectMembers hands the context field
 * and listener setup to BasePresenter_MembersInjector, then assigns mPasswordRepository directly;
 * the static injectMPasswordRepository does only that last assignment.
 */
package com.hw.golocar.modules.password.changepassword;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.data.source.repository.PasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public  final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Application> mContextProvider;
  private final Provider<PasswordRepository> mPasswordRepositoryProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<PasswordRepository> mPasswordRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mPasswordRepositoryProvider = mPasswordRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<Application> mContextProvider,
      Provider<PasswordRepository> mPasswordRepositoryProvider) {
    return new ChangePasswordPresenter_MembersInjector(mContextProvider, mPasswordRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The order is fixed: context first, then injectSetupListeners, then the repository, so
      // listener setup runs before mPasswordRepository is assigned.
      BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
      BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The provider is asked again on every injection. In DaggerChangePasswordComponent it is not
    // wrapped in DoubleCheck, so whether instances repeat depends on PasswordRepository_Factory.
    instance.mPasswordRepository = mPasswordRepositoryProvider.get();
  }

  public static void injectMPasswordRepository(
      ChangePasswordPresenter instance,
      Provider<PasswordRepository> mPasswordRepositoryProvider) {
    instance.mPasswordRepository = mPasswordRepositoryProvider.get();
  }
}
