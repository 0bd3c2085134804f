package com.renvenix.golo.partner.battery.service.model;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A device seen by an LE scan, with its advertising record split into its data structures.
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final AdRecordStore adRecordStore;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.adRecordStore = new AdRecordStore(parse(scanRecord));
    }

    /**
     * Each structure is a length byte, then a type byte and length - 1 data bytes; a length of 0,
     * or a structure running past the end, ends the record.
     */
    static List<AdRecord> parse(byte[] record) {
        List<AdRecord> list = new ArrayList<AdRecord>();
        if (record == null) {
            return list;
        }
        int i = 0;
        while (i < record.length) {
            int length = record[i] & 0xFF;
            if (length == 0 || i + length >= record.length) {
                break;
            }
            int type = record[i + 1] & 0xFF;
            list.add(new AdRecord(type, Arrays.copyOfRange(record, i + 2, i + 1 + length)));
            i += length + 1;
        }
        return list;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public AdRecordStore getAdRecordStore() {
        return adRecordStore;
    }
}
