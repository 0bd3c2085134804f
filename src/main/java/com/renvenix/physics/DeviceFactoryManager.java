package com.renvenix.physics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.physics.usb.DPUUSBDevice;
import com.renvenix.physics.usb.DPUUSBManager;
import com.renvenix.physics.wifi.DPUWiFiManager;

/**
 * Makes and keeps the one link to the car connector. The link mode is chosen when the link is
 * made: a connector on the USB port (3), else the serial port when the setting
 * "link_mode_serialport_switch" is on (2), else Wi-Fi when it is switched on for the connector's
 * serial number (1), else Bluetooth (0).
 */
public class DeviceFactoryManager {
    public static final int LINK_MODE_NONE = -1;
    public static final int LINK_MODE_BLUETOOTH = 0;
    public static final int LINK_MODE_WIFI = 1;
    public static final int LINK_MODE_SERIALPORT = 2;
    public static final int LINK_MODE_USB = 3;
    private static DeviceFactoryManager mInstance;

    private IPhysics currentDevice;
    private int linkMode = LINK_MODE_NONE;
    private boolean resetStatus;
    private boolean noQuitCarStatus;
    private boolean needChangeLinkMode;
    private boolean isBLEMode;
    private Dialog selectModeDialog;
    private DPUUSBDevice usbDevice;

    private DeviceFactoryManager() {
    }

    public static synchronized DeviceFactoryManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceFactoryManager();
        }
        return mInstance;
    }

    public synchronized IPhysics getCurrentDevice() {
        return currentDevice;
    }

    public synchronized int getLinkMode() {
        return linkMode;
    }

    /** The link to the connector of the saved serial number, made and started if needed. */
    public IPhysics CreateDeviceManager(Context context, boolean isBluetooth) {
        return CreateDeviceManager(context, isBluetooth,
                PreferencesManager.getInstance(context).get("serialNo", ""));
    }

    /**
     * The link to the named connector. With isBluetooth the link is a Bluetooth one, which the
     * caller connects to the device it picked; otherwise the mode is chosen as the class says and
     * the link starts connecting. An open link of the same mode and name is kept.
     */
    public synchronized IPhysics CreateDeviceManager(Context context, boolean isBluetooth, String deviceName) {
        DPULinkSettingsInformation.getInstance().init(context);
        int mode = isBluetooth ? LINK_MODE_BLUETOOTH : chooseMode(context, deviceName);
        if (currentDevice != null && mode == linkMode
                && (deviceName == null || deviceName.equals(currentDevice.getDeviceName())
                || mode == LINK_MODE_USB)) {
            return currentDevice;
        }
        if (currentDevice != null) {
            currentDevice.physicalCloseDevice();
        }
        linkMode = mode;
        switch (mode) {
            case LINK_MODE_USB:
                DPUUSBManager usb = new DPUUSBManager(context, usbDevice);
                usb.connect();
                currentDevice = usb;
                break;
            case LINK_MODE_SERIALPORT:
                SerialPortManager serial = new SerialPortManager(context, deviceName);
                serial.connect();
                currentDevice = serial;
                break;
            case LINK_MODE_WIFI:
                DPUWiFiManager wifi = new DPUWiFiManager(context, deviceName);
                wifi.connect();
                currentDevice = wifi;
                break;
            default:
                currentDevice = new BluetoothManager(context, deviceName);
                break;
        }
        return currentDevice;
    }

    private int chooseMode(Context context, String serialNo) {
        if (findUsbDevice(context) == 0) {
            return LINK_MODE_USB;
        }
        if (PreferencesManager.getInstance(context).get("link_mode_serialport_switch", false)) {
            return LINK_MODE_SERIALPORT;
        }
        if (DPULinkSettingsInformation.getInstance().getWiFiSwitch(serialNo)) {
            return LINK_MODE_WIFI;
        }
        return LINK_MODE_BLUETOOTH;
    }

    private int findUsbDevice(Context context) {
        if (usbDevice == null) {
            usbDevice = new DPUUSBDevice(context.getApplicationContext(),
                    context.getPackageName() + ".USB_PERMISSION");
        }
        return usbDevice.queryDevice();
    }

    /** True when the intent's USB device is a connector. */
    public boolean queryIsMatchDevice(Context context, Intent intent) {
        findUsbDevice(context);
        return usbDevice.queryIsMatchDevice(intent);
    }

    public boolean isStandAloneChip(Context context) {
        findUsbDevice(context);
        return usbDevice.isStandAloneChip();
    }

    public boolean isStandAloneChipEthernet(Context context) {
        findUsbDevice(context);
        return usbDevice.isStandAloneChipEthernet();
    }

    /** Ends the link's threads and forgets the link. */
    public synchronized void closeCurrentDevice() {
        if (currentDevice != null) {
            currentDevice.closeDevice();
            currentDevice = null;
        }
        linkMode = LINK_MODE_NONE;
    }

    /** Closes the link itself and forgets it. */
    public synchronized void physicalCloseCurrentDevice() {
        if (currentDevice != null) {
            currentDevice.physicalCloseDevice();
            currentDevice = null;
        }
        linkMode = LINK_MODE_NONE;
    }

    /** Stops a connection still being made. */
    public synchronized void stopConnectThread() {
        if (currentDevice != null && currentDevice.getState() == IPhysics.STATE_CONNECTING) {
            currentDevice.physicalCloseDevice();
            currentDevice = null;
            linkMode = LINK_MODE_NONE;
        }
    }

    /** Called when the app learns that the connector closed the link. */
    public void onDeviceClosedBroadcastReciver(Context context) {
        physicalCloseCurrentDevice();
        context.sendBroadcast(new Intent("DeviceConnectLost"));
    }

    public void closeDeviceOnApplicationExit(Context context) {
        physicalCloseCurrentDevice();
        resetStatus = false;
        noQuitCarStatus = false;
        needChangeLinkMode = false;
        selectModeDialog = null;
    }

    public boolean getResetStatus() {
        return resetStatus;
    }

    public void setResetStatus(boolean resetStatus) {
        this.resetStatus = resetStatus;
    }

    public boolean getNoQuitCarStatus() {
        return noQuitCarStatus;
    }

    public void setNoQuitCarStatus(boolean noQuitCarStatus) {
        this.noQuitCarStatus = noQuitCarStatus;
    }

    public boolean getNeedChangeLinkMode() {
        return needChangeLinkMode;
    }

    public void setNeedChangeLinkMode(boolean needChangeLinkMode) {
        this.needChangeLinkMode = needChangeLinkMode;
    }

    public Dialog getSelectModeDialog() {
        return selectModeDialog;
    }

    public void setSelectModeDialog(Dialog selectModeDialog) {
        this.selectModeDialog = selectModeDialog;
    }

    public boolean getIsBLEMode() {
        return isBLEMode;
    }

    public void setIsBLEMode(boolean isBLEMode) {
        this.isBLEMode = isBLEMode;
    }
}
