package com.hw.golocar.modules.home;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShellHost;

/** J09: the "mine" tab shows the signed-in user's name and e-mail and opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void showsTheUserAndOpensSettings() {
        Shell.signInDemo();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.tap(home, R.id.ll_mine);
        Shell.awaitText(home, "Demo");
        Shell.awaitText(home, ShellHost.DEMO_EMAIL);
        Shell.tap(home, R.id.bt_setting);
        Shell.started(home, SettingsActivity.class);
    }
}
