/*
 * Carries a code, info, key and msg, with getters only and no base class. code reads 0 and the
 * texts read null until they are filled reflectively.
 */
package com.renvenix.diagnose.module.cloud.socket;

public class RemoteAddressResponse {
    private int code;
    private String info;
    private String key;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }
}
