/*
 * Builds a new GuidePresenter on each get call: it takes the view from the provider, passes it to
 * the constructor, then runs the members injector on the new presenter, so its fields are filled
 * before the caller receives it.
 */
package com.hw.golocar.modules.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private final Provider<GuideContract.View> rootViewProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GuidePresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are still
    // unset while the GuidePresenter constructor runs.
    return MembersInjectors.injectMembers(
        guidePresenterMembersInjector, new GuidePresenter(rootViewProvider.get()));
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    return new GuidePresenter_Factory(guidePresenterMembersInjector, rootViewProvider);
  }
}
