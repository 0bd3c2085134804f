package com.renvenix.diagnose.module.diagnose.model;

import android.os.Bundle;

import com.renvenix.diagnose.module.base.BaseModel;

import java.util.HashMap;

/**
 * A remote diagnosis session: who is at the other end (identify 1: this side is the technician),
 * the relay to use, and the vehicle software to start, as the remote message brought them.
 */
public class RemoteDiagRunningInfo extends BaseModel {
    private int indetify;
    private String otherUseID;
    private int otherVer;
    private String lan;
    private String userID;
    private String romote_diag_start_time;
    private String service_ip;
    private String service_domain;
    private int service_port;
    private final HashMap<String, String> texts = new HashMap<>();
    private final HashMap<String, Integer> numbers = new HashMap<>();

    /** Takes the session from the remote message's extras. */
    public void setInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        indetify = bundle.getInt("identify");
        otherUseID = bundle.getString("userId");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                numbers.put(key, (Integer) value);
            } else if (value != null) {
                texts.put(key, value.toString());
            }
        }
    }

    /** The vehicle software the remote side asked for. */
    public DiagSoft getDiagSoft() {
        return new DiagSoft();
    }

    public class DiagSoft {
        /** The extras to start the vehicle software with. */
        public Bundle getSoftBundle() {
            Bundle bundle = new Bundle();
            for (java.util.Map.Entry<String, String> e : texts.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            for (java.util.Map.Entry<String, Integer> e : numbers.entrySet()) {
                bundle.putInt(e.getKey(), e.getValue());
            }
            return bundle;
        }
    }

    public int getIndetify() {
        return indetify;
    }

    public String getOtherUseID() {
        return otherUseID;
    }

    public void setOtherVer(int otherVer) {
        this.otherVer = otherVer;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setRomote_diag_start_time(String romote_diag_start_time) {
        this.romote_diag_start_time = romote_diag_start_time;
    }

    public void setService_ip(String service_ip) {
        this.service_ip = service_ip;
    }

    public void setService_domain(String service_domain) {
        this.service_domain = service_domain;
    }

    public void setService_port(int service_port) {
        this.service_port = service_port;
    }
}
