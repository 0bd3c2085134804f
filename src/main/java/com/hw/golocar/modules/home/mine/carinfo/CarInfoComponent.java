/*
 * Fragment-scoped Dagger component that injects CarInfoFragment from CarInfoModule's view binding
 * and the app-wide bindings of AppComponent.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CarInfoModule.class)
public interface CarInfoComponent extends InjectComponent<CarInfoFragment> {

}
