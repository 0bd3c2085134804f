/*
 * Hosts the about-us screen by giving the launching intent's extras to a new AboutUsFragment.
 */
package com.hw.golocar.modules.settings.aboutus;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class AboutUsActivity extends TSActivity {

    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return AboutUsFragment.newInstance(getIntent().getExtras());
    }
}
