/*
 * Opens the report screen with the extras the report list passes. It checks that the screen loads
 * the given URL into its web view, shows the title in the toolbar and sets the
 * diagnose_over_saw_report preference. Then it taps the toolbar's share button and checks the
 * started share screen, whose intent carries a share URL built from the report's
 * diagnose_record_id, not the report URL, plus the fault count.
 */
package com.renvenix.diagnose.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hw.baseproject.share.activity.SystemShareActivity;
import com.hw.golocar.R;
import com.renvenix.framework.common.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** A report opens in the web page screen (WebViewActivity / WebViewFragment) and is shared. */
@RunWith(RobolectricTestRunner.class)
public class ShareReportActivityTest {

    @Test
    public void reportPageLoadsAndShares() {
        // The extras the report list gives (DiagnoseReportAdapter).
        Intent open = new Intent().putExtra("url", "http://127.0.0.1/report?diagnose_record_id=42")
                .putExtra("report_type", 1).putExtra("car_brand", "BMW").putExtra("car_style", "X5")
                .putExtra("fault_count", 3).putExtra("title", "Inspection");
        // setup() runs create through resume, so the page load and toolbar text are done before
        // the checks.
        ActivityController<ShareReportActivity> controller =
                Robolectric.buildActivity(ShareReportActivity.class, open).setup();
        ShareReportActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.webview);
        // Robolectric's web view records the last loaded URL without fetching it, so no server is
        // needed.
        assertEquals("http://127.0.0.1/report?diagnose_record_id=42", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals("Inspection", ((TextView) activity.findViewById(R.id.base_tv_toolbar_center)).getText().toString());
        // The flag is read with a default of false, so true shows the screen set it on opening.
        assertTrue(PreferencesManager.getInstance(activity).get("diagnose_over_saw_report", false));

        View share = activity.findViewById(R.id.base_tv_toolbar_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The click's intent is only recorded, so it is taken from the shadow rather than a
        // running share screen.
        Intent shared = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemShareActivity.class.getName(), shared.getComponent().getClassName());
        // Record id 42 from the report URL reappears in the share URL's path.
        assertEquals("http://share.example/Home/Index/shareReport/diagnose_record_id=42", shared.getStringExtra("url"));
        // A default of -1 tells a missing extra apart from a real count.
        assertEquals(3, shared.getIntExtra("fault_count", -1));
    }
}
