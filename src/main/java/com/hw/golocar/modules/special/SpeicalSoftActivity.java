/*
 * Hosts a SpeicalSoftFragment created from the launching Intent's extras; componentInject does
 * nothing here.
 */
package com.hw.golocar.modules.special;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class SpeicalSoftActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return SpeicalSoftFragment.newInstance(getIntent().getExtras());
    }
}
