/*
 * Builds command and configuration byte arrays for a battery tester and decodes the byte payloads
 * it sends back into voltage, CCA, calibration, configuration and product fields on a shared
 * singleton. Callers set state to say which reading is expected, then pass the received bytes to
 * decodeByte8 or decodeByte20, which branch on that state. changeUUIDByState uses the same field
 * to pick the static uuid. Most multi-byte values are little-endian, so the encoders
 * getConfigBytes, getRateBytes and getProductBytes pair with decodeConfig, decodeRate and
 * decodeByte8. getVol and getCCA turn the raw ADC readings into results using the rate factors,
 * and voltage series collect in static lists that isEqual later inspects.
 */
package com.renvenix.golo.partner.battery.logic;

import android.util.Log;

import com.renvenix.golo.partner.battery.entity.QDEntity;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CmdUtils {
    /**
     * Created on the first getInstance call. The decoding helpers write qd_vol and config.rest
     * through getInstance(), so those writes always land on this shared instance.
     */
    private static CmdUtils cmd = null;

    public static CmdUtils getInstance() {
        if (cmd == null) {
            cmd = new CmdUtils();
        }
        return cmd;
    }

    public final static int STATE_NORMAL = 0;
    public float cd_yzvol;
    public float cd_kzvol;
    public float cd_bwvol;
    public float cd_vol;
    public float dcdy_0105_val;
    public float dcdy_val;
    public List<Integer> list;//充电检测时数据list
    /**
     * decodeByte8, decodeByte20 and changeUUIDByState all branch on this value, so callers must
     * set it before handing over the matching payload.
     */
    public int state = STATE_NORMAL;//状态标志
    public static final int STATE_TEST = 1;//测试数据状态
    public static final int STATE_PRODUCT_DATE = 2;//产品日期状态
    public static final int STATE_PRODUCT_NO = 3;//产品编号状态
    public static final int STATE_BAT_NAME = 4;//电池名称状态
    public static final int STATE_BAT_CURRENT = 5;//电池电流
    public static final int STATE_BAT_NO = 6;//电池序列号编号状态
    public static final int STATE_CONFIG = 7;//终端配置状态
    public static final int STATE_ADC_A = 8;//ADC_A状态
    public static final int STATE_ADC_B = 9;//ADC_B状态
    public static final int STATE_RATE = 10;//RATE状态
    public static final int STATE_BAT_QDVALUE = 11;//电池启动电压
    public static final int STATE_CD_YZ = 12;//充电阈值检测
    public static final int STATE_CD_KZ = 13;//充电可转检测
    public static final int STATE_BAT_DCDYJCValue = 14;//电池电压检测
    public static final int STATE_BAT_QDXTCSValue = 15;//启动系统测试电压
    public static final int STATE_BAT_DCDYJC250Value = 16;//电池电压监测
    public static final int STATE_BAT_DCJCVALUE = 17;//电池检测
    public static final int STATE_BAT_QDXTQValue = 18;//启动系统测试启动动作
    public static final int readADC_B_one = 20;//动态电压
    public static final int readADC_B_two = 21;//静态电压
    public static final int readADC_B_three = 22;//荷电状态
    public static final int readADC_B_2 = 23;//数据流2
    public static final int readADC_B_3 = 24;//数据流3
    public static final int readADC_B_4 = 25;//数据流4
    public static final int readADC_B_5 = 26;//数据流5
    public static final int readADC_B_6 = 27;//数据流6
    public static final String DCJC_NAME = "电池检测";
    public static final String QDXTCS_NAME = "启动系统测试";
    public static final String CDXTCS_NAME = "充电系统测试";
    public static final String DCDYJC_NAME = "电池电压监测";
    public int dcjcCCANumadc_bone0 = 0;
    public int dcjcCCANumadc_btwo0 = 0;
    public int dcjcCCANumadc_bthree0 = 0;
    public int dcjcCCANumadc_cone0 = 0;
    public int dcjcCCANumadc_ctwo0 = 0;
    public int dcjcCCANumadc_cthree0 = 0;

    public int dcjcNum = 0;
    public int dcjcCCANumadc_bone1 = 0;
    public int dcjcCCANumadc_btwo1 = 0;
    public int dcjcCCANumadc_bthree1 = 0;
    public int dcjcCCANumadc_cone1 = 0;
    public int dcjcCCANumadc_ctwo1 = 0;
    public int dcjcCCANumadc_cthree1 = 0;

    public int dcjcCCANumadc_bone2 = 0;
    public int dcjcCCANumadc_btwo2 = 0;
    public int dcjcCCANumadc_bthree2 = 0;
    public int dcjcCCANumadc_cone2 = 0;
    public int dcjcCCANumadc_ctwo2 = 0;
    public int dcjcCCANumadc_cthree2 = 0;

    public List<Integer> dcjcCCANum0s = new ArrayList<Integer>();
    public List<Integer> dcjcCCANum1s = new ArrayList<Integer>();
    public List<Integer> dcjcCCANum2s = new ArrayList<Integer>();
    public List<Integer> dcjcCCANum3s = new ArrayList<Integer>();
    public List<List<Integer>> dcjcSums = new ArrayList<List<Integer>>();
    public int dcjcCCANum0 = 0;
    public int dcjcCCANum1 = 0;
    public int dcjcCCANum2 = 0;
    public int dcjcCCANum3 = 0;

    public static final String UUID_OTHER = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CMD = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CONFIG = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static final String UUID_ADC_A = "0000ff03-0000-1000-8000-00805f9b34fb";
    public static final String UUID_ADC_B = "0000ff04-0000-1000-8000-00805f9b34fb";
    public static final String UUID_PRODUCT_DATE = "0000ff05-0000-1000-8000-00805f9b34fb";
    public static final String UUID_PRODUCT_NUM = "0000ff06-0000-1000-8000-00805f9b34fb";
    public static final String UUID_BAT_NAME = "0000ff07-0000-1000-8000-00805f9b34fb";
    public static final String UUID_BAT_CURRENT = "0000ff08-0000-1000-8000-00805f9b34fb";
    public static final String UUID_BAT_NO = "0000ff09-0000-1000-8000-00805f9b34fb";

    /**
     * Static, so every instance shares it. changeUUIDByState rewrites it, and it starts at
     * UUID_CMD.
     */
    public static String uuid = UUID_CMD;
    public static List<QDEntity> qdEntities = new ArrayList<QDEntity>();
    /**
     * Static series shared by all instances: getVol appends to cdV, initSetDCDYJC250 to dcdyV and
     * initSetQDCSXT to qdV. qdVq is only scratch space for isEqual's sorted copy.
     */
    public static List<Float> cdV = new ArrayList<Float>();
    public static List<Float> dcdyV = new ArrayList<Float>();
    public static List<Float> qdV = new ArrayList<Float>();
    public static List<Float> qdVq = new ArrayList<Float>();
    private int qdPositon;
    public static int QDStart_TAG = -1;
    /**
     * Set from STATE_BAT_QDVALUE payloads, by decodeByte20 from bytes 18-19 or by decodeByte8 from
     * the full eight-byte value.
     */
    public static int QDStart_FINISH_TAG;
    public static int QD_FINISH_TIME = -1;

    /**
     * Reads the array little-endian: b[0] is the lowest byte and the last byte the highest.
     * Example {0x34, 0x12}: the loop first takes 0x12 (18), then computes 18*256 + 0x34 = 4660.
     * Because int arithmetic wraps, bytes past the fourth add multiples of 2^32 and vanish. For
     * longer arrays the result is therefore the first four bytes read this way, possibly negative.
     * An empty array gives 0.
     */
    public static int ByteToInt(byte[] b) { // 16进制转换成为整形
        int value = 0;
        for (int i = 0; i < b.length; i++) {
            int ss = b[b.length - 1 - i] & 0xff;
            value = value * 256 + ss;
            Log.e("cmd", "byte" + ss);
        }
        Log.e("cmd", b + ":int:" + value);
        return value;
    }

    /**
     * Scales by the fixed factor and truncates toward zero through the int cast, e.g. 100 gives
     * 324.
     */
    public int IntToVol(int adc) {
        int vol = (int) (adc * 3.2439236);
        Log.v("cmd", "vol=" + vol);
        return vol;

    }
    /**
     * When this equals 12, the value of STATE_CD_YZ, getVol appends each non-zero voltage to cdV.
     * The initial -1 records nothing.
     */
    public int cd_state = -1;
    public int getDcdyselectTime() {
        return dcdyselectTime;
    }
    /**
     * Scratch buffers, reallocated on every use.
     */
    byte[] hex20;
    byte[] hex250;
    byte[] hexQDQ;

    /**
     * Needs at least six bytes. Each pair (bytes 0-1, 2-3, 4-5) is read little-endian into delay0,
     * delay1 and vol, the layout the three-argument getConfigBytes writes. Shorter input throws
     * ArrayIndexOutOfBoundsException before config is touched.
     */
    public void decodeByte6(byte[] hex) {
        int[] valueConfig = new int[3];
        byte[] valueTemp = new byte[2];
        int j = 0;
        for (int i = 0; i < 3; i++) {
            valueTemp = new byte[2];
            valueTemp[0] = hex[i * 2];
            valueTemp[1] = hex[i * 2 + 1];
            valueConfig[j] = ByteToInt(valueTemp);

            j++;
        }
        Log.v("cmd", "==============================");
        config.delay0 = valueConfig[0];
        Log.v("cmd", "Delay0=" + config.delay0 + "ms");
        config.delay1 = valueConfig[1];
        Log.v("cmd", "Delay1=" + config.delay1 + "ms");
        config.vol = valueConfig[2];
        Log.v("cmd", "Standard Vol=" + config.vol + "mv");
        Log.v("cmd", "decode byte6 ok!");
        Log.v("cmd", "==============================");
    }

    /**
     * Eight-byte form of decodeByte6: four little-endian pairs fill delay0, delay1, vol and rest,
     * matching the four-argument getConfigBytes. Fewer than eight bytes throws before any field
     * changes.
     */
    public void decodeConfig(byte[] hex) {
        int[] valueConfig = new int[4];
        byte[] valueTemp = new byte[2];
        int j = 0;
        for (int i = 0; i < 4; i++) {
            valueTemp = new byte[2];
            valueTemp[0] = hex[i * 2];
            valueTemp[1] = hex[i * 2 + 1];
            valueConfig[j] = ByteToInt(valueTemp);
            j++;
        }
        Log.e("cmd", "==============================");
        config.delay0 = valueConfig[0];
        Log.e("STATE_CONFIG", "Delay0=" + config.delay0 + "ms");
        config.delay1 = valueConfig[1];
        Log.e("STATE_CONFIG", "Delay1=" + config.delay1 + "ms");
        config.vol = valueConfig[2];
        Log.e("STATE_CONFIG", "Standard Vol=" + config.vol + "mv");
        config.rest = valueConfig[3];
        Log.e("STATE_CONFIG", "Rest Time=" + config.rest + "mv,hex=" + Arrays.toString(hex));

        Log.e("cmd", "decode config ok!");
        Log.e("cmd", "==============================");
    }

    /**
     * Only the last eight bytes count, and fewer throws. They are reversed into hex_new, so
     * hex_new[0..3] holds the top four input bytes, most significant first, and becomes srate.
     * hex_new[4..7] holds the first four and becomes vrate. BigInteger reads them as signed, so a
     * set top bit gives a negative value. Example from getRateBytes("10000", "1000"): input
     * {0x10,0x27,0,0,0xE8,0x03,0,0} yields srate 1000 and vrate 10000.
     */
    public void decodeRate(byte[] hex) { // 解码矫正比例：低4字节为srate，高4字节为vrate
        Log.v("cmd", "==========Decode Rate==============");
        byte[] hex_new = new byte[8];
        for (int i = 0; i < 8; i++) {
            hex_new[i] = hex[hex.length - i - 1];
        }

        byte[] hex_low = new byte[4];
        for (int i = 0; i < 4; i++) {
            hex_low[i] = hex_new[i];
        }

        byte[] hex_high = new byte[4];
        for (int i = 0; i < 4; i++) {
            hex_high[i] = hex_new[i + 4];
        }

        BigInteger low = new BigInteger(hex_low);
        BigInteger high = new BigInteger(hex_high);
        // The decimal string round trip only turns each four-byte BigInteger into a long, which
        // always fits.
        long low1 = Long.parseLong(low + "");
        long high1 = Long.parseLong(high + "");
        rate.srate = low1;
        rate.vrate = high1;
        Log.e("DecimalFormat", "low--->" + low1 + ",high-->" + high1);
        Log.e("CmdUtils", "srate = " + rate.srate + " vrate = " + rate.vrate);
        Log.e("cmd", "==============================");
    }

    /**
     * Takes the whole payload as one little-endian number into adc_a.avg, which getVol later
     * scales.
     */
    public void decodeByte2(byte[] hex) {
        adc_a.avg = ByteToInt(hex);
        Log.v("cmd", "ADC A=" + adc_a.avg);
        Log.v("cmd", "decode byte2 ok!");
    }

    /**
     * Needs twelve bytes: six little-endian words, the first three going to adc_b and the last
     * three to adc_c, which getCCA combines. Every call also replaces list with a new empty list.
     */
    public void decodeByte12(byte[] hex) {
        list = new ArrayList<Integer>();
        int[] valueConfig = new int[6];
        byte[] valueTemp = new byte[2];
        int j = 0;
        for (int i = 0; i < 6; i++) {
            valueTemp = new byte[2];
            valueTemp[0] = hex[i * 2];
            valueTemp[1] = hex[i * 2 + 1];
            valueConfig[j] = ByteToInt(valueTemp);
            j++;
        }
        try {
            adc_b.one = valueConfig[0];
            adc_b.two = valueConfig[1];
            adc_b.three = valueConfig[2];
            adc_c.one = valueConfig[3];
            adc_c.two = valueConfig[4];
            adc_c.three = valueConfig[5];
            Log.e("DataADC", "ADC60=" + Arrays.toString(valueConfig) + ",adc_b.one=" + adc_b.one);
            Log.e("DataADC", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("cmd", "decode byte12 ok!");
        Log.v("cmd", "==============================");
    }

    /**
     * Raw readings for one channel. As an inner class, each instance belongs to a CmdUtils.
     */
    public class ADC {
        public int one = 0;
        public int oneCur = 0;
        public int two = 0;
        public int three = 0;
        public int avg = 0;
        public int one_1 = 0;
        public int one_2 = 0;
        public int one_3 = 0;
    }

    /**
     * Calibration factors filled by decodeRate: getVol divides by vrate and getCCA by srate. Both
     * stay 0 until a rate payload is decoded.
     */
    public class Rate {
        public long srate = 0;
        public long vrate = 0;
    }

    /**
     * Timing and level settings filled by decodeByte6 or decodeConfig. decodeByte8 also sets rest
     * in STATE_CONFIG.
     */
    public class Config {
        public int delay0 = 0;
        public int delay1 = 0;
        public int vol = 0;
        public int rest = 0;// 静置时间
    }

    /**
     * decodeByte8 replaces these one by one according to state. Until then each BigInteger holds
     * 1234 and the strings hold their fixed default text.
     */
    public class Product {
        public BigInteger productDate = new BigInteger("1234");
        public BigInteger productNo = new BigInteger("1234");
        public BigInteger batCurrent = new BigInteger("1234");
        public BigInteger batName = new BigInteger("1234");
        public BigInteger batNo = new BigInteger("1234");
        public String testTime = "未知时间";
        public String testLoc = "未知地点";
    }

    public float m_cca = 0.0f;
    public float m_cca_1 = 0.0f;
    public float m_cca_2 = 0.0f;
    public float m_cca_3 = 0.0f;
    public float m_vol = 0.0f;

    public Config config = new Config();
    public Rate rate = new Rate();
    public boolean finish_flag = false;
    /**
     * adc_a.avg is the raw reading that getVol scales. Several decoders overwrite it, so getVol
     * uses whichever payload arrived last.
     */
    public ADC adc_a = new ADC();

    /**
     * adc_b and adc_c receive the six words of decodeByte12 and feed getCCA.
     */
    public ADC adc_b = new ADC();
    public ADC adc_c = new ADC();
    public Product product = new Product();

    public int cd_startState = -1; //0表示充电起动 1表示充电起动失败
    public int startTag = -1;
    public int qdPosition = -1;
    public int dcdyselectTime = 1;
    public boolean isFirst = true;
    /**
     * Latest voltage written by initSetDCDYJC250 and initSetQDCSXT. It holds 65535 until the first
     * such payload arrives.
     */
    public float qd_vol = 65535.0f;
    /**
     * Only the value 0 makes initSetQDCSXT append readings to qdV.
     */
    public float qd_state = -1.0f;
    /**
     * Only the value 0 makes initSetDCDYJC250 append readings to dcdyV. The initial -1 records
     * nothing.
     */
    public int dcdy_shishi_val = -1;

    /**
     * Decimal text of the last eight-byte value decoded in STATE_RATE or in a state decodeByte8
     * does not handle.
     */
    public String normal_data = "";

    /**
     * Branches on state. STATE_BAT_DCDYJCValue, STATE_BAT_DCJCVALUE and STATE_BAT_QDXTQValue store
     * the whole-payload value in adc_a.avg; by ByteToInt's wrap-around that value is the first
     * four bytes little-endian. STATE_BAT_QDVALUE reads bytes 18-19 instead, so it needs at least
     * 20 bytes. Any other state leaves every field unchanged.
     */
    public void decodeByte20(byte[] hex) {
        // This local shadows the static qdV list only inside this method.
        int qdV = ByteToInt(hex);
        Log.e("decodeByte20", "qdV=" + qdV);
        switch (state) {
            case STATE_BAT_DCDYJCValue:
                adc_a.avg = qdV;
                break;
            case STATE_BAT_QDVALUE:
                Log.v("cmd", "该数据为新版8字节矫正信息，重新解析");
                hexQDQ = new byte[2];
                hexQDQ[0] = hex[18];
                hexQDQ[1] = hex[19];
                QDStart_FINISH_TAG = ByteToInt(hexQDQ);
                break;
            case STATE_BAT_QDXTCSValue:
                initSetQDCSXT(hex);
                break;
            case STATE_BAT_QDXTQValue:
                adc_a.avg = qdV;
                // The return value is dropped; the call matters for its side effect of appending
                // to cdV when cd_state is 12.
                getInstance().getVol();
                break;
            case STATE_BAT_DCJCVALUE:
                adc_a.avg = qdV;
                break;
            case STATE_BAT_DCDYJC250Value:
                initSetDCDYJC250(hex);
                break;
        }
    }

    /**
     * 按2字节一组解析电压，实时监测时记入dcdyV
     */
    private void initSetDCDYJC250(byte[] hex) {
        // Each two-byte pair is one little-endian reading pushed through adc_a.avg and getVol. An
        // odd trailing byte is ignored by the integer division, so 21 bytes give ten readings,
        // just as 20 do.
        for (int i = 0; i < hex.length / 2; i++) {
            hex250 = new byte[2];
            hex250[0] = hex[i * 2];
            hex250[1] = hex[i * 2 + 1];
            adc_a.avg = ByteToInt(hex250);
            getInstance().qd_vol = getInstance().getVol();
            if (dcdy_shishi_val == 0) {
                dcdyV.add(qd_vol);
            }
        }

    }

    /**
     * Same pairwise decoding as initSetDCDYJC250. A reading goes into the static qdV list, not
     * decodeByte20's local, only while the singleton's qd_state is 0.
     */
    private void initSetQDCSXT(byte[] hex) {
        for (int i = 0; i < hex.length / 2; i++) {
            hex20 = new byte[2];
            hex20[0] = hex[i * 2];
            hex20[1] = hex[i * 2 + 1];

            adc_a.avg = ByteToInt(hex20);
            getInstance().qd_vol = getInstance().getVol();
            if (getInstance().qd_state == 0) {
                qdV.add(getInstance().qd_vol);
            }
        }
    }

    /**
     * Reverses the last eight bytes so that BigInteger, which reads big-endian two's complement,
     * sees the little-endian payload as one signed 64-bit value. getProductBytes writes this
     * layout, so "1234" encoded there decodes back to 1234 here. Fewer than eight bytes throws.
     */
    public void decodeByte8(byte[] hex) {
        Log.v("cmd", "=========decode byte8 ============");
        byte[] hex_new = new byte[8];
        for (int i = 0; i < 8; i++) {
            hex_new[i] = hex[hex.length - i - 1];
        }
        BigInteger big = new BigInteger(hex_new);

        Log.v("cmd", " Value=" + big);
        Log.e("STATE_CONFIG", "hex[]=" + Arrays.toString(hex) + ",hex_new=" + Arrays.toString(hex_new) + ",big=" + big);
        switch (state) {
            case STATE_PRODUCT_DATE:
                product.productDate = big;
                Log.e("BluetoolLeService", "biCmd=" + big);
                break;
            case STATE_PRODUCT_NO:
                product.productNo = big;
                break;
            case STATE_BAT_CURRENT:
                product.batCurrent = big;
                break;
            case STATE_BAT_NAME:
                product.batName = big;
                break;
            case STATE_BAT_NO:
                product.batNo = big;
                break;
            case STATE_CONFIG:
                Log.e("STATE_CONFIG", "该数据为新版8字节配置信息，重新解析");
                // Both calls go through ByteToInt, so each keeps only its array's first four
                // bytes. The reversed reading wins unless it is 0, in which case the raw order is
                // used.
                int hexIn = ByteToInt(hex);
                int hex_newInt = ByteToInt(hex_new);
                getInstance().config.rest = hex_newInt;
                if (hex_newInt == 0) {
                    getInstance().config.rest = hexIn;
                }
                Log.e("STATE_CONFIG", "hexInt=" + hexIn + ",hex_newInt=" + hex_newInt + ",big=" + big);
                break;
            case STATE_BAT_DCDYJCValue:
                // Integer.valueOf throws NumberFormatException when the value falls outside int
                // range. The same value also replaces product.productNo.
                adc_a.avg = Integer.valueOf(big.toString());
                product.productNo = big;
                break;
            case STATE_RATE:
                Log.v("cmd", "该数据为新版8字节矫正信息，重新解析");
                // decodeRate reparses the raw bytes into srate and vrate, while normal_data keeps
                // the combined 64-bit value as text.
                decodeRate(hex);
                normal_data = big + "";
                break;
            case STATE_BAT_QDVALUE:
                // Throws NumberFormatException if the value falls outside int range.
                QDStart_FINISH_TAG = Integer.valueOf(big.toString());
                break;
            default:
                normal_data = big + "";
                break;
        }
        Log.v("cmd", "==============================");
    }

    /**
     * Each value keeps only its low 16 bits, low byte first, e.g. "1000" gives 0xE8, 0x03.
     * Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    public byte[] getConfigBytes(String arg0, String arg1, String arg2) { // 将三个int型数据转换为小端byte型数组，分别填充
        byte[] byte_2 = new byte[6];
        int int_0 = Integer.parseInt(arg0);
        int int_1 = Integer.parseInt(arg1);
        int int_2 = Integer.parseInt(arg2);

        byte_2[0] = (byte) (int_0 & 0xFF); // 取最后两位
        byte_2[1] = (byte) ((int_0 >> 8) & 0xFF);
        byte_2[2] = (byte) (int_1 & 0xFF);
        byte_2[3] = (byte) ((int_1 >> 8) & 0xFF);
        byte_2[4] = (byte) (int_2 & 0xFF);
        byte_2[5] = (byte) ((int_2 >> 8) & 0xFF);
        Log.v("cmd", "6字节配置模式，老协议。");
        return byte_2;
    }

    /**
     * Same packing with rest in bytes 6-7, the layout decodeConfig reads back.
     */
    public byte[] getConfigBytes(String arg0, String arg1, String arg2, String arg3) { // 将四个int型数据转换为小端byte型数组，分别填充
        byte[] byte_2 = new byte[8];
        int int_0 = Integer.parseInt(arg0);
        int int_1 = Integer.parseInt(arg1);
        int int_2 = Integer.parseInt(arg2);
        int int_3 = Integer.parseInt(arg3);

        byte_2[0] = (byte) (int_0 & 0xFF); // 取最后两位
        byte_2[1] = (byte) ((int_0 >> 8) & 0xFF);
        byte_2[2] = (byte) (int_1 & 0xFF);
        byte_2[3] = (byte) ((int_1 >> 8) & 0xFF);
        byte_2[4] = (byte) (int_2 & 0xFF);
        byte_2[5] = (byte) ((int_2 >> 8) & 0xFF);
        byte_2[6] = (byte) (int_3 & 0xFF);
        byte_2[7] = (byte) ((int_3 >> 8) & 0xFF);

        Log.v("cmd", "8字节配置模式，新协议。");
        return byte_2;
    }

    /**
     * arg0 fills bytes 0-3 and arg1 bytes 4-7, low byte first. The byte cast keeps only the low
     * eight bits, so the wider mask on the top byte changes nothing. Through decodeRate, arg0
     * comes back as vrate and arg1 as srate.
     */
    public byte[] getRateBytes(String arg0, String arg1) { // 将两个int型数据转换为byte型数组，分别填充
        byte[] byte_2 = new byte[8];
        int int_0 = Integer.parseInt(arg0);
        int int_1 = Integer.parseInt(arg1);

        byte_2[0] = (byte) (int_0 & 0xFF); // 取最后两位
        byte_2[1] = (byte) ((int_0 >> 8) & 0xFF);
        byte_2[2] = (byte) ((int_0 >> 16) & 0xFF);
        byte_2[3] = (byte) ((int_0 >> 24) & 0xFFFFFF);

        byte_2[4] = (byte) (int_1 & 0xFF);
        byte_2[5] = (byte) ((int_1 >> 8) & 0xFF);
        byte_2[6] = (byte) ((int_1 >> 16) & 0xFF);
        byte_2[7] = (byte) ((int_1 >> 24) & 0xFFFFFF);
        Log.v("cmd", "生成矫正比例byte数组完成");
        return byte_2;
    }

    /**
     * toByteArray gives the minimal big-endian two's-complement bytes, and the loop reverses them
     * into the low end of an eight-byte array, leaving the rest 0. Example "1234" = 0x04D2 gives
     * {0xD2, 0x04, 0, 0, 0, 0, 0, 0}. Values that need more than eight bytes throw
     * ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
     */
    public byte[] getProductBytes(String strl) { // 8字节信息拆解
        byte[] byte_3 = new BigInteger(strl).toByteArray();
        int i = -1;
        byte[] byte_8 = new byte[8];
        for (byte b : byte_3) {
            i++;
            byte_8[byte_3.length - 1 - i] = b;
        }
        return byte_8;
    }

    /**
     * Only the five product states get their own identifier. Every other state, including the ADC
     * and rate states, falls back to UUID_CMD.
     */
    public void changeUUIDByState() {
        switch (state) {
            case STATE_ADC_A:
                uuid = UUID_CMD;
                break;
            case STATE_ADC_B:
                uuid = UUID_CMD;
                break;
            case STATE_PRODUCT_DATE:
                uuid = UUID_PRODUCT_DATE;
                break;
            case STATE_PRODUCT_NO:
                uuid = UUID_PRODUCT_NUM;
                break;
            case STATE_BAT_CURRENT:
                uuid = UUID_BAT_CURRENT;
                break;
            case STATE_BAT_NAME:
                uuid = UUID_BAT_NAME;
                break;
            case STATE_BAT_NO:
                uuid = UUID_BAT_NO;
                break;
            case STATE_RATE:
                uuid = UUID_CMD;
                break;
            default:
                uuid = UUID_CMD;
                break;
        }
        Log.v("cmd", "uuid=" + uuid);
    }

    /**
     * Each command builder returns a new array per call, so a caller may modify it without
     * affecting later calls.
     */
    public static byte[] startQDCS() {
        byte[] b = {0x01, 0x01};
        return b;
    }

    public static byte[] sendQDCSTestV() {// 启动系统原始通道测试
        byte[] b = {0x01, 0x01, (byte) 0xf0};
        return b;
    }

    public static byte[] sendQDCSTest() {// 启动系统耗电电流
        byte[] b = {0x01, 0x03, (byte) 0x18};
        return b;
    }

    /**
     * Same two leading bytes as sendQDCSTest, with the third byte chosen by the caller.
     */
    public static byte[] sendQDCSReadTest(byte value) {// 启动系统耗电电流
        byte[] b = {0x01, 0x03, value};
        return b;
    }

    public byte[] StringToByte(String str) {
        return null;
    }

    /**
     * getRestValue undoes this only for multiples of 5, since integer division truncates:
     * getRestValue(12) is 2 and getRestTime(2) is 10.
     */
    public int getRestTime(int time) {
        return time * 5;
    }

    public int getRestValue(int time) {
        return time / 5;
    }

    /**
     * The cast keeps only the low eight bits of vol, so 300 is sent as 44.
     */
    public static byte[] sendDCDYV255(int vol) {
        byte[] b = {0x01, 0x04, (byte) vol};
        Log.v("cmd", "Send test Vol");
        return b;
    }

    /**
     * intToBytes puts vol low-first into bytes 0-3, so reversing gives four zero bytes followed by
     * vol most significant first. Example: vol 1 gives {0,0,0,0,0,0,0,1}.
     */
    public static byte[] sendSSReset(int vol) {
        byte[] b = intToBytes(vol);
        byte[] b2 = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            b2[i] = b[b.length - i - 1];
        }
        Log.e("cmd", "Send test Vol=" + Arrays.toString(b2) + ",Arryslight=" + b);
        return b2;
    }

    public static byte[] greenLightOn() {
        Log.v("light", "Red On");
        byte[] b = {0x01, 0x01, 0x78, 0x00};
        return b;
    }

    public static byte[] sendCmdClose() {
        byte[] b = {0x3};
        return b;
    }

    public static byte[] sendCmdTestBat() {
        byte[] b = {0x0};
        return b;
    }

    public static byte[] sendTestVol() {
        byte[] b = {0x01, 0x06}; // 静态电压测试函数
        Log.v("cmd", "Send test Vol");
        return b;
    }

    public static byte[] sendTestVolDCJC() {
        byte[] b = {0x06, 0x01}; // 静态电压测试函数
        return b;
    }

    /**
     * Null throws IllegalArgumentException. The text is cut to 15 characters and prefixed with
     * "L", so the result is at most 16 bytes. US-ASCII encoding turns non-ASCII characters into
     * '?'. Example: "AB" gives the bytes of "LAB".
     */
    public static byte[] Str2Bytes(String strl) {
        if (strl == null)
            throw new IllegalArgumentException("Argument str ( String ) is null! ");
        byte[] b = null;
        try {
            if (strl.length() > 15)
                strl = strl.substring(0, 15);
            strl = "L" + strl;//用于分辨高低字节
            b = new byte[strl.length()]; // 使用US-ASCII编码方式，即以1个Byte的数字编码ASCII字符!
            b = strl.getBytes("US-ASCII");
            String str2 = new String(b, "US-ASCII");
            Log.e("BleService", "b=" + b + ",str=" + str2 + ",str2=" + Arrays.toString(b) + ",length=" + strl.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Each byte becomes two lowercase, zero-padded hex digits, e.g. {0x0A, 0xFF} gives "0aff". An
     * empty array gives an empty string.
     */
    public static String Byte2String(byte[] b) {
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            int t;
            t = b[n] & 0xff;

            String s1 = Integer.toHexString(t);

            if (s1.length() == 1)
                s1 = ("0" + s1);

            tmp += s1;
        }
        return tmp;
    }

    /**
     * Case is ignored. An odd length or any character outside 0-9 and A-F returns an empty string,
     * and null input throws on toUpperCase. Each digit pair becomes one byte, and the bytes are
     * decoded with the platform default charset, e.g. "4142" gives "AB".
     */
    public static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        hexStr = hexStr.toUpperCase();
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];

        int n;

        if (hexStr.length() % 2 == 1) {
            return new String();
        } else {
            for (int i = 0; i < hexStr.length(); i++) {
                if (hexs[i] < '0' || hexs[i] > '9') {
                    if (hexs[i] < 'A' || hexs[i] > 'F') {
                        return new String(); // 编码非法
                    }
                }
            }

            for (int i = 0; i < bytes.length; i++) {
                n = str.indexOf(hexs[2 * i]) * 16;
                n += str.indexOf(hexs[2 * i + 1]);
                bytes[i] = (byte) (n & 0xff);
            }
        }
        return new String(bytes);

    }

    /**
     * Little-endian: vol goes low byte first into bytes 0-3, and bytes 4-7 stay zero, so 258 gives
     * {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
     */
    public static byte[] intToBytes(int vol) {
        byte[] b = new byte[8];// 低4字节为int值，高4字节补0
        b[7] = (byte) (0x00);
        b[6] = (byte) (0x00);
        b[5] = (byte) (0x00);
        b[4] = (byte) (0x00);
        b[3] = (byte) (vol >> 24 & 0xff);
        b[2] = (byte) (vol >> 16 & 0xff);
        b[1] = (byte) (vol >> 8 & 0xff);
        b[0] = (byte) (vol & 0xff);
        return b;
    }

    /**
     * Big-endian counterpart of intToBytes: 258 gives {0, 0, 0x01, 0x02}.
     */
    public static byte[] intToBytes2(int vol) {
        byte[] b = new byte[4];// int is 4 bytes
        b[0] = (byte) (vol >> 24 & 0xff);
        b[1] = (byte) (vol >> 16 & 0xff);
        b[2] = (byte) (vol >> 8 & 0xff);
        b[3] = (byte) (vol & 0xff);

        return b;
    }

    /**
     * 按索引保存历史CCA和电压
     */
    public void saveHisByIndex(float cca, float vol, int index) {
        // The 0-255 range matches the 256 slots of h_cca and h_vol. Any other index is only
        // logged, and nothing is stored.
        if (index >= 0 && index <= 255) {
            h_cca[index] = cca;
            h_vol[index] = vol;
            Log.v("cmd", "Save index= " + index);
        } else {
            Log.v("cmd", "Index error!");
        }
    }

    /**
     * History slots written by saveHisByIndex. Slots never saved read 0.
     */
    public float[] h_cca = new float[256];
    public float[] h_vol = new float[256];
    public boolean hasHis = false;

    /**
     * Sorts a copy of qdV into qdVq, so qdV keeps its order, then compares the smallest and
     * largest readings. It returns true when they differ: readings 11800 and 12000 give 12.0 -
     * 11.8 > 0, so true. Identical readings or an empty qdV return false.
     */
    public static boolean isEqual() {
        qdVq.clear();
        qdVq.addAll(qdV);
        Collections.sort(qdVq);
        Log.e("CmdUtils", "**************************判断是否有效***qdVq=" + qdVq.toString());
        if (qdVq.size() > 0) {
            float qdv = qdVq.get(0);
            float qdv2 = qdVq.get(qdVq.size() - 1);
            //判断是否有效
            if (qdv2 / 1000 - qdv / 1000 > 0) {
                Log.e("CmdUtils", "*******************数据不一样");
                return true;
            } else {
                Log.e("CmdUtils", "*******************数据一样");
                return false;
            }
        } else {
            Log.e("CmdUtils", "*******************数据为0");
        }
        return false;
    }

    public float getVol() {//电压计算
        // adc_a.avg * 3300 is computed in int before the double division. Example with avg 1024
        // and vrate 3000: 3379200 / 1024.0 = 3300, divided by 3000 = 1.1, times 3000 = 3300. With
        // vrate 0 the result is Infinity, or NaN for a zero reading, and the string checks below
        // reset it to 0.
        float vol = (float) (adc_a.avg * 3300 / 1024.0 / rate.vrate * 3000);
        if ((vol + "").equals("NaN") || (vol + "").equals("Infinity")) {
            vol = 0;
        }
        Log.v("cmd", "-------------------------");
        Log.e("CmdUtils", "vol=" + vol + "ch1=" + adc_a.avg + " vrate=" + rate.vrate);
        Log.v("cmd", "vol=" + vol);
        Log.e("data", "vol=" + vol);
        Log.v("cmd", "-------------------------");

        // 充电阈值检测时记录电压
        if (cd_state == 12 && vol != 0) {
            cdV.add(vol);
        }
        return vol;
    }

    int readADC_B_oneNum;
    int readADC_B_twoNum;
    int readADC_B_threeNum;

    /**
     * s1 is the gap between the first words of adc_b and adc_c, and s2 is the mean of their third
     * words. Example with one values 600 and 400, three values 100 and 300, srate 1000: s1 200, s2
     * 200, ratio 1, then 1 * 100 * 1.65 * 1000 / 1000 = 165. Equal one values make s1 0, and an
     * srate of 0 also divides by zero; either way the division yields Infinity or NaN, which is
     * returned as is.
     */
    public float getCCA() {//CCA计算
        float s1;
        float s2;
        float local_cca = 0.0f;
        s1 = Math.abs(adc_b.one - adc_c.one);
        s2 = (float) ((adc_b.three + adc_c.three) / 2.0);
        local_cca = (float) (((s2 / s1) * 100.0f) * 1.65 * 1000.0 / rate.srate);// 测试公式
        Log.e("cmd", "ch01=" + adc_b.one + "\nch02=" + adc_c.one + "\nch11=" + adc_b.two);
        Log.e("cmd", "ch21=" + adc_b.three + "\nch22=" + adc_c.three + "\nch12=" + adc_b.two);
        Log.e("DataADC", "adc_b.one=" + adc_b.one + ",adc_b.three=" + adc_b.three + ",adc_c.one=" + adc_c.one + ",adc_c.three=" +
                adc_c.three + ",rate.srate" + rate.srate + "-->local_cca=" + local_cca + ",s1=" + s1 + ",s2=" + s2);
        Log.e("cmd", "s1=" + s1 + "\ns2=" + s2);
        Log.e("cmd", "CCA=" + local_cca);
        Log.e("data", "CCA=" + local_cca);
        float cca = local_cca;
        return cca;
    }

    public void saveCDDataToSql() {
    }
}
