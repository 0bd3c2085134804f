/*
 * Exercises the Bluetooth clip scan screen. From the home screen, a confirm dialog leads to the
 * scan, and time is advanced by idling the main looper instead of waiting. The first test follows
 * a timed-out scan to the help page and back, powers on two advertisers through BatteryClip, and
 * retries. It then checks that only the golo clip is listed and that tapping it starts the test
 * screen with that device. The other tests set Bluetooth off or location off before the screen is
 * built and check the failure each one leads to.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.entity.HelperEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.BatteryClip;

@RunWith(RobolectricTestRunner.class)
public class BlueScanActivityTest {

    /** From the home, with no clip in reach the scan ends after 20 s with a link to the
     * problem guide; back from it, a retry lists the golo clip, not other devices, and a tap on it
     * closes the scan and opens its test. */
    @Test
    public void scanListsTheClipAndATapOpensItsTest() {
        // The returned Application is kept because BatteryClip.powerOn needs it later to advertise
        // the devices.
        Application app = BatteryHost.start();
        BatteryMainActivity home = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.root_layout)).getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_layout)).getChildAt(0).performClick();
        // BatteryHost.next picks up the activity that home has just started and builds it.
        BlueScanActivity scan = BatteryHost.next(home, BlueScanActivity.class).get();
        // Idling 21 s of looper time passes the 20 s scan limit, so the timeout hint appears
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        TextView hint = scan.findViewById(R.id.txt_hint);
        assertTrue(hint.getText().toString().startsWith(scan.getString(R.string.b_no_scan_use_devices)));
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        // The span's click starts the help question page, and its "data" extra carries the first
        // help title as its key.
        ActivityController<HelpQuestionActivity> help = BatteryHost.next(scan, HelpQuestionActivity.class);
        assertEquals(scan.getString(R.string.b_helpTitle1), ((HelperEntity) help.getIntent().getSerializableExtra("data")).key);
        // Returning from help makes the scan screen's retry button usable again.
        BatteryHost.back(help);

        // The device named "Kettle" is powered on only so that the list can be shown to leave it
        // out.
        BatteryClip.powerOn(app, "Kettle", "00:11:22:33:44:66", 12650, 5.0);
        BatteryClip.powerOn(app, "Lgolo8A2F", "00:11:22:33:44:55", 12650, 5.0);
        View retry = scan.findViewById(R.id.txt_evaluate);
        assertTrue(retry.isShown());
        retry.performClick();
        RecyclerView list = BatteryHost.list(scan);
        // Results arrive asynchronously, so this polls for the first row and then idles past the
        // scan limit so the count is final.
        BatteryHost.await("the clip", () -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // Exactly one row after the scan has ended shows that "Kettle" was never added.
        assertEquals(1, list.getAdapter().getItemCount());
        // The row shows a header and then the advertised name "Lgolo8A2F" without its leading "L".
        assertEquals("Clips found nearby|golo8A2F|", BatteryHost.texts(BatteryHost.row(list, 0)));

        BatteryHost.row(list, 0).findViewById(R.id.device_layout).performClick();
        // Robolectric records the started intent instead of running it, and the test reads its
        // action and its device extra.
        Intent test = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatteryResult1Activity.TEST_ACTION, test.getAction());
        assertEquals("00:11:22:33:44:55", ((BleScanDeviceEntity) test.getSerializableExtra("data")).getDeviceAddress());
        assertTrue(scan.isFinishing());
    }

    /** Bluetooth off: the user is asked to turn it on; a refusal shows the failure with a retry. */
    @Test
    public void refusedBluetoothShowsTheFailure() {
        BatteryHost.start();
        // Bluetooth is disabled before the activity is built, so creating the screen starts the
        // enable request.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BlueScanActivity scan = Robolectric.buildActivity(BlueScanActivity.class).setup().get();
        Intent ask = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // RESULT_CANCELED stands for the user refusing, and the idle runs the UI update posted in
        // response.
        shadowOf(scan).receiveResult(ask, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scan.getString(R.string.b_blue_open_fail), ((TextView) scan.findViewById(R.id.txt_hint)).getText().toString());
    }

    /** Location off: the failure offers the location settings. */
    @Test
    public void locationOffOffersTheSettings() {
        Application app = BatteryHost.start();
        // Location mode is set off in secure settings before the screen opens, so its check fails
        // from the start.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        BlueScanActivity scan = Robolectric.buildActivity(BlueScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On this failure the txt_evaluate button starts the location settings for a result
        // instead of retrying the scan.
        scan.findViewById(R.id.txt_evaluate).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(scan).getNextStartedActivityForResult().intent.getAction());
    }
}
