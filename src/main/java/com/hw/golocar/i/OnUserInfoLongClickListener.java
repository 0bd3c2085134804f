/*
 * Callback for long-pressing a user entry, given its UserInfoBean.
 */
package com.hw.golocar.i;

import com.hw.golocar.data.beans.UserInfoBean;

public interface OnUserInfoLongClickListener {
    /**
     * 长按了用户信息
     *
     * @param data
     */
    void onUserInfoLongClick(UserInfoBean data);

}
