/*
 * Link mode 0: the connector over an RFCOMM socket on the serial port profile. Both entry points
 * pick a BluetoothDevice, either from the user's list or from a saved address or bonded name, and
 * pass it to start(). start() drops any live link, takes the device's name and calls connect().
 * The open, closeLink and broadcast overrides then build the socket, hand its streams to
 * setStreams, close it, and send connection intents carrying the device's name and address.
 * autoConnect records which entry point made the current link.
 */
package com.renvenix.physics.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import com.renvenix.physics.impl.StreamPhysics;

import java.io.IOException;
import java.util.UUID;

/**
 * Link mode 0: the connector over classic Bluetooth, an RFCOMM serial-port socket.
 */
public class BluetoothManager extends StreamPhysics {
    /**
     * The well-known Serial Port Profile UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothDevice mDevice;
    private BluetoothSocket mSocket;
    private boolean autoConnect;

    public BluetoothManager(Context context, String deviceName) {
        super(context, deviceName);
    }

    /** Connects to the device picked from the list. */
    public void connectBluetoothDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        autoConnect = false;
        start(device);
    }

    /**
     * Connects again to the connector with this serial number: at the saved address, or else to the
     * bonded device of that name.
     */
    public void autoBluetoothConnect(String serialNo, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        BluetoothDevice device = null;
        // A valid saved address is used directly without checking bonding, and only otherwise are
        // bonded devices searched for the name equal to serialNo; if several match, the last one
        // wins.
        if (address != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            device = adapter.getRemoteDevice(address);
        } else {
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                if (serialNo != null && serialNo.equals(bonded.getName())) {
                    device = bonded;
                }
            }
        }
        if (device == null) {
            // This failure intent is the one BluetoothScanManager listens for to clear its marks.
            broadcast("DPUDeviceConnectFail", "no device " + serialNo);
            return;
        }
        autoConnect = true;
        start(device);
    }

    /** True when the current link was made by autoBluetoothConnect. */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    private void start(BluetoothDevice device) {
        // Closes any previous link first so that only one socket is live.
        if (getState() != STATE_NONE) {
            closeDevice();
        }
        mDevice = device;
        // Keeps the earlier name when the device reports none.
        if (device.getName() != null) {
            mDeviceName = device.getName();
        }
        connect();
    }

    @Override
    protected void open() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Discovery is cancelled before connecting, because a running discovery slows RFCOMM
            // connections.
            adapter.cancelDiscovery();
        }
        BluetoothSocket socket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
        // The field is set before the blocking connect(), so closeLink can close a socket that is
        // still connecting.
        mSocket = socket;
        socket.connect();
        setStreams(socket.getInputStream(), socket.getOutputStream());
    }

    @Override
    protected void closeLink() {
        // Clears the field before closing, so a second call finds null and does nothing.
        BluetoothSocket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void broadcast(String action, String message) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("name", mDeviceName);
        // The "name" and "address" extras are what BluetoothScanManager reads from the success
        // intent.
        intent.putExtra("address", mDevice == null ? "" : mDevice.getAddress());
        if (message != null) {
            intent.putExtra("message", message);
        }
        mContext.sendBroadcast(intent);
    }
}
