package com.renvenix.diagnose.activity.btfirwarefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.golocar.R;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.activity.BluetoothPick;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.socket.Await;

import com.renvenix.diagnose.utils.software.DownloadManager;
import com.renvenix.diagnose.utils.software.UpgradeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.DpuConnector;
import standin.LocalServer;

/** The connector's Bluetooth firmware is fetched, compared and flashed by DFU. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothFirwareFixActivityTest {
    private static final String SERIAL = "989636001234";
    private static final String ADDRESS = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // a fresh start: no download left over from an earlier screen
        DownloadManager.getInstance(RuntimeEnvironment.getApplication()).release();
        UpgradeManager.getInstance(RuntimeEnvironment.getApplication()).release();
        dpu = BluetoothPick.pairedConnector(SERIAL, "WBA3A5C50CF256789", ADDRESS);
        // The version for the update test; the other two tests overwrite it before opening the
        // screen.
        dpu.setBluetoothFirmware("112003");
        Fresh.forgetTaps();
        // the connector was activated on this phone before
        PreferencesManager.getInstance(app).put("serialNo", SERIAL);
    }

    @After
    public void tearDown() throws Exception {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        if (dpu != null) {
            dpu.close();
        }
    }

    /** Opens the screen, taps update, and links the connector from the connector screen it opens. */
    private ActivityController<BluetoothFirwareFixActivity> openAndLink() {
        // setup() takes the activity through create, start and resume, so its layout and buttons
        // exist before the click.
        ActivityController<BluetoothFirwareFixActivity> screen = Robolectric.buildActivity(BluetoothFirwareFixActivity.class).setup();
        screen.get().findViewById(R.id.positiveButton).performClick();

        // not linked: the connector screen opens in fix mode, and the connector is picked there
        Intent pick = shadowOf(screen.get()).getNextStartedActivity();
        // With nothing linked, the update tap opened the connector screen; isFix marks that
        // screen's fix mode.
        assertEquals(BluetoothActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isFix", false));
        // Robolectric only records the started intent, so the connector screen is built from it by
        // hand.
        BluetoothActivity bluetooth = Robolectric.buildActivity(BluetoothActivity.class, pick).setup().get();
        ListView list = bluetooth.findViewById(R.id.listview_show);
        // The list is polled until filled; the click at position 0 then picks the connector.
        Await.until("the connector listed", () -> list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(0);
        // The connector screen finishing marks that the link is made.
        Await.until("the link", () -> bluetooth.isFinishing());
        return screen;
    }

    @Test
    public void firmwareIsUpdatedOverDfu() {
        ActivityController<BluetoothFirwareFixActivity> screen = openAndLink();
        BluetoothFirwareFixActivity fix = screen.get();

        // server version 1.12.005 against the module's 112003: the update is offered
        Await.until("the update offer", () -> message() != null && message().contains("112005"));
        assertTrue(message().contains("112003"));
        // button1 accepts the offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();

        Await.until("AT+OTA", () -> dpu.received.contains("AT+OTA"));
        // Robolectric records a started service without running it, so it is peeked for here and
        // taken next.
        Await.until("the DFU service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent dfu = shadowOf(app).getNextStartedService();
        // the screen's "preparing" message (10 ms) comes before the update runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        // create and startCommand run the service on the test thread in place of the system.
        Robolectric.buildService(DfuService.class, dfu).create().startCommand(0, 1);

        Await.until("the result", () -> message() != null && message().equals(fix.getString(R.string.upgrade_bt_firware_succ)));
        // The progress text joins the "BLE_OTA" label and the upgrade success string.
        assertEquals("BLE_OTA" + fix.getString(R.string.diag_software_upgrade_succ),
                ((TextView) fix.findViewById(R.id.progress_info)).getText().toString());
        // the module now runs the new firmware
        IPhysics device = DeviceFactoryManager.getInstance().getCurrentDevice();
        // The version reply ends in a newline, so the expected text includes it.
        assertEquals("V112005\n", com.renvenix.diagnose.utils.TcarCommandUtils.getBtVersionInfo(device));
        // Destroying the screen keeps it from running into the next test.
        screen.destroy();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null for no dialog or a hidden one keeps the waits polling rather than reading a closed
        // dialog.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView text = dialog.findViewById(R.id.dialog_message);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aModuleBefore112001IsNotUpdated() {
        // Below 112001, so the screen refuses the update.
        dpu.setBluetoothFirmware("111999");
        ActivityController<BluetoothFirwareFixActivity> screen = openAndLink();
        String refused = screen.get().getString(R.string.upgrade_bt_function_not_supported);
        Await.until("the refusal", () -> refused.equals(message()));
        // The refusal must come without AT+OTA ever reaching the connector.
        assertTrue(!dpu.received.contains("AT+OTA"));
        screen.destroy();
    }

    @Test
    public void aModuleOnTheServersVersionIsLeft() {
        dpu.setBluetoothFirmware("112005");
        ActivityController<BluetoothFirwareFixActivity> screen = openAndLink();
        // The up-to-date note formats the server version; the module already runs 112005.
        String latest = screen.get().getString(R.string.upgrade_bt_version_lastest, "1.12.005");
        Await.until("the up-to-date note", () -> latest.equals(message()));
        assertTrue(!dpu.received.contains("AT+OTA"));
        screen.destroy();
    }
}
