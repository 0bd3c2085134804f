package com.renvenix.physics.utils;

/** A growing byte buffer written at its end and read from its start. */
public class ByteBufferStream {
    private byte[] buffer = new byte[256];
    private int start;
    private int end;

    public synchronized void write(byte[] data, int offset, int length) {
        if (end + length > buffer.length) {
            int size = end - start;
            byte[] bigger = buffer.length - size >= length ? buffer : new byte[Math.max(buffer.length * 2, size + length)];
            System.arraycopy(buffer, start, bigger, 0, size);
            buffer = bigger;
            start = 0;
            end = size;
        }
        System.arraycopy(data, offset, buffer, end, length);
        end += length;
    }

    /** Bytes written and not yet read. */
    public synchronized int available() {
        return end - start;
    }

    /** Reads up to length bytes; the number read. */
    public synchronized int read(byte[] data, int offset, int length) {
        int n = Math.min(length, end - start);
        System.arraycopy(buffer, start, data, offset, n);
        start += n;
        return n;
    }
}
