/*
 * Checks the passwords locally, then sends the change and reports the outcome through the view.
 */
package com.hw.golocar.modules.password.changepassword;

import android.text.TextUtils;

import com.hw.common.mvp.BasePresenter;
import com.hw.golocar.R;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.source.repository.PasswordRepository;

import javax.inject.Inject;

/**
 * Changes the signed-in user's password: the old one, then the new one given twice.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    @Inject
    PasswordRepository mPasswordRepository;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String sureNewPassword) {
        // Empty fields and new passwords under six characters share one message; e.g. new '12345'
        // stops here, while new '123456' goes on.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            mRootView.showMessage(mContext.getString(R.string.password_too_short));
            return;
        }
        // The repeat must match exactly, so a trailing space in only one of the two fails.
        if (!newPassword.equals(sureNewPassword)) {
            mRootView.showMessage(mContext.getString(R.string.password_not_same));
            return;
        }
        // The save text stays disabled until the server answers, and both outcomes enable it again
        // first.
        mRootView.setEnabled(false);
        addSubscrebe(mPasswordRepository.changePasswordV2(oldPassword, newPassword).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.setEnabled(true);
                // The success message is shown before finsh closes the screen.
                mRootView.showMessage(mContext.getString(R.string.change_password_success));
                mRootView.finsh();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setEnabled(true);
                mRootView.showMessage(message);
            }
        }));
    }
}
