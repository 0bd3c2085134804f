/*
 * Holds the view passed to its constructor and supplies it wherever a SpeicalSoftContract.View is
 * required.
 */
package com.hw.golocar.modules.special;

import dagger.Provides;

@dagger.Module
public class SpeicalSoftModule {

      private final SpeicalSoftContract.View mView;

      public SpeicalSoftModule(SpeicalSoftContract.View view) {
            mView = view;
      }

      @Provides
      SpeicalSoftContract.View provideSpeicalSoftContractView(){
            return this.mView;
      }
}
