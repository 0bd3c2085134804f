package com.hw.golocar.modules.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.SpeicalSoftDetailActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.ShellHost;

/**
 * The order state of an installed special software gates its diagnosis: the offered trial starts
 * it after a trial order, an unpaid state refuses it, and a paid state (set by the test alone)
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialSoftOrderTest {
    /**
     * The serial and VIN are this test's own, so this car's keys in the host's order map differ
     * from those of the other special-software tests' cars.
     */
    private static final String SN = "989630004324";
    private static final String VIN = "LSVAA4182E2100058";

    @Before
    public void setUp() {
        Shell.startHosts();
    }

    /**
     * Makes the software look installed by creating its version folder under the car's vehicles
     * path and writing its row to the car-icon database. It then opens the detail screen with the
     * extras it reads. It is called once per order state, so each screen starts after the latest
     * change to the map.
     */
    private SpeicalSoftDetailActivity openInstalled() {
        File version = new File(PathUtils.getVehiclesPath(RuntimeEnvironment.getApplication(), SN), "BRAKERESET_SF/V10.20");
        version.mkdirs();
        CarIconUtils.getInstance(RuntimeEnvironment.getApplication()).insertOrUpdateTheCar(SN, "BRAKERESET_SF", version.getPath(), "502");
        SoftInfo soft = new SoftInfo();
        soft.setSoftPackageID("BRAKERESET_SF");
        soft.setVersionNo("V10.20");
        return Shell.open(SpeicalSoftDetailActivity.class, new Intent().putExtra("SoftInfo", soft)
                .putExtra("SoftPackageId", "BRAKERESET_SF").putExtra("SoftName", "Brake pad reset"));
    }

    @Test
    public void orderStateGatesTheDiagnosis() {
        Shell.signInDemo();
        Shell.connectCar(SN, VIN);
        SpeicalSoftDetailActivity detail = openInstalled();
        Shell.tap(detail, R.id.tvDiag);
        Shell.await("the trial offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button1) != null);
        Shell.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        Shell.started(detail, DiagnoseActivity.class);
        // The accepted trial must leave state 2 for this car and package in the host's map.
        assertEquals(2, (int) ShellHost.ORDER_STATES.get(SN + "|" + VIN + "|BRAKERESET"));

        ShellHost.ORDER_STATES.put(SN + "|" + VIN + "|BRAKERESET", 6);
        SpeicalSoftDetailActivity unpaid = openInstalled();
        Shell.tap(unpaid, R.id.tvDiag);
        Shell.await("the refusal", () -> unpaid.getString(R.string.trial_unpaid).equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null only if nothing was started, so a diagnosis started
        // despite the unpaid state fails here.
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        ShellHost.ORDER_STATES.put(SN + "|" + VIN + "|BRAKERESET", 4);
        SpeicalSoftDetailActivity paid = openInstalled();
        Shell.tap(paid, R.id.tvDiag);
        Shell.started(paid, DiagnoseActivity.class);
    }
}
