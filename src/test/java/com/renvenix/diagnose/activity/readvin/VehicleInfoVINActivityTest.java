package com.renvenix.diagnose.activity.readvin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Events;
import com.renvenix.diagnose.activity.BluetoothPick;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceFragment;
import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DeviceFactoryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.DpuConnector;

/** The connector's VIN is read and decoded; bound to the connector, it leads to the next step. */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoVINActivityTest {
    private static final String SERIAL = "989636001234";
    private static final String VIN = "WBA3A5C50CF256789";
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;

    @Before
    public void setUp() throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        Fresh.dropWaitUtils();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The demo sign-in supplies the token that the bind check later passes through
        // Shell.token().
        Shell.signInDemo();
    }

    @After
    public void tearDown() throws Exception {
        Fresh.forgetTaps();
        Fresh.releaseWaitUtils();
        // the screen made the web-remote helper, bound to its activity
        if (WebRemoteUtils.getInstance() != null) {
            WebRemoteUtils.getInstance().release();
        }
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        if (dpu != null) {
            dpu.close();
        }
    }

    /**
     * Opens the screen as the device setup does, and links the connector, on a car of this VIN, from
     * the connector screen it opens.
     */
    private VehicleInfoVINActivity openAndLink(int targetModelType, String carVin) throws Exception {
        // Made here rather than in setUp because each test picks its own VIN; tearDown's null
        // check covers a test that never linked.
        dpu = BluetoothPick.pairedConnector(SERIAL, carVin, "00:11:22:33:44:55");
        VehicleInfoVINActivity vin = Shell.open(VehicleInfoVINActivity.class, new Intent().putExtra("targetmodeltype", targetModelType));
        BluetoothPick.pick(BluetoothTcarActivity.class);
        return vin;
    }

    @Test
    public void vinIsReadDecodedAndTheShopOpens() throws Exception {
        // Listening starts before the screen opens, so the event posted at the end of the read is
        // not missed.
        Events events = Events.listen();
        // from the home screen: the VIN is read and decoded, then home turns to the shop
        VehicleInfoVINActivity vin = openAndLink(-1, VIN);
        Shell.await("the shop", () -> events.last(4369) != null);
        // Listening stops before the asserts, so a later event cannot change what last(4369)
        // returns.
        events.stop();
        assertEquals(1, events.last(4369).getData());
        assertTrue(vin.isFinishing());
        assertEquals(VIN, PreferencesManager.getInstance(app).get("current_mvin"));
        assertEquals("BMW", ((TextView) vin.findViewById(R.id.vehicle_info_vin_view_make)).getText().toString());
        assertEquals("2012", ((TextView) vin.findViewById(R.id.vehicle_info_vin_view_year)).getText().toString());
    }

    @Test
    public void anUnboundVinIsBoundAndItsSoftwareOffered() throws Exception {
        VehicleInfoVINActivity vin = openAndLink(InstallDeviceFragment.TYPE_FULLSCAN, VIN);
        // The offer is bindvin_tip3 formatted with 0 and 3, compared whole with the dialog text.
        String offer = String.format(vin.getString(R.string.bindvin_tip3), 0, 3);
        Shell.await("the bind offer", () -> offer.equals(message()));
        Shell.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        // The server is polled for the device's bind info with the signed-in token until the reply
        // names the VIN.
        Shell.await("the bind", () -> Shell.post("carcare_plus_service.getDeviceBindInfo", Shell.token(),
                "device_sn", SERIAL).contains(VIN));

        // the software is not installed (no licence is made), so the next step is its download
        TextView next = vin.findViewById(R.id.read_vin_next);
        String download = vin.getString(R.string.download_diagnose_soft);
        // The next-step label turns to the download text once the bind is done and no software is
        // found.
        Shell.await("the next step", () -> download.equals(next.getText().toString()));
        Shell.tap(next);
        Intent started = Shell.started(vin, DiagSoftDownloadActvitiy.class);
        assertEquals("BMW", started.getStringExtra("softPackageID"));
    }

    @Test
    public void aVinOfAnUnknownMakerIsDecodedAgainOnRetry() throws Exception {
        // A VIN of a maker the decoder does not know, so the screen ends on a retry offer.
        VehicleInfoVINActivity vin = openAndLink(InstallDeviceFragment.TYPE_FULLSCAN, "XTA21099071234567");
        TextView next = vin.findViewById(R.id.read_vin_next);
        String retry = vin.getString(R.string.retry);
        // Enabled is awaited too, since a tap on a disabled view would do nothing.
        Shell.await("the retry offer", () -> retry.equals(next.getText().toString()) && next.isEnabled());

        // the VIN is shown again from its first character while it is decoded again
        ViewGroup shown = vin.findViewById(R.id.tv_vin_show);
        Shell.tap(next);
        // The tap clears the VIN view at once; it is then drawn again with one child per
        // character, 17 for a full VIN.
        assertEquals(0, shown.getChildCount());
        Shell.await("the VIN shown again", () -> shown.getChildCount() == 17);
        // The decode fails again, so the retry offer returns.
        Shell.await("the retry offer", () -> retry.equals(next.getText().toString()));
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog gives null, so the waits keep polling.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_message);
        return text == null ? null : text.getText().toString();
    }
}
