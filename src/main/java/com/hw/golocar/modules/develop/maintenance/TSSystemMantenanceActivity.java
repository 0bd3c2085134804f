/*
 * Shows TSSystemMaintenanceFragment and forwards back presses to it.
 */
package com.hw.golocar.modules.develop.maintenance;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class TSSystemMantenanceActivity extends TSActivity{
    @Override
    protected Fragment getFragment() {
        return TSSystemMaintenanceFragment.newInstance();
    }

    /**
     * Super is not called, so only the fragment's handler reacts to back.
     */
    @Override
    public void onBackPressed() {
        ((TSSystemMaintenanceFragment) mContanierFragment).onBackPressed();
    }

    @Override
    protected void componentInject() {

    }
}
