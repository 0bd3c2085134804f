package com.hw.golocar.modules.password.findpassword;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

/**
 * The screen that sets a forgotten password again through the account's e-mail.
 */
public interface FindPasswordContract {
    interface View extends IBaseView<Presenter> {
        void setVertifyCodeBtEnabled(boolean enabled);

        void setVertifyCodeBtText(String text);

        void setSureBtEnabled(boolean enabled);

        /**
         * The new password is set: the screen closes.
         */
        void findPasswordSuccess();

        void showErrorTips(String error);
    }

    interface Presenter extends IBasePresenter {
        void getVertifyCodeByEmail(String email);

        void findPasswordByEmail(String email, String vertifyCode, String password);
    }
}
