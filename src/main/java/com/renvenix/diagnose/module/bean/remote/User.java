/*
 * Account fields of a user; only getters exist, so nothing in this class sets mobile, nick name,
 * id or user name.
 */
package com.renvenix.diagnose.module.bean.remote;

public class User {
    private String mobile;
    private String nick_name;
    private String user_id;
    private String user_name;

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
