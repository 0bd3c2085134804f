package com.hw.golocar.data.beans;

/**
 * Code of a remote diagnosis session.
 */
public class RemoteCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
