/*
 * Opens the configured serial device file for reading and writing when the base class connects.
 * Both streams are closed again when the link is dropped.
 */
package com.renvenix.physics.serialport;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.impl.StreamPhysics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Link mode 2: the connector on a serial port of the tablet, the device file named by the
 * setting "link_mode_serialport_path".
 */
public class SerialPortManager extends StreamPhysics {
    private InputStream input;
    private OutputStream output;

    public SerialPortManager(Context context, String serialNo) {
        super(context, serialNo);
    }

    @Override
    protected void open() throws IOException {
        // With no stored setting the path is /dev/ttyS1. A missing or unopenable file throws, and
        // the connect fails.
        File port = new File(PreferencesManager.getInstance(mContext).get("link_mode_serialport_path", "/dev/ttyS1"));
        input = new FileInputStream(port);
        output = new FileOutputStream(port);
        setStreams(input, output);
    }

    @Override
    protected void closeLink() {
        // Each stream is closed on its own with close errors ignored, so one failure does not
        // leave the other open.
        for (java.io.Closeable c : new java.io.Closeable[]{input, output}) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException ignored) {
            }
        }
        input = null;
        output = null;
    }
}
