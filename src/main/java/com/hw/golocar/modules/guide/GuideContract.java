/*
 * Pairs the guide screen's View and Presenter interfaces. The view sets up adverts and starts an
 * activity given only its Class. The presenter loads launch adverts, login state and config, and
 * returns a RealAdvertListBean list and a SystemConfigBean.
 */
package com.hw.golocar.modules.guide;

import com.hw.baseproject.base.SystemConfigBean;
import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.RealAdvertListBean;

import java.util.List;

public interface GuideContract {

    interface View extends IBaseView<Presenter> {

        void initAdvert();

        /**
         * Takes a raw Class, so any class can be passed without compile-time checking.
         */
        void startActivity(Class clz);

    }

    interface Presenter extends IBasePresenter {

        void getLaunchAdverts();

        void checkLogin();

        void initConfig();

        List<RealAdvertListBean> getBootAdvert();

        SystemConfigBean getAdvert();
    }


}
