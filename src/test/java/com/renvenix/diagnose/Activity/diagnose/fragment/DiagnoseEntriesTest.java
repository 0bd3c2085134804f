package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.base.EngineSession;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ToolsHost;

/** The ways into a session other than a vehicle picked from a list. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseEntriesTest {
    /** the VIN the engine stand-in reads from the vehicle */
    private static final String VIN = "JTDBT923571234567";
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

    /** J36: the automatic search reads the VIN, the server decodes it, its cloud history is listed and its software starts. */
    @Test
    public void autoDiagnosisFindsTheVehicleAndItsHistory() throws Exception {
        s.install("AUTOSEARCH");
        s.install("TOYOTA");
        activity = s.launch(new Intent().putExtra("diagnose_flag", DiagnoseUtils.AUTO_DIAG));
        s.screen(AutoDiagnoseFragment.class);
        s.bindBehindLicence();
        VehiclesInfoFragment found = s.screen(VehiclesInfoFragment.class);
        String shown = EngineSession.text(found.getView());
        assertTrue(shown, shown.contains(VIN) && shown.contains("TOYOTA") && shown.contains("2007"));

        // the vehicle found is reported to the cloud before its diagnosis, and then listed in its history
        EngineSession.waitFor("the report", () -> ToolsHost.REPORTS.stream().anyMatch(r -> String.valueOf(r.get("content")).contains(VIN)));
        s.tap(found.getView(), activity.getString(R.string.btn_history));
        RepariRecordFragment history = s.screen(RepariRecordFragment.class);
        EngineSession.waitFor("the history", () -> EngineSession.ownRows(history.getView()
                .<PullToRefreshListView>findViewById(R.id.lv_diagnose_history).getRefreshableView()).getCount() > 0);
        // diagnosing from the history starts the vehicle's software
        s.tapBottom(1);
        s.bindBehindLicence();
        assertEquals(VIN, DiagnoseConstants.VIN_CODE);
    }
}
