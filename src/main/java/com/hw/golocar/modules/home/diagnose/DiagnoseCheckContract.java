/*
 * Defines the contract between a presenter that requests the home banner carousel data and a view
 * that receives the resulting ShopBanner list.
 */
package com.hw.golocar.modules.home.diagnose;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.ShopBanner;

import java.util.List;

public interface DiagnoseCheckContract {
    interface Presenter extends IBasePresenter {

        //获取首页轮播
        void getBannerList();

    }

    interface View extends IBaseView<Presenter> {

        //banner数据
        void getBannerDataSuccess(List<ShopBanner> model);

    }
}
