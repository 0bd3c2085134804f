/*
 * Opens the feedback hub from SettingsActivity for a signed-in device and checks its three lists:
 * cars with local logs, feedback already sent and items saved offline. The test first writes a
 * log. It sends one zipped copy through SettingAction and saves another through
 * DiagnoseLogOfflineFeedbackManager, both made by zipped. It then opens settings through Shell and
 * follows the activity started by the feedback button. A long press on the first car must launch
 * SendDiagnosticLogActivity exactly once.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hw.golocar.Shell;
import com.hw.golocar.modules.settings.SettingsActivity;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/** The feedback hub, opened from the settings, lists the device's local logs, its sent feedback and what waits offline. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseFeedbackActivityTest {
    /**
     * Serial number shared by the log, the zip names and the signed-in device.
     */
    private static final String SN = "985690001235";

    /** The device's log zipped as the send screen zips it. */
    static DiagnoseLogFileInfo zipped(File log, String zipName) throws Exception {
        // Takes the first log info found in the log's folder and attaches the zip made below to
        // it.
        DiagnoseLogFileInfo info = DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(log.getParent(), 0).get(0);
        File zip = new File(PathUtils.getLogZipPath(), zipName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(log.getName()));
            // The entry is named after the log but holds fixed text, not the log file's contents.
            out.write("ECU 01 no answer".getBytes());
        }
        info.setZipFilePath(zip.getPath());
        return info;
    }

    /** A signed-in device with this serial number and no tap behind it, as in a new process. */
    static Activity signedIn(String serialNo) throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        // lastClickTime is static in Tools and is set through reflection to -10000, far behind the
        // clock, so the first tap in the test is not taken as following an earlier one.
        Field lastTap = Tools.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -10000L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // GDApplication is initialized directly with the activity's application context.
        new GDApplication().onCreate(host.getApplicationContext());
        PreferencesManager prefs = PreferencesManager.getInstance(host);
        // Serial, user id and token are saved as the preferences of a signed-in device.
        prefs.put("serialNo", serialNo);
        prefs.put("user_id", "3301");
        prefs.put("token", "t-3301");
        return host;
    }

    private static int rows(Activity screen, int listId) {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // Header rows are not counted: an adapter of 2 items with one header gives 1 row, and a
        // list with no adapter yet gives 0.
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void hubListsLocalLogsSentFeedbackAndOfflineItems() throws Exception {
        Activity host = signedIn(SN);
        File log = SendDiagnosticLogActivityTest.writeLog(SN, "DiagLog_20240102.txt");
        // Sending must return code 0; this zip later shows in the sent-feedback list.
        assertEquals(0, new SettingAction(host).sendDiagnosticLog(zipped(log, SN + "BMW20240102080000.zip"),
                "Contact:me\r\n", "0", "EN", "21").getCode());
        new DiagnoseLogOfflineFeedbackManager(host, PathUtils.getPackagePath())
                .saveOfflineFeedbackItem(zipped(log, SN + "BMW20240102090000.zip"), "Contact:me\r\n", "0", "EN", "21");

        SettingsActivity settings = Shell.open(SettingsActivity.class);
        Shell.tap(settings, R.id.bt_feedbak);
        // Opens the hub from the intent that the settings tap started.
        DiagnoseFeedbackActivity hub = Shell.open(DiagnoseFeedbackActivity.class, Shell.started(settings, DiagnoseFeedbackActivity.class));

        ListView cars = hub.findViewById(R.id.ls_car);
        Await.until("local logs", () -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0);
        assertEquals(1, cars.getAdapter().getCount());
        assertEquals("BMW", ((CarIcon) cars.getAdapter().getItem(0)).getSoftPackageId());
        Await.until("sent feedback", () -> rows(hub, R.id.lv_diagnose_feedback_history) == 1);
        ListView history = ((PullToRefreshListView) hub.findViewById(R.id.lv_diagnose_feedback_history)).getRefreshableView();
        // Item 0 is the list header, so the first feedback row is at index 1.
        assertEquals(SN + "BMW20240102080000.zip", ((DiagLogHistoryInfo) history.getAdapter().getItem(1)).getLogName());
        ListView offline = ((PullToRefreshListView) hub.findViewById(R.id.lv_offline)).getRefreshableView();
        assertEquals(SN + "BMW20240102090000.zip", ((OfflineFeedbackItem) offline.getAdapter().getItem(1)).getZipFilename());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.bottom_layout).getVisibility());

        // a long press on the car opens the send screen once
        View row = cars.getChildAt(0);
        // Centre of the first row, in the list's coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        cars.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper past the long-press timeout, plus 500 ms, between down and up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        cars.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Shell.started(hub, SendDiagnosticLogActivity.class);
        // No second activity was started, so the long press opened the send screen once.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
