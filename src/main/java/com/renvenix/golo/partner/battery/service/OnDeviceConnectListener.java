package com.renvenix.golo.partner.battery.service;

/**
 * Hears whether the clip is connected and ready, or the link was lost.
 */
public interface OnDeviceConnectListener {
    void onConnectStatus(boolean connect);
}
