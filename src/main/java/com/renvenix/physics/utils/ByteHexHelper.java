package com.renvenix.physics.utils;

import com.renvenix.socket.utils.SocketTools;

import java.util.Random;

/**
 * Hex and frame helpers of the DPU link. The plain hex conversions are SocketTools'; this adds what
 * the DPU frames need: the random counter, the two-byte length and the XOR check value.
 */
public class ByteHexHelper extends SocketTools {
    private static final Random RANDOM = new Random();

    /** A random frame counter, two hex digits. */
    public static String RandomMethod() {
        return byteToHexString((byte) RANDOM.nextInt(256));
    }

    /** One byte from the first two hex digits of hex; 0 for an empty string. */
    public static byte hexStringToByte(String hex) {
        byte[] bytes = hexStringToBytes(hex);
        return bytes.length > 0 ? bytes[0] : 0;
    }

    /** The bytes as text up to the first NUL byte. */
    public static String byteToWord(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end);
    }

    /** The text that the hex digits encode, NUL bytes kept. */
    public static String hexStringToWord(String hex) {
        return new String(hexStringToBytes(hex));
    }

    /** The length in bytes of a hex string, as four hex digits (a two-byte big-endian length). */
    public static String packLength(String hex) {
        return intToTwoHexString(hex.length() / 2);
    }

    /** The number a two-byte big-endian length written as hex stands for. */
    public static int intPackLength(String hex) {
        return intPackLength(hexStringToBytes(hex));
    }

    /** The number a big-endian byte array stands for. */
    public static int intPackLength(byte[] length) {
        int value = 0;
        for (byte b : length) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    /** The XOR of every byte of the given hex parts, as two hex digits. */
    public static String packVerify(String target, String source, String length, String counter,
                                    String command, String data) {
        byte check = 0;
        for (String part : new String[]{target, source, length, counter, command, data}) {
            for (byte b : hexStringToBytes(part)) {
                check ^= b;
            }
        }
        return byteToHexString(check);
    }

    /** The low byte of value. */
    public static byte intToHexByte(int value) {
        return (byte) value;
    }

    /** The low two bytes of value as four hex digits. */
    public static String intToTwoHexString(int value) {
        return byteToHexString((byte) (value >> 8)) + byteToHexString((byte) value);
    }
}
