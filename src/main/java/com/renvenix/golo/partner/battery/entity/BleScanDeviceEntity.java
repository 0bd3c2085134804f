package com.renvenix.golo.partner.battery.entity;

import java.io.Serializable;

/**
 * @Description 扫描到的电瓶检测蓝牙设备
 * A battery clip found by the scan. Two entries are the same device when their addresses match.
 */
public class BleScanDeviceEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String deviceName;
    private final String deviceAddress;

    /**
     * @param deviceName the advertised name, e.g. "Lgolo1A2B"
     */
    public BleScanDeviceEntity(String deviceName, String deviceAddress, int rssi) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * The name shown to the user: the advertised name without the leading "L" that the clip puts
     * before the name it was given (see CmdUtils.Str2Bytes).
     */
    public String getGoloName() {
        return deviceName != null && deviceName.startsWith("L") ? deviceName.substring(1) : deviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleScanDeviceEntity)) {
            return false;
        }
        String other = ((BleScanDeviceEntity) o).deviceAddress;
        return deviceAddress == null ? other == null : deviceAddress.equals(other);
    }

    @Override
    public int hashCode() {
        return deviceAddress == null ? 0 : deviceAddress.hashCode();
    }
}
