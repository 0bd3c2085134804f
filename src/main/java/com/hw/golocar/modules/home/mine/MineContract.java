/*
 * Pairs the mine tab's view with its presenter. The view receives the user, new-message flags and
 * certification; the presenter reads the local user and app config.
 */
package com.hw.golocar.modules.home.mine;

import com.hw.baseproject.base.SystemConfigBean;
import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.UserCertificationInfo;
import com.hw.golocar.data.beans.UserInfoBean;

/**
 * The "mine" tab.
 */
public interface MineContract {
    interface View extends IBaseView<Presenter> {
        void setUserInfo(UserInfoBean userInfo);

        void setNewPersonalPageMessage(boolean isNew);

        void setNewSystemInfo(boolean isNew);

        void updateCertification(UserCertificationInfo info);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows the signed-in user kept in the local database.
         */
        void getUserInfoFromDB();

        /**
         * Returns the config directly, unlike the view calls, which deliver data through the view.
         */
        SystemConfigBean getSystemConfigBean();
    }
}
