/*
 * Hosts BlackBoxHistoryFragment as the screen's content and passes the launching intent's extras
 * on as the fragment's arguments; componentInject injects nothing.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.base.TSActivity;

public class BlackBoxHistoryActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return BlackBoxHistoryFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }
}
