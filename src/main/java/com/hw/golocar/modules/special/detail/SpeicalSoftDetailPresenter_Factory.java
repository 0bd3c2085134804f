/*
 * Builds a new SpeicalSoftDetailPresenter on each get. The view from the provider goes to the
 * constructor, then the members injector fills the injected fields on that instance, and the
 * filled instance is returned.
 */
package com.hw.golocar.modules.special.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpeicalSoftDetailPresenter_Factory implements Factory<SpeicalSoftDetailPresenter> {
  private final MembersInjector<SpeicalSoftDetailPresenter> speicalSoftDetailPresenterMembersInjector;

  private final Provider<SpeicalSoftDetailContract.View> rootViewProvider;

  public SpeicalSoftDetailPresenter_Factory(
      MembersInjector<SpeicalSoftDetailPresenter> speicalSoftDetailPresenterMembersInjector,
      Provider<SpeicalSoftDetailContract.View> rootViewProvider) {
    this.speicalSoftDetailPresenterMembersInjector = speicalSoftDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SpeicalSoftDetailPresenter get() {
    // Construction has to come first because field injection needs an existing instance, so the
    // injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        speicalSoftDetailPresenterMembersInjector, new SpeicalSoftDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<SpeicalSoftDetailPresenter> create(
      MembersInjector<SpeicalSoftDetailPresenter> speicalSoftDetailPresenterMembersInjector,
      Provider<SpeicalSoftDetailContract.View> rootViewProvider) {
    return new SpeicalSoftDetailPresenter_Factory(
        speicalSoftDetailPresenterMembersInjector, rootViewProvider);
  }
}
