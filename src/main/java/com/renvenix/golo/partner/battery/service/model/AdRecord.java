/*
 * Holds one advertising data structure as a pair: its type code and its data bytes.
 * BluetoothLeDevice.parse cuts these pairs from a scan record, and AdRecordStore keys them by
 * type. The type constants serve only getHumanReadableType, which turns the code into a label for
 * display.
 */
package com.renvenix.golo.partner.battery.service.model;

import java.io.Serializable;

/**
 * One advertising data structure of a scan record: its type and its data bytes.
 */
public class AdRecord implements Serializable {
    /**
     * These are the type codes this class can label, and each matches one case in
     * getHumanReadableType. parse masks the type byte with 0xFF, so the type arrives as 0 to 255
     * and 0xFF compares equal here rather than as -1.
     */
    private static final int TYPE_FLAGS = 0x01;
    private static final int TYPE_UUID16_INC = 0x02;
    private static final int TYPE_UUID16 = 0x03;
    private static final int TYPE_UUID32_INC = 0x04;
    private static final int TYPE_UUID32 = 0x05;
    private static final int TYPE_UUID128_INC = 0x06;
    private static final int TYPE_UUID128 = 0x07;
    private static final int TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int TYPE_TX_POWER_LEVEL = 0x0A;
    private static final int TYPE_SERVICE_DATA = 0x16;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final int type;
    private final byte[] data;

    public AdRecord(int type, byte[] data) {
        this.type = type;
        // The array is stored as given, not copied. parse hands in a fresh copyOfRange for each
        // structure.
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The type in words, as the assigned numbers name it.
     */
    public String getHumanReadableType() {
        // Any code without a case falls to the default label, which gives the number in decimal.
        // For example, type 0x20 becomes "Unknown AdRecord type 32.".
        switch (type) {
            case TYPE_FLAGS:
                return "Flags";
            case TYPE_UUID16_INC:
                return "Incomplete list of 16-bit service UUIDs.";
            case TYPE_UUID16:
                return "Complete list of 16-bit service UUIDs.";
            case TYPE_UUID32_INC:
                return "Incomplete list of 32-bit service UUIDs.";
            case TYPE_UUID32:
                return "Complete list of 32-bit service UUIDs.";
            case TYPE_UUID128_INC:
                return "Incomplete list of 128-bit service UUIDs.";
            case TYPE_UUID128:
                return "Complete list of 128-bit service UUIDs.";
            case TYPE_LOCAL_NAME_SHORT:
                return "Shortened local device name.";
            case TYPE_LOCAL_NAME_COMPLETE:
                return "Complete local device name.";
            case TYPE_TX_POWER_LEVEL:
                return "TX power level.";
            case TYPE_SERVICE_DATA:
                return "Service data.";
            case TYPE_MANUFACTURER_SPECIFIC_DATA:
                return "Manufacturer specific data.";
            default:
                return "Unknown AdRecord type " + type + ".";
        }
    }
}
