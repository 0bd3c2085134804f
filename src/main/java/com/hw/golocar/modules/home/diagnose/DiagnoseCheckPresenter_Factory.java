/*
 * Creates a DiagnoseCheckPresenter on each get call. The constructor runs first with the view from
 * the provider, then the members injector fills the @Inject fields.
 */
package com.hw.golocar.modules.home.diagnose;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DiagnoseCheckPresenter for its view and then fills its injected fields.
 */
public final class DiagnoseCheckPresenter_Factory implements Factory<DiagnoseCheckPresenter> {
  private final MembersInjector<DiagnoseCheckPresenter> diagnoseCheckPresenterMembersInjector;

  private final Provider<DiagnoseCheckContract.View> rootViewProvider;

  public DiagnoseCheckPresenter_Factory(
      MembersInjector<DiagnoseCheckPresenter> diagnoseCheckPresenterMembersInjector,
      Provider<DiagnoseCheckContract.View> rootViewProvider) {
    this.diagnoseCheckPresenterMembersInjector = diagnoseCheckPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DiagnoseCheckPresenter get() {
    // Construction comes before field injection, so mUserInfoRepository is still null inside the
    // constructor. The view provider is called anew on every get.
    return MembersInjectors.injectMembers(diagnoseCheckPresenterMembersInjector, new DiagnoseCheckPresenter(rootViewProvider.get()));
  }

  public static Factory<DiagnoseCheckPresenter> create(
      MembersInjector<DiagnoseCheckPresenter> diagnoseCheckPresenterMembersInjector,
      Provider<DiagnoseCheckContract.View> rootViewProvider) {
    return new DiagnoseCheckPresenter_Factory(diagnoseCheckPresenterMembersInjector, rootViewProvider);
  }
}
