package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J06: the home tabs: "mine" asks a visitor to sign in; the shop needs a connected device whose
 * VIN is bound and whose car is complete, and opens the device setup otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        Shell.startHosts();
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

        Shell.connectCar("989630001234", "LSVAA4182E2100001");
        Shell.tap(home, R.id.ll_shop);
        ViewPager pages = home.findViewById(R.id.vp_home);
        Shell.await("the shop tab", () -> pages.getCurrentItem() == HomeFragment.PAGE_SHOP);
    }
}
