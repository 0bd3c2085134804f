/*
 * Fills DiagnoseCheckFragment's injected presenter field from a provider, after the fragment has
 * been constructed.
 */
package com.hw.golocar.modules.home.diagnose;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects DiagnoseCheckFragment with its presenter.
 */
public final class DiagnoseCheckFragment_MembersInjector implements MembersInjector<DiagnoseCheckFragment> {
  private final Provider<DiagnoseCheckPresenter> mDiagnoseCheckPresenterProvider;

  public DiagnoseCheckFragment_MembersInjector(Provider<DiagnoseCheckPresenter> mDiagnoseCheckPresenterProvider) {
    this.mDiagnoseCheckPresenterProvider = mDiagnoseCheckPresenterProvider;
  }

  public static MembersInjector<DiagnoseCheckFragment> create(Provider<DiagnoseCheckPresenter> mDiagnoseCheckPresenterProvider) {
    return new DiagnoseCheckFragment_MembersInjector(mDiagnoseCheckPresenterProvider);
  }

  @Override
  public void injectMembers(DiagnoseCheckFragment instance) {
    // A null fragment fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that returns a fresh presenter depends on the
    // provider passed in.
    instance.mDiagnoseCheckPresenter = mDiagnoseCheckPresenterProvider.get();
  }
}
