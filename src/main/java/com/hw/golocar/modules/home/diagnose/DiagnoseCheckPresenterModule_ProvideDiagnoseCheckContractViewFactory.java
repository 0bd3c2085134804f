/*
 * Wraps DiagnoseCheckPresenterModule so that Dagger can ask it for the check tab's view on demand.
 */
package com.hw.golocar.modules.home.diagnose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view that DiagnoseCheckPresenterModule holds.
 */
public final class DiagnoseCheckPresenterModule_ProvideDiagnoseCheckContractViewFactory implements Factory<DiagnoseCheckContract.View> {
  private final DiagnoseCheckPresenterModule module;

  public DiagnoseCheckPresenterModule_ProvideDiagnoseCheckContractViewFactory(DiagnoseCheckPresenterModule module) {
    this.module = module;
  }

  @Override
  public DiagnoseCheckContract.View get() {
    // Throws if the module returns null, for example when it was built with a null view, instead
    // of letting null reach the presenter.
    return Preconditions.checkNotNull(
        module.provideDiagnoseCheckContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiagnoseCheckContract.View> create(DiagnoseCheckPresenterModule module) {
    return new DiagnoseCheckPresenterModule_ProvideDiagnoseCheckContractViewFactory(module);
  }
}
