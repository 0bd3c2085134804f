package com.renvenix.diagnose.Activity.Bluetooth;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

/**
 * The connector pick and connect screen. The launching intent's extras (device_sn) become the
 * fragment's arguments, and key presses go to the fragment first.
 */
public class BluetoothTcarActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return BluetoothTcarFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mContanierFragment instanceof BluetoothTcarFragment
                && ((BluetoothTcarFragment) mContanierFragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
