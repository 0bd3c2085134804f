/*
 * Hosts the software download screen: loads the native LICENSE library when the class initializes
 * and passes its intent extras to a new DiagSoftDownloadFragment.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class DiagSoftDownloadActvitiy extends TSActivity {
    static {
        System.loadLibrary("LICENSE");
    }

    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return DiagSoftDownloadFragment.newInstance(getIntent().getExtras());
    }
}
