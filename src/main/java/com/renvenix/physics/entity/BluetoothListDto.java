/*
 * Holds one scanned Bluetooth connector for a device list: its name, address and platform device
 * object, plus a link-state text that starts empty. Every field is a plain getter and setter pair
 * with no checks.
 */
package com.renvenix.physics.entity;

import android.bluetooth.BluetoothDevice;

/** A connector found by the Bluetooth scan. */
public class BluetoothListDto {
    private String bluetoothName;
    private String bluetoothAddress;
    /**
     * The platform handle for the scanned device; it stays null until setBluetoothDevice is
     * called.
     */
    private BluetoothDevice bluetoothDevice;
    /** The link state shown beside the device: "" or connecting / connected. */
    private String bluetoothConnWait = "";

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getBluetoothConnWait() {
        return bluetoothConnWait;
    }

    public void setBluetoothConnWait(String bluetoothConnWait) {
        this.bluetoothConnWait = bluetoothConnWait;
    }
}
