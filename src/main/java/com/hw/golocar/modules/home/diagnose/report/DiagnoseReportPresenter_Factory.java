/*
 * Builds DiagnoseReportPresenter instances. get() creates a presenter around the view from
 * rootViewProvider and then has the members injector fill its fields, so the presenter is returned
 * only after its fields are set. Each get() call makes a new presenter.
 */
package com.hw.golocar.modules.home.diagnose.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiagnoseReportPresenter_Factory implements Factory<DiagnoseReportPresenter> {
  private final MembersInjector<DiagnoseReportPresenter> diagnoseReportPresenterMembersInjector;

  private final Provider<DiagnoseReportContract.View> rootViewProvider;

  public DiagnoseReportPresenter_Factory(
      MembersInjector<DiagnoseReportPresenter> diagnoseReportPresenterMembersInjector,
      Provider<DiagnoseReportContract.View> rootViewProvider) {
    this.diagnoseReportPresenterMembersInjector = diagnoseReportPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DiagnoseReportPresenter get() {
    // The instance passed in is the one returned, after its fields are filled.
    return MembersInjectors.injectMembers(
        diagnoseReportPresenterMembersInjector, new DiagnoseReportPresenter(rootViewProvider.get()));
  }

  public static Factory<DiagnoseReportPresenter> create(
      MembersInjector<DiagnoseReportPresenter> diagnoseReportPresenterMembersInjector,
      Provider<DiagnoseReportContract.View> rootViewProvider) {
    return new DiagnoseReportPresenter_Factory(
        diagnoseReportPresenterMembersInjector, rootViewProvider);
  }
}
