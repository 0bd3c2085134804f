/*
 * Appends bytes to an array that grows on demand; end counts the filled bytes.
 */
package com.renvenix.physics.utils;

import java.util.Arrays;

/** A growing byte buffer written at its end. */
public class ByteBufferStream {
    private byte[] buffer = new byte[256];
    private int end;

    public synchronized void write(byte[] data, int offset, int length) {
        if (end + length > buffer.length) {
            // Grows to at least double: a 256-byte buffer holding 250 bytes, given 10 more,
            // becomes 512.
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, end + length));
        }
        System.arraycopy(data, offset, buffer, end, length);
        end += length;
    }
}
