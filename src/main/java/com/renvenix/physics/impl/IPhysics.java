package com.renvenix.physics.impl;

import java.io.OutputStream;

/**
 * One link to the car connector (DPU), whatever carries it (Bluetooth, Wi-Fi, serial port, USB).
 * A command is written to the output stream; the link's reader hands each answer frame to
 * setCommand, and getCommand waits for it.
 */
public interface IPhysics {
    int STATE_NONE = 0;
    int STATE_CONNECTING = 2;
    int STATE_CONNECTED = 3;

    /** The next answer as hex, waiting up to the command wait time; "" when none came. */
    String getCommand();

    /** Hands an answer (hex) read from the link to the waiting getCommand. */
    void setCommand(String command);

    /** Forgets answers not yet read, before a new command goes out. */
    void clearCommand();

    /** How long getCommand waits, in milliseconds. */
    void setCommandWaitTime(int millis);

    OutputStream getOutputStream();

    /** STATE_NONE, STATE_CONNECTING or STATE_CONNECTED. */
    int getState();

    String getDeviceName();

    /** Ends the link's threads and streams. */
    void closeDevice();

    /** Closes the link itself (the socket or port) as well. */
    void physicalCloseDevice();
}
