/*
 * Entity of table USER_INFO_BEAN whose key is user_id, stored in column "_id"; UserInfoBeanDao
 * maps the other three fields to text columns.
 */
package com.hw.golocar.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user of the user centre, cached in the local database by its id.
 */
@Entity
public class UserInfoBean {
    /**
     * As the key, a user_id already in the table makes a plain insert fail and an insertOrReplace
     * overwrite that row; null lets SQLite assign one.
     */
    @Id
    private Long user_id;
    private String user_name;
    private String email;
    private String phone;

    public UserInfoBean() {
    }

    /**
     * Takes fields in the column order readEntity reads them.
     */
    public UserInfoBean(Long user_id, String user_name, String email, String phone) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.email = email;
        this.phone = phone;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
