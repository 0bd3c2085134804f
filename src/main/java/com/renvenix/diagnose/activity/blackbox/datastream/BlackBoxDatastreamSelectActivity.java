/*
 * Hosts the data-stream selection screen by passing this activity's intent extras to a new
 * selection fragment; componentInject does nothing.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

/**
 * Data stream select Activity
 */
public class BlackBoxDatastreamSelectActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return BlackBoxDatastreamSelectFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }
}
