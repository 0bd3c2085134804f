package com.hw.golocar.modules.guide;

import com.hw.baseproject.base.SystemConfigBean;
import com.hw.common.mvp.BasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.RealAdvertListBean;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BillRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.modules.home.HomeActivity;
import com.hw.golocar.modules.login.LoginActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The start screen: restores the saved login, fetches the start adverts, then opens the home screen
 * for a signed-in user and the login screen otherwise.
 */
public class GuidePresenter extends BasePresenter<GuideContract.View> implements GuideContract.Presenter {
    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    BillRepository mWalletRepository;
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertLIstBeanGreendo;

    @Inject
    public GuidePresenter(GuideContract.View rootView) {
        super(rootView);
    }

    /**
     * Fetches the adverts and keeps them; the screen then shows the start adverts it has, the kept
     * ones when the host cannot be reached.
     */
    @Override
    public void getLaunchAdverts() {
        addSubscrebe(mSystemRepository.getAdverts().subscribe(new BaseSubscribeForV2<List<RealAdvertListBean>>() {
            @Override
            protected void onSuccess(List<RealAdvertListBean> adverts) {
                if (adverts != null) {
                    mAllAdvertLIstBeanGreendo.saveAdverts(adverts);
                }
                mRootView.initAdvert();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.initAdvert();
            }
        }));
    }

    @Override
    public void checkLogin() {
        mRootView.startActivity(mIAuthRepository.isLogin() ? HomeActivity.class : LoginActivity.class);
    }

    /**
     * Makes the saved login the current one, so that the first requests are signed.
     */
    @Override
    public void initConfig() {
        mIAuthRepository.getAuthBean();
    }

    @Override
    public List<RealAdvertListBean> getBootAdvert() {
        return mAllAdvertLIstBeanGreendo.getBootAdvert();
    }

    @Override
    public SystemConfigBean getAdvert() {
        return mSystemRepository.getAppConfigInfoFromLocal();
    }
}
