/*
 * Builds outgoing command frames as hex text and turns them into bytes, and parses the byte
 * payloads of replies into strings, flags or lists of beans. Each builder draws a random counter
 * that differs from the previous frame's counter. It stores counter, command word, data area,
 * length and check value in shared static fields, then joins them behind a fixed start code and
 * fixed target and source bytes. Each parser first checks AnalysisData.getState(), then reads
 * fields at fixed offsets, adding a field only when the buffer is long enough, so a short reply
 * gives a shorter result rather than an exception. The record parsers walk length-prefixed
 * records, slicing each PID entry by the size from getPidlength and handing it to
 * BlackboxDataAlgorithmUtils or CarConditionUtils.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.utils.ByteHexHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance comes from getmInstance(), but all frame parts live in static fields, so
 * every builder call overwrites what the previous call stored.
 */
public class OrderMontage {
    private static final String TAG = "ykw";
    private static OrderMontage mInstance;
    /**
     * The start code, target and source never change, so frames differ only in length, counter,
     * command word, data area and check value.
     */
    private static final String startCode = "55aa";
    private static final String target = "F0";
    private static final String source = "F8";
    /**
     * Length field of the last frame built, derived from counter + command word + data area, so
     * every builder must recompute it after setting those three.
     */
    private static String packLengths = "";
    /**
     * Counter of the last frame built; each builder compares a fresh random value against it and
     * redraws until they differ, so two frames in a row never carry the same counter.
     */
    private static String counter = "";
    /**
     * Command word of the last frame; several builders share 2901 or 2701 and differ only in their
     * data area.
     */
    private static String commandWord = "";
    /**
     * Data area of the last frame, kept as hex text; an empty string means the frame has no data
     * bytes.
     */
    private static String dataArea = "";
    /**
     * Check value of the last frame; it takes the length as an input, so it is always computed
     * after packLengths.
     */
    private static String packVerify = "";

    /**
     * Private so that instances come only from getmInstance().
     */
    private OrderMontage() {
    }

