/*
 * Checks the diagnose tab for the demo login. The first banner's text shows, the banner turns to
 * its next title, and confirming the switch dialog starts InstallDeviceActivity.
 */
package com.hw.golocar.modules.home;

import android.app.Dialog;
import android.widget.TextView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The diagnose tab shows the shop banners; "switch VIN" opens the device setup. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseTabTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
    }

    @Test
    public void showsBannersAndSwitchesTheVin() {
        Shell.signInDemo();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.awaitText(home, "Oil service reset");
        TextView bannerTitle = home.findViewById(R.id.tv_banner_title);
        // The title is re-read on each check because the banner turns on its own; "Brake pad
        // reset" is the title expected after "Oil service reset".
        Shell.await("the turned banner's title", () -> "Brake pad reset".equals(bannerTitle.getText().toString()));
        Shell.tap(home, R.id.tv_switch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping button1 of the latest dialog is the path that starts the device setup.
        Shell.tap(dialog.findViewById(R.id.button1));
        Shell.started(home, InstallDeviceActivity.class);
    }
}
