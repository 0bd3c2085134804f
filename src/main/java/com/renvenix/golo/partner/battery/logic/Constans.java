package com.renvenix.golo.partner.battery.logic;

import java.util.UUID;

/**
 * @Description 电瓶检测夹的 GATT 服务与特征 UUID
 * The clip's GATT service and the characteristics under it (see the UUID_* names in CmdUtils).
 */
public class Constans {
    /** The clip's service; every characteristic below belongs to it. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /** Commands are written here (CmdUtils.UUID_CMD). */
    public static final UUID BASE_UUID = UUID.fromString(CmdUtils.UUID_CMD);
    /** Calibration words vrate and srate, 8 bytes. */
    public static final UUID RATE_UUID = UUID.fromString(CmdUtils.UUID_OTHER);
    public static final UUID UUID_CONFIG = UUID.fromString(CmdUtils.UUID_CONFIG);
    /** Static voltage sample, 2 bytes. */
    public static final UUID ADC_A_UUID = UUID.fromString(CmdUtils.UUID_ADC_A);
    /** Load test samples of both channels, 12 bytes. */
    public static final UUID ADC_B_UUID = UUID.fromString(CmdUtils.UUID_ADC_B);
    /** Samples of the start and voltage monitoring tests. */
    public static final UUID QDCSREAD_UUID = UUID.fromString("0000ff0a-0000-1000-8000-00805f9b34fb");
    /** Sampling interval of the voltage monitoring test. */
    public static final UUID DCDYCE_FWA_UUID = UUID.fromString("0000ff0b-0000-1000-8000-00805f9b34fb");
    /** The standard heart rate measurement characteristic. */
    public static final UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    private Constans() {
    }
}
