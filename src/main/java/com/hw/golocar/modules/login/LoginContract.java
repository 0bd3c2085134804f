package com.hw.golocar.modules.login;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.AccountBean;

import java.util.List;

/**
 * The login screen.
 */
public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The sign-in is under way (true) or over (false).
         */
        void setLogining(boolean logining);

        /**
         * Signed in: the home screen opens.
         */
        void loginSuccess();

        /**
         * Shows why a sign-in or a verify code failed.
         */
        void showErrorTips(String error);

        void setVertifyCodeBtEnabled(boolean enabled);

        void setVertifyCodeBtText(String text);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Signs in with an account and its password.
         */
        void login(String account, String password);

        /**
         * Signs in with a phone and the verify code sent to it.
         */
        void loginByVertifyCode(String phone, String vertifyCode);

        /**
         * Sends a verify code to the phone of an account.
         */
        void getVertifyCode(String phone);

        /**
         * The account names that signed in on this device.
         */
        List<AccountBean> getAllAccountList();
    }
}
