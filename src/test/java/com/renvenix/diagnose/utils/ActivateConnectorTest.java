package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.action.ConnectorAction;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DpuConnector;
import standin.LocalServer;
import standin.SupportHost;

/**
 * J18, the steps DiagnoseWaitUtils runs once the connector is linked (the class itself waits for
 * the shell's AppApplication): the connector's mode is read, its serial, IMEI and VIN are read
 * (290121), it is switched to diagnosis mode (2109 01), and the product is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateConnectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;
    private IPhysics link;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        new GDApplication().onCreate(context);
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        link = Connector.link(context, dpu);
    }

    @After
    public void tearDown() throws Exception {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
    }

    @Test
    public void theLinkedConnectorIsReadSwitchedAndRegistered() throws Exception {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        prefs.put("serialNo", "");
        String[] mode = TcarCommandUtils.SwitchMode2109(link, "00");
        assertArrayEquals(new String[]{"05", "00"}, mode);

        assertTrue(TcarCommandUtils.readDPUInfo290121(link, context));
        assertEquals(Connector.SERIAL, prefs.get("serialNo"));
        assertEquals(Connector.VIN, prefs.get("current_mvin"));
        assertEquals(12, prefs.get("current_imei").length());

        assertEquals("00", TcarCommandUtils.SwitchMode2109(link, "01")[1]);
        assertEquals("01", TcarCommandUtils.SwitchMode2109(link, "00")[0]);

        SupportHost.REGISTERED.remove(Connector.SERIAL);
        ConnectorAction action = new ConnectorAction(context);
        CommonResponse first = action.registerProductForPad(Connector.SERIAL, "86X", prefs.get("current_imei"));
        assertEquals(0, first.getCode());
        // A second registration is answered 651, which the wait utility also counts as activated.
        assertEquals(651, action.registerProductForPad(Connector.SERIAL, "86X", prefs.get("current_imei")).getCode());
    }
}
