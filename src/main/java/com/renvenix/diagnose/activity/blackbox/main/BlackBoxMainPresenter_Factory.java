/*
 * Creates a BlackBoxMainPresenter on every get. The view from rootViewProvider is passed to the
 * constructor first, and then the members injector fills the annotated fields. Because of this
 * order, injected fields are unavailable while the constructor runs.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackBoxMainPresenter_Factory implements Factory<BlackBoxMainPresenter> {
  private final MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector;

  private final Provider<BlackBoxMainContract.View> rootViewProvider;

  public BlackBoxMainPresenter_Factory(
      MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector,
      Provider<BlackBoxMainContract.View> rootViewProvider) {
    this.blackBoxMainPresenterMembersInjector = blackBoxMainPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BlackBoxMainPresenter get() {
    // A new presenter is built on each call, and this class does no caching.
    return MembersInjectors.injectMembers(
        blackBoxMainPresenterMembersInjector,
        new BlackBoxMainPresenter(rootViewProvider.get()));
  }

  public static Factory<BlackBoxMainPresenter> create(
      MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector,
      Provider<BlackBoxMainContract.View> rootViewProvider) {
    return new BlackBoxMainPresenter_Factory(blackBoxMainPresenterMembersInjector, rootViewProvider);
  }
}
