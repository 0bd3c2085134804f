package com.renvenix.physics.downloadbin.util;

import com.renvenix.physics.utils.ByteHexHelper;

/** Builds connector frames: 55aa F0 F8, length, counter, command word, data, XOR check value. */
public class OrderMontage {
    private static final String START = "55aa";
    private static final String TARGET = "f0";
    private static final String SOURCE = "f8";
    private String lastCounter = "";

    /** A frame with the two-byte command word and the data (which may be null). */
    public synchronized byte[] generateSmartbox30LinuxCommonCommand(byte[] command, byte[] data) {
        String counter = ByteHexHelper.RandomMethod();
        while (counter.equalsIgnoreCase(lastCounter)) {
            counter = ByteHexHelper.RandomMethod();
        }
        lastCounter = counter;
        String word = ByteHexHelper.bytesToHexString(command);
        String area = data == null ? "" : ByteHexHelper.bytesToHexString(data);
        String length = ByteHexHelper.packLength(counter + word + area);
        String check = ByteHexHelper.packVerify(TARGET, SOURCE, length, counter, word, area);
        return ByteHexHelper.hexStringToBytes(START + TARGET + SOURCE + length + counter + word + area + check);
    }
}
