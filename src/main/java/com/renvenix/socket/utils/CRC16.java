package com.renvenix.socket.utils;

/**
 * CRC-16/MODBUS (reflected polynomial 0xA001, start 0xFFFF). Report frames carry all 16 bits,
 * remote frames the low 8 bits of the CRC of every byte before the check byte.
 */
public class CRC16 {
    private static final CRC16 instance = new CRC16();

    public static CRC16 getInstance() {
        return instance;
    }

    public int getCrc(byte[] data) {
        return getRemoteCrcByDataLength(data, data.length);
    }

    /** The CRC of the first len bytes. */
    public static int getRemoteCrcByDataLength(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
