package com.renvenix.diagnose.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.utils.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.DpuConnector;
import standin.SupportHost;

/** The connector firmware kept with the software is written to the connector. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFixActivitityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;

    @Before
    public void setUp() throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        Connector.link(app, dpu);
        // Sets the static connection flag to connected; tearDown puts it back to false so later
        // tests do not see it.
        DiagnoseConstants.driviceConnStatus = true;
        // the firmware package came with the software download, unpacked as the download does
        for (SupportHost.Soft soft : SupportHost.CATALOGUE) {
            // Only the downloadbin entry of the catalogue is written out; all other packages are
            // skipped.
            if (soft.packageId.equals("DOWNLOADBIN_TC_ANDROID")) {
                File zip = new File(app.getCacheDir(), "downloadbin.zip");
                Files.write(zip.toPath(), soft.zip());
                // A false return from the generation fails setup before the screen opens, since no
                // firmware would then be kept.
                assertTrue(Tools.easyDiag30DownloadbinGenerate(soft.version, zip.getPath(),
                        PathUtils.getVehiclesZipPath(app, Connector.SERIAL)));
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        Fresh.forgetTaps();
        DiagnoseConstants.driviceConnStatus = false;
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        // dpu stays null if setup failed before creating it, so the close is guarded.
        if (dpu != null) {
            dpu.close();
        }
    }

    @Test
    public void keptFirmwareIsWritten() {
        // as the mine tab's firmware button opens it
        FirmwareFixActivitity fix = Shell.open(FirmwareFixActivitity.class);
        TextView info = fix.findViewById(R.id.firmware_fix_info);
        assertTrue(info.getText().toString(), info.getText().toString().contains("V3.11.000"));

        Shell.tap(fix, R.id.firmware_fix_start);
        String done = fix.getString(R.string.firmware_fix_done, "V3.11.000");
        // The done text is built from the same format string and version, so the wait ends only on
        // the exact finished message.
        Shell.await("the firmware written", () -> done.equals(info.getText().toString()));
        assertTrue(dpu.received.contains("2111"));
        assertEquals("V3.11.000", DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(Connector.SERIAL));
        // isFixing is static, so a fix left marked as running would carry into later tests.
        assertFalse(BaseActivity.isFixing);
    }
}
