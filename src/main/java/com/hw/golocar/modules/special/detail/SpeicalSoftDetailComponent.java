/*
 * Dagger component at activity scope that draws shared bindings from AppComponent and the view
 * from SpeicalSoftDetailModule, then injects SpeicalSoftDetailActivity.
 */
package com.hw.golocar.modules.special.detail;

import com.hw.common.dagger.scope.ActivityScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class}, modules = SpeicalSoftDetailModule.class)
public interface SpeicalSoftDetailComponent extends InjectComponent<SpeicalSoftDetailActivity> {
}
