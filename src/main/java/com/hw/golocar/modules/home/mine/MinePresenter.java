/*
 * Answers the mine tab from local data: the user record goes to the view, and the stored app
 * config is returned directly.
 */
package com.hw.golocar.modules.home.mine;

import com.hw.baseproject.base.SystemConfigBean;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.data.source.PayRepository;
import com.hw.golocar.data.source.local.FlushMessageBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * The "mine" tab: the signed-in user from the local database.
 */
public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {
    @Inject
    PayRepository mPayRepository;

    @Inject
    public MinePresenter(MineContract.View rootView, FlushMessageBeanGreenDaoImpl flushMessageBeanGreenDao,
                         UserInfoRepository userInfoRepository,
                         UserCertificationInfoGreenDaoImpl userCertificationInfoGreenDao) {
        super(rootView);
    }

    @Override
    public void getUserInfoFromDB() {
        // Looks up the user under AppApplication.getMyUserIdWithdefault() and passes the result
        // straight to the view, with no network call.
        mRootView.setUserInfo(mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault()));
    }

    @Override
    public SystemConfigBean getSystemConfigBean() {
        // Returns the config synchronously from local storage instead of reporting it through the
        // view.
        return mSystemRepository.getAppConfigInfoFromLocal();
    }
}
