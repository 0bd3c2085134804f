package com.renvenix.diagnose.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.DpuConnector;

/** The connector reached over Bluetooth, as the tool screens link it when none is linked yet. */
public final class BluetoothPick {
    private BluetoothPick() {
    }

    /** A connector paired with the phone, whose Bluetooth is on and allowed, and no link yet. */
    public static DpuConnector pairedConnector(String serialNo, String vin, String address) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DiagnoseConstants.driviceConnStatus = false;
        DpuConnector dpu = new DpuConnector(serialNo, vin);
        dpu.pairOverBluetooth(serialNo, address);
        return dpu;
    }

    /** Opens the connector screen the app started next, and picks the first connector it lists. */
    public static void pick(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Shell.await("the connector screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ListView list = Shell.open(screen, next).findViewById(R.id.listview_show);
        Shell.await("the connector listed", () -> list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(0);
    }
}
