package com.hw.golocar.modules.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view to the graph. get checks the result for null, create wraps the
 * constructor, and proxyProvideSpeicalSoftContractView returns the view without the check.
 */
public final class SpeicalSoftModule_ProvideSpeicalSoftContractViewFactory implements Factory<SpeicalSoftContract.View> {

      private final SpeicalSoftModule module;

      public SpeicalSoftModule_ProvideSpeicalSoftContractViewFactory(SpeicalSoftModule module) {
            this.module = module;
      }

      @Override
      public SpeicalSoftContract.View get() {
            // Throws if the module was built with a null view, rather than passing null on to the
            // presenter's constructor.
            return Preconditions.checkNotNull(module.provideSpeicalSoftContractView(), "Cannot return null from a non-@Nullable @Provides method");
      }

      public static Factory<SpeicalSoftContract.View> create(SpeicalSoftModule module) {
            return new SpeicalSoftModule_ProvideSpeicalSoftContractViewFactory(module);
      }

      public static SpeicalSoftContract.View proxyProvideSpeicalSoftContractView(SpeicalSoftModule module) {
            return module.provideSpeicalSoftContractView();
      }
}