    public static OrderMontage getmInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from building a second instance.
        if (mInstance == null) {
            synchronized (OrderMontage.class) {
                if (mInstance == null) {
                    mInstance = new OrderMontage();
                }
            }
        }
        return mInstance;
    }

    /****
     * 获取汽车VIN码
     */
    public byte[] DPUVINInfo211c() {
        // Draw a counter, then redraw while it equals the previous frame's counter, compared
        // ignoring case.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        // Stored before the length is computed, because packLength reads the concatenation of
        // counter, command word and data area.
        counter = RandomMethod;
        // Command 211c has an empty data area, so the length covers only counter and command word.
        commandWord = "211c";
        dataArea = "";
        // Order matters: counter, command word and data area must all be set first, and packVerify
        // below needs this length as an input.
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        // The check value covers target, source, length, counter, command word and data area, but
        // not the start code.
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        // Frame order: start code, target, source, length, counter, command word, data area, check
        // value; the whole hex text is then converted to bytes in one call.
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "211c蓝牙通讯的拼接指令为： " + order);
        // Returns the converted bytes; the hex text is only logged.
        return ByteHexHelper.hexStringToBytes(order);
    }

    /**
     * Builds a 2109 frame whose data area is the caller's type string, spliced in unchanged as hex
     * text; otherwise it follows the same steps as the other builders.
     */
    public byte[] BLACKBOX2109(String type) {
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2109";
        // Whatever text type holds becomes the data area and counts toward the length and check
        // value.
        dataArea = type;
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "2109蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }


    /****
     * 读取黑匣子状态
     *
     * @param dataAreaStr 数据域
     */
    public byte[] readStatus2901(String dataAreaStr) {
        // Builds a 2901 frame around the given data area as is; startStatus2901 and
        // changeCarStatus290111 use the same command word with a prefixed data area.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2901";
        // The caller supplies the whole data area, so any prefix byte must already be in
        // dataAreaStr.
        dataArea = dataAreaStr;
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o2901蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 开启黑匣子状态透传
     *
     * @param transparentData 透传内容
     * @param transparentBit  透传标志位
     */
    public byte[] startStatus2901(String transparentData, String transparentBit) {
        // Same counter and framing steps as readStatus2901, with a built data area.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2901";
        // The data area is 01, then the content, then the flag; for example, content AB with flag
        // 01 gives 01AB01.
        dataArea = "01"+transparentData+transparentBit;
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o290101蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 发送发动机工作状态
     */
    public byte[] changeCarStatus290111(String carStatus) {
        // Another 2901 frame, distinguished from readStatus2901 only by its data area.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2901";
        // The data area is 1100 followed by carStatus; for example, carStatus 01 gives 110001.
        dataArea = "1100" + carStatus;
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o290111蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 2505 恢复出厂设置
     */
    public byte[] resetDpu2505() {
        // Command 2505 with no data bytes, framed like every other builder.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2505";
        // Empty data area, so the length covers only counter and command word.
        dataArea = "";
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o2505 蓝牙通讯的完整指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 模式切换
     */
    public byte[] readStatus270160() {
        // First of three 2701 frames; it sends a fixed five-byte data area.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2701";
        // The fixed data area starts with 60, as do the two encryption builders below, which vary
        // only the following bytes.
        dataArea = "6000000000";
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o270160蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 模式切换 2   发送安全访问请求
     */
    public byte[] encryption27016001() {
        // Second 2701 frame; its data area is the fixed three bytes 600001.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2701";
        dataArea = "600001";
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o2701600001蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 模式切换 3  发送密钥值
     */
    public byte[] encryption27016002(String strKey, String key) {
        // Third 2701 frame; its data area carries the two caller strings.
        String RandomMethod = ByteHexHelper.RandomMethod();
        while (RandomMethod.equalsIgnoreCase(counter)) {
            RandomMethod = ByteHexHelper.RandomMethod();
        }
        counter = RandomMethod;
        commandWord = "2701";
        // The data area is 600002 followed by strKey and then key, both spliced in as hex text;
        // swapping the arguments changes the frame.
        dataArea = "600002" + strKey + key;
        packLengths = ByteHexHelper.packLength(counter + commandWord + dataArea);
        packVerify = ByteHexHelper.packVerify(target, source, packLengths, counter, commandWord, dataArea);
        String order = startCode + target + source + packLengths + counter + commandWord
                + dataArea + packVerify;
        NLog.e(TAG, "o2701600002蓝牙通讯的拼接指令为： " + order);
        return ByteHexHelper.hexStringToBytes(order);
    }

    /****
     * 2701/2901 回调数据解析
     *
     * @param analysisData:
     */
    public String[] analysisDPUinfo(AnalysisData analysisData) {
        // Reads up to three text fields from the reply, each only when the previous one was read.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            // Both tests reduce to needing at least three bytes; the nested tests below decide
            // which fields are read.
            if (receiverLength > 0 && receiverLength > 0x02) {
                if (receiverLength > 26) {
                    // With more than 26 bytes, bytes 1 to 24 are read, since getBlackboxStr stops
                    // before index 25; byte 0 is skipped.
                    byte[] proIDByte = getBlackboxStr(1, 25, pReceiveBuffer);
                    // A String built without a charset uses the platform default charset.
                    String proIDNum = new String(proIDByte);
                    listString.add(proIDNum);
                    if (receiverLength > 39) {
                        // With more than 39 bytes, bytes 26 to 37 are read; byte 25 is skipped. A
                        // 30-byte reply therefore yields one string.
                        byte[] proSeriNumByte = getBlackboxStr(26, 38, pReceiveBuffer);
                        String proSeriNum = new String(proSeriNumByte);
                        listString.add(proSeriNum);
                        NLog.i(TAG, "-------len:39,proSeriNum:" + proSeriNum);
                        if (receiverLength >= 57) {
                            NLog.i(TAG, "-------len:3918,receiverLength:" + receiverLength);
                            // Needs at least 57 bytes and reads bytes 39 to 55; byte 38 is
                            // skipped.
                            byte[] setSeri = getBlackboxStr(39, 56, pReceiveBuffer);
                            String setStr = new String(setSeri);
                            listString.add(setStr);
                        }
                    }
                }
            }
        }
        // Stays null, not an empty array, when no field was read, so callers must check for null.
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "analysis2701/2901 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * 1c 的 命令 回调数据解析
     *
     * @param analysisData:
     */
    public String[] analysisDPU211c(AnalysisData analysisData) {
        // Same nesting as analysisDPUinfo, but the fields start at different offsets.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0 && receiverLength > 0x02) {
                if (receiverLength > 25) {
                    // With more than 25 bytes, bytes 0 to 23 are copied one by one into a 24-byte
                    // array.
                    byte[] vinByte = {pReceiveBuffer[0], pReceiveBuffer[1], pReceiveBuffer[2], pReceiveBuffer[3], pReceiveBuffer[4], pReceiveBuffer[5], pReceiveBuffer[6],
                            pReceiveBuffer[7], pReceiveBuffer[8], pReceiveBuffer[9], pReceiveBuffer[10], pReceiveBuffer[11],
                            pReceiveBuffer[12], pReceiveBuffer[13], pReceiveBuffer[14], pReceiveBuffer[15],
                            pReceiveBuffer[16], pReceiveBuffer[17], pReceiveBuffer[18], pReceiveBuffer[19],
                            pReceiveBuffer[20], pReceiveBuffer[21], pReceiveBuffer[22], pReceiveBuffer[23]};
                    String proIDNum = new String(vinByte);
                    listString.add(proIDNum);
                    if (receiverLength > 38) {
                        // With more than 38 bytes, bytes 25 to 36 are copied; byte 24 is skipped.
                        byte[] proSeriNumByte = {pReceiveBuffer[25], pReceiveBuffer[26], pReceiveBuffer[27], pReceiveBuffer[28],
                                pReceiveBuffer[29], pReceiveBuffer[30], pReceiveBuffer[31], pReceiveBuffer[32],
                                pReceiveBuffer[33], pReceiveBuffer[34], pReceiveBuffer[35], pReceiveBuffer[36]};
                        String proSeriNum = new String(proSeriNumByte);
                        listString.add(proSeriNum);
                        NLog.i(TAG, "-------len:38,proSeriNum:" + proSeriNum);
                        if (receiverLength >= 56) {
                            NLog.i(TAG, "-------len:3818,receiverLength:" + receiverLength);
                            // With at least 56 bytes, bytes 38 to 54 are copied, 17 bytes in all;
                            // byte 37 is skipped.
                            byte[] setSeri = {pReceiveBuffer[38], pReceiveBuffer[39], pReceiveBuffer[40], pReceiveBuffer[41],
                                    pReceiveBuffer[42], pReceiveBuffer[43], pReceiveBuffer[44], pReceiveBuffer[45],
                                    pReceiveBuffer[46], pReceiveBuffer[47], pReceiveBuffer[48], pReceiveBuffer[49],
                                    pReceiveBuffer[50], pReceiveBuffer[51], pReceiveBuffer[52], pReceiveBuffer[53],
                                    pReceiveBuffer[54]};
                            String setStr = new String(setSeri);
                            listString.add(setStr);
                        }
                    }
                }
            }
        }
        // Null when the state is false or the buffer has 25 bytes or fewer.
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "analysis211c 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * 处理2109 返回
     *
     * @param analysisData:
     */
    public String[] analysis2109(AnalysisData analysisData) {
        // Returns byte 0, and byte 1 if present, each as separate hex text; any later bytes are
        // ignored.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0) {
                // One byte becomes one hex string, so a one-byte reply gives a one-element array.
                String typeOne = ByteHexHelper.byteToHexString(pReceiveBuffer[0]);
                NLog.i(TAG, "analysis2109 type:" + typeOne);
                listString.add(typeOne);
                if (receiverLength > 1) {
                    String typeTwo = ByteHexHelper.byteToHexString(pReceiveBuffer[1]);
                    NLog.i(TAG, "analysis2109 type:" + typeTwo);
                    listString.add(typeTwo);
                }
            }
        }
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "analysis2109 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * o2901 的 读取回调数据解析
     *
     * @param analysisData:
     */
    public String[] analysis2901Read(AnalysisData analysisData) {
        // Byte 0 and byte 1 each become their own hex string, and bytes 2 to 5 become one joined
        // hex string.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0) {
                // getBlackboxStr(0, 1) is the single byte at index 0.
                String flagStr = ByteHexHelper.bytesToHexString(getBlackboxStr(0, 1, pReceiveBuffer));
                listString.add(flagStr);
                if (receiverLength > 1) {
                    String verrsionStr = ByteHexHelper.bytesToHexString(getBlackboxStr(1, 2, pReceiveBuffer));
                    listString.add(verrsionStr);
                    // Needs at least 6 bytes for the four-byte field, so a 4- or 5-byte reply
                    // yields only two entries.
                    if (receiverLength >= 6) {
                        String chargeStatus = ByteHexHelper.bytesToHexString(getBlackboxStr(2, 6, pReceiveBuffer));
                        listString.add(chargeStatus);
                    }
                }
            }
        }
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "analysis2901 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * 判断是否是记录头
     *
     * @param analysisData:
     */
    public boolean analysisIsHead(AnalysisData analysisData) {
        // True only when the state is set, the buffer has at least 7 bytes, and bytes 1 to 6
        // decode to the fixed six-character marker; byte 0 is not checked.
        boolean state = analysisData.getState();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 6) {
                // Six bytes, from index 1 up to but not including index 7.
                byte[] strByte = getBlackboxStr(1, 7, pReceiveBuffer);
                String headStr = new String(strByte);
                NLog.i(TAG, "判断是否是记录头:" + headStr);
                // equals is case-sensitive, so a lowercase marker does not match.
                if (headStr.equals("LAUNCH")) {
                    return true;
                }
            }
        }
        return false;
    }

    /****
     * 判断是否是记录尾
     *
     * @param analysisData
     */
    public boolean analysisIsEnd(AnalysisData analysisData) {
        // Same test as analysisIsHead, but on bytes 1 to 10 against RECORD END, so it needs at
        // least 11 bytes.
        boolean state = analysisData.getState();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 10) {
                byte[] strByte = getBlackboxStr(1, 11, pReceiveBuffer);
                String headStr = new String(strByte);
                NLog.i(TAG, "判断是否是记录尾:" + headStr);
                // Exact, case-sensitive match of all ten characters, including the space.
                if (headStr.equals("RECORD END")) {
                    return true;
                }
            }
        }
        return false;
    }

    /****
     * 查询记录头信息
     *
     * @param analysisData:
     */
    public String[] analysisBlackHead(AnalysisData analysisData) {
        // Fields in order: byte 0 as hex, bytes 1 to 6 as text, bytes 7 to 10 as hex, byte 11 as
        // hex, bytes 12 to 28 as text, byte 29 as hex, byte 30 as hex, and bytes 31 to 38 as hex.
        // Each needs all earlier fields and a longer buffer; for example, a 20-byte buffer stops
        // after byte 11 with four entries.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            // At least 8 bytes are needed before anything is added.
            if (receiverLength > 7) {
                String blackboxCmd = ByteHexHelper.bytesToHexString(getBlackboxStr(0, 1, pReceiveBuffer));
                listString.add(blackboxCmd);
                byte[] strByte = getBlackboxStr(1, 7, pReceiveBuffer);
                String strName = new String(strByte);
                listString.add(strName);
                if (receiverLength > 11) {
                    String date = ByteHexHelper.bytesToHexString(getBlackboxStr(7, 11, pReceiveBuffer));
                    listString.add(date);
                    if (receiverLength > 12) {
                        String type = ByteHexHelper.bytesToHexString(getBlackboxStr(11, 12, pReceiveBuffer));
                        listString.add(type);
                        if (receiverLength > 29) {
                            // Seventeen bytes decoded as text with the platform default charset.
                            byte[] payCodeByte = getBlackboxStr(12, 29, pReceiveBuffer);
                            String payCode = new String(payCodeByte);
                            listString.add(payCode);
                            if (receiverLength > 30) {
                                String lineNumber = ByteHexHelper.bytesToHexString(getBlackboxStr(29, 30, pReceiveBuffer));
                                listString.add(lineNumber);
                                if (receiverLength > 31) {
                                    String startLocation = ByteHexHelper.bytesToHexString(getBlackboxStr(30, 31, pReceiveBuffer));
                                    listString.add(startLocation);
                                    // Uses >= because the last field ends exactly at byte 38, so a
                                    // 39-byte buffer holds a complete header.
                                    if (receiverLength >= 39) {
                                        String endAddress = ByteHexHelper.bytesToHexString(getBlackboxStr(31, 39, pReceiveBuffer));
                                        listString.add(endAddress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "记录头数据 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * 记录内容解析
     */
    public List<List<DsBean>> analysisBlackboxContent(AnalysisData analysisData, Context context, int pidIdSize, boolean isHasTime, boolean isHasValue, int isZeroBlackbox) {
        // Each record is a length header, PID entries, a four-byte timestamp, one skipped byte,
        // then filling bytes of padding. The first header is bytes 0 to 2; each later one is the
        // two bytes after the previous record's padding. Each record becomes one DsBean list
        // stamped with its timestamp, or with the current time when the timestamp is zero.
        boolean state = analysisData.getState();
        List<List<DsBean>> listDsBean = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 3) {
                    int len = 3;
                    //长度标志位
                    int lengthHigh4 = getHeight4(pReceiveBuffer[1]);    //尝试获取运行标识
                    int lengthLow4 = getLow4(pReceiveBuffer[1]);  //真正获取长度低4位
                    // A 12-bit content length: the low nibble of byte 1 is the upper part. For
                    // example, bytes 0x12 0x34 give (2 << 8) + 0x34 = 564.
                    int contentLength = (lengthLow4 << 8) + ByteHexHelper.byteToInt(pReceiveBuffer[2]);
                    BlackboxDataAlgorithmUtils mBlackboxDataAlgorithmUtils = new BlackboxDataAlgorithmUtils(context);
                    // Adds the three header bytes; mol is how far that total is past a multiple of
                    // four, and zero means no padding.
                    int totalLength = contentLength + 3;
                    int mol = totalLength % 4;
                    int size = 0;
                    int filling = 0; //需要填充ff的格式
                    if (mol != 0) {
                        // Rounds up to the next multiple of four: 564 + 3 = 567, 567 % 4 = 3,
                        // giving 568 with filling = 1.
                        int aliquot = (totalLength + 4) - mol; //商
                        filling = 4 - mol;
                        // size is how many padded records of the first record's size fit in the
                        // buffer. The outer loop runs at least that often, and on while more than
                        // two bytes are left, so shorter later records are read too; each record
                        // is held in bounds by the checks inside the loop.
                        size = receiverLength / aliquot;
                    } else {
                        // Already aligned; for example, content 565 gives 568 and size =
                        // receiverLength / 568.
                        size = receiverLength / totalLength;
                    }

                    NLog.i(TAG, "总长度:" + receiverLength + ",每一包数据中存在多少组数据:" + size + ",冗余ff长度格式:" + filling);

                    // Runs at least size times, and keeps going while more than two bytes remain
                    // past len, which is room for another two-byte header.
                    for (int i = 0; i < size || receiverLength > len + 2; i++) {
                        // A record is parsed only when contentLength bytes from len fit; otherwise
                        // this pass goes straight to reading the next header at len.
                        if (receiverLength >= len + contentLength) {
                            List<DsBean> itemDsBean = new ArrayList<>();
                            int oldLen = 0;

                            //这里按pidIdSize来确定读多少数据帧
                            for (int j = 0; j < pidIdSize + 2; j++) {
                                // Stop at the end of the buffer; the entry is then checked to fit
                                // whole before it is decoded.
                                if (len >= receiverLength) {
                                    break;
                                }
                                // The size counts the PID byte itself. An unknown PID gives 0,
                                // which leaves len where it is, so the remaining j iterations
                                // reread the same byte until the pidIdSize + 2 bound ends the
                                // loop.
                                int pidlength = getPidlength(pReceiveBuffer[len]);
                                if (len + pidlength > receiverLength) {
                                    break;
                                }
                                oldLen += pidlength;
                                // addDsbeans appends the decoded beans and returns len moved past
                                // this entry.
                                len = addDsbeans(len, pidlength, pReceiveBuffer, itemDsBean, mBlackboxDataAlgorithmUtils, isHasTime, isHasValue);

                                // oldLen sums the entry sizes, so with contentLength 24 the loop
                                // stops once the entries total 20 bytes.
                                if (oldLen >= contentLength - 4) { //由于pid为1字节，减掉pid位后，剩余的就是数据的长度
                                    break;
                                }
                            }

                            NLog.i(TAG, "解析后黑匣子单包数据个数:" + itemDsBean.size());

                            // If the four timestamp bytes are missing, the whole walk ends and
                            // this record's beans are not added.
                            if (len + 4 > receiverLength) {
                                break;
                            }

                            //当每一包数据结束，拿到时间戳
                            String timeStr = ByteHexHelper.bytesToHexString(getBlackboxStr(len, len + 4, pReceiveBuffer));
                            NLog.i(TAG, "timeStr:" + timeStr);
                            long time = 0;
                            try {
                                // Parses the hex text of the four bytes in base 16; eight hex
                                // digits always fit in a long, so text 5f000010 gives 1593835536.
                                // If parsing throws, time stays 0.
                                time = Long.valueOf(timeStr, 16);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NLog.i(TAG, "数据流单包时间戳:" + (time));

                            // Only when isZeroBlackbox is 0, and only on the first outer pass, is
                            // the first record's timestamp taken as the start time.
                            if (isZeroBlackbox == 0) {
                                if (i == 0) {
                                    NLog.i(TAG, "当无首包时间代表起始时间:" + (time) + ",Constants.START_RECORD_TIME:" + Constants.START_RECORD_TIME);

                                    // A zero timestamp is never saved, so the preference and
                                    // Constants.START_RECORD_TIME keep their earlier values.
                                    if (time != 0) {
                                        PreferencesManager mPreferencesManager = PreferencesManager.getInstance(context);
                                        mPreferencesManager.put("start_blackbox_time", time);  //起始时间戳
                                        Constants.START_RECORD_TIME = time;
                                    }
                                }
                            }

                            //不管是不是首包都要赋值时间，如果时间戳获取不到，就获取系统当前时间戳
                            for (DsBean bean : itemDsBean) {
                                // Zero means the timestamp was missing or could not be parsed; the
                                // fallback is System.currentTimeMillis() / 1000, in whole seconds.
                                if (time != 0) {
                                    bean.setTime(time);
                                } else {
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    bean.setTime(currentTime);
                                }
                            }
                            // Skip the timestamp, then the one byte after it, then this record's
                            // padding, so that len lands on the next two-byte header.
                            len += 4;    //4个字节时间戳
                            len += 1;    //时间戳之后再跳过一个字节

                            // Uses the filling computed for the record just parsed, before the
                            // next header changes it.
                            len += filling; //多余ff格式的长度在这里跳过

                            listDsBean.add(itemDsBean);
                        }

                        NLog.i(TAG, "总长度:" + receiverLength + ",len :" + len);

                        if (receiverLength > len + 2) { //每包数据在大循环调用开始，这里可以直接用ln接着取

                            // Reads the next header and moves len past both of its bytes: the low
                            // nibble of the first byte becomes bits 8 to 11 of the length.
                            lengthHigh4 = getLow4(pReceiveBuffer[len++]);    //长度的高位部分
                            contentLength = (lengthHigh4 << 8) + ByteHexHelper.byteToInt(pReceiveBuffer[len++]);
                            // Padding for the next record counts three header bytes, as for the
                            // first; for example, contentLength 10 gives 13 % 4 = 1 and filling =
                            // 3.
                            mol = (contentLength + 3) % 4;
                            filling = 0;

                            if (mol != 0) {
                                filling = 4 - mol; //需要填充ff的格式
                            }
                        }
                    }
                }
            }
        }
        // An empty list, never null, when the state is false or no record could be parsed.
        return listDsBean;
    }

    /****
     * 记录内容分段解析
     */
    public List<List<DsBean>> analysisBlackboxSegmentations(AnalysisData analysisData, Context context, int pidIdSize, boolean isHasTime, boolean isHasValue, int isZeroBlackbox) {
        // Same record walk as analysisBlackboxContent, with two differences: a zero timestamp
        // leaves each bean's time untouched, and the next header is read after an early continue
        // rather than inside an if.
        boolean state = analysisData.getState();
        List<List<DsBean>> listDsBean = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 3) {
                    // Header parsing and padding arithmetic match analysisBlackboxContent; for
                    // example, bytes 0x12 0x34 give contentLength 564 and filling 1.
                    int len = 3;
                    //长度标志位
                    int lengthHigh4 = getHeight4(pReceiveBuffer[1]);    //尝试获取运行标识
                    int lengthLow4 = getLow4(pReceiveBuffer[1]);  //真正获取长度低4位
                    int contentLength = (lengthLow4 << 8) + ByteHexHelper.byteToInt(pReceiveBuffer[2]);
                    BlackboxDataAlgorithmUtils mBlackboxDataAlgorithmUtils = new BlackboxDataAlgorithmUtils(context);
                    int totalLength = contentLength + 3;
                    int mol = totalLength % 4;
                    int size = 0;
                    int filling = 0; //需要填充ff的格式
                    if (mol != 0) {
                        int aliquot = (totalLength + 4) - mol; //商
                        filling = 4 - mol;
                        size = receiverLength / aliquot;
                    } else {
                        size = receiverLength / totalLength;
                    }

                    NLog.i(TAG, "总长度:" + receiverLength + ",每一包数据中存在多少组数据:" + size + ",冗余ff长度格式:" + filling + ",pid idSize:" + pidIdSize);

                    // Same bound as in analysisBlackboxContent: at least size passes, then more
                    // while a two-byte header still fits.
                    for (int i = 0; i < size || receiverLength > len + 2; i++) {
                        if (receiverLength >= len + contentLength) {
                            List<DsBean> itemDsBean = new ArrayList<>();
                            int oldLen = 0;
                            //这里按pidIdSize来确定读多少数据帧
                            for (int j = 0; j < pidIdSize + 2; j++) {
                                if (len >= receiverLength) {
                                    break;
                                }
                                // An unknown PID has size 0 and does not advance len, so the j
                                // bound is all that ends this loop.
                                int pidlength = getPidlength(pReceiveBuffer[len]);
                                if (len + pidlength > receiverLength) {
                                    break;
                                }
                                oldLen += pidlength;
                                len = addDsbeans(len, pidlength, pReceiveBuffer, itemDsBean, mBlackboxDataAlgorithmUtils, isHasTime, isHasValue);

                                if (oldLen >= contentLength - 4) { //由于pid为1字节，减掉pid位后，剩余的就是数据的长度
                                    break;
                                }
                            }

                            NLog.i(TAG, "解析后黑匣子单包数据个数:" + itemDsBean.size());

                            // Missing timestamp bytes end the walk, and the current record's beans
                            // are dropped.
                            if (len + 4 > receiverLength) {
                                break;
                            }

                            //当每一包数据结束，拿到时间戳
                            String timeStr = ByteHexHelper.bytesToHexString(getBlackboxStr(len, len + 4, pReceiveBuffer));
                            NLog.i(TAG, "timeStr:" + timeStr);
                            long time = 0;
                            try {
                                time = Long.valueOf(timeStr, 16);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NLog.i(TAG, "数据流单包时间戳:" + (time));

                            // Only when isZeroBlackbox is 0 does the first pass's nonzero
                            // timestamp become the stored start time.
                            if (isZeroBlackbox == 0) {
                                if (i == 0) {
                                    NLog.i(TAG, "当无首包时间代表起始时间:" + (time) + ",Constants.START_RECORD_TIME:" + Constants.START_RECORD_TIME);

                                    if (time != 0) {
                                        PreferencesManager mPreferencesManager = PreferencesManager.getInstance(context);
                                        mPreferencesManager.put("start_blackbox_time", time);  //起始时间戳
                                        Constants.START_RECORD_TIME = time;
                                    }
                                }
                            }

                            //时间戳有效时才赋值时间
                            for (DsBean bean : itemDsBean) {
                                // Unlike analysisBlackboxContent, no current-time fallback is
                                // used, so beans in a record with a zero timestamp keep whatever
                                // time they already had.
                                if (time != 0) {
                                    bean.setTime(time);
                                }
                            }

                            // Skip the timestamp, one trailing byte and this record's padding, so
                            // that len points at the next header.
                            len += 4;    //4个字节时间戳
                            len += 1;    //时间戳之后再跳过一个字节
                            len += filling; //多余ff格式的长度在这里跳过
                            listDsBean.add(itemDsBean);
                        }

                        // Fewer than three bytes left past len means no further header; continue
                        // lets the loop test decide whether to stop.
                        if (receiverLength <= len + 2) { //每包数据在大循环调用开始，这里可以直接用ln接着取
                            continue;
                        }

                        // Two header bytes: the low nibble of the first and all of the second give
                        // the next contentLength.
                        lengthHigh4 = getLow4(pReceiveBuffer[len++]);    //长度的高位部分
                        contentLength = (lengthHigh4 << 8) + ByteHexHelper.byteToInt(pReceiveBuffer[len++]);
                        // Same padding rule as the first record, counting three header bytes.
                        mol = (contentLength + 3) % 4;
                        filling = 0;

                        if (mol != 0) {
                            filling = 4 - mol; //需要填充ff的格式
                        }
                    }
                }
            }
        }
        // An empty list, never null, when nothing was parsed.
        return listDsBean;
    }

    /****
     * 车况内容解析
     */
    public ArrayList<CarConsInfomationBean> analysisCarContent(AnalysisData analysisData, Context context) {
        // Layout: byte 1 holds the PID count, the low nibble of byte 2 plus byte 3 give the
        // content length, and PID entries start at byte 4.
        boolean state = analysisData.getState();
        ArrayList<CarConsInfomationBean> carConsInfomationBean = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 4) {
                    byte[] strByte = null, strByte2 = null;
                    int pidLen = 1;
                    int len = 2;
                    //长度标志位
                    int pidSize = ByteHexHelper.byteToInt(pReceiveBuffer[pidLen]);
                    int lengthLow4 = getLow4(pReceiveBuffer[len]);  //真正获取长度低4位
                    // len += 1 inside the index moves len to 3 and reads byte 3; for example,
                    // bytes 0x01 0x10 give 256 + 16 = 272.
                    int contentLength = (lengthLow4 << 8) + ByteHexHelper.byteToInt(pReceiveBuffer[len += 1]);
                    CarConditionUtils carConditionUtils = new CarConditionUtils(context);
                    NLog.i(TAG, "总长度:" + receiverLength + ",内容长度" + contentLength + ",pid 个数:" + pidSize);
                    // The whole content must be present: contentLength 20 needs at least 24 bytes.
                    if (receiverLength >= contentLength + 4) {
                        // len becomes 4, the first PID entry.
                        len += 1;
                        // The first pass builds no beans; it only keeps the 0x0d and 0x10 entries,
                        // and a later duplicate replaces an earlier one.
                        for (int i = 0; i < pidSize; i++) {
                            if (len >= receiverLength) {
                                break;
                            }
                            int pidlength = getPidlength(pReceiveBuffer[len]);
                            if (len + pidlength > receiverLength) {
                                break;
                            }
                            int pidStr = ByteHexHelper.byteToInt(pReceiveBuffer[len]);

                            if (pidStr == 0x0d) {
                                strByte = getBlackboxStr(len, len + pidlength, pReceiveBuffer);
                            } else if (pidStr == 0x10) {
                                strByte2 = getBlackboxStr(len, len + pidlength, pReceiveBuffer);
                            }
                            // Moves past the entry by its size; an unknown PID adds 0, and only
                            // the pidSize bound stops the loop.
                            len += pidlength;
                        }

                        // Fuel figures need both entries and are computed before the per-PID pass,
                        // so they come first in the list.
                        if (strByte != null && strByte2 != null) {
                            NLog.i(TAG, "同时包含0x0d和0x10,计算油耗");
                            carConditionUtils.getFuelConsumption(strByte, strByte2, carConsInfomationBean);
                        }

                        // Restart at the first entry for the second pass, which turns every entry
                        // into beans.
                        len = 4;
                        for (int i = 0; i < pidSize; i++) {
                            if (len >= receiverLength) {
                                break;
                            }
                            int pidlength = getPidlength(pReceiveBuffer[len]);
                            if (len + pidlength > receiverLength) {
                                break;
                            }
                            // Returns len moved past the entry even when decoding failed.
                            len = addCarConsInfomationBeans(len, pidlength, pReceiveBuffer, carConsInfomationBean, carConditionUtils);
                        }
                    }
                }
            }
        }
        // An empty list when the state is false, the buffer is too short or the content is
        // incomplete.
        return carConsInfomationBean;
    }

    /*** 组合dsbean   */
    private int addDsbeans(int len, int pidsLength, byte[] byte_vin, List<DsBean> itemDsBean, BlackboxDataAlgorithmUtils mBlackboxDataAlgorithmUtils, boolean isHasTime, boolean isHasValue) {
        // Copies the entry starting at its PID byte, so the decoder sees the PID and its value
        // bytes together.
        byte[] strByte = getBlackboxStr(len, len + pidsLength, byte_vin);
        mBlackboxDataAlgorithmUtils.getDateForBlackbox(strByte, itemDsBean, isHasTime, isHasValue);
        // Returns the offset just past the entry for the caller's next read.
        len += pidsLength;
        return len;
    }

    /*** 组合CarConsInfomation   */
    private int addCarConsInfomationBeans(int len, int pidsLength, byte[] byte_vin, ArrayList<CarConsInfomationBean> itemDsBean, CarConditionUtils carConditionUtils) {
        byte[] strByte = getBlackboxStr(len, len + pidsLength, byte_vin);
        // len is advanced before decoding, so when getDateForCarCons throws and the exception is
        // printed, the caller still moves past the entry.
        len += pidsLength;

        try {
            carConditionUtils.getDateForCarCons(strByte, itemDsBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return len;
    }

    /*** 获取byte数组内容   */
    private byte[] getBlackboxStr(int i, int end, byte[] byte_vin) {
        // Copies byte_vin[i] up to but not including byte_vin[end]; for example, (1, 7) yields six
        // bytes. Callers keep i <= end <= byte_vin.length: an end past the array throws
        // ArrayIndexOutOfBoundsException, and end < i throws NegativeArraySizeException.
        int length = end - i;
        byte[] strByte = new byte[length];
        int j = 0;

        for (int k = i; k < end; k++) {
            strByte[j] = byte_vin[k];
            j++;
        }
        return strByte;
    }

    /**
     * Maps a PID byte to the size of its whole entry, counting the PID byte: 0x0d gives 2 (one
     * value byte), 0x10 gives 3, 0x24 gives 5 and 0xc0 gives 4.
     */
    private int getPidlength(byte pid) {
        int pidInt = ByteHexHelper.byteToInt(pid);

        switch (pidInt) {
            case 0x01:
                return 2;
            case 0x02:
            case 0x03:
                return 3;
            case 0x04:
            case 0x05:
                return 2;
            case 0x06:
            case 0x07:
            case 0x08:
            case 0x09:
                return 3;
            case 0x0a:
            case 0x0b:
                return 2;
            case 0x0c:
                return 3;
            case 0x0d:
                return 2;
            case 0x0e:
            case 0x0f:
                return 2;
            case 0x10:
                return 3;
            case 0x11:
            case 0x12:
            case 0x13:
                return 2;
            case 0x14:
            case 0x15:
            case 0x16:
            case 0x17:
            case 0x18:
            case 0x19:
            case 0x1a:
            case 0x1b:
                return 3;
            case 0x1c:
            case 0x1d:
            case 0x1e:
                return 2;
            case 0x1f:
                return 3;

            case 0x21:
            case 0x22:
            case 0x23:
                return 3;
            case 0x24:
            case 0x25:
            case 0x26:
            case 0x27:
            case 0x28:
            case 0x29:
            case 0x2a:
            case 0x2b:
                return 5;
            case 0x2c:
            case 0x2d:
            case 0x2e:
            case 0x2f:
            case 0x30:
                return 2;
            case 0x31:
                return 3;
            case 0x32:
                return 3;
            case 0x33:
                return 2;
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
            case 0x3a:
            case 0x3b:
                return 5;
            case 0x3c:
            case 0x3d:
            case 0x3e:
            case 0x3f:
                return 3;

            case 0x42:
                return 3;
            case 0x43:
                return 3;
            case 0x5c:
                return 2;

            case 0xc0:
                return 4;
        }
        // Any PID not listed, such as 0x00, 0x20 or 0x40, gives 0, which callers see as a
        // zero-length entry that does not move their offset.
        return 0;
    }


    /****
     * 去掉首个字节
     *
     * @param src :
     * @return : 1:byte数组
     */
    public byte[] deleteFirstByte(byte[] src) {
        // Returns a copy without element 0; for example, {0x21, 0x09, 0x01} gives {0x09, 0x01}. An
        // empty src makes new byte[-1] throw.
        int len = src.length;
        byte[] dest = new byte[len - 1];

        int j = 0;
        for (int i = 1; i < len; i++) {
            dest[j] = src[i];
            j++;
        }
        return dest;
    }

    // ==============================================安全序列号======================================================

    /****
     * 模式切换 2 解析    已经加密后的密文
     *
     * @param analysisData:
     */
    public String[] analysisRequestencry(AnalysisData analysisData) {
        // Reads a length from bytes 1 and 2 through intPackLength and adds it as decimal text,
        // then adds the next keyLength bytes from byte 3 as hex.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            // Both tests, together with the next one, mean at least three bytes are needed to read
            // the two-byte length.
            if (receiverLength > 0 && receiverLength > 0x01) {
                if (receiverLength > 0x02) {
                    byte[] keyLengthByte = {pReceiveBuffer[1], pReceiveBuffer[0x02]};
                    int keyLength = ByteHexHelper.intPackLength(keyLengthByte);
                    NLog.i(TAG, "analysisRequestencry 密文长度length:" + keyLength + ",receiverLength:" + receiverLength);
                    listString.add(String.valueOf(keyLength));
                    // i is the end of the key field; keyLength 8 gives i = 11.
                    int i = 0x03 + keyLength;
                    // receiverLength > i - 1 is receiverLength >= 3 + keyLength, just enough for
                    // the copy loop; a shorter buffer yields only the length entry.
                    if (receiverLength > i - 1) {
                        byte[] ciphertextByte = new byte[keyLength];
                        int j = 0;
                        for (int k = 3; k < i; k++) {
                            ciphertextByte[j] = pReceiveBuffer[k];
                            j++;
                        }

                        String ciphertext = ByteHexHelper.bytesToHexString(ciphertextByte);
                        listString.add(ciphertext);
                        NLog.i(TAG, "-------len:" + i + ",Ciphertext:" + ciphertext);
                    }
                }
            }
        }
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "2701600001 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /****
     * 模式切换 3 解析
     *
     * @param analysisData:
     */
    public String[] analysisCheckencry(AnalysisData analysisData) {
        // Byte 1 is added as a hex result code. With at least 5 bytes, a length is read from bytes
        // 2 and 3, then that many bytes from byte 4 are added as hex.
        boolean state = analysisData.getState();
        ArrayList<String> listString = new ArrayList<>();
        if (state) {
            byte[] pReceiveBuffer = analysisData.getpReceiveBuffer();
            int receiverLength = pReceiveBuffer.length;
            if (receiverLength > 0 && receiverLength > 0x01) {
                if (receiverLength > 0x02) {
                    //解析
                    String isResult = ByteHexHelper.byteToHexString(pReceiveBuffer[1]);
                    listString.add(isResult);
                    if (receiverLength > 0x04) {
                        byte[] typeByteLengthByte = {pReceiveBuffer[0x02], pReceiveBuffer[0x03]};
                        int len = ByteHexHelper.intPackLength(typeByteLengthByte);
                        listString.add(String.valueOf(len));
                        // The field ends at 4 + len; a length of 4 needs 8 bytes and copies bytes
                        // 4 to 7.
                        int i = 0x04 + len;
                        if (receiverLength > i - 1) {
                            byte[] ciphertextByte = new byte[len];
                            int j = 0;
                            for (int k = 4; k < i; k++) {
                                ciphertextByte[j] = pReceiveBuffer[k];
                                j++;
                            }
                            String ciphertext = ByteHexHelper.bytesToHexString(ciphertextByte);
                            listString.add(ciphertext);
                            NLog.i(TAG, "-------len:" + i + ",Ciphertext:" + ciphertext);
                        }
                    }
                }
            }
        }
        String[] analysis = null;
        if (listString.size() > 0) {
            analysis = listString.toArray(new String[listString.size()]);
        }
        if (analysis != null) {
            for (int i = 0, size = analysis.length; i < size; i++) {
                NLog.i(TAG, "2701600001 解析后数据:" + analysis[i]);
            }
        }
        return analysis;
    }

    /*** 获取高四位 */
    private int getHeight4(byte lengthStr) {
        // Upper nibble as 0 to 15: masking with 0xf0 after the byte is widened to int drops the
        // sign bits, so (byte) 0xA5 becomes 0xA0 >> 4 = 10.
        int high4 = (lengthStr & 0xf0) >> 4;
        return high4;
    }

    /*** 获取低四位 */
    private int getLow4(byte lengthStr) {
        // Lower nibble as 0 to 15, so 0xA5 gives 5; the record parsers use it as bits 8 to 11 of
        // their 12-bit content lengths.
        int low4 = lengthStr & 0x0f;
        return low4;
    }

}
