package com.renvenix.socket.listener;

/** Receives the technician's data that must go to the USB device. */
public interface IdleUSBRemoteListener {
    void writeDataToUSB(byte[] data);
}
