/*
 * Launcher activity that hosts GuideFragment and wires GuidePresenter through a Dagger component
 * built on the app component.
 */
package com.hw.golocar.modules.guide;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
 * The launcher: the start screen with its adverts, then login or home.
 */
public class GuideActivity extends TSActivity<GuidePresenter, GuideFragment> {
    @Override
    protected GuideFragment getFragment() {
        return new GuideFragment();
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment as the presenter's view, and inject(this) fills
        // the presenter field of this activity.
        DaggerGuideComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guidePresenterModule(new GuidePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
