/*
 * Builds a HomePresenter on request: each get() constructs a new presenter from the view supplied
 * by the view provider, then passes it to the members injector to fill its fields before returning
 * it.
 */
package com.hw.golocar.modules.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first, so the presenter's constructor runs before any injected field is
    // set and cannot rely on them.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(rootViewProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, rootViewProvider);
  }
}
