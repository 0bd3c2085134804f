/*
 * Runs a connector link as two threads around the subclass's open and closeLink steps. connect
 * opens the link off the caller's thread, then readLoop pumps the input stream through cutAnswers,
 * which queues hex answers for getCommand. Subclasses must call setStreams inside open, because
 * startReading takes the input stream right after open returns. mState is shared by callers, the
 * connect thread and the read thread, and returns to STATE_NONE on close or end of stream.
 */
package com.renvenix.physics.impl;

import android.content.Context;
import android.content.Intent;

import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The part every link mode shares: a connect thread that opens the link, a reader thread that cuts
 * the incoming bytes into answers (a 55aa frame by its length field, anything else as it comes),
 * the answer queue behind getCommand, and the broadcasts the app listens for
 * (DPUDeviceConnectSuccess, DPUDeviceConnectFail, DPUDeviceConnectDisconnected).
 */
public abstract class StreamPhysics implements IPhysics {
    private static final String TAG = "StreamPhysics";
    public static final int DEFAULT_WAIT_TIME = 5000;

    protected final Context mContext;
    protected String mDeviceName;
    private volatile int mState = STATE_NONE;
    /**
     * The queue is unbounded, so answers pile up until getCommand polls them or clearCommand
     * empties it.
     */
    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private volatile int waitTime = DEFAULT_WAIT_TIME;
    private volatile InputStream in;
    private volatile OutputStream out;
    private Thread connectThread;
    private Thread readThread;

    protected StreamPhysics(Context context, String deviceName) {
        mContext = context == null ? null : context.getApplicationContext();
        mDeviceName = deviceName;
    }

    /** Opens the link; the two streams of the open link are then handed to setStreams. */
    protected abstract void open() throws IOException;

    /** Closes the link itself. */
    protected abstract void closeLink();

    protected void setStreams(InputStream input, OutputStream output) {
        in = input;
        out = output;
    }

    /** Opens the link on a thread of its own and starts reading when it is up. */
    public synchronized void connect() {
        // Only a link in STATE_NONE starts connecting, so a call made while connecting or
        // connected is ignored.
        if (mState != STATE_NONE) {
            return;
        }
        mState = STATE_CONNECTING;
        connectThread = new Thread(() -> {
            try {
                open();
                // The state turns connected before reading starts, so readLoop's final check can
                // see it and broadcast the disconnect.
                mState = STATE_CONNECTED;
                startReading();
                broadcast("DPUDeviceConnectSuccess", null);
            } catch (IOException e) {
                MLog.e(TAG, "connect failed: " + e.getMessage());
                // Going back to none lets connect be called again, and closeLink releases whatever
                // open had half-built.
                mState = STATE_NONE;
                closeLink();
                broadcast("DPUDeviceConnectFail", e.getMessage());
            }
        }, "dpu-connect");
        connectThread.start();
    }

    private void startReading() {
        // The stream is held in a local, so the read thread keeps the stream opened here even
        // after closeDevice clears the field.
        final InputStream input = in;
        readThread = new Thread(() -> readLoop(input), "dpu-read");
        readThread.setDaemon(true);
        readThread.start();
    }

    private void readLoop(InputStream input) {
        byte[] buf = new byte[4096];
        byte[] pending = new byte[0];
        try {
            for (int n; (n = input.read(buf)) > 0; ) {
                // Unfinished bytes from earlier reads go in front of the new ones, so a frame
                // split across reads is joined: 4 pending bytes plus 10 read gives 14 to cut.
                byte[] all = new byte[pending.length + n];
                System.arraycopy(pending, 0, all, 0, pending.length);
                System.arraycopy(buf, 0, all, pending.length, n);
                pending = cutAnswers(all);
            }
        } catch (IOException e) {
            MLog.e(TAG, "read ended: " + e.getMessage());
        }
        // After closeDevice the state is already none, so the disconnect is not broadcast a second
        // time.
        if (mState == STATE_CONNECTED) {
            mState = STATE_NONE;
            broadcast("DPUDeviceConnectDisconnected", null);
        }
    }

    /** Queues each whole answer of data and returns the bytes of an unfinished frame. */
    private byte[] cutAnswers(byte[] data) {
        int pos = 0;
        while (pos < data.length) {
            // A 0x55 as the last byte is treated as a frame start, since its 0xaa may arrive in
            // the next read.
            if ((data[pos] & 0xff) == 0x55 && (pos + 1 >= data.length || (data[pos + 1] & 0xff) == 0xaa)) {
                if (data.length - pos < 6) {
                    break;
                }
                // Frame size is 6 header bytes, plus the length field's value, plus one check
                // byte: length 0x0005 gives 12 bytes.
                int total = 6 + ByteHexHelper.intPackLength(new byte[]{data[pos + 4], data[pos + 5]}) + 1;
                if (data.length - pos < total) {
                    break;
                }
                setCommand(ByteHexHelper.bytesToHexStringWithSearchTable(data, pos, total));
                pos += total;
            } else {
                // Bytes that do not start a frame are handed on as one answer, all of them up to
                // the buffer's end.
                setCommand(ByteHexHelper.bytesToHexStringWithSearchTable(data, pos, data.length - pos));
                pos = data.length;
            }
        }
        // Whatever was not queued goes back to readLoop as the pending prefix; it is empty when
        // everything was cut.
        byte[] rest = new byte[data.length - pos];
        System.arraycopy(data, pos, rest, 0, rest.length);
        return rest;
    }

    protected void broadcast(String action, String message) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("name", mDeviceName);
        if (message != null) {
            intent.putExtra("message", message);
        }
        mContext.sendBroadcast(intent);
    }

    @Override
    public String getCommand() {
        try {
            // poll removes the answer, so each answer is returned once, in arrival order.
            String answer = answers.poll(waitTime, TimeUnit.MILLISECONDS);
            return answer == null ? "" : answer;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    @Override
    public void setCommand(String command) {
        if (MLog.isDebug) {
            MLog.d(TAG, "answer " + command);
        }
        answers.offer(command);
    }

    @Override
    public void clearCommand() {
        answers.clear();
    }

    @Override
    public void setCommandWaitTime(int millis) {
        waitTime = millis;
    }

    @Override
    public OutputStream getOutputStream() {
        return out;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public String getDeviceName() {
        return mDeviceName;
    }

    @Override
    public void closeDevice() {
        int old = mState;
        // The state becomes none before closeLink, so the read loop that ends on the closed stream
        // does not broadcast again.
        mState = STATE_NONE;
        closeLink();
        in = null;
        out = null;
        answers.clear();
        if (old == STATE_CONNECTED) {
            broadcast("DPUDeviceConnectDisconnected", null);
        }
    }

    @Override
    public void physicalCloseDevice() {
        closeDevice();
    }
}
