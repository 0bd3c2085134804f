/*
 * Checks the mine tab for the demo login. The user's name and e-mail appear, and the settings
 * button starts SettingsActivity. A second test runs under a German locale: the FAQ button must
 * open CustomWEBActivity on the _de FAQ action, and the page the host serves there must carry the
 * German heading.
 */
package com.hw.golocar.modules.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.hw.baseproject.config.ServerSetting;
import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.settings.SettingsActivity;
import com.hw.golocar.modules.settings.aboutus.CustomWEBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ShellHost;

/**
 * The "mine" tab shows the signed-in user's name and e-mail and opens the settings, and the
 * FAQ page in the user's language.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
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

    /**
     * The de-rDE qualifier sets the locale for this test only, and that locale selects the _de FAQ
     * action.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void opensTheFaqInTheUsersLanguage() {
        Shell.signInDemo();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.tap(home, R.id.ll_mine);
        Shell.tap(home, R.id.bt_faq);
        // Shell.started returns the intent the home fired, and the web screen is opened with that
        // same intent.
        CustomWEBActivity web = Shell.open(CustomWEBActivity.class, Shell.started(home, CustomWEBActivity.class));
        String url = shadowOf((WebView) web.findViewById(R.id.base_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerSetting.server() + "/?action=common_problem.golo_carcare_faq_de"));
        // The page at the URL is fetched, so the check covers the host's German content and not
        // just the link.
        assertTrue(Shell.page(url).contains("<h1>Häufige Fragen</h1>"));
    }
}
