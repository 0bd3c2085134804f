/*
 * Defines the contract between the change-password view and its presenter. The view can switch its
 * enabled state and close itself, and the presenter receives the three entered password strings:
 * old, new and confirmation.
 */
package com.hw.golocar.modules.password.changepassword;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

/**
 * 修改密码契约类
 */
public interface ChangePasswordContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 设置是否可用
         */
        void setEnabled(boolean isEnabled);

        /**
         * 结束当前页面
         */
        void finsh();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 修改密码
         *
         * @param mOldPassword     原始密码
         * @param mNewPassword     新密码
         * @param mSureNewPassword 确认新密码
         */
        void changePassword(String mOldPassword, String mNewPassword, String mSureNewPassword);
    }

}
