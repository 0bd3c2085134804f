/*
 * Drives the VIN entry screen: it sends network requests through two repositories and reports each
 * outcome back to the bound view. The main chain, rx_process, first asks whether the device serial
 * is tied to a VIN. It then prompts the view to bind, shows the binding-limit notice, or checks
 * for an order and places a sale order unless the status is "1000". Order status is cached in
 * preferences under device serial + VIN + "resultCode", so a null check result can fall back to
 * the last stored value. Every subscriber callback checks isAlive before touching the view, and
 * every subscription is handed to addSubscrebe.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.golocar.R;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.CheckResult;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * @Description: 输入vin码页面的
 */

public class VehicleInfoVINPresenter extends AppBasePresenter<VehicleInfoVINContract.View>
        implements VehicleInfoVINContract.Presenter {

    /**
     * Source of the serial-to-VIN binding lookup, the binding request and the VIN OCR upload.
     */
    @Inject
    BaseDiagnoseRepo mBaseDiagnoseRepo;

    /**
     * Source of the order check and sale order requests.
     */
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;

    /**
     * Receives only the view; both repository fields are filled afterwards by member injection, so
     * they are still null while this constructor runs.
     */
    @Inject
    public VehicleInfoVINPresenter(VehicleInfoVINContract.View view) {
        super(view);
    }

    @Override
    public void rx_process(final String m_VIN, final String device_sn, final String brandId, final String productId,
                           final String systemType) {
        // Stage one looks up the binding for device_sn. Every branch that cannot go on to an order
        // check hides loading and returns an empty observable, which ends the chain without
        // emitting anything to the subscriber.
        Observable<CheckResult> observable = mBaseDiagnoseRepo.checkSnBindVin(device_sn)
                .flatMap(new Func1<BindVinInfoBean, Observable<CheckResult>>() {
                    @Override
                    public Observable<CheckResult> call(BindVinInfoBean bindVinInfoBean) {
                        // A null binding record ends the chain quietly: the view gets no prompt,
                        // and only the loading indicator is hidden.
                        if (bindVinInfoBean == null) {
                            mRootView.hideLoading();
                            return Observable.empty();
                        }
                        String bindVin = bindVinInfoBean.getVin();
                        int bindMaxNum = bindVinInfoBean.getMax_bind_num();
                        // An empty VIN gives no prompt and falls through to the empty return at
                        // the end of this method.
                        if (TextUtils.isEmpty(m_VIN)) {
                            mRootView.hideLoading();
                        } else if (TextUtils.isEmpty(bindVin)) {//没有绑定vin
                            mRootView.hideLoading();
                            mRootView.showConfirmBind(bindVinInfoBean.getBind_vin_num(), bindVinInfoBean.getMax_bind_num());
                            return Observable.empty();
                        } else if (bindVin.contains(m_VIN)) {// bound VINs include the scanned VIN
                            mRootView.showCenterLoading("");
                            return mBaseDynamicRepository.checkOrder("1", m_VIN, device_sn, brandId, productId, systemType);
                        } else {
                            mRootView.hideLoading();
                            // A different VIN is bound. With quota left, for example 2 bound of 3
                            // allowed, the view offers binding; at the limit, 3 of 3, it shows the
                            // over-limit notice instead.
                            if (bindVinInfoBean.getBind_vin_num() < bindVinInfoBean.getMax_bind_num()) {
                                mRootView.showConfirmBind(bindVinInfoBean.getBind_vin_num(), bindVinInfoBean.getMax_bind_num());
                            } else {
                                mRootView.showOver3Vin(bindVinInfoBean.getBind_vin_num(), bindVinInfoBean.getMax_bind_num());
                            }
                        }
                        return Observable.empty();
                    }
                });

        // Stage two runs only for check results emitted by stage one's order-check branch.
        Observable<Object> result = observable.flatMap(new Func1<CheckResult, Observable<Object>>() {
            @Override
            public Observable<Object> call(CheckResult checkResult) {
                mRootView.hideLoading();
                String resultCode;
                // With no check result, the last status cached for this serial and VIN is used,
                // defaulting to "1002" when nothing was stored; a real result overwrites the
                // cache. For serial SN1 and VIN V1 the key is "SN1V1resultCode".
                if (checkResult == null) {
                    resultCode = PreferencesManager.getInstance(mContext).get(device_sn + m_VIN + "resultCode", "1002");
                } else {
                    resultCode = checkResult.getStatus();
                    PreferencesManager.getInstance(mContext).put(device_sn + m_VIN + "resultCode", resultCode);
                }
                // Status "1000" goes straight to the next screen and emits nothing. Any other
                // status, including the "1002" default, requests a sale order, and its emitted
                // item is what reaches onSuccess below.
                if (resultCode.equals("1000")) {
                    mRootView.showNext();
                    return Observable.empty();
                } else {
                    return mBaseDynamicRepository.makeSaleOrder("0", m_VIN, device_sn, brandId, productId, systemType);
                }
            }
        });

        // onSuccess only sees items from makeSaleOrder, since the other paths end in empty
        // observables. It stores "1000" for this serial and VIN, so a later null check result goes
        // straight to the next screen.
        addSubscrebe(result
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        PreferencesManager.getInstance(mContext).put(device_sn + m_VIN + "resultCode", "1000");
                        mRootView.showNext();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // super.onFailure runs before the liveness check, so it still runs when
                        // the view is gone; only the snack bar and log are skipped.
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.showSnackErrorMessage(msg);
                        Log.e("TAG", "message=" + msg + " ,code=" + code);
                    }
                }));
    }

    /**
     * Same order-check-then-sale-order flow as the second half of rx_process, but with no binding
     * lookup and with a loading message shown as soon as the subscription starts.
     */
    @Override
    public void rx_checkOrder(final String m_VIN, final String device_sn, String brandId, String productId, String systemType) {

        addSubscrebe(mBaseDynamicRepository.checkOrder("1", m_VIN, device_sn, brandId, productId, systemType)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on subscribe, before the request goes out; the hideLoading call in
                        // the flatMap clears it once a result arrives.
                        mRootView.showCenterLoading(mContext.getString(R.string.interface_getting));
                    }
                }).flatMap(new Func1<CheckResult, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(CheckResult checkResult) {
                        mRootView.hideLoading();
                        String resultCode;
                        if (checkResult == null) {
                            resultCode = PreferencesManager.getInstance(mContext).get(device_sn + m_VIN + "resultCode", "1002");
                        } else {
                            resultCode = checkResult.getStatus();
                            PreferencesManager.getInstance(mContext).put(device_sn + m_VIN + "resultCode", resultCode);
                        }
                        // Same status rule as rx_process: "1000" shows the next screen, and any
                        // other value places a sale order.
                        if (resultCode.equals("1000")) {
                            mRootView.showNext();
                            return Observable.empty();
                        }
                        return mBaseDynamicRepository.makeSaleOrder("0", m_VIN, device_sn, brandId, productId, systemType);
                    }
                }).subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        // Stores "1000" after a successful sale order, matching rx_process, so
                        // later null check results for this pair go straight to the next screen.
                        PreferencesManager.getInstance(mContext).put(device_sn + m_VIN + "resultCode", "1000");
                        mRootView.showNext();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.showSnackErrorMessage(msg);
                        Log.e("TAG", "message=" + msg + " ,code=" + code);
                    }
                }));
    }

    /**
     * Plain order check: the raw result goes to showPurchaseResult with no status caching and no
     * automatic sale order. The arguments are forwarded to the repository in the order received.
     */
    @Override
    public void checkOrder(String vin, String deviceSn, String productId, String carBrandId, String carSystemName) {
        addSubscrebe(mBaseDynamicRepository.checkOrder("1", vin, deviceSn, productId, carBrandId, carSystemName)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showCenterLoading(mContext.getString(R.string.interface_getting));
                    }
                }).subscribe(new BaseSubscribeForV2<CheckResult>() {
                    @Override
                    protected void onSuccess(CheckResult checkResult) {
                        if (!mRootView.isAlive()) {
                            return;
                        }

                        // Clears any earlier error snack bar before the result is shown.
                        mRootView.dismissSnackBar();
                        Log.e("TAG", "data=" + checkResult);
                        mRootView.showPurchaseResult(checkResult);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.showSnackErrorMessage(msg);
                        Log.e("TAG", "message=" + msg + " ,code=" + code);
                    }
                })
        );
    }

    /*
     * 购车并绑定
     */
    @Override
    public void makeSaleOrder(String vin, String deviceSn, String brandId, String productId, String systemType) {
        // Passes first argument "0", the same value as the automatic path. Success is reported
        // through makeSaleOrderSuccess rather than by moving to the next screen, and no status is
        // cached here.
        addSubscrebe(mBaseDynamicRepository.makeSaleOrder("0", vin, deviceSn, brandId, productId, systemType)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.makeSaleOrderSuccess();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.showSnackErrorMessage(msg);
                        Log.e("TAG", "message=" + msg + " ,code=" + code);
                    }
                }));
    }

    /*
     * 检查 sn 是否绑定 vin
     */
    @Override
    public void checkSnBindVin(String sn) {
        // A null record is reported to the view as an empty string, so unbound and missing data
        // look the same to it. Failures go to the view's onFailure rather than a snack bar.
        addSubscrebe(mBaseDiagnoseRepo.checkSnBindVin(sn)
                .subscribe(new BaseSubscribeForV2<BindVinInfoBean>() {
                    @Override
                    protected void onSuccess(BindVinInfoBean data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        if (data == null) {
                            mRootView.checkSnBindVinResult("");
                        } else {
                            mRootView.checkSnBindVinResult(data.getVin());
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.onFailure(msg);
                    }
                }));
    }

    @Override
    public void bindSnVin(String sn, String vin, String brandId, String productId, String systemType) {
        // Only true is ever passed to bindSnVinResult; a failure reaches the view through
        // onFailure with the message instead.
        addSubscrebe(mBaseDiagnoseRepo.bindSnVin(sn, vin, brandId, productId, systemType)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.bindSnVinResult(true);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.onFailure(msg);
                    }
                }));
    }

    /**
     * Removes entries whose soft package ID starts with RES, DEMO or EOBD, then sorts the rest
     * with the elements' own compareTo. The list passed in is changed in place and also returned;
     * null or empty lists come back untouched. For IDs [DEMO1, B, RES9], only the B entry is left.
     * Iterator.remove is used so that removing during the walk does not break iteration.
     */
    public List<X431PadDtoSoft> filterList(List<X431PadDtoSoft> list) {
        if (null == list || list.size() == 0)
            return list;
        for (Iterator<X431PadDtoSoft> iter = list.iterator(); iter.hasNext(); ) {
            X431PadDtoSoft mPadDtoSoft = iter.next();
            String pid = mPadDtoSoft.getSoftPackageID();
            if (pid.startsWith("RES") || pid.startsWith("DEMO") || pid.startsWith("EOBD")) {
                iter.remove();
                continue;
            }
        }
        Collections.sort(list);
        return list;
    }

    @Override
    public void getVinOCR(Map<String, File> maps) {
        // Uploads the map of files for VIN text recognition and passes the recognised words to
        // onVinOCRResult. The loading indicator is hidden on both the success and the failure
        // path.
        addSubscrebe(mBaseDiagnoseRepo.vinOCR(maps)
                .subscribe(new BaseSubscribeForV2<BaseDiagnoseRepo.VinOCRBean>() {
                    @Override
                    protected void onSuccess(BaseDiagnoseRepo.VinOCRBean data) {
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.onVinOCRResult(data.getWords());
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (!mRootView.isAlive()) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.onFailure(msg);
                    }
                }));
    }
}
