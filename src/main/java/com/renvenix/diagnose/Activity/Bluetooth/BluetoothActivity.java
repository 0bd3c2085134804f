package com.renvenix.diagnose.Activity.Bluetooth;

/**
 * The connector screen opened by the Bluetooth firmware update (extra isFix) and by a diagnosis
 * whose link dropped. It picks and connects like BluetoothTcarActivity; the link itself then
 * announces "DPUDeviceConnectSuccess" to the screen that waits for it.
 */
public class BluetoothActivity extends BluetoothTcarActivity {
}
