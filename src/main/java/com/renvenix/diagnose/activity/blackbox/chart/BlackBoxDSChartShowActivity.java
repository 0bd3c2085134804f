/*
 * Hosts the blackbox data-stream chart screen by building its fragment from this activity's intent
 * extras; componentInject injects nothing.
 */
package com.renvenix.diagnose.activity.blackbox.chart;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

/**
 * desc:Blackbox data stream chart show activity
 */
public class BlackBoxDSChartShowActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return BlackBoxDSChartShowFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
