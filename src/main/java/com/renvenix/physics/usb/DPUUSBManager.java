/*
 * Wraps the USB device's timed bulk reads and writes in an InputStream and OutputStream. This lets
 * the base class's read thread and command writes use them.
 */
package com.renvenix.physics.usb;

import android.content.Context;

import com.renvenix.physics.impl.StreamPhysics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Link mode 3: the connector on the USB port, through DPUUSBDevice's bulk reads and writes.
 */
public class DPUUSBManager extends StreamPhysics {
    private static final int TIMEOUT = 500;
    private final DPUUSBDevice device;
    /**
     * Volatile because closeLink clears it from another thread; a waiting read then returns -1
     * within one timeout.
     */
    private volatile boolean open;

    public DPUUSBManager(Context context, DPUUSBDevice device) {
        super(context, device.getDeviceName());
        this.device = device;
    }

    @Override
    protected void open() throws IOException {
        int status = device.open();
        if (status != 0) {
            throw new IOException("usb open " + status);
        }
        open = true;
        setStreams(new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                byte[] buf = new byte[len];
                // Repeats 500 ms timed reads until data comes or the link closes; a result of 0
                // simply tries again.
                while (open) {
                    int n = device.read(buf, len, TIMEOUT);
                    if (n > 0) {
                        System.arraycopy(buf, 0, b, off, n);
                        return n;
                    }
                    // A negative result ends reading with an error unless the device status is -7,
                    // in which case the loop retries.
                    if (n < 0 && device.getStatus() != -7) {
                        throw new IOException("usb read " + n);
                    }
                }
                return -1;
            }
        }, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Only the slice starting at off is copied, because the device write takes a whole
                // array and a length.
                byte[] buf = new byte[len];
                System.arraycopy(b, off, buf, 0, len);
                if (device.write(buf, len, TIMEOUT) < 0) {
                    throw new IOException("usb write");
                }
            }
        });
    }

    @Override
    protected void closeLink() {
        open = false;
        device.close();
    }
}
