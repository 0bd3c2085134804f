/*
 * Signs in with the demo account, waits for the version text, and checks that each unit tap writes
 * the stored "Measuresion" preference. It then signs out through the confirmation popup and
 * expects the login screen and no current login.
 */
package com.hw.golocar.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.modules.login.LoginActivity;
import com.renvenix.framework.common.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings switch metric and imperial units, show the version and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void switchesUnitsAndSignsOut() {
        Shell.signInDemo();
        SettingsActivity settings = Shell.open(SettingsActivity.class);
        Shell.awaitText(settings, "V1.0");
        Shell.tap(settings, R.id.metric_unit);
        // The default given to get (1) differs from the expected value (0), so the assertion fails
        // if the tap stored nothing; the imperial check below does the same with 0 against 1.
        assertEquals(0, PreferencesManager.getInstance(settings).get("Measuresion", 1));
        Shell.tap(settings, R.id.imperial_unit);
        assertEquals(1, PreferencesManager.getInstance(settings).get("Measuresion", 0));

        Shell.tap(settings, R.id.bt_login_out);
        // The sign-out button opens a popup window, and only its second item confirms, so the
        // login screen is expected only after this tap.
        Shell.tapInWindows(settings, R.id.base_tv_popup_item2);
        Shell.started(settings, LoginActivity.class);
        assertNull(AppApplication.getmCurrentLoginAuth());
    }
}
