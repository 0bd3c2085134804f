/*
 * Hosts BlackBoxMainFragment and wires its presenter through Dagger, building a
 * BlackBoxMainComponent from the application's AppComponent and a module that holds the fragment.
 * Back presses go to the fragment instead of the default handling.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.hw.baseproject.base.TSActivity;
import com.hw.golocar.base.AppApplication;

/**
     *             <p>Title: BlackBoxMainActivity</p>
     *             <p>Description: 黑匣子主activity</p>
     */
public class BlackBoxMainActivity extends TSActivity<BlackBoxMainPresenter, BlackBoxMainFragment> {

    @Override
    protected void componentInject() {
        DaggerBlackBoxMainComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .blackBoxMainPresenterModule(new BlackBoxMainPresenterModule(mContanierFragment)).build().inject(this);
    }

    @Override
    protected BlackBoxMainFragment getFragment() {
        return BlackBoxMainFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when the fragment
        // finishes it; if there is no fragment, back does nothing.
        if (mContanierFragment !=null){
            mContanierFragment.onBackPressed();
        }
    }

}
