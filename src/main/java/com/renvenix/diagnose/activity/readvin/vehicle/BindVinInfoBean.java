package com.renvenix.diagnose.activity.readvin.vehicle;

/**
 * The server's answer to getDeviceBindInfo: the VINs already bound to the device serial (comma
 * separated, null when none), and how many it holds out of how many it may hold.
 */
public class BindVinInfoBean {
    private String vin;
    private int max_bind_num;
    private int bind_vin_num;

    public String getVin() {
        return vin;
    }

    public int getMax_bind_num() {
        return max_bind_num;
    }

    public int getBind_vin_num() {
        return bind_vin_num;
    }
}
