/*
 * Stand-in for the Nordic DFU library (no.nordicsemi.android:dfu, not served): the service that
 * carries out a firmware update. It reads the DFU zip (manifest.json naming each part's init
 * packet and image), connects to the device at the given address (the connector stand-in's
 * Bluetooth module in its bootloader), sends each part in packets with a CRC receipt every N
 * packets, has the device validate and activate the new firmware, and reports each step to the
 * DfuServiceListenerHelper listeners by local broadcast.
 */
package no.nordicsemi.android.dfu;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.DpuConnector;

/**
 * Runs a firmware update from a DFU zip and reports each step by local broadcast to the registered
 * listeners. Unlike the Nordic library, whose DfuBaseService makes subclasses implement
 * getNotificationTarget() and talks to the device over Bluetooth GATT, this stub declares no
 * abstract method and drives an in-process DpuConnector looked up by the device address.
 */
public abstract class DfuBaseService extends IntentService {
    public static final String EXTRA_DEVICE_ADDRESS = "no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_PACKET_RECEIPT_NOTIFICATIONS_ENABLED = "no.nordicsemi.android.dfu.extra.EXTRA_PRN_ENABLED";
    public static final String EXTRA_PACKET_RECEIPT_NOTIFICATIONS_VALUE = "no.nordicsemi.android.dfu.extra.EXTRA_PRN_VALUE";
    public static final String EXTRA_FILE_PATH = "no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH";

    public static final String BROADCAST_PROGRESS = "no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS";
    public static final String BROADCAST_ERROR = "no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR";
    public static final String EXTRA_DATA = "no.nordicsemi.android.dfu.extra.EXTRA_DATA";
    public static final String EXTRA_ERROR_TYPE = "no.nordicsemi.android.dfu.extra.EXTRA_ERROR_TYPE";
    public static final String EXTRA_MESSAGE = "no.nordicsemi.android.dfu.extra.EXTRA_MESSAGE";
    public static final String EXTRA_SPEED_B_PER_MS = "no.nordicsemi.android.dfu.extra.EXTRA_SPEED_B_PER_MS";
    public static final String EXTRA_AVG_SPEED_B_PER_MS = "no.nordicsemi.android.dfu.extra.EXTRA_AVG_SPEED_B_PER_MS";
    public static final String EXTRA_PART_CURRENT = "no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT";
    public static final String EXTRA_PARTS_TOTAL = "no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL";

    public static final int PROGRESS_CONNECTED = -1;
    public static final int PROGRESS_STARTED = -2;
    public static final int PROGRESS_DISCONNECTING = -5;
    public static final int PROGRESS_COMPLETED = -6;
    public static final int PROGRESS_DISCONNECTED = -8;

    public static final int ERROR_FILE_NOT_FOUND = 4097;
    public static final int ERROR_FILE_INVALID = 4099;
    public static final int ERROR_DEVICE_DISCONNECTED = 4096;
    public static final int ERROR_REMOTE = 8192;
    public static final int ERROR_TYPE_OTHER = 0;
    public static final int ERROR_TYPE_COMMUNICATION = 2;
    public static final int ERROR_TYPE_DFU_REMOTE = 3;

    /** Bytes in one packet, as in a BLE write without response. */
    private static final int PACKET_SIZE = 20;

