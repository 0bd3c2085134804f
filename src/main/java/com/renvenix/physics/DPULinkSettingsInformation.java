package com.renvenix.physics;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.framework.common.PreferencesManager;

/**
 * The connector link settings: which serial numbers talk over Wi-Fi (only those whose prefix is in
 * the app's "wifi_support_serialno_prefix" setting), the connector's address on its Wi-Fi network,
 * and the network id saved for each connector access point.
 */
public class DPULinkSettingsInformation {
    /** The connector's own address on its access-point network, unless the setting says otherwise. */
    private static final String DEFAULT_WIFI_ADDRESS = "192.168.100.1:22488";
    private static DPULinkSettingsInformation mInstance;
    private Context mContext;

    private DPULinkSettingsInformation() {
    }

    public static synchronized DPULinkSettingsInformation getInstance() {
        if (mInstance == null) {
            mInstance = new DPULinkSettingsInformation();
        }
        return mInstance;
    }

    public void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }

    private SharedPreferences prefs() {
        return mContext == null ? null : mContext.getSharedPreferences("dpu_link_settings", Context.MODE_PRIVATE);
    }

    /** True when the connector with this serial number is set to talk over Wi-Fi. */
    public boolean getWiFiSwitch(String serialNo) {
        SharedPreferences prefs = prefs();
        return prefs != null && serialNo != null && isWiFiSupported(serialNo)
                && prefs.getBoolean("wifi_switch_" + serialNo, false);
    }

    /** True when the serial number starts with one of the prefixes (comma separated) set for Wi-Fi. */
    public boolean isWiFiSupported(String serialNo) {
        String prefixes = mContext == null ? null
                : PreferencesManager.getInstance(mContext).get("wifi_support_serialno_prefix", "");
        if (prefixes == null || prefixes.isEmpty()) {
            return false;
        }
        for (String prefix : prefixes.split(",")) {
            if (!prefix.trim().isEmpty() && serialNo.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The connector's address on its Wi-Fi network, "host:port". */
    public String getWiFiAddress() {
        SharedPreferences prefs = prefs();
        return prefs == null ? DEFAULT_WIFI_ADDRESS : prefs.getString("wifi_address", DEFAULT_WIFI_ADDRESS);
    }

    public void saveAPNetworkID(String ssid, int networkId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt("ap_network_id_" + ssid, networkId).apply();
        }
    }

    /** The number at the start of text (a supplicant answer), or -1. */
    public int toInt(String text) {
        if (text == null) {
            return -1;
        }
        String digits = text.trim().replaceAll("^(-?\\d+).*$", "$1");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
