package com.hw.golocar.modules.register;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

/**
 * The register screen.
 */
public interface RegisterContract {
    interface View extends IBaseView<Presenter> {
        void setVertifyCodeBtEnabled(boolean enabled);

        void setVertifyCodeBtText(String text);

        /**
         * Shows the image code that came with an e-mail verify code.
         */
        void showImgCode(ImgCodeBean imgCode);

        void setRegisterBtEnabled(boolean enabled);

        /**
         * Registered: the screen closes back to the login screen.
         */
        void registerSuccess();

        void showErrorTips(String error);
    }

    interface Presenter extends IBasePresenter {
        void getVertifyCode(String phone);

        void getVertifyCodeByEmail(String email);

        /**
         * Registers a phone or an e-mail (the other one empty) with its verify code and the password
         * given twice.
         */
        void register(String phone, String email, String vertifyCode, String password, String surePassword);
    }
}
