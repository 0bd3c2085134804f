/*
 * Creates SettingsPresenter objects for Dagger: get takes a view from the provider, passes it to
 * the constructor, then runs the members injector on the new presenter and returns it. The
 * constructor therefore runs before any field injection, so it cannot rely on injected fields.
 */
package com.hw.golocar.modules.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  /**
   * Read once per get call, so each presenter receives whatever the view provider yields at that
   * moment.
   */
  private final Provider<SettingsContract.View> rootViewProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> rootViewProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SettingsPresenter get() {
    // injectMembers returns the same instance it was given, so the caller gets the fully injected
    // presenter; a new presenter is built on every call.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter(rootViewProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> rootViewProvider) {
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector, rootViewProvider);
  }
}
