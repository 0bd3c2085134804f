package com.renvenix.diagnose.Activity.downloadsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hw.golocar.R;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;

import com.renvenix.diagnose.utils.software.DownloadManager;
import com.renvenix.diagnose.utils.software.UpgradeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.LocalServer;

/** The diagnostic software is fetched, downloaded and unpacked; the licence is refused, also when continued. */
@RunWith(RobolectricTestRunner.class)
public class DiagSoftDownloadActvitiyTest {
    private static final String SERIAL = "989636001234";

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // a fresh start: no download left over from an earlier screen
        DownloadManager.getInstance(RuntimeEnvironment.getApplication()).release();
        UpgradeManager.getInstance(RuntimeEnvironment.getApplication()).release();
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("serialNo", SERIAL);
    }

    @Test
    public void softwareIsUnpackedButNotLicensed() {
        // As the EOBD entry and the VIN screen open it.
        ActivityController<DiagSoftDownloadActvitiy> screen = Robolectric.buildActivity(DiagSoftDownloadActvitiy.class,
                new Intent().putExtra("softPackageID", "EOBD2")).setup();
        DiagSoftDownloadActvitiy activity = screen.get();
        Await.until("the download to end", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_message) != null;
        });
        File unpacked = new File(PathUtils.getVehiclesZipPath(activity, SERIAL), "EOBD2/V11.30/DIAG.INI");
        assertTrue(unpacked.getPath(), unpacked.isFile());
        // no licence is made, so the software is not installed and the screen offers to go on
        assertEquals(activity.getString(R.string.diagnose_software_download_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(!activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Continue: the installed connector firmware is kept, the software is refused again, and the download ends
        Dialog failed = ShadowDialog.getLatestDialog();
        View go = failed.findViewById(R.id.button1);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        // the loading dialog of Continue shows first: the wait is for the message that ends the download
        Await.until("the continued download to end", () -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals(activity.getString(R.string.diagnose_software_download_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("(2/2)", ((TextView) activity.findViewById(R.id.tcar_download_software_number)).getText().toString());
        screen.destroy();
    }
}
