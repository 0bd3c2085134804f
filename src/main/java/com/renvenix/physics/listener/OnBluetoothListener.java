package com.renvenix.physics.listener;

import android.bluetooth.BluetoothAdapter;

import com.renvenix.physics.entity.BluetoothListDto;

import java.util.ArrayList;

/**
 * What BluetoothScanManager reports: the scan starting and ending, a connection made, and each
 * change of the device list (state 110) or a failed connection (state 180).
 */
public interface OnBluetoothListener {
    void onBluetoothScanStart();

    void onBluetoothScanFinish();

    void onBluetoothConnSuccess(String address, String name);

    void onBluetooth(BluetoothAdapter adapter, int state, ArrayList<BluetoothListDto> list, Object obj);
}
