/*
 * Presenter for the home screen. It answers login checks, runs the two network steps of the shop
 * flow and reports each result back through the contract view. It also drives a background task
 * handler fed by event-bus events. Both requests show the centre loading dialog on subscribe and
 * hide it on completion, and their subscriptions are handed to addSubscrebe. The handler is
 * created on the first task event and stopped on destroy or by a stop event.
 */
package com.hw.golocar.modules.home;

import com.renvenix.diagnose.activity.readvin.vehicle.BindVinInfoBean;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.BackgroundRequestTaskBean;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.service.backgroundtask.BackgroundTaskHandler;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Subscription;

@FragmentScoped
class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {
     @Inject
     BaseDiagnoseRepo mBaseDiagnoseRepo;@Inject
     UserInfoRepository mUserInfoRepository;
     @Inject
     DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isLogin() {
        return mAuthRepository.isLogin();
    }

    /**
     * Returns false for a logged-in user. For a guest it shows the login pop-up and returns true,
     * so the caller skips the navigation.
     */
    @Override
    public boolean handleTouristControl() {
        if(isLogin()){
            return false;
        }
        mRootView.showLoginPop();
        return true;
    }


    @Subscriber(mode = ThreadMode.POST, tag = "event_background_task")
    public boolean addBackgroundRequestTask(BackgroundRequestTaskBean backgroundRequestTaskBean) {
        if (null == mBackgroundTaskHandler){
            init();
        }
        return mBackgroundTaskHandler.addBackgroundRequestTask(backgroundRequestTaskBean);
    }
    @Subscriber(mode = ThreadMode.POST, tag = "event_stop_background_task")
    public void stopBackgroundRequestTask() {
        if (null == mBackgroundTaskHandler){
            return;
        }
        mBackgroundTaskHandler.stopTask();
    }

    private BackgroundTaskHandler mBackgroundTaskHandler;


    private void init() {
        mBackgroundTaskHandler = new BackgroundTaskHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBackgroundTaskHandler != null) {
            mBackgroundTaskHandler.stopTask();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void checkSnBindVin(String sn) {
        Subscription subscription = mBaseDiagnoseRepo.checkSnBindVin(sn)
                .doOnSubscribe(() -> mRootView.showCenterLoading(mContext.getString(R.string.loading_state)))
                .subscribe(new BaseSubscribeForV2<BindVinInfoBean>() {
                    @Override
                    protected void onSuccess(BindVinInfoBean data) {
                        if(data == null ){
                            mRootView.checkSnBindVinResult("");
                        }else {
                            String cvin = PreferencesManager.getInstance(mContext).get("current_mvin");
                            int maxBindNum = data.getMax_bind_num();
                            int currentBinding = data.getBind_vin_num();
                            if (currentBinding >= maxBindNum) {
                                if (data.getVin() == null || data.getVin().contains(cvin)) {
                                    mRootView.checkSnBindVinResult(data.getVin());
                                } else {
                                    mRootView.showOver3Vin(maxBindNum, currentBinding);
                                }
                            } else {
                                mRootView.checkSnBindVinResult(data.getVin());
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String s, int code) {
                        super.onFailure(s, code);
                        mRootView.onFailure(s);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                });
        addSubscrebe(subscription);

    }

    @Override
    public void getCarBrandInfo(String sn, String vin) {
        Subscription subscription = mBaseDiagnoseRepo.getCarInfo(sn, vin)
                .doOnSubscribe(() -> mRootView.showCenterLoading(mContext.getString(R.string.loading_state)))
                .subscribe(new SubscribeForCarInfo<CarBrandInfo>() {
                    @Override
                    protected void onSuccess(CarBrandInfo data) {
                        mRootView.getInfoSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onFailure(message);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                });
        addSubscrebe(subscription);
    }

}
