/*
 * Builds a RegisterPresenter for Dagger in two steps. The view from rootViewProvider goes into the
 * constructor, then the members injector fills the presenter's fields before it is returned. Each
 * get() call builds a new presenter and asks the view provider again.
 */
package com.hw.golocar.modules.register;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RegisterContract.View> rootViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> rootViewProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor runs first and field injection second. So the repositories and context are
    // not yet set while the constructor runs; only the view is available there.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(rootViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> rootViewProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, rootViewProvider);
  }
}
