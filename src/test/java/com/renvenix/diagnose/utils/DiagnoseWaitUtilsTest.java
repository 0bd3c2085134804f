/*
 * Starts a full scan through the DiagnoseWaitUtils singleton and follows what happens with and
 * without a connector linked, watching app events 48, 49 and 54 through Events. With
 * driviceConnStatus false, startDiag launches BluetoothTcarActivity. The test builds that activity
 * from the launched intent, picks the first listed device and waits for an outcome event. It then
 * checks registration in SupportHost, the connector's mode and the saved preferences. With a
 * connector already linked that reads no VIN, no screen opens, event 54 arrives and the serial is
 * not registered.
 */
package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.hw.golocar.R;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Events;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DpuConnector;
import standin.LocalServer;
import standin.SupportHost;

/**
 * Entering diagnosis with no connector linked opens the Bluetooth screen; once the connector
 * is picked there, it is read, switched to diagnosis mode and registered (event 48).
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseWaitUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;
    private Events events;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // Runs before any getInstance call in the test; tearDown pairs it with releaseWaitUtils.
        Fresh.dropWaitUtils();
        // Location and Bluetooth permissions are granted up front so permission checks on the
        // Bluetooth path pass under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // false takes startDiag down the path that opens the Bluetooth screen; the second test
        // sets it to true.
        DiagnoseConstants.driviceConnStatus = false;
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        dpu.pairOverBluetooth(Connector.SERIAL, "00:11:22:33:44:55");
        // REGISTERED is shared static state, so the serial is removed first and the contains
        // checks reflect only this test.
        SupportHost.REGISTERED.remove(Connector.SERIAL);
        // Listening starts before startDiag so no outcome event can be missed.
        events = Events.listen();
    }

    @After
    public void tearDown() throws Exception {
        if (events != null) {
            events.stop();
        }
        Fresh.releaseWaitUtils();
        if (dpu != null) {
            dpu.close();
        }
    }

    @Test
    public void theConnectorPickedIsReadSwitchedAndRegistered() {
        // As the VIN screen starts a full scan.
        DiagnoseWaitUtils.getInstance(app).startDiag("fullscan", "BMW");
        Intent bluetooth = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothTcarActivity.class.getName(), bluetooth.getComponent().getClassName());

        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class, bluetooth).setup().get();
        ListView list = activity.findViewById(R.id.listview_show);
        Await.until("the connector listed", () -> list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(0);
        // Waits for any of the three outcome events, so a failure also ends the wait and the
        // assertions below show which one came.
        Await.until("the outcome", () -> events.last(48) != null || events.last(49) != null || events.last(54) != null);

        // Event 48 carries a Bundle whose diagType is the first argument passed to startDiag.
        assertEquals("fullscan", ((Bundle) events.last(48).getData()).getString("diagType"));
        assertTrue(SupportHost.REGISTERED.contains(Connector.SERIAL));
        assertEquals("01", dpu.getMode());
        PreferencesManager prefs = PreferencesManager.getInstance(app);
        assertEquals(Connector.VIN, prefs.get("current_mvin"));
        // The activation value is the serial with true appended.
        assertEquals(Connector.SERIAL + "true", prefs.get("device_serialnum_activation"));
    }

    @Test
    public void aLinkedConnectorThatReadsNoVinIsNotRegistered() throws Exception {
        // Linked already (Wi-Fi), so no screen opens; the connector is not on a car (VIN all zero).
        DpuConnector offCar = new DpuConnector(Connector.SERIAL, new String(new char[17]));
        try {
            Connector.link(app, offCar);
            DiagnoseConstants.driviceConnStatus = true;
            DiagnoseWaitUtils.getInstance(app).startDiag("fullscan", "BMW");
            Await.until("the outcome", () -> events.last(48) != null || events.last(49) != null || events.last(54) != null);

            // No activity was started, because the connector was already linked.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNotNull(events.last(54));
            assertFalse(SupportHost.REGISTERED.contains(Connector.SERIAL));
        } finally {
            // Closed in finally so a failed wait still releases the device and the extra
            // connector.
            DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
            offCar.close();
        }
    }
}
