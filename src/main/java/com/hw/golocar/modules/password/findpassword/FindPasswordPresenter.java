/*
 * Resets a forgotten password in two calls. getVertifyCodeByEmail checks the address and asks
 * PasswordRepository to e-mail a code. findPasswordByEmail then checks the code and new password
 * and submits them with the address. Each request is handed to addSubscrebe, and the result
 * reaches the view through its button setters, showMessage, showErrorTips and findPasswordSuccess.
 */
package com.hw.golocar.modules.password.findpassword;

import android.text.TextUtils;

import com.hw.common.mvp.BasePresenter;
import com.hw.golocar.R;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.source.repository.PasswordRepository;
import com.hw.golocar.utils.CountDownUtils;

import javax.inject.Inject;

/**
 * Sets a forgotten password again: a verify code goes to the account's e-mail, then the code and
 * the new password are sent.
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    @Inject
    PasswordRepository mPasswordRepository;

    @Inject
    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCodeByEmail(String email) {
        // Only an empty address or one without '@' is rejected, so "a@" still goes on to the
        // repository.
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            mRootView.showErrorTips(mContext.getString(R.string.input_email));
            return;
        }
        // Disabled before the request so a second tap cannot start another; the callbacks below
        // decide when it comes back.
        mRootView.setVertifyCodeBtEnabled(false);
        addSubscrebe(mPasswordRepository.getMemberVerifyCodeByEmail(email).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.showMessage(mContext.getString(R.string.vertify_code_sent));
                // Success does not re-enable the button here; the label and the view's text and
                // enabled setters go to CountDownUtils.countDown, and its subscription is
                // registered too.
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
    public void findPasswordByEmail(String email, String vertifyCode, String password) {
        // The code is checked before the password, so an empty code with a five-character password
        // shows only the code tip.
        if (TextUtils.isEmpty(vertifyCode)) {
            mRootView.showErrorTips(mContext.getString(R.string.input_vertify_code));
            return;
        }
        // A five-character password such as "abc12" is rejected; six characters, as in "abc123",
        // is the shortest accepted.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            mRootView.showErrorTips(mContext.getString(R.string.password_too_short));
            return;
        }
        mRootView.setSureBtEnabled(false);
        // The repository takes the code before the address, unlike this method's own parameter
        // order.
        addSubscrebe(mPasswordRepository.findPasswordByEmail(vertifyCode, email, password).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Re-enabled before findPasswordSuccess so the button is usable again whatever the
                // view does next.
                mRootView.setSureBtEnabled(true);
                mRootView.findPasswordSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setSureBtEnabled(true);
                mRootView.showErrorTips(message);
            }
        }));
    }
}
