package com.renvenix.golo.partner.battery.service;

/**
 * Hears the Bluetooth link state, one of BleService's BLE_STATUS_* values.
 */
public interface OnBleStatusListener {
    void bleStatus(int status);
}
