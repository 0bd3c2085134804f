/*
 * Supplies LoginContract.View from LoginPresenterModule on each get.
 */
package com.hw.golocar.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view that LoginPresenterModule holds.
 */
public final class LoginPresenterModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
  private final LoginPresenterModule module;

  public LoginPresenterModule_ProvideLoginContractViewFactory(LoginPresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view from the module fails here with a NullPointerException, so no LoginPresenter is
    // built without a view.
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginPresenterModule module) {
    return new LoginPresenterModule_ProvideLoginContractViewFactory(module);
  }
}
