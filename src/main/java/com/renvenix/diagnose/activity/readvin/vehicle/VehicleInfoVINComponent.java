/*
 * Dagger component that builds the presenter from VehicleInfoVINPresenterModule, takes shared
 * objects from AppComponent, and injects the result into VehicleInfoVINActivity.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = VehicleInfoVINPresenterModule.class, dependencies = AppComponent.class)
public interface VehicleInfoVINComponent extends InjectComponent<VehicleInfoVINActivity> {
}
