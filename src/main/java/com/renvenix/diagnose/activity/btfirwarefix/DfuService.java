package com.renvenix.diagnose.activity.btfirwarefix;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The app's DFU service, started by BluetoothFirwareFixFragment to flash the connector's
 * Bluetooth firmware zip.
 */
public class DfuService extends DfuBaseService {
}
