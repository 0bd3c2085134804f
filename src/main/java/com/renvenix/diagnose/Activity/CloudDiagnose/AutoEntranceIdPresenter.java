/*
 * Looks up an Entrance ID for a VIN through CTSerialAction and stores it in
 * DiagnoseConstants.RECORD_AutoEntranceID. AutoCodePresenter's queryBenz passes a null callback,
 * so for that caller the global is the only output. When a callback is given, success returns the
 * autoCode argument under AutoCodePresenter.PACKAGE_ID, and failures go through showError.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.CTSerialAction;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

/**
 * 戴木勒专用，自动识车( 通过VIN码查询Entrance ID )
 */
public class AutoEntranceIdPresenter extends BasePresenter {

    private final static int REQ_AUTO_ENTRANCE_ID = 100;
    private CTSerialAction mCtSerialAction;
    private String vin, cvn;
    private String autoCode;

    public AutoEntranceIdPresenter(Context context) {
        super(context);
    }

    /**
     * 调用智指接口查询Entrance ID
     */
    public void getAutoEntranceIdByVin(String vin, String cvn, PresenterCallback callback,String autoCode) {
        this.vin = vin;
        this.cvn = cvn;
        this.callback = callback;
        this.autoCode=autoCode;
        // Cleared before the request, so a failed or pending query leaves no previous VIN's
        // Entrance ID in place.
        DiagnoseConstants.RECORD_AutoEntranceID = "";//清空
        request(REQ_AUTO_ENTRANCE_ID, true);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQ_AUTO_ENTRANCE_ID://获取 Entrance ID
                if (mCtSerialAction == null) {
                    mCtSerialAction = new CTSerialAction(mContext);
                }
                return mCtSerialAction.getAutoEntranceIdByVin(vin, cvn);
        }
        // Request codes other than REQ_AUTO_ENTRANCE_ID are left to the base class.
        return super.doInBackground(requestCode);
    }

    @Override
    public void showError(int errorState,String errorMessage) {
        if (callback != null) {
            // The codes -999, -400 and -200 are all reported as 1; any other state, such as 408
            // for a null result, is passed through as is.
            switch (errorState){
                case -999:
                case -400:
                case -200:
                    callback.onFailure(1);
                    break;
                default:
                    callback.onFailure(errorState);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object t) {
        switch (requestCode) {
            case REQ_AUTO_ENTRANCE_ID://获取 Entrance ID
                if (t == null) {
                    showError(408,null);
                    return;
                }
                AutoCode autoCodeBean = (AutoCode) t;
                if (isSuccess(autoCodeBean.getCode())) {
                    // A missing Entrance ID is stored as an empty string rather than null.
                    DiagnoseConstants.RECORD_AutoEntranceID = autoCodeBean.getEntranceId() == null ? "" : autoCodeBean.getEntranceId();
                    NLog.i("haizhi","---DiagnoseConstants.RECORD_AutoEntranceID ="+DiagnoseConstants.RECORD_AutoEntranceID);
                    if (callback != null) {
                        Bundle bundle = new Bundle();
                        // The bundle only echoes the code given to getAutoEntranceIdByVin; the
                        // Entrance ID itself is read from the global.
                        bundle.putString(AutoCodePresenter.PACKAGE_ID, autoCode);
                        callback.onSuccess(bundle);
                    }
                }else {
                    showError(autoCodeBean.getCode(),autoCodeBean.getError());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object t) {
        switch (requestCode) {
            case REQ_AUTO_ENTRANCE_ID:
                showError(state,null);
                break;
        }
    }
}
