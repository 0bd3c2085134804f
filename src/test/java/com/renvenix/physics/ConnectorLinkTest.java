/*
 * Tests the link that Connector.link makes to a DpuConnector and the TcarCommandUtils commands
 * sent over it. Each test gets a new connector and link in setUp, and tearDown closes the device
 * before the connector. One test builds reply frames by hand to check that the frame analysis
 * rejects a reply to another frame or one with a bad checksum. Another changes the serial to one
 * without the Wi-Fi prefix and gets a Bluetooth device.
 */
package com.renvenix.physics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.utils.OrderMontage;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.downloadbin.util.MyFactory;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.wifi.DPUWiFiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.DpuConnector;

/** The connector link and the commands TcarCommandUtils sends over it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorLinkTest {
    /**
     * The Robolectric application context, which holds the preferences that link and the commands
     * use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;
    private IPhysics device;

    @Before
    public void setUp() throws Exception {
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        device = Connector.link(context, dpu);
    }

    @After
    public void tearDown() throws Exception {
        // The device is closed before the connector it talks to.
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
    }

    @Test
    public void commandsAreAnsweredOverTheWiFiLink() {
        // A serial with the Wi-Fi prefix gives a DPUWiFiManager and link mode 1.
        assertTrue(device instanceof DPUWiFiManager);
        assertEquals(1, DeviceFactoryManager.getInstance().getLinkMode());
        String[] mode = TcarCommandUtils.SwitchMode2109(device, "01");
        // The answer is the requested mode followed by "00", and the connector records mode "01".
        assertArrayEquals(new String[]{"01", "00"}, mode);
        assertEquals("01", dpu.getMode());
        assertTrue(TcarCommandUtils.readDPUInfo270160(device, context));
        // Reading the connector's information stores its VIN and serial in preferences.
        assertEquals(Connector.VIN, PreferencesManager.getInstance(context).get("current_mvin"));
        assertEquals(Connector.SERIAL, PreferencesManager.getInstance(context).get("serialNo"));
        ArrayList<CarConsInfomationBean> status = TcarCommandUtils.carStatus290112(device, "12", context);
        // Entry 0 of the status list carries the MIL state, and entry 1 carries the fault code
        // count.
        assertEquals("ON", status.get(0).getMILStatus());
        assertEquals("2", status.get(1).getFaultcodeNum());
        assertEquals("V1.05.002", TcarCommandUtils.getBtVersionInfo(device));
    }

    @Test
    public void aResetTheConnectorDoesNotAnswerFails() {
        assertTrue(TcarCommandUtils.resetTcarDPU2505(device));
        // Once the connector stops answering, the same reset returns false.
        dpu.setAnswering(false);
        assertFalse(TcarCommandUtils.resetTcarDPU2505(device));
    }

    @Test
    public void anAnswerToAnotherCommandIsNotTaken() {
        byte[] sent = OrderMontage.getmInstance().BLACKBOX2109("00");
        // an answer with the counter of another frame is refused
        byte[] other = OrderMontage.getmInstance().BLACKBOX2109("00");
        // The reply copies byte 6 from the frame it answers, so a reply built from the second
        // frame does not match the first.
        assertFalse(MyFactory.creatorForAnalysis().analysis(sent, reply(other, new byte[]{5, 0})).getState());
        assertTrue(MyFactory.creatorForAnalysis().analysis(sent, reply(sent, new byte[]{5, 0})).getState());
        byte[] broken = reply(sent, new byte[]{5, 0});
        // Flipping the lowest bit of the checksum byte makes the checksum disagree.
        broken[broken.length - 1] ^= 1;
        assertFalse(MyFactory.creatorForAnalysis().analysis(sent, broken).getState());
    }

    @Test
    public void aConnectorWithoutWiFiIsReachedOverBluetooth() {
        // This serial lacks the Wi-Fi prefix, so the factory falls back to Bluetooth with link
        // mode 0.
        PreferencesManager.getInstance(context).put("serialNo", "985690001111");
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        IPhysics other = DeviceFactoryManager.getInstance().CreateDeviceManager(context, false);
        assertTrue(other instanceof BluetoothManager);
        assertEquals(0, DeviceFactoryManager.getInstance().getLinkMode());
    }

    /** The connector's answer to a frame: target and source swapped, 0x40 added to the command. */
    private static byte[] reply(byte[] request, byte[] data) {
        // The frame is nine header bytes, the data and one checksum byte, so two data bytes give
        // 12.
        byte[] f = new byte[10 + data.length];
        f[0] = 0x55;
        f[1] = (byte) 0xaa;
        f[2] = request[3];
        f[3] = request[2];
        f[4] = 0;
        // Three plus the data length, which is 5 for the data {5, 0}.
        f[5] = (byte) (3 + data.length);
        f[6] = request[6];
        f[7] = (byte) (request[7] + 0x40);
        f[8] = request[8];
        System.arraycopy(data, 0, f, 9, data.length);
        byte check = 0;
        // The checksum is the XOR of bytes 2 up to the byte before it, leaving out the first two
        // bytes.
        for (int i = 2; i < f.length - 1; i++) {
            check ^= f[i];
        }
        f[f.length - 1] = check;
        return f;
    }
}
