package com.hw.golocar.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An account name that signed in on this device, offered again on the login screen.
 */
@Entity
public class AccountBean {
    @Id
    private Long id;
    private String accountName;

    public AccountBean() {
    }

    public AccountBean(Long id, String accountName) {
        this.id = id;
        this.accountName = accountName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
