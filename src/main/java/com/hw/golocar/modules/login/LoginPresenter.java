/*
 * Checks the login screen's input, runs the sign-in and verify-code requests, and drives the view
 * through each. doLogin serves both sign-ins, sending either a password or a verify code with the
 * other null. On success it stores the login and the account name before opening the home screen.
 * A verify-code request disables its button until the server answers, then hands the button's text
 * and state to a count-down. Every request is added through addSubscrebe.
 */
package com.hw.golocar.modules.login;

import android.text.TextUtils;

import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.AccountBean;
import com.hw.golocar.data.beans.AuthBean;
import com.hw.golocar.data.source.local.AccountBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.data.source.repository.VertifyCodeRepository;
import com.hw.golocar.utils.CountDownUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Signs in against the user centre. A successful sign-in keeps the login (the app's current login
 * from then on), the user and the account name, and opens the home screen.
 */
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    AccountBeanGreenDaoImpl mAccountBeanGreenDao;
    @Inject
    VertifyCodeRepository mVertifyCodeRepository;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void login(String account, String password) {
        // An empty account or password stops here with a prompt and no request; TextUtils.isEmpty
        // counts null as empty too.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_input_account_password));
            return;
        }
        doLogin(account, password, null);
    }

    @Override
    public void loginByVertifyCode(String phone, String vertifyCode) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vertifyCode)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_input_phone_code));
            return;
        }
        doLogin(phone, null, vertifyCode);
    }

    private void doLogin(String account, String password, String vertifyCode) {
        // Set before the request so the button is busy while it runs; both outcomes turn it off
        // first.
        mRootView.setLogining(true);
        addSubscrebe(mUserInfoRepository.loginV2(account, password, vertifyCode)
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean authBean) {
                        mRootView.setLogining(false);
                        // Saved before loginSuccess, so the home screen opens with the login
                        // already stored; the name saved is the one typed, which getAllAccountList
                        // later offers.
                        mUserInfoRepository.saveLogin(authBean);
                        mAccountBeanGreenDao.saveAccountName(account);
                        mRootView.loginSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setLogining(false);
                        mRootView.showErrorTips(message);
                    }
                }));
    }

    @Override
    public void getVertifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_input_phone_code));
            return;
        }
        // Disabled before the request so the code cannot be asked for twice at once; a failure
        // enables it again.
        mRootView.setVertifyCodeBtEnabled(false);
        addSubscrebe(mVertifyCodeRepository.getMemberVertifyCode(phone)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.showMessage(mContext.getString(R.string.vertify_code_sent));
                        // The count-down gets the button's resting text and the view's two
                        // setters, and is itself added through addSubscrebe.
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
    public List<AccountBean> getAllAccountList() {
        // Read from the account DAO's cache.
        return mAccountBeanGreenDao.getMultiDataFromCache();
    }
}
