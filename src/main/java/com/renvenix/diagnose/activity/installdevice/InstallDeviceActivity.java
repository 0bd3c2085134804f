/*
 * getFragment builds InstallDeviceFragment from the launching intent's extras, so a
 * TARGET_MODEL_TYPE given to this activity reaches the fragment; onCreate and componentInject add
 * nothing.
 */
package com.renvenix.diagnose.activity.installdevice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class InstallDeviceActivity extends TSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        return InstallDeviceFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }
}
