/*
 * Pairs the presenter and view of the package detail screen. The activity calls getDiagSoftDoc for
 * a missing document, checkSoftOrderState for the order state and makeOrderForSpeical to place an
 * order. It implements downPdfSuccess, onFailure, checkOrderResult and makeSaleOrderSuccess as the
 * matching callbacks.
 */
package com.hw.golocar.modules.special.detail;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.tbruyelle.rxpermissions.RxPermissions;

public interface SpeicalSoftDetailContract {

    interface Presenter extends IBasePresenter {
        void checkSoftOrderState(String userId, String serialNo, String vin, String softId);

        void getDiagSoftDoc(String version, String lanId, String pathV, String pdfName);

        /**
         * The activity passes saleType as the string 2 for an accepted trial and 3 for a
         * successful trial run.
         */
        void makeOrderForSpeical(String saleType, String mVin, String sno, String softPackageId,String carYear, String carModel);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * 成功
         *
         * @param path
         */
         void downPdfSuccess(String path);


        /**
         * 错误
         *
         * @param msg
         */
         void onFailure(String msg);
         RxPermissions getRxPermissions();

        void checkOrderResult(OrderStateBean bean);
        boolean isAlive();

        void makeSaleOrderSuccess(String type);
    }
}
