package com.hw.golocar.modules.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hw.baseproject.config.ServerSetting;
import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.settings.aboutus.AboutUsActivity;
import com.hw.golocar.modules.settings.aboutus.CustomWEBActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "about us" opens the service terms of the business host in the web screen; the user's
 * country (US) has no terms of its own, so the host answers the English ones.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void opensTheServiceTerms() {
        AboutUsActivity about = Shell.open(AboutUsActivity.class);
        Shell.tap(about, R.id.bt_service_terms);
        Intent terms = Shell.started(about, CustomWEBActivity.class);
        CustomWEBActivity web = Shell.open(CustomWEBActivity.class, terms);
        Shell.awaitText(web, about.getString(R.string.service_agreement));
        String url = shadowOf((WebView) web.findViewById(R.id.base_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerSetting.server() + "/?action=carcare_plus_site.privacy_clause&lang=us"));
        assertTrue(Shell.page(url).contains("<h1>Service terms</h1>"));
    }
}
