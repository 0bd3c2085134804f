/*
 * Hosts the black box upload screen by passing the launching intent's extras to a new upload
 * fragment.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class BlackBoxUploadActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return BlackboxUploadFragment.newInstance(getIntent().getExtras());
    }
}
