/*
 * Hosts the Bluetooth firmware repair screen by handing the launching intent's extras to a
 * BluetoothFirwareFixFragment, which does all of the work.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class BluetoothFirwareFixActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        // The extras are passed through unchanged and become the fragment's arguments.
        return BluetoothFirwareFixFragment.newInstance(getIntent().getExtras());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
