/*
 * Connector holds the serial and VIN that tests give a DpuConnector. Its link method writes
 * preferences that make DeviceFactoryManager choose a Wi-Fi link to that connector's address,
 * closes any current device, creates a new one and blocks until it connects. The settings have to
 * be written before the device is created, because creation reads them.
 */
package com.renvenix.physics;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.socket.Await;

import standin.DpuConnector;

/** Points the app's Wi-Fi link setting at a connector stand-in and makes the link, as the app does. */
public final class Connector {
    /**
     * Starts with the prefix stored as wifi_support_serialno_prefix, which puts the link on Wi-Fi.
     */
    public static final String SERIAL = "989636001234";
    public static final String VIN = "WBA3A5C50CF256789";

    private Connector() {
    }

    public static IPhysics link(Context context, DpuConnector dpu) {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        prefs.put("serialNo", SERIAL);
        prefs.put("wifi_support_serialno_prefix", "98963");
        // Wi-Fi is switched on for this serial and the address points at the connector; commit
        // writes them at once, before the factory reads them.
        context.getSharedPreferences("dpu_link_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("wifi_switch_" + SERIAL, true).putString("wifi_address", dpu.address()).commit();
        // Any earlier device is closed so the factory creates a new one from these settings.
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        IPhysics device = DeviceFactoryManager.getInstance().CreateDeviceManager(context, false);
        // Blocks until connected, so callers can send commands as soon as link returns.
        Await.until("the link", () -> device.getState() == IPhysics.STATE_CONNECTED);
        return device;
    }
}
