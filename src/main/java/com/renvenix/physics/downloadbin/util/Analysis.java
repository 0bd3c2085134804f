package com.renvenix.physics.downloadbin.util;

import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.utils.ByteHexHelper;

/**
 * Checks a connector answer against the command sent: 55aa, target and source swapped, the length,
 * the XOR check value, the same counter, and the command word with 0x40 added to its first byte.
 */
public class Analysis {
    public AnalysisData analysis(byte[] sent, byte[] received) {
        if (sent == null || received == null || sent.length < 10 || received.length < 10
                || (received[0] & 0xff) != 0x55 || (received[1] & 0xff) != 0xaa
                || received[2] != sent[3] || received[3] != sent[2]) {
            return new AnalysisData(false, null);
        }
        int length = ByteHexHelper.intPackLength(new byte[]{received[4], received[5]});
        if (received.length != 6 + length + 1 || length < 3) {
            return new AnalysisData(false, null);
        }
        byte check = 0;
        for (int i = 2; i < received.length - 1; i++) {
            check ^= received[i];
        }
        if (check != received[received.length - 1] || received[6] != sent[6]
                || (received[7] & 0xff) != ((sent[7] & 0xff) + 0x40) || received[8] != sent[8]) {
            return new AnalysisData(false, null);
        }
        byte[] data = new byte[length - 3];
        System.arraycopy(received, 9, data, 0, data.length);
        return new AnalysisData(true, data);
    }
}
