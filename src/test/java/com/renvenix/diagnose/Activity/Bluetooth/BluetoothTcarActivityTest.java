package com.renvenix.diagnose.Activity.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.hw.golocar.R;
import com.renvenix.diagnose.activity.BluetoothPick;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DpuConnector;

/** The connector is picked from the Bluetooth list and connected. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTcarActivityTest {
    static final String SERIAL = "989636001234";
    static final String ADDRESS = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;
    private DpuConnector headset;

    @Before
    public void setUp() throws Exception {
        // Clears the taps Fresh remembers before this test's screens are built.
        Fresh.forgetTaps();
        dpu = BluetoothPick.pairedConnector(SERIAL, "WBA3A5C50CF256789", ADDRESS);
        // A phone nearby that is no connector.
        headset = new DpuConnector("HEADSET", "");
        headset.pairOverBluetooth("MyHeadset", "00:11:22:33:44:66");
    }

    @After
    public void tearDown() throws Exception {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
        headset.close();
    }

    @Test
    public void theConnectorIsListedAndConnects() {
        // As DiagnoseHelpUtils.jumpToBluetoothActivity opens it.
        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class,
                new Intent().putExtra("device_sn", SERIAL)).setup().get();
        ListView list = activity.findViewById(R.id.listview_show);
        // The list is filled asynchronously, so it is polled; a count of one would be the footer
        // alone, with no device listed yet.
        Await.until("the list", () -> list.getAdapter().getCount() > 1);
        // only the connector passes the serial filter (the other row is the footer)
        assertEquals(2, list.getAdapter().getCount());

        // Position 0 is the connector's row, since the footer sits after it.
        shadowOf(list).performItemClick(0);
        Await.until("the screen to close", activity::isFinishing);

        IPhysics device = DeviceFactoryManager.getInstance().getCurrentDevice();
        assertEquals(IPhysics.STATE_CONNECTED, device.getState());
        PreferencesManager prefs = PreferencesManager.getInstance(activity);
        assertEquals(ADDRESS, prefs.get("bluetooth_address"));
        assertEquals(SERIAL, prefs.get("bluetooth_name"));
        boolean announced = false;
        // Scans every broadcast sent so far; |= keeps the flag true once any intent has both the
        // connect-success action and the serial as its name, whatever their order.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            announced |= "device_bluetooth_connect_success".equals(sent.getAction()) && SERIAL.equals(sent.getStringExtra("name"));
        }
        assertTrue(announced);
    }
}
