/*
 * Pairs the view and presenter of the VIN screen. The presenter runs order, bind, OCR and purchase
 * requests for a device serial and a vehicle's year, model, make and VIN. It reports each outcome
 * back through the matching View callback.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.CheckResult;

import java.io.File;
import java.util.Map;

public interface VehicleInfoVINContract {

    interface View extends IBaseView<Presenter> {

        //查询VIN购买记录
        void showPurchaseResult(CheckResult checkResult);

        //处理查询结果
        void checkSnBindVinResult(String result);

        //获取VIN码
        void onVinOCRResult(String result);

        //检测VIN码绑定结果
        void bindSnVinResult(boolean bindSucess);

        void showNext();

        /**
         * Receives the two counts usedvin and otherSNUseVin for the prompt that asks the user to
         * confirm a bind.
         */
        void showConfirmBind(int usedvin, int otherSNUseVin);

        //vin绑定超过3次处理
        void showOver3Vin(int usedvin, int remaining);

        //购买失败
        void onFailure(String msg);

        //购买成功
        void makeSaleOrderSuccess();

        /**
         * Queried to tell whether the view can still accept results.
         */
        boolean isAlive();
    }


    /**
     * Each request takes the serial first, and the order of the vehicle strings differs between
     * methods, so callers must match each signature.
     */
    interface Presenter extends IBasePresenter {

        //查询VIN的购买记录
        void checkOrder(String sn, String year, String model, String make, String vin);

        //查询VIN的购买记录(热销机型)
        void rx_checkOrder(String sn, String year, String model, String make, String vin);

        //查询VIN的绑定
        void rx_process(String sn, String year, String model, String make, String vin);

        //查询sn与VIN是否匹配
        void checkSnBindVin(String sn);

        //OCR获取
        void getVinOCR(Map<String, File> filemap);

        //绑定sn与vin码
        void bindSnVin(String sn, String vinStr, String carYear, String carModel, String carMake);

        //购买VIN
        void makeSaleOrder(String sn, String data, String year, String model, String make);
    }
}
