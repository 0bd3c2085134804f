/*
 * Hosts CarInfoFragment and hands it the launching intent's extras as its arguments.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class CarInfoActivity extends TSActivity {
    /**
     * Left empty because the fragment injects itself in initView.
     */
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return CarInfoFragment.newInstance(getIntent().getExtras());
    }
}
