package com.hw.golocar.modules.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with its view, then fills its fields. Because field injection follows the
 * constructor, the constructor cannot use mBaseDiagnoseRepo or mContext.
 */
public final class SpeicalSoftPresenter_Factory implements Factory<SpeicalSoftPresenter> {
  private final MembersInjector<SpeicalSoftPresenter> speicalSoftPresenterMembersInjector;

  private final Provider<SpeicalSoftContract.View> rootViewProvider;

  public SpeicalSoftPresenter_Factory(
      MembersInjector<SpeicalSoftPresenter> speicalSoftPresenterMembersInjector,
      Provider<SpeicalSoftContract.View> rootViewProvider) {
    this.speicalSoftPresenterMembersInjector = speicalSoftPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SpeicalSoftPresenter get() {
    // Each get() builds a new presenter; nothing is cached.
    return MembersInjectors.injectMembers(
        speicalSoftPresenterMembersInjector, new SpeicalSoftPresenter(rootViewProvider.get()));
  }

  public static Factory<SpeicalSoftPresenter> create(
      MembersInjector<SpeicalSoftPresenter> speicalSoftPresenterMembersInjector,
      Provider<SpeicalSoftContract.View> rootViewProvider) {
    return new SpeicalSoftPresenter_Factory(speicalSoftPresenterMembersInjector, rootViewProvider);
  }
}
