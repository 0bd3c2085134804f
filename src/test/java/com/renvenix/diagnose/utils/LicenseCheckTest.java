/*
 * Runs LicenseUtils.startCheck for a package whose library folder holds LICENSE.DAT while a
 * DpuConnector is linked, and waits for the first message posted to the given handler. It then
 * checks that the connector's mode is 01 and that it received a request starting 2701. It also
 * checks that event 68 was reported and that no licence was stored under the serial, VIN and
 * package key.
 */
package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Events;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.DpuConnector;
import standin.LocalServer;

/** The connector licence check ends in message 9, as the licence server refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Message codes in arrival order; copy-on-write because the handler adds while Await polls.
     */
    private final List<Integer> messages = new CopyOnWriteArrayList<>();
    private DpuConnector dpu;
    private Events events;

    @After
    public void tearDown() throws Exception {
        events.stop();
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
    }

    @Test
    public void theRefusedLicenceEndsTheCheckWithMessage9() throws Exception {
        LocalServer.start();
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        Connector.link(context, dpu);
        events = Events.listen();
        String lib = new PathUtils(context).getSoftLibPath(context, Connector.SERIAL, "BMW", "V10.20");
        File licence = new File(PathUtils.getSDCardPath() + lib, "LICENSE.DAT");
        licence.getParentFile().mkdirs();
        Files.write(licence.toPath(), new byte[]{1, 2, 3, 4});

        // Records only msg.what, on the main looper.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        LicenseUtils.getInstance(context).startCheck("BMW", lib, handler);
        Await.until("the check's result", () -> !messages.isEmpty());

        // Only the first message is checked; it must be 9.
        assertEquals(Integer.valueOf(9), messages.get(0));
        assertEquals("01", dpu.getMode());
        assertTrue(dpu.received.contains("2701"));
        assertNotNull("the server's refusal is reported", events.last(68));
        // Reading back the empty default means nothing was saved under that key.
        assertEquals("", PreferencesManager.getInstance(context).get(Connector.SERIAL + Connector.VIN + "BMWLICENSE", ""));
    }
}
