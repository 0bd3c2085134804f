/*
 * Dagger factory that hands out the settings view supplied by SettingsPresenterModule. get asks
 * the module on every call and rejects a null result, while the static proxy calls the same module
 * method without that check.
 */
package com.hw.golocar.modules.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterModule_ProvideSettingsContractViewFactory implements Factory<SettingsContract.View> {
  private final SettingsPresenterModule module;

  public SettingsPresenterModule_ProvideSettingsContractViewFactory(SettingsPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View get() {
    // Nothing is cached, so whether repeated calls return the same view depends entirely on the
    // module.
    return Preconditions.checkNotNull(
        module.provideSettingsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.View> create(SettingsPresenterModule module) {
    return new SettingsPresenterModule_ProvideSettingsContractViewFactory(module);
  }

  /**
   * Proxies {@link SettingsPresenterModule#provideSettingsContractView()}.
   */
  public static SettingsContract.View proxyProvideSettingsContractView(SettingsPresenterModule instance) {
    return instance.provideSettingsContractView();
  }
}
