/*
 * Dagger component, scoped per fragment, that combines AppComponent's bindings with
 * MinePresenterModule to inject a NewMineFragment.
 */
package com.hw.golocar.modules.home.mine;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class}, modules = {MinePresenterModule.class})
public interface NewMinePresenterComponent extends InjectComponent<NewMineFragment> {

}
