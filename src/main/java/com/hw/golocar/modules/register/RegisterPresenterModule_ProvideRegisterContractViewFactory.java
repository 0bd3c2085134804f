/*
 * Supplies the registration screen's view to Dagger by calling
 * RegisterPresenterModule.provideRegisterContractView(). The create() method wraps a module in a
 * new factory. The static proxy calls the same module method without the null check.
 */
package com.hw.golocar.modules.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvideRegisterContractViewFactory implements Factory<RegisterContract.View> {
  private final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvideRegisterContractViewFactory(RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // If the module returns null, this throws a NullPointerException with this message, so the
    // presenter never receives a null view.
    return Preconditions.checkNotNull(module.provideRegisterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterPresenterModule module) {
    return new RegisterPresenterModule_ProvideRegisterContractViewFactory(module);
  }

  /** Proxies {@link RegisterPresenterModule#provideRegisterContractView()}. */
  public static RegisterContract.View proxyProvideRegisterContractView(RegisterPresenterModule instance) {
    return instance.provideRegisterContractView();
  }
}
