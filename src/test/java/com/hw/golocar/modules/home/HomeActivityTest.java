package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The home tabs: "mine" asks a visitor to sign in; the shop without a connected device opens
 * the device setup (ShopTest opens the shop tab with one).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
    }

    @Test
    public void tabsFollowTheLoginAndTheCar() {
        HomeActivity visitor = Shell.open(HomeActivity.class);
        Shell.tap(visitor, R.id.ll_mine);
        assertEquals(visitor.getString(R.string.base_login_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        Shell.signInDemo();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.tap(home, R.id.ll_shop);
        Shell.started(home, InstallDeviceActivity.class);
    }
}
