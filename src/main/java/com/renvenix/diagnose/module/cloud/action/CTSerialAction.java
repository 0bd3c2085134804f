package com.renvenix.diagnose.module.cloud.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

/** VIN decoding: the vehicle and the software (auto code) a VIN stands for. */
public class CTSerialAction extends BaseAction {
    public CTSerialAction(Context context) {
        super(context);
    }

    /** The vehicle of a VIN (with its calibration number cvn), for the connector serialNo. */
    public AutoCode getAutoCodeByVin(String vin, String cvn, String serialNo) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("vin", vin);
        p.put("cvn", cvn);
        p.put("serial_no", serialNo);
        String json = httpManager.get(getSignUrl(DiagnoseUrl.getAutoCodeByVin, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, AutoCode.class);
    }

    /** The entry (system) to start the software at, for a VIN. */
    public AutoCode getAutoEntranceIdByVin(String vin, String cvn) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("vin", vin);
        p.put("cvn", cvn);
        p.put("serial_no", PreferencesManager.getInstance(mContext).get("serialNo", ""));
        String json = httpManager.get(getSignUrl(DiagnoseUrl.getAutoEntranceIdByVin, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, AutoCode.class);
    }

    /** Tells the server which vehicle the user picked for a VIN it could not decide. */
    public BaseResponse feedBackUserSelectVehicleInfo(String vin, String model, String year, String vender) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("vin", vin);
        p.put("model", model);
        p.put("year", year);
        p.put("vender", vender);
        String json = httpManager.post(getSignUrl(DiagnoseUrl.feedbackVehicleInfo, p), p);
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, BaseResponse.class);
    }
}
