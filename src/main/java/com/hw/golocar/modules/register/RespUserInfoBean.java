/*
 * Typed response whose payload is a UserInfoBean; the constructor passes all five values unchanged
 * to BaseResponse.
 */
package com.hw.golocar.modules.register;

import com.hw.golocar.base.BaseResponse;
import com.hw.golocar.data.beans.UserInfoBean;

public class RespUserInfoBean extends BaseResponse<UserInfoBean> {

    public RespUserInfoBean(int code, String message, String status, String description, UserInfoBean userInfoBean) {
        super(code, message, status, description, userInfoBean);
    }
}
