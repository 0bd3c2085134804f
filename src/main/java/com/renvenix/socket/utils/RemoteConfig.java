package com.renvenix.socket.utils;

/**
 * The remote relay's address and who connects: a device with its serial number and key, or a
 * technician (user id, name, mobile) asking for that serial number, directly or over USB P2P.
 */
public class RemoteConfig {
    private final String ip;
    private final int port;
    private final String serialNo;
    private final String key;
    private String userId;
    private String userName;
    private String mobile;
    private boolean isTech;

    public RemoteConfig(String ip, int port, String serialNo, String key) {
        this.ip = ip;
        this.port = port;
        this.serialNo = serialNo;
        this.key = key;
    }

    public RemoteConfig(String ip, int port, String serialNo, String key, String userId, String userName,
                        String mobile, boolean isP2P) {
        this(ip, port, serialNo, key);
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
        this.isTech = true;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isTech() {
        return isTech;
    }
}
