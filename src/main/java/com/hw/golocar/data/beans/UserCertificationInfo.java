package com.hw.golocar.data.beans;

/**
 * The user's certification state.
 */
public class UserCertificationInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
