/*
 * Callback for tapping a user entry, given its UserInfoBean.
 */
package com.hw.golocar.i;

import com.hw.golocar.data.beans.UserInfoBean;

public interface OnUserInfoClickListener {

    /**
     * 点击了用户信息
     *
     * @param data
     */
    void onUserInfoClick(UserInfoBean data);
}
