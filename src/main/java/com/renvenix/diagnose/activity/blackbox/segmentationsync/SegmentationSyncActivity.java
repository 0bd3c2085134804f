/*
 * Shows a SegmentationsSyncFragment built from the intent's extras. componentInject is left empty,
 * so nothing is injected here.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class SegmentationSyncActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return SegmentationsSyncFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }


}
