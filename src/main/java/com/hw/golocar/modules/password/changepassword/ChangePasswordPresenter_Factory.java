/*
 * Builds ChangePasswordPresenter instances. get pulls a view from the view provider and passes it
 * to the presenter constructor. It then runs the members injector on the new object and returns
 * it.
 */
package com.hw.golocar.modules.password.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public  final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> rootViewProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // The constructor runs first and member injection second, so injected fields such as
    // mPasswordRepository are still unset while the constructor runs.
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector, new ChangePasswordPresenter(rootViewProvider.get()));
  }

  public static  Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> rootViewProvider) {
    return new ChangePasswordPresenter_Factory(changePasswordPresenterMembersInjector, rootViewProvider);
  }
}
