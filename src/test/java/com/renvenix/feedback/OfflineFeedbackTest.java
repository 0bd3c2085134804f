/*
 * Checks that a diagnosis log kept offline, which the hub does not show at first, turns up in the
 * hub's bottom bar and is uploaded from there. The test signs in, opens the hub with its bar
 * hidden, then saves one kept item through DiagnoseLogOfflineFeedbackManager. It taps both buttons
 * of the bar and then polls until MiscHost holds the zip, the manager has no kept items and the
 * bar is hidden. Finally it checks that the sub-log type saved with the item, "24", reached the
 * service.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.MiscHost;

/** A log kept offline (as the send screen keeps one when the service cannot be reached) is shown in the hub and uploaded from there. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFeedbackTest {
    private static final String SN = "985690001237";
    private static final String ZIP = SN + "BMW20240104080000.zip";

    @Test
    public void offlineLogIsUploadedFromTheHub() throws Exception {
        Activity host = DiagnoseFeedbackActivityTest.signedIn(SN);
        ActivityController<DiagnoseFeedbackActivity> controller = Robolectric.buildActivity(DiagnoseFeedbackActivity.class).setup();
        View bar = controller.get().findViewById(R.id.bottom_layout);
        assertEquals(View.GONE, bar.getVisibility());

        DiagnoseLogOfflineFeedbackManager kept = new DiagnoseLogOfflineFeedbackManager(host, PathUtils.getPackagePath());
        kept.saveOfflineFeedbackItem(DiagnoseFeedbackActivityTest.zipped(SendDiagnosticLogActivityTest.writeLog(SN, "DiagLog_20240104.txt"), ZIP),
                "Contact:me\r\n", "0", "EN", "24");

        // The item is saved after the hub was set up, so pausing and resuming gives the hub its
        // chance to read the kept items again before the bar is expected to show.
        controller.pause().resume();
        assertEquals(View.VISIBLE, bar.getVisibility());
        ViewGroup buttons = controller.get().findViewById(R.id.bottom);
        // The two children of the button row are tapped in order, first and then second; the three
        // waits below poll because the upload ends after these clicks return.
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(1).performClick();
        Await.until("uploaded", () -> MiscHost.LOGS.values().stream().anyMatch(l -> ZIP.equals(l.fileName)));
        Await.until("removed", () -> !kept.hasOfflineFeedbackItems());
        Await.until("bar hidden", () -> bar.getVisibility() == View.GONE);
        assertEquals("24", MiscHost.LOGS.values().stream().filter(l -> ZIP.equals(l.fileName)).findFirst().get().fields.get("subLogType"));
    }
}
