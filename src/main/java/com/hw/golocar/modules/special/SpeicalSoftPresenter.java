/*
 * Runs the three network requests for the screen through mBaseDiagnoseRepo and turns each result
 * into a view callback. Every request shows the centre loading dialog on subscribe and registers
 * its subscription with addSubscrebe. The bind check decides whether the view continues, rebinds
 * or shows the limit dialog.
 */
package com.hw.golocar.modules.special;

import com.renvenix.diagnose.activity.readvin.vehicle.BindVinInfoBean;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.modules.home.SubscribeForCarInfo;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.softDownload.SoftInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SpeicalSoftPresenter extends AppBasePresenter<SpeicalSoftContract.View> implements SpeicalSoftContract.Presenter {

      @Inject
      BaseDiagnoseRepo mBaseDiagnoseRepo;

      @Inject
      public SpeicalSoftPresenter(SpeicalSoftContract.View rootView) {
            super(rootView);
      }

      @Override
      public void getSoftList(String sn) {
            Subscription subscription = mBaseDiagnoseRepo.getSpeicalSoftList(sn)
                  .doOnSubscribe(() -> mRootView.showCenterLoading(mContext.getString(R.string.loading_state)))
                  .subscribe(new BaseSubscribeForV2<List<SoftInfo>>() {
                        @Override
                        protected void onSuccess(List<SoftInfo> data) {
                              mRootView.hideCenterLoading();
                              mRootView.showSoftList(data);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                              super.onFailure(message, code);
                              mRootView.hideCenterLoading();
                              mRootView.error(message,code);
                        }
                  });
            addSubscrebe(subscription);
      }

      @Override
      public void getCarBrandInfo(String sn, String vin) {
            Subscription subscription = mBaseDiagnoseRepo.getCarInfo(sn,vin)
                  .doOnSubscribe(() -> mRootView.showCenterLoading(mContext.getString(R.string.loading_state)))
                  .subscribe(new SubscribeForCarInfo<CarBrandInfo>() {
                        @Override
                        protected void onSuccess(CarBrandInfo data) {
                              // A null result is passed on as is; the view treats null as missing
                              // car data.
                              mRootView.getInfoSuccess(data);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                              super.onFailure(message, code);
                              mRootView.error(message,code);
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
      public void checkSnBindVin(String sn) {
            Subscription subscription = mBaseDiagnoseRepo.checkSnBindVin(sn)
                  .doOnSubscribe(() -> mRootView.showCenterLoading(mContext.getString(R.string.loading_state)))
                  .subscribe(new BaseSubscribeForV2<BindVinInfoBean>() {
                        @Override
                        protected void onSuccess(BindVinInfoBean data) {
                              if (data == null){
                                    // No bind data is reported as an empty VIN, which the view
                                    // treats as a mismatch and sends to the install flow.
                                    mRootView.checkSnBindVinResult("");
                              }else {
                                    String currentVin = PreferencesManager.getInstance(mContext).get("current_mvin");

                                    // At or over the limit, a VIN outside the server list opens
                                    // the limit dialog. For example, with a limit of 3, 3 bound, a
                                    // server value "X,Y,Z" and a local "W", showOver3Vin runs.
                                    // With a local "Y", the check goes on as usual.
                                    if (data.getBind_vin_num() >= data.getMax_bind_num()){
                                          if (data.getVin()!=null && !data.getVin().contains(currentVin)){
                                                mRootView.showOver3Vin(data.getMax_bind_num(),data.getBind_vin_num());
                                          }else {
                                                mRootView.checkSnBindVinResult(data.getVin());
                                          }
                                    }else {
                                          // Under the limit, the server VIN goes to the view,
                                          // which compares it with the local VIN.
                                          mRootView.checkSnBindVinResult(data.getVin());
                                    }
                              }
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                              super.onFailure(message, code);
                              mRootView.error(message, code);
                        }

                        @Override
                        public void onCompleted() {
                              super.onCompleted();
                              // Hides the dialog after success; after an error only onFailure's
                              // callbacks are shown here.
                              mRootView.hideCenterLoading();
                        }
                  });

            addSubscrebe(subscription);
      }
}
