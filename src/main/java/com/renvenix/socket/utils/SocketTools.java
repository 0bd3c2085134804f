package com.renvenix.socket.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 
 * Socket处理工具
 * 
 * 
 */
public class SocketTools {

    private static String hexStringTable[] = new String[256]; // 0x22 --> "22"
    private static byte charByteTable[] = new byte[127]; // 'F'-->15 (0x0F)

    static {
        String t = null;
        for(int i = 0; i < 256; i++) {
            // toHexString gives lowercase with no padding, so 0x0A becomes "0a" after the zero is
            // added.
            t = Integer.toHexString(i);
            if(t.length() < 2)
                hexStringTable[i] = "0" + t;
            else
                hexStringTable[i] = t;
            if(i < 127)
                charByteTable[i] = charToByte(i);
        }

    }

    /**
     * 字符转换成byte
     * 
     * @param c
     *            字符
     * @return 字符字节
     */
    private static byte charToByte(int c) {
        // Any character that is not an uppercase hex digit maps to -1.
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    /**
     * 字节转16进制字符串
     * 
     * @param b
     *            字节数据
     * @return 16进制字符串
     */
    public static String byteToHexString(byte b) {
        StringBuilder byteStr = new StringBuilder("");
        String temp = null;
        // Masking keeps negative bytes to two digits: (byte)0xFF gives "ff".
        temp = Integer.toHexString((b & 0xFF));
        if(temp.length() < 2) {
            byteStr.append(0);
        }
        byteStr.append(temp);
        return byteStr.toString();
    }

    /**
     * 字节数组转16进制字符串
     * 
     * @param byteData
     *            , 字节数据串
     * @return String,16进制字符串
     */
    public static String bytesToHexString(byte[] byteData) {
        return bytesToHexStringWithSearchTable(byteData);
    }

    /**
     * 字节数组转16进制字符串，带检索表

     * @return String,16进制字符串
     */
    public static String bytesToHexStringWithSearchTable(byte[] byteData) {

        // byteData must not be null here, because .length is read before the null check.
        return bytesToHexStringWithSearchTable(byteData, 0, byteData.length);
    }

    /**
     * 字节数组转16进制字符串，带检索表
     * 
     * @param byteData
     *            字节数据串
     * @param index
     *            开始索引
     * @param len
     *            长度
     * @return String,16进制字符串
     */
    public static String bytesToHexStringWithSearchTable(byte[] byteData, int index, int len) {

        StringBuilder strBuf = new StringBuilder("");
        if(byteData == null || byteData.length <= 0)
            return "";

        // A range past the end gives "" rather than throwing.
        if(index + len > byteData.length)
            return "";

        int code;
        for(int i = index; i < index + len; i++) {
            code = byteData[i] & 0xFF;
            strBuf.append(hexStringTable[code]);
        }

        return strBuf.toString();
    }

    /**
     * 16进制字符串转字节数组
     * 
     * @param str
     *            16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToBytes(String str) {
        if(str == null || str.equals("")) {
            return new byte[0];
        }
        // Uppercasing is needed because charToByte maps lowercase letters to -1.
        str = str.toUpperCase(); // 转大写
        int length = str.length() / 2;
        char[] chars = str.toCharArray();
        byte[] buffer = new byte[length];
        for(int i = 0; i < length; i++) {
            // Input must be hex digits only, since character codes of 127 or above fall outside
            // the table. An odd trailing character is ignored: "ABC" gives the single byte 0xAB.
            buffer[i] = (byte)((charByteTable[chars[i * 2]] << 4) | charByteTable[chars[i * 2 + 1]]);
        }
        return buffer;
    }

    /**
     * 数据拷贝
     * 
     * @param src
     *            , 源数据
     * @param obj
     *            , 目标地址
     * @param start
     *            ,起始地址
     * @return int, 源数据的长度
     */
    public static int appendData(byte[] src, byte[] obj, int start) {
        int size;
        size = src.length;
        // obj needs src.length bytes of room from start. The return value lets the caller move its
        // offset forward.
        System.arraycopy(src, 0, obj, start, size);
        return size;

    }

    /**
     * int转byte[]
     * 
     * @param v
     *            , int数据
     * @param data
     *            , byte[] 地址
     * @param index
     *            ,起始位置
     */
    public static void appendInt(int v, byte[] data, int index) {
        int i = 0, j = index;
        while(i < 4) {
            // Little-endian: 0x12345678 is written as 78 56 34 12. data needs four bytes of room
            // from index.
            data[j] = (byte)((v >> (8 * i)) & 0xFF);
            j++;
            i++;
        }
    }

    /***
     * short转byte[]
     * 
     * @param v
     * @param data
     * @param index
     */
    public static void appendInt2Byte(int v, byte[] data, int index) {
        int i = 0, j = index;
        while(i < 2) {
            // Only the low 16 bits are written, low byte first: 0x1234 becomes 34 12.
            data[j] = (byte)((v >> (8 * i)) & 0xFF);
            j++;
            i++;
        }
    }

    /**
     * Double转byte[]
     * 
     * @param v
     * @param data
     * @param index
     */
    public static void appendDouble(double v, byte[] data, int index) {
        long d = Double.doubleToLongBits(v);
        int i = 0, j = index;
        while(i < 8) {
            // Writes the IEEE 754 bits low byte first: 1.0 (0x3FF0000000000000) becomes 00 00 00
            // 00 00 00 F0 3F.
            data[j] = (byte)((d >> (8 * i)) & 0xFF);
            j++;
            i++;
        }
    }

    /**
     * double转byte[]，只写入低4个字节
     * 
     * @param v
     * @param data
     * @param index
     */
    public static void putDouble(double v, byte[] data, int index) {
        Long d = Double.doubleToLongBits(v);
        for(int i = 0; i < 4; i++) {
            // Only the low four bytes of the bit pattern are written, so for 1.0 all four are
            // zero.
            data[index + i] = d.byteValue();
            d = d >> 8;
        }
    }

    /**
     * 大端模式
     * 
     * @param src
     * @return
     */
    public static int parseShortFromArrayAsBig(byte[] src, int index) {
        // The result is unsigned, from 0 to 65535: 12 34 gives 0x1234.
        return ((src[index] & 0xff) << 8 | src[index + 1] & 0xff);
    }

    /**
     * 小端模式
     * 
     * @param src
     * @return
     */
    public static int parseShortFromArrayAsLittle(byte[] src, int index) {
        return ((src[index] & 0xff) | (src[index + 1] & 0xff) << 8);
    }

    /**
     * 大端模式
     * 
     * @param src
     * @param index
     * @return
     */
    public static long parseIntFromArrayAsBig(byte[] src, int index) {
        // The long cast comes before the shift, so 0xFF<<24 stays positive. FF FF FF FF reads as
        // 4294967295, not -1.
        long value = (long)(src[index] & 0xff) << 24;
        int i = 1;
        while(i < 4) {
            value |= (long)(src[index + i] & 0xff) << (8 * (3 - i));
            i++;
        }
        return value;
    }

    /**
     * 小端模式
     * 
     * @param src
     * @param index
     * @return
     */
    public static long parseIntFromArrayAsLittle(byte[] src, int index) {
        long value = src[index] & 0xff;
        int i = 1;
        while(i < 4) {
            value |= (long)(src[index + i] & 0xff) << (8 * i);
            i++;
        }
        return value;
    }

    /**
     * 拷贝数据成字符串
     * 
     * @param src
     * @param index
     * @param len
     * @return
     */
    public static String parseStringFromArray(byte[] src, int index, int len) {
        byte[] tt = new byte[len];
        System.arraycopy(src, index, tt, 0, len);

        // Decodes with the platform default charset.
        return new String(tt);
    }

    /**
     * 转换字节为 8位二进制字符串， 注意：高位在前的
     * 
     * @param b
     *            字节
     * @return String ,二进制字符串
     */
    public static String byte2bits(byte b) {
        String tmp = null;
        StringBuffer sb = new StringBuffer();
        // OR with 0x100 keeps the leading zeros: 5 becomes "100000101" and then "00000101". A
        // negative byte sign-extends, but only the last 8 bits are kept.
        tmp = Integer.toBinaryString(b | 0x100);
        int len = tmp.length();
        sb.append(tmp.substring(len - 8, len));
        return sb.toString();
    }

    /**
     * 将整数值进行补码得二进制字符串，注意：高位在前
     * 
     * @param s
     *            整数值
     * @param len
     *            需要的长度
     * @return String ,二进制字符串
     */
    public static String int2bits(int s, int len) {
        String tmp = null;
        StringBuffer sb = new StringBuffer();
        // Setting bit 32 gives at least 33 digits, so len can go up to 32. int2bits(5, 4) gives
        // "0101".
        tmp = Long.toBinaryString(s | 0x100000000L);
        int len2 = tmp.length();
        sb.append(tmp.substring(len2 - len, len2));
        return sb.toString();
    }

    /**
     * 获取系统ICCID（读取SIM卡卡号）
     * 
     * @param context
     * @return
     */
    public static String getSIMICCID(Context context) {
        String str = "";
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            // Returns "" only when there is no telephony service. Otherwise this call's result is
            // passed through unchanged.
            str = tm.getSimSerialNumber();
        }
        return str;
    }

    /**
     * byte转无符号int
     * 
     * @param b
     *            字节
     * @return int , 无符号的int
     */
    public static int byteToInt(byte b) {
        // (byte)0xFF gives 255.
        return b & 0xff;
    }
}
