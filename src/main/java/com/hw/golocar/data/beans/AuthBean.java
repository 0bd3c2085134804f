package com.hw.golocar.data.beans;

/**
 * The login of the user centre: access token, its lifetime in seconds, the refresh token and the user.
 * Saved by AuthRepository; AppApplication holds the current one.
 */
public class AuthBean {
    private String token;
    private long expires;
    private String refresh_token;
    private boolean refresh_token_is_expired;
    private long user_id;
    private UserInfoBean user;
    private String device_sn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public boolean getRefresh_token_is_expired() {
        return refresh_token_is_expired;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }
}
