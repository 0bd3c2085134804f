/*
 * Validates register input and sends it through VertifyCodeRepository and UserInfoRepository,
 * reporting back through RegisterContract.View. Both code requests share sendCode, which disables
 * the send button and starts the countdown on success. The e-mail request also hands any image
 * code to the view on the way. register checks its fields in a fixed order, stops at the first
 * failure and sends only when all pass.
 */
package com.hw.golocar.modules.register;

import android.text.TextUtils;

import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.UserInfoBean;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.data.source.repository.VertifyCodeRepository;
import com.hw.golocar.utils.CountDownUtils;

import javax.inject.Inject;

import rx.Observable;

/**
 * Registers a phone or an e-mail with the user centre: a verify code is sent to it, then the code
 * and the password given twice make the account.
 */
public class RegisterPresenter extends AppBasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    VertifyCodeRepository mVertifyCodeRepository;

    @Inject
    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String phone) {
        // Only emptiness is checked; any non-empty phone goes on to the repository.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showErrorTips(mContext.getString(R.string.register_input_account));
            return;
        }
        sendCode(mVertifyCodeRepository.getNonMemberVertifyCode(phone));
    }

    @Override
    public void getVertifyCodeByEmail(String email) {
        // The same tip as an empty phone is shown for a bad address, such as one without '@'.
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            mRootView.showErrorTips(mContext.getString(R.string.register_input_account));
            return;
        }
        // map shows the image code as a side effect and returns it unchanged, so sendCode's
        // success handling still runs; a null answer or an empty img shows nothing.
        sendCode(mVertifyCodeRepository.getNonMemberVerifyCodeByEmail(email).map(imgCode -> {
            if (imgCode != null && !TextUtils.isEmpty(imgCode.getImg())) {
                mRootView.showImgCode(imgCode);
            }
            return imgCode;
        }));
    }

    /**
     * Takes Observable<?> so both code requests, whatever they emit, share one subscriber typed on
     * Object.
     */
    private void sendCode(Observable<?> send) {
        mRootView.setVertifyCodeBtEnabled(false);
        addSubscrebe(send.subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.showMessage(mContext.getString(R.string.vertify_code_sent));
                // Success does not re-enable the button here; the view's text and enabled setters
                // go to CountDownUtils.countDown, and that subscription is registered too.
                addSubscrebe(CountDownUtils.countDown(mContext.getString(R.string.send_vertify_code),
                        mRootView::setVertifyCodeBtText, mRootView::setVertifyCodeBtEnabled));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setVertifyCodeBtEnabled(true);
                mRootView.showErrorTips(message);
            }
        }));
    }

    @Override
    public void register(String phone, String email, String vertifyCode, String password, String surePassword) {
        // Fails only when both are empty; the fragment sends an empty string for the unused
        // account.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            mRootView.showErrorTips(mContext.getString(R.string.register_input_account));
            return;
        }
        if (TextUtils.isEmpty(vertifyCode)) {
            mRootView.showErrorTips(mContext.getString(R.string.input_vertify_code));
            return;
        }
        // Length is checked before the match, so "abc" against "abd" reports too short, while
        // "abc123" against "abc124" reports not same.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            mRootView.showErrorTips(mContext.getString(R.string.password_too_short));
            return;
        }
        if (!password.equals(surePassword)) {
            mRootView.showErrorTips(mContext.getString(R.string.password_not_same));
            return;
        }
        // Stays disabled until either callback below re-enables it.
        mRootView.setRegisterBtEnabled(false);
        addSubscrebe(mUserInfoRepository.register(phone, email, vertifyCode, password)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.registerSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setRegisterBtEnabled(true);
                        mRootView.showErrorTips(message);
                    }
                }));
    }
}
