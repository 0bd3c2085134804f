package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hw.golocar.modules.special.detail.PdfActivity;
import com.renvenix.diagnose.Activity.diagnose.adapter.VehiclesDataStreamAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.EngineSession;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.SampleDSUtils;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.LocalServer;
import standin.SessionHost;

/** The engine's screens in a session run behind the licence. */
@RunWith(RobolectricTestRunner.class)
public class EngineScreensTest {
    private EngineSession s;
    private DiagnoseActivity activity;

    @Before
    public void setUp() throws Exception {
        s = new EngineSession();
    }

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    /** The OBD menu shows as a grid; a tile's choice goes back to the engine, which opens that function. */
    @Test
    public void menuChoiceGoesBackToTheEngine() throws Exception {
        activity = s.startBehindLicence("EOBD2");
        GridView grid = activity.findViewById(R.id.gridview_menu);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // the grid puts "Read Codes" first; its choice still goes back as the engine's item 3
        assertEquals("Read Codes", ((BasicMenuBean) grid.getAdapter().getItem(0)).getTitle());
        s.choose(0);
        s.screen(FaultCodeFragment.class);
        assertEquals(3, activity.getDiagnoseRunningInfo().getMenuSelectIndex());
        s.back();
        s.screen(MenuListFragment.class);
    }

    /** Fault codes with freeze frame and clearing, then the system status of all systems. */
    @Test
    public void faultCodesAndSystemStatus() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(0);
        s.screen(FaultCodeFragment.class);
        ListView codes = activity.findViewById(R.id.lv_fault_code);
        assertEquals(2, codes.getAdapter().getCount());
        assertEquals("P0101", ((TextView) codes.getAdapter().getView(0, null, codes).findViewById(R.id.title)).getText().toString());
        s.acted();
        codes.getAdapter().getView(0, null, codes).findViewById(R.id.btn_freeze).performClick();
        s.screen(DataStreamShowFragment.class);
        s.back();
        s.screen(MenuListFragment.class);

