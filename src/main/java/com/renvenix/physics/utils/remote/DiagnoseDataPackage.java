package com.renvenix.physics.utils.remote;

import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.MLog;

/**
 * 数据包=包头+数据本体+校验+包尾
 * 具体格式要求如下
 *	一个数据以AA为帧头, 以55为帧尾
 *
 *	AA（ BYTE）                                      //辅助诊断接口用数据帧头，0XAA
 *	长度（ BYTE*2）                                 //数据区字节长度“ N” ，两个字节表示，高字节在前
 *	type、mode、inc、rfu（ BYTE*4）
 *	数据（ BYTE*“N”）                             //数据本体（上层传下来的）
 *	校验和（ BYTE*2）                              //高字节在前
 *	55（ BYTE）                                         // 辅助诊断数据结束符,0X55
 *
 * 
 */
public class DiagnoseDataPackage {

    private static final String TAG = DiagnoseDataPackage.class.getSimpleName();

    //POS
    public static final byte SPI_OR_BT_FRAME_HEAD = (byte) 0xAA;
    /**
     * The bytes around the data are head 1, length 2, type/mode/inc/rfu 4, checksum 2 and tail 1,
     * for a total of 10.
     */
    public static final byte FRAME_EXTRA_LENGTH = 10;
    public static final byte SPI_OR_BT_FRAME_TAIL = (byte) 0x55;

    //Secondary equipment serial port
    public static final byte UART_FRAME_HEAD = 0x01;
    public static final byte UART_FRAME_TAIL = 0x02;

    //安全等级
    public static final byte SECURITY_LEVEL_BRIDGES = 0x00;
    public static final byte SECURITY_LEVEL_AUTHORIZATION = 0x01;
    public static final byte SECURITY_LEVEL_STRICTLY_CONTROL = 0x02;

    //AA => LEN => DATA => CHECK => 55;

    private byte head;
    private int pduOffset;
    private int pduLength;
    //命令类别  0 = 7816  1 = MCU; 2 = HWCHK 3 = STATUS
    private byte type;
    //传输模式  0x00 = BT传输, 0x01 = SPI格式,
    private byte mode;
    //加解密标志，原样写入帧中
    private byte inc = 0x00;
    //保留字节，原样写入帧中
    private byte rfu = 0x00;
    //pdu
    private byte[] pduBytes = null;
    private int check;
    private byte tail;
    private boolean isPackageSuccess = false;

    /**
     * @return 组包是否成功
     */
    public boolean isPackageSuccess() {
        return isPackageSuccess;
    }

    public DiagnoseDataPackage() {
        check = 0;
    }

    //传输模式
    public static final byte BT_TRANS_MODE = 0x00;
    public static final byte SPI_TRANS_MODE = 0x01;
    /**
     * Same value as BT_TRANS_MODE, so MCU packages built with it get the BT-mode checksum.
     */
    public static final byte UART_TRANS_MODE = 0x00;

    //命令类别
    public static final byte CMD_7816 = 0x00;
    public static final byte CMD_MCU = 0x01;
    public static final byte CMD_HWCHK = 0x02;
    public static final byte CMD_STATUS = 0x03;

    // D0：0-明文，1-密文；D1：0-LRC，1-HMAC
    public static final byte PLAIN_LRC = 0x00;
    public static final byte CIPHER_LRC = 0x01;
    public static final byte PLAIN_HMAC = 0x02;
    public static final byte CIPHER_HMAC = 0x03;

    /**
     * 结合CMD_MCU   UART_TRANS_MODE调用
     *
     * @param pdu       数据本体
     * @param pduOffset 数据本体Offset
     * @param pduLength 数据本体长度
     * @param inc       加解密标志
     * @return 是否组包成功
     */
    public boolean framePackageForMCU(byte[] pdu, int pduOffset, int pduLength, byte inc) {
        return framePackage(pdu, pduOffset, pduLength, CMD_MCU, UART_TRANS_MODE, inc, (byte) 0);
    }

    /**
     * @param pdu       数据本体
     * @param pduOffset 数据本体Offset
     * @param pduLength 数据本体长度
     * @param type      命令类别
     * @param mode      传输模式
     * @param inc       加解密标志
     * @param rfu       保留字节
     * @return 是否组包成功
     */
    public boolean framePackage(byte[] pdu, int pduOffset, int pduLength, byte type, byte mode, byte inc, byte rfu) {
        if (!isCommandType(type)) {
            if (MLog.isDebug) {
                MLog.d(TAG, "cmd_type error!");
            }
            // On rejection, the fields from an earlier successful call are left as they were.
            isPackageSuccess = false;
            return false;
        }
        if (!isCommandMode(mode)) {
            if (MLog.isDebug) {
                MLog.d(TAG, "cmd_type error!");
            }
            isPackageSuccess = false;
            return false;
        }
        //帧头为 SPI_OR_BT_FRAME_HEAD
        this.head = SPI_OR_BT_FRAME_HEAD;
        //帧尾为 SPI_OR_BT_FRAME_TAIL
        this.tail = SPI_OR_BT_FRAME_TAIL;
        this.pduOffset = pduOffset;
        this.pduLength = pduLength;
        this.type = type;
        this.mode = mode;
        this.inc = inc;
        this.rfu = rfu;
        // Stored by reference and copied only when toBytes runs, so later changes to pdu appear in
        // the frame.
        this.pduBytes = pdu;
        isPackageSuccess = true;
        return true;
    }

