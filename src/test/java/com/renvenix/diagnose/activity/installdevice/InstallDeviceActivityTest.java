package com.renvenix.diagnose.activity.installdevice;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.BluetoothPick;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DeviceFactoryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DpuConnector;

/** The EOBD entry links the connector, activates it and, with no EOBD software yet, opens its download. */
@RunWith(RobolectricTestRunner.class)
public class InstallDeviceActivityTest {
    static final String SERIAL = "989636001234";
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;

    @Before
    public void setUp() throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        Fresh.dropWaitUtils();
        // The connector is paired before the screen opens, so the pick step can find it.
        dpu = BluetoothPick.pairedConnector(SERIAL, "WBA3A5C50CF256789", "00:11:22:33:44:55");
    }

    @After
    public void tearDown() throws Exception {
        Fresh.forgetTaps();
        Fresh.releaseWaitUtils();
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        if (dpu != null) {
            dpu.close();
        }
    }

    @Test
    public void eobdLinksActivatesAndOpensTheDownload() {
        // as the VIN screen's "standard OBD" link opens it
        InstallDeviceActivity install = Shell.open(InstallDeviceActivity.class,
                new Intent().putExtra(InstallDeviceFragment.TARGET_MODEL_TYPE, InstallDeviceFragment.TYPE_EOBD));
        // The EOBD type comes in through the intent extra, as the VIN screen's link passes it.
        Shell.tap(install, R.id.install_device_next);

        BluetoothPick.pick(BluetoothTcarActivity.class);

        Intent download = Shell.started(install, DiagSoftDownloadActvitiy.class);
        // softPackageID names the package the download screen fetches, here "EOBD2".
        assertEquals("EOBD2", download.getStringExtra("softPackageID"));
        // The serial stored under serialNo shows that the link also activated the connector.
        assertEquals(SERIAL, PreferencesManager.getInstance(app).get("serialNo"));
        assertEquals("01", dpu.getMode());
    }
}
