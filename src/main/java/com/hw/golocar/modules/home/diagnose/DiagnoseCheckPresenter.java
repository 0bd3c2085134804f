/*
 * Loads the shop banners from UserInfoRepository and passes them to the view's
 * getBannerDataSuccess.
 */
package com.hw.golocar.modules.home.diagnose;

import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.ShopBanner;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * The diagnose check tab: the shop banners above the check button.
 */
public class DiagnoseCheckPresenter extends AppBasePresenter<DiagnoseCheckContract.View> implements DiagnoseCheckContract.Presenter {
    /**
     * Field-injected after the constructor returns, so the constructor cannot use it.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public DiagnoseCheckPresenter(DiagnoseCheckContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBannerList() {
        // The subscription goes to addSubscrebe. Only success is handled here; failures are left
        // to BaseSubscribeForV2.
        addSubscrebe(mUserInfoRepository.getShopBanners().subscribe(new BaseSubscribeForV2<List<ShopBanner>>() {
            @Override
            protected void onSuccess(List<ShopBanner> banners) {
                mRootView.getBannerDataSuccess(banners);
            }
        }));
    }
}
