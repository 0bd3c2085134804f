/*
 * Checks the shop tab with a connected car. After the tap, the pager must move to the shop page,
 * and its web view must load the shop URL carrying the car's VIN and make. The androidApi
 * JavaScript interface is then called directly, as the page's script would, with code 100 and a
 * package ID; it must start the special-software list with that ID.
 */
package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.hw.baseproject.config.ServerSetting;
import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.home.shop.ShopH5Fragment;
import com.hw.golocar.modules.special.SpeicalSoftActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop tab loads the shop page for the car; the page's jumpPage(100, pkg) opens the list. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
    }

    @Test
    public void loadsTheShopAndJumpsToSpecialSoftware() {
        Shell.signInDemo();
        // With a connected car the shop tab shows its page instead of the device setup; Toyota is
        // the make the test expects the host to hold for this VIN.
        Shell.connectCar("989630004321", "LSVAA4182E2100055");
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.tap(home, R.id.ll_shop);
        ViewPager pages = home.findViewById(R.id.vp_home);
        // Waiting for the pager's current item confirms the tap reached the shop page before its
        // web view is read.
        Shell.await("the shop tab", () -> pages.getCurrentItem() == HomeFragment.PAGE_SHOP);
        WebView page = home.findViewById(R.id.base_web_view);
        Shell.await("the shop page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerSetting.server() + "/golo_shop/#/index?"));
        assertTrue(url, url.contains("vin=LSVAA4182E2100055") && url.contains("brand=Toyota"));

        ((ShopH5Fragment.JavaScriptJump) shadowOf(page).getJavascriptInterface("androidApi")).jumpPage(100, "OILRESET_SF");
        // jumpPage(100, "OILRESET_SF") was just called from Java, skipping the script; the package
        // ID must come through as the softPackageID extra.
        Intent list = Shell.started(home, SpeicalSoftActivity.class);
        assertEquals("OILRESET_SF", list.getStringExtra("softPackageID"));
    }
}