        s.choose(0);
        s.screen(FaultCodeFragment.class);
        s.tapBottom(1);
        s.screen(FaultCodeFragment.class);
        codes = activity.findViewById(R.id.lv_fault_code);
        assertEquals(0, codes.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fault_code_empty).getVisibility());
        s.back();
        s.screen(MenuListFragment.class);

        s.choose(4);
        s.screen(SystemStatusFragment.class);
        ListView systems = activity.findViewById(R.id.lv_system_status);
        assertEquals(3, systems.getAdapter().getCount());
        assertEquals("Engine", ((BasicSystemStatusBean) systems.getAdapter().getItem(0)).getSystemName());
        s.tapBottom(0);
        s.screen(MenuListFragment.class);
    }

    /**
     * Streams picked on the select screen are shown, follow the engine's updates, are saved as a
     * sample that the sample chooser then lists, and are graphed.
     */
    @Test
    public void dataStreamsAreShownSavedAsASampleAndGraphed() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(1);
        s.screen(DataStreamSelectFragment.class);
        GridView items = activity.findViewById(R.id.gridview_select);
        assertEquals(6, items.getAdapter().getCount());
        items.getAdapter().getView(0, null, items).findViewById(R.id.cb_list_select).performClick();
        items.getAdapter().getView(2, null, items).findViewById(R.id.cb_list_select).performClick();
        assertEquals("2/6", ((TextView) activity.findViewById(R.id.tv_select_count)).getText().toString());
        s.tapBottom(2);
        s.screen(DataStreamShowFragment.class);

        EngineSession.waitFor("the list", () -> rows() != null);
        assertEquals(2, rows().getCount());
        assertEquals("Coolant temperature", cell(1, R.id.title));
        String rpm = cell(0, R.id.value);
        EngineSession.waitFor("an update", () -> !rpm.equals(cell(0, R.id.value)));

        s.tapBottom(1);
        s.screen(ModifySampleDSFragment.class);
        // a limit's decimals selected and typed over
        ListView limits = activity.findViewById(R.id.lv_sample_ds);
        EditText min = limits.getAdapter().getView(0, null, limits).findViewById(R.id.min_value);
        min.setText("12.55");
        min.getText().replace(3, 5, "7");
        assertEquals("12.7", min.getText().toString());
        // the engine's stream goes on while the user looks at the values
        EngineSession.run(1500);
        s.tapBottom(0);
        String file = ((TextView) s.dialog().findViewById(R.id.et_input)).getText().toString();
        s.dialog().findViewById(R.id.button1).performClick();
        s.back();
        s.screen(DataStreamShowFragment.class);
        s.tapBottom(0);
        ListView samples = s.dialog().findViewById(R.id.lv_select_sample_ds_file_file);
        View newest = samples.getAdapter().getView(0, null, samples);
        assertTrue(file, EngineSession.text(newest).contains(file));
        newest.performClick();
        // the sample folder as SampleDSUtilsTest finds it
        new File(SampleDSUtils.SAMPLE_DS_FILEPATH, file + SampleDSUtils.FileSuffix).delete();

        activity.findViewById(R.id.tab_datastream_graph).performClick();
        EngineSession.waitFor("the graphs", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.datastream_container) instanceof GraphGridFragment);
        s.back();
        s.screen(MenuListFragment.class);
    }

    /** Where the combined graph takes the page's streams, their list beside it opens from its button. */
    @Test
    public void combinedGraphListOpensFromItsButton() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        PreferencesManager.getInstance(activity).put("is_combined_grap_no_select", true);
        s.choose(1);
        s.screen(DataStreamSelectFragment.class);
        GridView items = activity.findViewById(R.id.gridview_select);
        items.getAdapter().getView(0, null, items).findViewById(R.id.cb_list_select).performClick();
        s.tapBottom(2);
        s.screen(DataStreamShowFragment.class);
        EngineSession.waitFor("the list", () -> rows() != null);
        s.tapBottom(3);
        View showList = activity.findViewById(R.id.btn_show_drawer);
        assertEquals(View.VISIBLE, showList.getVisibility());
        showList.performClick();
        // the drawer slides in as the screen is drawn, frame by frame
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        EngineSession.waitFor("the list drawer", () -> {
            screen.draw(frame);
            return DataStreamDrawerManager.getInstance().isOpen();
        });
    }

    /** An actuation test is switched on and off; a special function writes and shows its result. */
    @Test
    public void activeTestAndSpecialFunction() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(2);
        s.screen(ActiveTestFragment.class);
        ListView values = activity.findViewById(R.id.lv_active_test);
        GridView buttons = activity.findViewById(R.id.gv_active_test_button);
        assertTrue(EngineSession.rows(values), EngineSession.rows(values).contains("OFF"));
        s.tapItem(buttons, 0);
        EngineSession.waitFor("the pump on", () -> EngineSession.rows(values).contains("ON"));
        s.tapItem(buttons, 1);
        EngineSession.waitFor("the pump off", () -> EngineSession.rows(values).contains("OFF"));
        s.back();
        s.screen(MenuListFragment.class);

        s.choose(3);
        s.screen(SpeciaFunctionFragment.class);
        ListView rows = activity.findViewById(R.id.lv_specia_value);
        assertEquals(4, rows.getAdapter().getCount());
        assertTrue(EngineSession.rows(rows).contains("A1B2C3D1"));
        s.tapItem(activity.findViewById(R.id.gv_specia_button), 0);
        s.screen(SpeciaFunctionFragment.class);
        assertTrue(EngineSession.rows(activity.findViewById(R.id.lv_specia_value)).contains("Written"));
    }

    /**
     * The IM readiness monitors are shown and refreshed until the catalyst monitor completes; once
     * the session's activity is gone, the dismiss broadcast no longer reaches the screen.
     */
    @Test
    public void imReadinessIsRefreshed() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(5);
        IMReadinessFragment im = s.screen(IMReadinessFragment.class);
        String first = EngineSession.text(im.getView());
        assertTrue(first, first.contains("Catalyst monitor") && first.contains("Incomplete"));
        EngineSession.waitFor("the refresh", () -> !EngineSession.text(im.getView()).equals(first));
        s.close();
        assertFalse("a receiver is left", LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("android.intent.action.DIALOG_DISMISS")));
    }

    /** The vehicle data list follows the engine's readings. */
    @Test
    public void vehicleDataFollowsTheReadings() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(6);
        VehiclesDataStreamFragment data = s.screen(VehiclesDataStreamFragment.class);
        EngineSession.waitFor("the readings", () -> EngineSession.text(data.getView()).contains("RPM"));
        String first = EngineSession.text(data.getView());
        EngineSession.waitFor("a new reading", () -> !EngineSession.text(data.getView()).equals(first));
        s.back();
        s.screen(MenuListFragment.class);
    }

    /** An on/off reading that its mapping does not cover is shown as read, not as another type's label. */
    @Test
    public void vehicleDataShowsAnUnmappedOnOffReadingAsRead() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(6);
        s.screen(VehiclesDataStreamFragment.class);
        ListView list = activity.findViewById(R.id.lv_vehicle_data);
        BasicJLDatastreamBean onOff = new BasicJLDatastreamBean();
        onOff.setDsID(2); // an on/off item (result type 1)
        onOff.setDataStreamValue("3");
        ((VehiclesDataStreamAdapter) EngineSession.ownRows(list)).setDataForUpdate(new ArrayList<>(Collections.singletonList(onOff)));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_vehicle_data_value)).getText().toString());
    }

    /** The gateway topology's button reads codes, the bus topology goes back, the dashboard shows its gauges, voltage and fault-code count. */
    @Test
    public void topologiesAndDashboard() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(7);
        CentralGateWayNetWorkFragment gateway = s.screen(CentralGateWayNetWorkFragment.class);
        s.tap(activity.findViewById(R.id.at_btn), "Read fault codes");
        s.screen(FaultCodeFragment.class);
        s.back();
        s.screen(MenuListFragment.class);
        s.choose(8);
        s.screen(DualHighSpeedNetWorkFragment.class);
        s.back();
        s.screen(MenuListFragment.class);
        s.choose(9);
        DashBoardFragment dashboard = s.screen(DashBoardFragment.class);
        String shown = EngineSession.text(dashboard.getView());
        assertTrue(shown, shown.contains("6.8") && shown.contains("0.25"));
        // the voltage the car sends, and the fault codes of its systems
        assertEquals("12.6", ((TextView) activity.findViewById(R.id.fragment_dashboard_voltage).findViewById(R.id.car_main_view_value)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.fragment_dashboard_faultcode).findViewById(R.id.car_main_view_value)).getText().toString());
    }

    /** The VIN screen's full-scan launch scans the vehicle, listing each system as the engine reaches it, then the status of all. */
    @Test
    public void fullSystemScanShowsItsProgress() throws Exception {
        s.install("TOYOTA");
        Bundle soft = new Bundle();
        soft.putString("diagnose_id", "thinkcar_fullscan");
        soft.putString("vin_code", "JTDBT923571234567");
        soft.putString("softpackage_id", "TOYOTA");
        activity = s.launch(new Intent().putExtra("soft_data", soft));
        s.bindBehindLicence();
        assertEquals("JTDBT923571234567", DiagnoseConstants.VIN_CODE);
        EngineSession.waitFor("the scan reaching the airbag", () -> s.current() instanceof SystemScanResultFragment
                && scanned().contains("Airbag"));
        String scanned = scanned();
        // the systems in the order the engine scanned them (after the tool's own hint, if it came first)
        assertTrue(scanned, scanned.endsWith("Engine\nABS\nAirbag\n"));
        s.screen(SystemStatusFragment.class);
        assertTrue(EngineSession.text(activity.findViewById(R.id.tv_system_status_summary)).contains("3"));
        s.tapBottom(0);
        s.screen(MenuListFragment.class);
    }

    /** The engine asks for a fault code's help: its document is fetched and opened, and the engine goes on. */
    @Test
    public void faultCodeHelpIsFetchedAndOpened() throws Exception {
        activity = s.startBehindLicence("TOYOTA");
        s.choose(10);
        EngineSession.waitFor("the help document", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(new String(Files.readAllBytes(new File(pdf.getStringExtra(PdfActivity.KEY_URL)).toPath())).contains("P0101 Mass air flow"));
        s.screen(MenuListFragment.class);
    }

    /** A code the help server keeps no document for: the user is told, nothing opens and the engine goes on. */
    @Test
    public void helpWithoutADocumentIsReported() throws Exception {
        String kept = SessionHost.HELP.remove("P0101");
        try {
            activity = s.startBehindLicence("TOYOTA");
            s.choose(10);
            s.screen(MenuListFragment.class);
            assertEquals(activity.getString(R.string.onlineprograming_tip_filenull_downfail), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            SessionHost.HELP.put("P0101", kept);
        }
    }

    /** A help document served without its length (in chunks) is still fetched and opened. */
    @Test
    public void helpServedWithoutItsLengthIsOpened() throws Exception {
        String path = "/rest/diag/helpdoc/P0101.pdf";
        LocalServer.route(path, ex -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(("%PDF-1.4\n" + SessionHost.HELP.get("P0101") + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
            }
        });
        try {
            activity = s.startBehindLicence("TOYOTA");
            s.choose(10);
            EngineSession.waitFor("the help document", () -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent pdf = shadowOf(activity).getNextStartedActivity();
            assertTrue(new String(Files.readAllBytes(new File(pdf.getStringExtra(PdfActivity.KEY_URL)).toPath())).contains("P0101 Mass air flow"));
        } finally {
            LocalServer.unroute(path);
        }
    }

    private String scanned() {
        return EngineSession.text(s.current().getView().findViewById(R.id.system_value));
    }

    /** The stream rows (below the list's loading row). */
    private android.widget.ListAdapter rows() {
        com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView list = activity.findViewById(R.id.pull_refresh_listview);
        return list == null ? null : EngineSession.ownRows(list.getRefreshableView());
    }

    private String cell(int row, int id) {
        ListView list = ((com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView)
                activity.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
        return ((TextView) rows().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
