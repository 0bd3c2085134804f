/*
 * Stand-in for the Nordic DFU library (no.nordicsemi.android:dfu, not served): collects the
 * update's settings and starts the app's DfuBaseService subclass with them.
 */
package no.nordicsemi.android.dfu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DfuServiceInitiator {
    private final String deviceAddress;
    private boolean receiptsEnabled;
    private int receiptsValue = 12;
    private String zipPath;

    public DfuServiceInitiator(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /** The name, the bond and the buttonless entry change nothing for the stand-in's bootloader. */
    public DfuServiceInitiator setDeviceName(String name) {
        return this;
    }

    public DfuServiceInitiator setKeepBond(boolean keepBond) {
        return this;
    }

    public DfuServiceInitiator setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(boolean enable) {
        return this;
    }

    public DfuServiceInitiator setPacketsReceiptNotificationsEnabled(boolean enabled) {
        this.receiptsEnabled = enabled;
        return this;
    }

    public DfuServiceInitiator setPacketsReceiptNotificationsValue(int number) {
        this.receiptsValue = number;
        return this;
    }

    /** The firmware package, a DFU zip, by its file path (the app gives no Uri). */
    public DfuServiceInitiator setZip(Uri uri, String path) {
        this.zipPath = path;
        return this;
    }

    public ComponentName start(Context context, Class<? extends DfuBaseService> service) {
        Intent intent = new Intent(context, service);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DfuBaseService.EXTRA_PACKET_RECEIPT_NOTIFICATIONS_ENABLED, receiptsEnabled);
        intent.putExtra(DfuBaseService.EXTRA_PACKET_RECEIPT_NOTIFICATIONS_VALUE, receiptsValue);
        intent.putExtra(DfuBaseService.EXTRA_FILE_PATH, zipPath);
        return context.startService(intent);
    }
}
