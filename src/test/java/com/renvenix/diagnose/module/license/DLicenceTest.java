/*
 * Runs EasyDiag4DiagnoseAuthLogic through its D-licence step with a DpuConnector linked and
 * LocalServer started, and checks that the refusal ends in a failure dialog rather than in
 * diagnosis. setUp starts the server and links the connector to a Robolectric activity. It then
 * writes LICENSE.DAT into the software library folder built from serial, package id and version.
 * start() gives the logic the same three values, so the logic reads that folder. Each test waits
 * for button1 of the latest dialog to be visible, clicks it and checks the callbacks recorded in
 * outcome.
 */
package com.renvenix.diagnose.module.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.DpuConnector;
import standin.LocalServer;

/** The D-licence asked before diagnosis; the licence server refuses, so diagnosis is not entered. */
@RunWith(RobolectricTestRunner.class)
public class DLicenceTest {
    /**
     * Records each callback by name; copy-on-write so the list can be appended to while the test
     * reads it between Await polls.
     */
    private final List<String> outcome = new CopyOnWriteArrayList<>();
    private Activity activity;
    private DpuConnector dpu;
    private String lib;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        Connector.link(activity, dpu);
        // Same serial, package id and version as start() sets on DiagnoseRunningInfo, so the
        // folder written here is the one the logic is given.
        lib = new PathUtils(activity).getSoftLibPath(activity, Connector.SERIAL, "BMW", "V10.20");
        File licence = new File(PathUtils.getSDCardPath() + lib, "LICENSE.DAT");
        licence.getParentFile().mkdirs();
        // Four arbitrary bytes; the test needs only that a licence file exists in the folder.
        Files.write(licence.toPath(), new byte[]{1, 2, 3, 4});
    }

    @After
    public void tearDown() throws Exception {
        // The current device is closed before the connector it was linked to.
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
    }

    private void start() {
        DiagnoseRunningInfo info = new DiagnoseRunningInfo();
        info.setSerialNum(Connector.SERIAL);
        info.setSoftPackageid("BMW");
        info.setSoftVersion("V10.20");
        EasyDiag4DiagnoseAuthLogic logic = new EasyDiag4DiagnoseAuthLogic();
        logic.diagnoseInit(activity, lib, info, new EasyDiag4DiagnoseAuthLogic.AuthenticationCallBack() {
            @Override
            public void authSucess() {
                outcome.add("success");
            }

            @Override
            public void authFail() {
                outcome.add("fail");
            }
        });
        // Started only after diagnoseInit has the callback; the dialog appears later, so each test
        // waits for it with Await.
        logic.diagnoseStart();
    }

    @Test
    public void theRefusedDLicenceShowsTheFailureAndItsButtonEndsInAuthFail() {
        start();
        // Polls until the latest dialog is showing with a visible button1; a dialog without that
        // button does not end the wait.
        Await.until("the failure dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.button1) != null
                    && d.findViewById(R.id.button1).getVisibility() == android.view.View.VISIBLE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No callback may have fired before the button is pressed, so the failure is reported
        // through the dialog's button.
        assertTrue(outcome.isEmpty());
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(List.of("fail"), outcome);
        // Nothing was written as a D-licence index.
        assertTrue(!new File(PathUtils.getSDCardPath() + lib, "d").exists());
    }

    @Test
    public void aKeptIndexWithAMissingFileIsAskedForAgainAndRefused() throws Exception {
        File dir = new File(PathUtils.getSDCardPath() + lib);
        // An index file naming D1 and D2, of which only D1 is written below, so one listed file is
        // absent.
        Files.write(new File(dir, "d").toPath(), "D1,D2,".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "D1").toPath(), new byte[]{9, 9});
        start();
        Await.until("the failure dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button1) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button1).getVisibility() == android.view.View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertEquals(List.of("fail"), outcome);
    }
}
