/*
 * An immutable value: all six fields are final and set once by the constructor, and each getter
 * returns its field.
 */
package com.renvenix.socket.utils;

/** Where the report server is and how this device signs in to it. */
public class ReportConfig {
    private final String ip;
    private final int port;
    private final String sn;
    private final String deviceKey;
    private final String iccid;
    private final String token;

    /**
     * Stores each argument unchecked, so a null string or a port outside 0 to 65535 is kept
     * exactly as given.
     */
    public ReportConfig(String ip, int port, String sn, String deviceKey, String iccid, String token) {
        this.ip = ip;
        this.port = port;
        this.sn = sn;
        this.deviceKey = deviceKey;
        this.iccid = iccid;
        this.token = token;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getSn() {
        return sn;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getIccid() {
        return iccid;
    }

    public String getToken() {
        return token;
    }
}
