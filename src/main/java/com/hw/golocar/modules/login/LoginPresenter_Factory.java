/*
 * Builds a LoginPresenter on each get and fills its fields before handing it out.
 */
package com.hw.golocar.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds LoginPresenter for its view and then fills its injected fields.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor gets the view first, and only then does the members injector set the
    // context, repositories and DAOs. Those fields are therefore unset inside the constructor and
    // usable only once get returns.
    return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(rootViewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, rootViewProvider);
  }
}
