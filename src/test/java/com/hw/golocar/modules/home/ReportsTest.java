/*
 * Checks the report tab against the business host, whose stored reports ShellHost.reportsOf reads
 * per user. The first test broadcasts a report the way the diagnosis would. It waits until the
 * host holds one more report and the list shows the VIN, then deletes the report through a long
 * tap and the popup's second item. The second test stores 21 reports for a fresh account and
 * expects 20 rows at first and 21 after scrolling to the end.
 */
package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.base.AppApplication;
import com.renvenix.diagnose.module.report.TCarReportInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShellHost;

/**
 * A report the diagnosis announces ("com.renvenix.tcar.reportinfo") is saved on the business
 * host and listed on the report tab; a long tap deletes it there. The list's next page starts after
 * the last report shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
    }

    @Test
    public void savesListsAndDeletesAReport() {
        Shell.signInDemo();
        long user = AppApplication.getMyUserIdWithdefault();
        // Counts are compared with the count taken here, since the demo account may already hold
        // reports.
        int before = ShellHost.reportsOf(user).size();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.awaitText(home, home.getString(R.string.fragment_diagnose_report));

        TCarReportInfo info = new TCarReportInfo();
        // nanoTime keeps the report id unique on the same host.
        info.setReport_id("R" + System.nanoTime());
        info.setDevice_sn("989630001234");
        info.setVin("LSVAA4182E2199999");
        info.setCar_brand("Honda");
        info.setCar_style("Civic");
        info.setCar_year("2019");
        info.setFault_count("2");
        info.setSub_report_type("1");
        info.setUrl("https://report.example/r?id=1&lang=en");
        info.setSupport_system("ENGINE");
        info.setUn_support_system("");
        // setPackage limits the broadcast to this app. The extras carry the result flag and the
        // report object.
        home.sendBroadcast(new Intent("com.renvenix.tcar.reportinfo").setPackage(home.getPackageName())
                .putExtra("result_report", true).putExtra("tcar_reportinfo", info));
        Shell.await("the report saved", () -> ShellHost.reportsOf(user).size() == before + 1);
        // The new report must come first in the host's list, and its URL must arrive unchanged,
        // query string included.
        assertEquals("https://report.example/r?id=1&lang=en", ShellHost.reportsOf(user).get(0).get("url"));
        Shell.awaitText(home, "LSVAA4182E2199999");

        RecyclerView list = home.findViewById(R.id.base_rv_list);
        // The first row is long-pressed; its popup is in another window, which is why tapInWindows
        // is used.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(row.performLongClick());
        Shell.tapInWindows(home, R.id.base_tv_popup_item2);
        Shell.await("the report deleted", () -> ShellHost.reportsOf(user).size() == before);
    }

    @Test
    public void loadsThePageAfterTheLastReport() {
        String email = "pages" + System.nanoTime() + "@golocar.example";
        Shell.register(email, "123456");
        Shell.signIn(email, "123456");
        // 21 reports are one more than a first page of 20, leaving exactly one for the next page.
        // The VIN suffixes run from 10 to 30, so each report is distinct.
        for (int i = 0; i < 21; i++) {
            Shell.post("carcare_plus_service.report_store", Shell.token(), "vin", "LSVAA4182E21000" + (10 + i));
        }
        HomeActivity home = Shell.open(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.base_rv_list);
        Shell.await("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Scrolling far past the end brings the last row into view, which should load the page
        // after the last report shown.
        list.scrollBy(0, 100000);
        Shell.await("the next page", () -> list.getAdapter().getItemCount() == 21);
    }
}
