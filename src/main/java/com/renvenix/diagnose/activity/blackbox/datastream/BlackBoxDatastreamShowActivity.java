/*
 * Hosts the blackbox data-stream display screen by creating its fragment from the intent extras;
 * it injects no components.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

/**
 * Blackbox data stream show Activity
 */
public class BlackBoxDatastreamShowActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return BlackboxDatastreamShowFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
