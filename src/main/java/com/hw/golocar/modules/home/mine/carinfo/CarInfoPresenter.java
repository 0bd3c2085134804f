/*
 * Runs the car info screen's three server requests through BaseDiagnoseRepo and reports each
 * result to the view. Each method builds the repository call, shows the center loading dialog when
 * the call is subscribed, and registers the subscription with addSubscrebe. The subscriber passes
 * success to the matching view callback and failure to the view's error, and hides the loading
 * dialog on completion. Car info reads and saves also send the VIN stored in preferences at call
 * time, while brands are requested by serial number alone.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import com.renvenix.framework.common.PreferencesManager;
import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.modules.home.SubscribeForCarInfo;

import java.util.List;

import javax.inject.Inject;

public class CarInfoPresenter extends AppBasePresenter<CarInfoContract.View>
        implements CarInfoContract.Presenter {

    /**
     * Set by field injection after the constructor has run, so the constructor cannot use it.
     */
    @Inject
    BaseDiagnoseRepo mBaseDiagnoseRepo;

    /**
     * The view is the fragment, supplied through CarInfoModule.
     */
    @Inject
    public CarInfoPresenter(CarInfoContract.View rootView) {
        super(rootView);
    }


    @Override
    public void getCarBrandInfo(String sn) {
        // The VIN is read from preferences on every call, not cached.
        String vin = PreferencesManager.getInstance(mContext).get("current_mvin");
        addSubscrebe(mBaseDiagnoseRepo.getCarInfo(sn, vin)
                .doOnSubscribe(
                        () -> {
                            // Runs when the request is subscribed, before any result arrives.
                            mRootView.showCenterLoading(mContext.getString(R.string.loading_state));
                        })
                .subscribe(new SubscribeForCarInfo<CarBrandInfo>() {

                    @Override
                    protected void onSuccess(CarBrandInfo result) {
                        mRootView.getInfoSuccess(result);
                    }

                    @Override
                    protected void onFailure(String err, int code) {
                        // The base handler runs first, then the view shows the message.
                        super.onFailure(err, code);
                        mRootView.error(err, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Hides the dialog opened in doOnSubscribe once the stream completes.
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    @Override
    public void saveInfo(String sn, String brand, String model, String year) {
        String vin = PreferencesManager.getInstance(mContext).get("current_mvin");
        // A successful save triggers saveSuccess; the returned payload itself is ignored.
        addSubscrebe(mBaseDiagnoseRepo.saveCarInfo(sn, brand, model, year, vin)
                .doOnSubscribe(
                        () -> {
                            mRootView.showCenterLoading(mContext.getString(R.string.loading_state));
                        })
                .subscribe(new BaseSubscribeForV2<Object>() {


                    @Override
                    protected void onSuccess(Object result) {

                        mRootView.saveSuccess();
                    }

                    @Override
                    protected void onFailure(String err, int code) {
                        super.onFailure(err, code);
                        mRootView.error(err, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    @Override
    public void getBrandList(String sn) {
        // Unlike the other two requests, this one sends no VIN.
        addSubscrebe(mBaseDiagnoseRepo.getBrands(sn)
                .doOnSubscribe(
                        () -> {
                            mRootView.showCenterLoading(mContext.getString(R.string.loading_state));
                        })
                .subscribe(new BaseSubscribeForV2<List<CarBrands>>() {

                    @Override
                    protected void onSuccess(List<CarBrands> result) {
                        // A null or empty list is passed on; the view handles it with a toast.
                        mRootView.getBrandListSuccess(result);
                    }

                    @Override
                    protected void onFailure(String err, int code) {
                        super.onFailure(err, code);
                        mRootView.error(err, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.hideCenterLoading();
                    }
                }));
    }
}
