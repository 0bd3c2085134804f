package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.base.ApiTransformer;
import com.hw.golocar.data.beans.AuthBean;
import com.hw.golocar.data.beans.ShopBanner;
import com.hw.golocar.data.beans.UserInfoBean;
import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.CommonClient;
import com.hw.golocar.data.source.remote.LoginClient;
import com.hw.golocar.data.source.remote.RegisterClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Accounts of the user centre: sign-in (action "passport.login") and registration (action
 * "passport.register"), the signed-in user kept in the local database, and the shop banners.
 */
public class UserInfoRepository {
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicBeanGreenDaoImpl mDynamicBeanGreenDao;
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    Application mContext;
    @Inject
    UpLoadRepository mUpLoadRepository;

    private final CommonClient mCommonClient;
    private final LoginClient mLoginClient;
    private final RegisterClient mRegisterClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
        mLoginClient = serviceManager.getLoginClient();
        mRegisterClient = serviceManager.getRegisterClient();
    }

    private static Map<String, String> action(String action) {
        Map<String, String> query = new HashMap<>();
        query.put("action", action);
        return query;
    }

    /**
     * Signs in with an account (phone or e-mail) and its password, or with a verify code sent to it
     * when password is empty.
     */
    public Observable<AuthBean> loginV2(String account, String password, String vertifyCode) {
        Map<String, String> body = new HashMap<>();
        body.put("login_key", account);
        body.put("password", password);
        body.put("verifiable_code", vertifyCode);
        return mLoginClient.login(action("passport.login"), CommonUtils.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Registers a phone or an e-mail (the other one empty) with the verify code sent to it.
     */
    public Observable<UserInfoBean> register(String phone, String email, String vertifyCode, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("email", email);
        body.put("verifiable_code", vertifyCode);
        body.put("password", password);
        return mRegisterClient.register(action("passport.register"), CommonUtils.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<UserInfoBean>());
    }

    /**
     * The banners of the shop (action "advert.shop_banner").
     */
    public Observable<List<ShopBanner>> getShopBanners() {
        return mCommonClient.getShopBanners(action("advert.shop_banner"), CommonUtils.getRequestBody(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ApiTransformer<>());
    }

    /**
     * Keeps a login: the AuthBean becomes the current one and its user goes to the local database.
     */
    public void saveLogin(AuthBean authBean) {
        mAuthRepository.saveAuthBean(authBean);
        if (authBean.getUser() != null) {
            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
        }
    }
}
