package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.MenuListFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemStatusFragment;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseSessionTest {
    private EngineSession s;

    @Before
    public void setUp() throws Exception {
        s = new EngineSession();
    }

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    /** A vehicle picked in the host's list connects, is refused its licence, runs behind it and ends with Back. */
    @Test
    public void sessionConnectsRunsTheEngineAndEndsOnBack() throws Exception {
        s.install("TOYOTA");
        DiagnoseActivity activity = s.launch(new Intent());
        // gotoDiagnoseByPackageID must report that it started a session for the installed package.
        assertTrue(Tools.gotoDiagnoseByPackageID(activity, "TOYOTA"));
        s.bindBehindLicence();
        s.screen(SystemStatusFragment.class);
        s.tapBottom(0);
        s.screen(MenuListFragment.class);
        // bindBehindLicence keeps the refusal text, and it must be the connector-check failure
        // string.
        assertEquals(activity.getString(R.string.tcar_connector_check_failed), s.refusal);
        assertFalse("the connector was asked", s.dpu.received.isEmpty());
        assertTrue(MainActivity.isDiagFlag());

        ListView menu = activity.findViewById(R.id.listview_menu);
        assertEquals(11, menu.getAdapter().getCount());
        s.choose(0);
        s.screen(FaultCodeFragment.class);
        s.back();
        s.screen(MenuListFragment.class);
        s.back();
        // The second Back, on the menu, ends the session, so the activity finishes.
        EngineSession.waitFor("the session to end", activity::isFinishing);
        assertFalse(MainActivity.isDiagFlag());
        assertFalse("the engine is unbound", activity.getDiagnoseRunningInfo().isBinding());
    }

    /** The connector does not answer: the session says so and never binds the engine. */
    @Test
    public void unreachableConnectorEndsTheSessionBeforeTheEngine() throws Exception {
        s.dpu.close();
        DiagnoseActivity activity = s.launch("TOYOTA");
        EngineSession.waitFor("the failure", () -> s.dialog() instanceof MessageDialog && s.dialog().isShowing());
        String shown = ((MessageDialog) s.dialog()).getmContentMessage().getText().toString();
        assertTrue(shown, shown.contains("refused"));
        // Runs the looper one more second, so a late bind would show before the binding is
        // checked.
        EngineSession.run(1000);
        assertFalse(activity.getDiagnoseRunningInfo().isBinding());
    }
}