    public DfuBaseService() {
        super("DfuBaseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String address = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        List<byte[][]> parts;
        try {
            parts = readZip(intent.getStringExtra(EXTRA_FILE_PATH));
        } catch (IOException e) {
            error(address, ERROR_FILE_NOT_FOUND, ERROR_TYPE_OTHER, e.getMessage());
            return;
        } catch (Exception e) {
            error(address, ERROR_FILE_INVALID, ERROR_TYPE_OTHER, e.getMessage());
            return;
        }
        boolean receipts = intent.getBooleanExtra(EXTRA_PACKET_RECEIPT_NOTIFICATIONS_ENABLED, false);
        int receiptEvery = receipts ? Math.max(1, intent.getIntExtra(EXTRA_PACKET_RECEIPT_NOTIFICATIONS_VALUE, 12)) : 0;
        DpuConnector target = DpuConnector.dfuTarget(address);
        if (target == null) {
            error(address, ERROR_DEVICE_DISCONNECTED, ERROR_TYPE_COMMUNICATION, "No device at " + address);
            return;
        }
        progress(address, PROGRESS_CONNECTED);
        progress(address, PROGRESS_STARTED);
        long total = 0;
        for (byte[][] part : parts) {
            total += part[1].length;
        }
        long sent = 0;
        long start = System.currentTimeMillis();
        for (int p = 0; p < parts.size(); p++) {
            byte[] init = parts.get(p)[0];
            byte[] image = parts.get(p)[1];
            if (!target.dfuInit(init)) {
                error(address, ERROR_REMOTE, ERROR_TYPE_DFU_REMOTE, "Init packet rejected");
                return;
            }
            CRC32 crc = new CRC32();
            int packets = 0;
            int lastPercent = -1;
            for (int offset = 0; offset < image.length; offset += PACKET_SIZE) {
                int len = Math.min(PACKET_SIZE, image.length - offset);
                if (!target.dfuPacket(image, offset, len)) {
                    error(address, ERROR_DEVICE_DISCONNECTED, ERROR_TYPE_COMMUNICATION, "Device disconnected");
                    return;
                }
                crc.update(image, offset, len);
                sent += len;
                packets++;
                if (receiptEvery > 0 && packets % receiptEvery == 0 && target.dfuCrc() != crc.getValue()) {
                    error(address, ERROR_REMOTE, ERROR_TYPE_DFU_REMOTE, "CRC mismatch");
                    return;
                }
                int percent = (int) (sent * 100 / Math.max(1, total));
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    float speed = (float) sent / Math.max(1, System.currentTimeMillis() - start);
                    progressChanged(address, percent, speed, p + 1, parts.size());
                }
            }
            if (target.dfuCrc() != crc.getValue() || !target.dfuExecute()) {
                error(address, ERROR_REMOTE, ERROR_TYPE_DFU_REMOTE, "Firmware validation failed");
                return;
            }
        }
        progressChanged(address, 100, 0f, parts.size(), parts.size());
        progress(address, PROGRESS_DISCONNECTING);
        target.dfuDisconnect();
        progress(address, PROGRESS_DISCONNECTED);
        progress(address, PROGRESS_COMPLETED);
    }

    /**
     * The zip's parts in manifest order (softdevice_bootloader, softdevice, bootloader,
     * application), each as {init packet, image}.
     */
    private List<byte[][]> readZip(String path) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = zip.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                files.put(entry.getName(), out.toByteArray());
            }
        }
        // A zip without manifest.json is rejected here as ERROR_FILE_INVALID, whereas the library
        // also accepts a package without a manifest by looking for its standard softdevice,
        // bootloader and application file names.
        byte[] manifestJson = files.get("manifest.json");
        if (manifestJson == null) {
            throw new IllegalArgumentException("manifest.json missing");
        }
        JSONObject manifest = new JSONObject(new String(manifestJson, StandardCharsets.UTF_8)).getJSONObject("manifest");
        List<byte[][]> parts = new ArrayList<>();
        for (String kind : new String[]{"softdevice_bootloader", "softdevice", "bootloader", "application"}) {
            JSONObject part = manifest.optJSONObject(kind);
            if (part == null) {
                continue;
            }
            byte[] init = files.get(part.getString("dat_file"));
            byte[] image = files.get(part.getString("bin_file"));
            if (init == null || image == null) {
                throw new IllegalArgumentException(kind + " files missing");
            }
            parts.add(new byte[][]{init, image});
        }
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("no firmware in the package");
        }
        return parts;
    }

    private void progress(String address, int state) {
        send(new Intent(BROADCAST_PROGRESS).putExtra(EXTRA_DEVICE_ADDRESS, address).putExtra(EXTRA_DATA, state));
    }

    /**
     * Sends one figure, bytes sent divided by milliseconds since the first part began, as both the
     * speed and the average speed, whereas the library reports the current speed and the average
     * speed as separate values.
     */
    private void progressChanged(String address, int percent, float speed, int part, int parts) {
        send(new Intent(BROADCAST_PROGRESS).putExtra(EXTRA_DEVICE_ADDRESS, address).putExtra(EXTRA_DATA, percent)
                .putExtra(EXTRA_SPEED_B_PER_MS, speed).putExtra(EXTRA_AVG_SPEED_B_PER_MS, speed)
                .putExtra(EXTRA_PART_CURRENT, part).putExtra(EXTRA_PARTS_TOTAL, parts));
    }

    private void error(String address, int error, int type, String message) {
        send(new Intent(BROADCAST_ERROR).putExtra(EXTRA_DEVICE_ADDRESS, address).putExtra(EXTRA_DATA, error)
                .putExtra(EXTRA_ERROR_TYPE, type).putExtra(EXTRA_MESSAGE, message));
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
