package com.renvenix.x431pro.module.mine.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The account a serial number is bound to: its CC and user name. */
public class UserInfoResultResponse extends BaseResponse {
    private String cc;
    private String userName;

    public String getCc() {
        return cc;
    }

    public String getUserName() {
        return userName;
    }
}
