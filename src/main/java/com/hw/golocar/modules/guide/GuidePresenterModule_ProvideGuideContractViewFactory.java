/*
 * Wraps a GuidePresenterModule as a Dagger Factory, so each get call asks the module for its
 * GuideContract.View; the static proxy calls the module directly.
 */
package com.hw.golocar.modules.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuidePresenterModule_ProvideGuideContractViewFactory
    implements Factory<GuideContract.View> {
  private final GuidePresenterModule module;

  public GuidePresenterModule_ProvideGuideContractViewFactory(GuidePresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of being
    // injected; the static proxy skips this check.
    return Preconditions.checkNotNull(
        module.provideGuideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideContract.View> create(GuidePresenterModule module) {
    return new GuidePresenterModule_ProvideGuideContractViewFactory(module);
  }

  /** Proxies {@link GuidePresenterModule#provideGuideContractView()}. */
  public static GuideContract.View proxyProvideGuideContractView(GuidePresenterModule instance) {
    return instance.provideGuideContractView();
  }
}
