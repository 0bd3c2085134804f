/*
 * Dagger component in fragment scope that uses AppComponent and DiagnoseReportModule to inject
 * DiagnoseReportFragment.
 */
package com.hw.golocar.modules.home.diagnose.report;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DiagnoseReportModule.class)
public interface DiagnoseReportComponent extends InjectComponent<DiagnoseReportFragment> {
}
