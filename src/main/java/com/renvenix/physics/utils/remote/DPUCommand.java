/*
 * Holds one DPU command (type code, parse flag, declared size and payload) and turns it into a
 * 6-byte header plus the payload. The size is written as 4 little-endian bytes, and static helpers
 * convert ints to and from that order.
 */
package com.renvenix.physics.utils.remote;

/**
 * DPU命令对象
 * <p>
 * DPU命令对象中， typecode字段代表命令的标签种类，
 * flag字段表示该命令的解析方式，
 * size字段代表命令真实数据的长度，
 * content字段代表命令真实数据，使用整个该命令的剩下的字节数组。
 * 
 * 
 */
public class DPUCommand {

    /**
     * Defaults kept by the no-arg and content-only constructors: type code 0x01, flag 0x02.
     */
    private byte typecode = 0x01;
    private byte flag = 0x02;
    /**
     * Declared payload length that goes into the header; constructors take it from content.length,
     * but setSize can change it apart from content.
     */
    private int size = 0;
    private byte[] content = null;

    public synchronized byte getTypecode() {
        return typecode;
    }

    public synchronized void setTypecode(byte typecode) {
        this.typecode = typecode;
    }

    public synchronized byte getFlag() {
        return flag;
    }

    public synchronized void setFlag(byte flag) {
        this.flag = flag;
    }

    public synchronized int getSize() {
        return size;
    }

    public synchronized void setSize(int size) {
        this.size = size;
    }

    public synchronized byte[] getContent() {
        return content;
    }

    public synchronized void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    protected void finalize() {
        this.content = null;
    }

    public DPUCommand() {
    }

    public DPUCommand(byte[] content) {
        this.size = content.length;
        this.content = content;
    }

    public DPUCommand(byte typecode, byte flag, byte[] content) {
        this.typecode = typecode;
        this.flag = flag;
        this.size = content.length;
        this.content = content;
    }

    /**
     * 将DPU命令数据对象转为可发送数组
     */
    public byte[] toBytes() {
        // The buffer is sized from content.length, not size, and a null content throws
        // NullPointerException here.
        byte[] sendByte = new byte[6 + this.content.length];
        sendByte[0] = this.typecode;
        sendByte[1] = this.flag;
        byte[] size_temp = intToBytes(this.size);
        System.arraycopy(size_temp, 0, sendByte, 2, size_temp.length);
        System.arraycopy(this.content, 0, sendByte, 6, this.content.length);
        return sendByte;
    }

    // 小端序：低字节在前
    public static int bytesToInt(byte[] b, int offset) {
        // Masking with 0xFF stops sign extension; e.g. bytes 04 03 02 01 give 0x01020304.
        return b[offset + 0] & 0xFF | (b[offset + 1] & 0xFF) << 8
                | (b[offset + 2] & 0xFF) << 16 | (b[offset + 3] & 0xFF) << 24;
    }

    public static int bytesToInt(byte[] b) {
        return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16
                | (b[3] & 0xFF) << 24;
    }

    public static byte[] intToBytes(int value) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Takes the low byte on each pass, so 0x01020304 yields 04 03 02 01.
            b[i] = new Integer(value & 0xff).byteValue();
            value = value >> 8;
        }
        return b;
    }

}
