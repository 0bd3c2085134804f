/*
 * Buffers DPU bytes through the inherited stream. write only passes data to the parent,
 * readDPUCommand returns null, and no shown code reads START_CODE.
 */
package com.renvenix.physics.utils.remote;

import com.renvenix.physics.utils.ByteBufferStream;

/**
 * DPU命令流
 */
public class DPUCommandStream extends ByteBufferStream {
    private static final String TAG = "DPUCommandStream";

    // DPU开始标记
    private final byte[] START_CODE = {0x55, (byte) 0xaa, (byte) 0xf8, (byte) 0xf0};

    /**
     * 向DPU命令流中写入数据
     */
    @Override
    public synchronized void write(byte[] buffer, int offset, int length) {
        super.write(buffer, offset, length);
    }

    /**
     * 读取一个DPU命令数据，当前始终返回null
     */
    public synchronized DPUCommand readDPUCommand() {
        return null;
    }

}
