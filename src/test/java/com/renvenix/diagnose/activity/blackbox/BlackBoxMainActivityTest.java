package com.renvenix.diagnose.activity.blackbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.activity.blackbox.main.BlackBoxMainActivity;
import com.renvenix.diagnose.activity.blackbox.upload.BlackBoxUploadActivity;
import com.renvenix.diagnose.activity.BluetoothPick;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.physics.DeviceFactoryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.DpuConnector;

/** The black box is linked, started every 10 s, stopped, and the read screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxMainActivityTest {
    private static final String SERIAL = "989636001234";
    private DpuConnector dpu;

    @Before
    public void setUp() throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        Fresh.dropWaitUtils();
        // Kept in a field so tearDown can close it; it also records every command the app sends,
        // which the test checks later.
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
    public void recordingStartsAndStops() {
        BlackBoxMainActivity main = Shell.open(BlackBoxMainActivity.class);
        // not linked: the connector screen opens, and the connector is picked there
        BluetoothPick.pick(BluetoothTcarActivity.class);

        TextView record = main.findViewById(R.id.black_box_main_record_state);
        String start = main.getString(R.string.remote_start);
        // The record button's text is the only state signal here: the start text while idle, the
        // stop text while recording.
        Shell.await("the idle black box", () -> start.equals(record.getText().toString()));

        // The interval is tapped before record, so the recording begins with the ten-second choice
        // selected.
        Shell.tap(main, R.id.rb_time_ten);
        Shell.tap(record);
        String stop = main.getString(R.string.stop);
        Shell.await("the recording", () -> stop.equals(record.getText().toString()));
        // Besides checking that the screen sent 2901, the test queries the state itself with "00";
        // index 1 of the reply reads "01" while recording.
        assertTrue(dpu.received.contains("2901"));
        String[] state = TcarCommandUtils.ReadAndSetBlackbox2901(DeviceFactoryManager.getInstance().getCurrentDevice(), "00");
        assertEquals("01", state[1]);

        // One simulated second on the main looper lets work queued by the screen run before the
        // stop tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Shell.tap(record);
        Shell.started(main, BlackBoxUploadActivity.class);
        // The same query after the stop reads "00" in index 1.
        state = TcarCommandUtils.ReadAndSetBlackbox2901(DeviceFactoryManager.getInstance().getCurrentDevice(), "00");
        // stopped, with the record kept
        assertEquals("00", state[1]);
    }
}
