package com.hw.golocar.modules.home;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

/**
 * The home screen after the start or the login: the diagnose, shop and "mine" tabs. Its extras (a
 * "jpush_message") become the home's arguments.
 */
public class HomeActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return HomeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
