package com.renvenix.golo.partner.battery.service;

/**
 * Receives the raw bytes the clip notifies.
 */
public interface OnDeviceDataListener {
    void dataRead(byte[] data);
}
