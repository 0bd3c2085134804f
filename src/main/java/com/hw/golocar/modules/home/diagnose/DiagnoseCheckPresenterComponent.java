package com.hw.golocar.modules.home.diagnose;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

/**
 * Injects DiagnoseCheckFragment with its presenter.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DiagnoseCheckPresenterModule.class)
public interface DiagnoseCheckPresenterComponent extends InjectComponent<DiagnoseCheckFragment> {
}