    /**
     * command mode 检验
     *
     * @param mode command mode
     * @return 检验结果
     */
    boolean isCommandMode(byte mode) {
        switch (mode) {
            case DiagnoseDataPackage.BT_TRANS_MODE:
            case DiagnoseDataPackage.SPI_TRANS_MODE:
            // Mode also accepts the HMAC flag values 0x02 and 0x03, and toBytes computes no
            // checksum for them.
            case DiagnoseDataPackage.PLAIN_HMAC:
            case DiagnoseDataPackage.CIPHER_HMAC:
                return true;
        }
        return false;
    }

    /**
     * CMD_TYPE 检验
     *
     * @param type CMD_TYPE
     * @return 检验结果
     */
    boolean isCommandType(byte type) {
        switch (type) {
            case DiagnoseDataPackage.CMD_7816:
            case DiagnoseDataPackage.CMD_MCU:
            case DiagnoseDataPackage.CMD_HWCHK:
            case DiagnoseDataPackage.CMD_STATUS:
                return true;
        }
        return false;
    }


    @Override
    public String toString() {
        return "DiagnoseDataPackage{" +
                "head=" + this.head +
                ", pduOffset=" + this.pduOffset +
                ", pduLength=" + this.pduLength +
                ", type=" + this.type +
                ", mode=" + this.mode +
                ", inc=" + this.inc +
                ", rfu=" + this.rfu +
                ", pduBytes=" + ByteHexHelper.bytesToHexStringWithSearchTable(this.pduBytes, 0, this.pduLength) +
                ", check=" + this.check +
                ", tail=" + this.tail +
                ", isPackageSuccess=" + this.isPackageSuccess + "" +
                "}";
    }

    /**
     * 内部组包
     *
     * @return 组包结果
     */
    public byte[] toBytes() {
        if (MLog.isDebug)
            MLog.d(TAG, "DiagnoseDataPackage toString()=" + this.toString());
        int dataLength = pduLength;
        // Needs a prior framePackage, since a still-null pduBytes makes the arraycopy throw
        // NullPointerException. Example: one data byte 0x10 with type 1 and mode 0 gives AA 00 01
        // 01 00 00 00 10 00 12 55.
        byte sendByte[] = new byte[dataLength + FRAME_EXTRA_LENGTH];
        int offset = 0;
        sendByte[offset] = this.head;
        offset += 1;
        //LC | LENGTH HIGH BIT
        sendByte[offset] = (byte) ((dataLength >> 8) & 0xFF);
        offset += 1;

        //LC | LENGTH LOW BIT
        sendByte[offset] = (byte) (dataLength & 0xFF);
        offset += 1;

        sendByte[offset] = this.type;
        offset += 1;

        sendByte[offset] = this.mode;
        offset += 1;

        sendByte[offset] = this.inc;
        offset += 1;

        sendByte[offset] = this.rfu;
        offset += 1;

        System.arraycopy(pduBytes, pduOffset, sendByte, offset, pduLength);
        offset += pduLength;

        //BT或SPI模式下计算校验和
        if (mode == DiagnoseDataPackage.BT_TRANS_MODE
                || mode == DiagnoseDataPackage.SPI_TRANS_MODE) {
            // Starts at index 1 so the head is skipped, summing the two length bytes, type, mode,
            // inc, rfu and the data.
            check = checksumCalculate(sendByte, 1, pduLength + 6);
        }

        // In other modes check keeps its last value: 0 from the constructor, or what an earlier
        // toBytes computed.
        int tailOffset = offset;
        //checksum 2 bytes
        sendByte[tailOffset] = (byte) ((check >> 8) & 0xFF);
        tailOffset += 1;
        //checksum 2 bytes
        sendByte[tailOffset] = (byte) (check & 0xFF);
        tailOffset += 1;

        //tail
        sendByte[tailOffset] = tail;

        if (MLog.isDebug)
            MLog.d(TAG, "DiagnoseDataPackage toBytes=" + ByteHexHelper.bytesToHexString(sendByte));
        return sendByte;
    }

    /**
     * 计算数据校验和
     *
     * @param id     数据数组
     * @param offset offset
     * @param length 长度
     * @return 校验和
     */
    public static int checksumCalculate(byte[] id, int offset, int length) {
        int sum = 0;
        for (int i = offset; i < offset + length; i++)
            sum += id[i] & 0xFF;
        return sum;
    }
}
