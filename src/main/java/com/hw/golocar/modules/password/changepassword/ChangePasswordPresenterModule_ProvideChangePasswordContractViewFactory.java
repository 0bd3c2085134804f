/*
 * Wraps the module's view-providing method as a Factory. get calls the module on every request and
 * fails if it returns null, while the static proxy calls the same method without that check.
 */
package com.hw.golocar.modules.password.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public  final class ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordPresenterModule module;

  public ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(ChangePasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    // A null view from the module raises a NullPointerException with this message, so it never
    // reaches the ChangePasswordPresenter constructor.
    return Preconditions.checkNotNull(
        module.provideChangePasswordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static  Factory<ChangePasswordContract.View> create(
      ChangePasswordPresenterModule module) {
    return new ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory(module);
  }

  public static ChangePasswordContract.View proxyProvideChangePasswordContractView(
      ChangePasswordPresenterModule module) {
    return module.provideChangePasswordContractView();
  }
}
