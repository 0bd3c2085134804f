/*
 * Drives a DiagnoseActivity through the routes into a diagnosis that start from a VIN search, a
 * cloud history, a typed or written VIN, or a remote technician, and checks the screens and static
 * values each route ends in. Each test builds a fresh EngineSession, installs the software
 * packages it needs, and launches the activity with an intent extra naming the route. It then
 * steps through screens with the session's tap, screen and wait helpers. Tests that change
 * process-wide state (DiagnoseService.vin, the server property, ToolsHost.REPORTS,
 * DiagnoseConstants and RemoteConstants fields) put it back in a finally block so later tests see
 * the defaults. pullUp fakes a finger drag on a list, and frame reads the relay's byte frames on
 * the technician's side.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.baseproject.config.ServerSetting;
import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.base.EngineSession;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.Connector;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.model.BaseRemoteBusinessPackage;
import com.renvenix.socket.model.RemoteBusinessPackage;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.RemoteRelay;
import standin.ToolsHost;

/** The ways into a session other than a vehicle picked from a list. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseEntriesTest {
    /** the VIN the engine stand-in reads from the vehicle */
    private static final String VIN = "JTDBT923571234567";
    /**
     * Made anew in setUp and closed in tearDown, so each test works with its own session object.
     */
    private EngineSession s;
    /**
     * The activity returned by each test's launch; tests use it for strings, broadcasts and shadow
     * calls.
     */
    private DiagnoseActivity activity;

    @Before
    public void setUp() throws Exception {
        s = new EngineSession();
    }

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    /** The automatic search reads the VIN, the server decodes it, its cloud history is listed and its software starts. */
    @Test
    public void autoDiagnosisFindsTheVehicleAndItsHistory() throws Exception {
        // Both packages must be installed: the search reads the VIN, and the found-vehicle screen
        // is expected to name TOYOTA.
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.AUTO_DIAG));
        s.screen(AutoDiagnoseFragment.class);
        // The found-vehicle screen only appears after the search software has run behind the
        // licence.
        s.bindBehindLicence();
        VehiclesInfoFragment found = s.screen(VehiclesInfoFragment.class);
        String shown = EngineSession.text(found.getView());
        // The shown text is the assertion message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains(VIN) && shown.contains("TOYOTA") && shown.contains("2007"));

        // the vehicle found is reported to the cloud before its diagnosis, and then listed in its history
        EngineSession.waitFor("the report", () -> ToolsHost.REPORTS.stream().anyMatch(r -> String.valueOf(r.get("content")).contains(VIN)));
        // The history is opened only once the report is in ToolsHost.REPORTS, since it lists what
        // the cloud holds.
        s.tap(found.getView(), activity.getString(R.string.btn_history));
        RepariRecordFragment history = s.screen(RepariRecordFragment.class);
        // ownRows is used so the count covers the records and not the list's own extra rows.
        EngineSession.waitFor("the history", () -> EngineSession.ownRows(history.getView()
                .<PullToRefreshListView>findViewById(R.id.lv_diagnose_history).getRefreshableView()).getCount() > 0);
        // diagnosing from the history starts the vehicle's software
        s.tapBottom(1);
        // Starting the vehicle's software is another bind; only after it does VIN_CODE hold the
        // vehicle's VIN.
        s.bindBehindLicence();
        assertEquals(VIN, DiagnoseConstants.VIN_CODE);
    }

    /**
     * The history opened while the cloud cannot be reached ends its loading; pulled once the cloud
     * answers, it lists the records, and a pull after a failed refresh ends too.
     */
    @Test
    public void historyWithoutTheCloudEndsItsLoadingAndItsRefresh() throws Exception {
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.AUTO_DIAG));
        s.screen(AutoDiagnoseFragment.class);
        s.bindBehindLicence();
        VehiclesInfoFragment found = s.screen(VehiclesInfoFragment.class);
        // This wait ensures the session's own report exists before it is looked up and copied
        // below.
        EngineSession.waitFor("the report", () -> ToolsHost.REPORTS.stream().anyMatch(r -> String.valueOf(r.get("content")).contains(VIN)));
        // a full page of the vehicle's reports in the cloud
        Map<String, String> report = ToolsHost.REPORTS.stream().filter(r -> String.valueOf(r.get("content")).contains(VIN)).findFirst().get();
        // Five more references to the same map give six entries for this VIN, the count the later
        // wait expects.
        for (int i = 0; i < 5; i++) {
            ToolsHost.REPORTS.add(report);
        }
        // The current server is kept so every change below can be undone, also in finally.
        String server = ServerSetting.server();
        try {
            // The test relies on nothing answering at port 1 on the loopback address, so the
            // history's first load fails.
            System.setProperty(ServerSetting.KEY, "http://127.0.0.1:1");
            s.tap(found.getView(), activity.getString(R.string.btn_history));
            RepariRecordFragment history = s.screen(RepariRecordFragment.class);
            // Passes once no LoadDialog is showing, which is what the failed load must lead to.
            EngineSession.waitFor("the loading to end", () -> !(s.dialog() instanceof LoadDialog && s.dialog().isShowing()));

            // Restored before the pull so the pull's request reaches the server again.
            System.setProperty(ServerSetting.KEY, server);
            PullToRefreshListView list = history.getView().findViewById(R.id.lv_diagnose_history);
            pullUp(list);
            // Both conditions are needed: all six rows loaded and the refresh indicator gone.
            EngineSession.waitFor("the records", () -> EngineSession.ownRows(list.getRefreshableView()).getCount() == 6 && !list.isRefreshing());
            // the refresh an uploaded report asks for fails
            int toasts = ShadowToast.shownToastCount();
            System.setProperty(ServerSetting.KEY, "http://127.0.0.1:1");
            // Sent while the server is unreachable again, so the refresh it triggers can only
            // fail.
            activity.sendBroadcast(new Intent("com.renvenix.cloudreport.action.result").putExtra("upload_result", true));
            EngineSession.waitFor("the failed refresh", () -> ShadowToast.shownToastCount() > toasts);
            System.setProperty(ServerSetting.KEY, server);
            // scrolled to its end
            ListView rows = list.getRefreshableView();
            // Each step scrolls by one list height until canScrollList(1) reports nothing below,
            // so the next pull starts at the list's end.
            while (rows.canScrollList(1)) {
                rows.scrollListBy(rows.getHeight());
            }
            pullUp(list);
            // Checked at once: the pull at the end must start a refresh, and the wait after it
            // needs that refresh to end.
            assertTrue(list.isRefreshing());
            EngineSession.waitFor("the refresh to end", () -> !list.isRefreshing());
        } finally {
            // Restores the server even when an assertion fails midway.
            System.setProperty(ServerSetting.KEY, server);
            // Removal is by identity, so every entry that is this map leaves the list, the
            // session's own report included.
            ToolsHost.REPORTS.removeIf(r -> r == report);
        }
    }

    /** Pulls the list up past its end, as a finger does. */
    private static void pullUp(View list) {
        // All three events share at as their down time, with event times 0, 100 and 200 ms after
        // it.
        long at = SystemClock.uptimeMillis();
        // The drag starts one pixel above the bottom edge and moves up by 100 dp; for a height of
        // 800 px at density 2, from is 799 and to is 599.
        float x = list.getWidth() / 2f, from = list.getHeight() - 1f, to = from - 100 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        // The up event at the end point finishes the gesture so the list can act on the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 200, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * The VIN read is of a maker making two vehicles: the decode offers both; on the choice the
     * plate the user's plate scanner reads is shown, and the vehicle picked starts behind the licence.
     */
    @Test
    public void autoDiagnosisOffersTheVehiclesOfTheMaker() throws Exception {
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        // With TOYOTA and LEXUS both installed, the decode can offer two vehicles.
        s.install("LEXUS");
        // Overrides the VIN the engine reads; finally puts back the default.
        DiagnoseService.vin = "2T2BK1BA1DC123456";
        try {
            activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.AUTO_DIAG));
            s.bindBehindLicence();
            // The choice comes up as a dialog, so the wait polls the session's current dialog.
            EngineSession.waitFor("the vehicles", () -> s.dialog() instanceof VinScanSelectVehieclesDialog && s.dialog().isShowing());
            GridView icons = s.dialog().findViewById(R.id.gridview);
            assertEquals(2, icons.getChildCount());
            // The grid's order is not assumed: if child 0 shows LEXUS, lexus is 0 and child 1 must
            // show TOYOTA; otherwise the roles swap.
            int lexus = EngineSession.text(icons.getChildAt(0)).contains("LEXUS") ? 0 : 1;
            assertTrue(EngineSession.text(icons.getChildAt(1 - lexus)).contains("TOYOTA"));
            s.tapItem(icons, lexus);
            VehiclesInfoCheckFragment check = s.screen(VehiclesInfoCheckFragment.class);
            assertTrue(EngineSession.text(check.getView()).contains("2T2BK1BA1DC123456"));
            // The scanner is registered with the shadow package manager before the camera button
            // is tapped; its package name comes from MyTools.
            PackageInfo scanner = new PackageInfo();
            scanner.packageName = MyTools.plate_scan_packageName;
            scanner.versionName = "1.00.010";
            shadowOf(activity.getPackageManager()).installPackage(scanner);
            View camera = check.getView().findViewById(R.id.btn_camera);
            assertTrue("a hidden view is not tapped", camera.isShown());
            camera.performClick();
            // The activity the tap started for a result is answered with RESULT_OK and a result
            // extra holding the plate.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putExtra("result", "A12345"));
            assertEquals("A12345", ((TextView) check.getView().findViewById(R.id.tv_plate_info)).getText().toString());
            // Confirming the VIN is what the visibility check below expects to show the diagnose
            // buttons.
            check.getView().findViewById(R.id.btn_vin_confirm).performClick();
            assertEquals(View.VISIBLE, check.getView().findViewById(R.id.view_diag_btns).getVisibility());
            check.getView().findViewById(R.id.btn_diagnose).performClick();
            s.bindBehindLicence();
            // A lib path naming LEXUS shows that the picked vehicle, not the other one, was
            // started.
            assertTrue(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LIB_PATH.contains("LEXUS"));
        } finally {
            DiagnoseService.vin = VIN;
            // Clears the plate the scan set, since DiagnoseConstants holds it in a static field.
            DiagnoseConstants.LICENSEPLATE = "";
        }
    }

    /** The vehicle search reads no VIN but names the vehicle's software: that software starts. */
    @Test
    public void autoDiagnosisWithoutAVinStartsTheSoftwareFound() throws Exception {
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        // An empty VIN is the case where the search names software instead of a vehicle.
        DiagnoseService.vin = "";
        try {
            activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.AUTO_DIAG));
            // the search, then the software it named
            s.bindBehindLicence();
            // The second bind starts the software the search named.
            s.bindBehindLicence();
            assertTrue(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LIB_PATH.contains("TOYOTA"));
        } finally {
            DiagnoseService.vin = VIN;
        }
    }

    /** A VIN typed on the write-VIN screen is checked, written by the vehicle search step by step, and what was saved is shown. */
    @Test
    public void writeVinWritesTheTypedVin() throws Exception {
        // the search software offers its write function
        Files.write(new File(s.install("AUTOSEARCH"), "FunPara.so").toPath(), "READ_INFO WRITE_INFO".getBytes());
        // The bundle names AUTOSEARCH, the package whose FunPara.so was written just above.
        Bundle write = new Bundle();
        write.putString("softpackageid", "AUTOSEARCH");
        activity = s.launch(new Intent().putExtra("write_vin", write));
        AutoWriteVinDiagnoseFragment steps = s.screen(AutoWriteVinDiagnoseFragment.class);
        s.acted();
        // The scan-input image opens the typed-VIN screen.
        steps.getView().findViewById(R.id.img_vinscan_input).performClick();
        InputVinFragment input = s.screen(InputVinFragment.class);
        EditText vin = input.getView().findViewById(R.id.et_input_vin);
        vin.setText("LFV2A21K8A30123I5");
        input.getView().findViewById(R.id.btn_input_vin_ok).performClick();
        // The first text is refused: the error view shows and the same input screen is used again.
        assertEquals(View.VISIBLE, input.getView().findViewById(R.id.tv_input_vin_error).getVisibility());

        // Typed in lower case, this VIN is accepted; the assertion below expects it saved and
        // shown in upper case.
        vin.setText("lfv2a21k8a3012345");
        input.getView().findViewById(R.id.btn_input_vin_ok).performClick();
        // The write runs behind the licence before the saved-data screen appears.
        s.bindBehindLicence();
        FlowChartDataShowFragment saved = s.screen(FlowChartDataShowFragment.class);
        String shown = EngineSession.text(saved.getView());
        assertTrue(shown, shown.contains("LFV2A21K8A3012345"));
    }

    /** A typed VIN fits two installed vehicle software: their car icons are offered and the one picked starts. */
    @Test
    public void vinFittingSeveralSoftwareOffersTheirIcons() throws Exception {
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        s.install("LEXUS");
        // INPUT_VIN opens the typed-VIN screen directly.
        activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.INPUT_VIN));
        InputVinFragment input = s.screen(InputVinFragment.class);
        input.getView().<EditText>findViewById(R.id.et_input_vin).setText(VIN);
        input.getView().findViewById(R.id.btn_input_vin_ok).performClick();
        s.bindBehindLicence();
        EngineSession.waitFor("the vehicles", () -> s.dialog() instanceof VinScanSelectVehieclesDialog && s.dialog().isShowing());
        GridView icons = s.dialog().findViewById(R.id.gridview);
        String shown = EngineSession.rows(icons);
        assertTrue(shown, shown.contains("TOYOTA") && shown.contains("LEXUS"));
        // Clicks position 1 using the adapter's own view for it; the test expects that item to be
        // LEXUS.
        icons.performItemClick(icons.getAdapter().getView(1, null, icons), 1, 1);
        s.bindBehindLicence();
        assertTrue(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LIB_PATH.contains("LEXUS"));
    }

    /** A web remote session started for a paired technician sends its screens over the relay and follows the technician's answers. */
    @Test
    public void webRemoteSessionSendsItsScreensToTheTechnician() throws Exception {
        // The relay listens on a local port that both the device controller and the technician
        // socket connect to.
        RemoteRelay relay = RemoteRelay.start();
        // The controller is a shared instance, so finally closes its connection for the next test.
        RemoteSocketControler device = RemoteSocketControler.getInstance();
        try (Socket tech = new Socket("127.0.0.1", relay.port())) {
            // Each read on the technician socket gives up after 20 s, so a missing frame fails the
            // test with an exception instead of hanging.
            tech.setSoTimeout(20000);
            // the remote wait has linked the connector to the relay, where a technician paired with it
            device.setMainServiceHandle(new Handler(Looper.getMainLooper()));
            device.setRemoteConfig(new RemoteConfig("127.0.0.1", relay.port(), Connector.SERIAL, "key"));
            device.connectSocket();
            // The technician's connect package carries the device's serial so the relay can pair
            // them.
            tech.getOutputStream().write(new RemoteBusinessPackage().getConnectPackage(true, Connector.SERIAL, "", "7", "Tech", "555").getData());
            DataInputStream in = new DataInputStream(tech.getInputStream());
            // The first data byte of the pair result must be 0.
            assertEquals(0, frame(in, BaseRemoteBusinessPackage.BUSINESS_PAIR_RESULT_ID)[0]);

            s.install("TOYOTA");
            Bundle soft = new Bundle();
            soft.putString("diagnose_id", "LaunchWebRemoteDiag");
            soft.putString("package_id", "TOYOTA");
            // remote_sn matches the serial the technician paired with.
            soft.putString("remote_sn", Connector.SERIAL);
            activity = s.launch(new Intent().putExtra("soft_data", soft).putExtra("package_id", "TOYOTA")
                    .putExtra("remote_sn", Connector.SERIAL));
            s.bindBehindLicence();
            // Filled by the reader thread while the waits read it, hence a thread-safe list.
            List<String> screens = new CopyOnWriteArrayList<>();
            // Reads remote data frames until the socket closes or a read times out, decoding each
            // as UTF-8.
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        screens.add(new String(frame(in, BaseRemoteBusinessPackage.BUSINESS_REMOTE_DATA_SEND_ID), StandardCharsets.UTF_8));
                    }
                } catch (Exception closed) {
                    // the relay closed
                }
            });
            // As a daemon, the reader does not keep the JVM alive while still blocked in a read.
            reader.setDaemon(true);
            reader.start();
            EngineSession.waitFor("the scan at the technician", () -> screens.stream().anyMatch(x -> x.contains("Airbag")));
            // the technician confirms the status for the device
            s.screen(SystemStatusFragment.class);
            // The feedback sent back as remote data is expected to move the device from the status
            // screen to the menu.
            tech.getOutputStream().write(new RemoteBusinessPackage().getDataPackage(BaseRemoteBusinessPackage.BUSINESS_REMOTE_DATA_SEND_ID,
                    "{\"feedback_type\":\"82\"}".getBytes(StandardCharsets.UTF_8), 1).getData());
            s.screen(MenuListFragment.class);
        } finally {
            // as the end of the remote session does
            device.closeConnect();
            // Reset so later tests do not start with this remote diagnose type.
            RemoteConstants.DIAGNOSE_TYPE = 0;
            relay.close();
        }
    }

    /** The data of the next frame of the business id the technician reads. */
    private static byte[] frame(DataInputStream in, int id) throws Exception {
        // Frames of other business ids are read whole and dropped, so the stream stays aligned on
        // frame boundaries.
        while (true) {
            byte[] head = new byte[3];
            in.readFully(head);
            // Bytes 1 and 2 hold the payload length, low byte first, and the three head bytes are
            // added; head bytes 0x10 and 0x01 give length 272 and a 275-byte frame.
            byte[] frame = new byte[(head[1] & 0xFF | (head[2] & 0xFF) << 8) + 3];
            System.arraycopy(head, 0, frame, 0, 3);
            in.readFully(frame, 3, frame.length - 3);
            // The whole frame, head included, is handed to fromData, which yields the business id
            // and data.
            BaseRemoteBusinessPackage p = BaseRemoteBusinessPackage.fromData(frame);
            if (p.getBusinessId() == id) {
                return p.getData();
            }
        }
    }
}
