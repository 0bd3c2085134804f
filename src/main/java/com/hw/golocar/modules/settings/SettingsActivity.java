/*
 * Hosts the settings fragment and builds a settings Dagger component that injects this activity,
 * with the fragment given to the presenter module as the view.
 */
package com.hw.golocar.modules.settings;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The settings screen, opened from the "mine" tab.
 */
public class SettingsActivity extends TSActivity<SettingsPresenter, SettingsFragment> {
    @Override
    protected SettingsFragment getFragment() {
        return SettingsFragment.Companion.newInstance();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is handed to the module as the presenter's view, so it must already
        // hold the fragment when this runs.
        DaggerSettingsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .settingsPresenterModule(new SettingsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
