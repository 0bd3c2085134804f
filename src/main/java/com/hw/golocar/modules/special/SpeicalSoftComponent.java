/*
 * Declares the fragment-scoped Dagger component that injects SpeicalSoftFragment, built from an
 * AppComponent and a SpeicalSoftModule.
 */
package com.hw.golocar.modules.special;

import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppComponent;
import com.hw.golocar.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SpeicalSoftModule.class)

public interface SpeicalSoftComponent extends InjectComponent<SpeicalSoftFragment> {

}
