package com.renvenix.physics.wifi.custom;

/** One Wi-Fi access point from a scan. */
public class AccessPointCustomInterface {
    public String mac;
    public String bssid;
    public String ssid;
    public int rssi;
    public int security;
    public int pskType;
    public boolean isActive;
}
