/*
 * Sends the T-Box data, VIN, connector serial number and ICCID in one signed POST to
 * DiagnoseUrl.tboxAccount.
 */
package com.renvenix.diagnose.module.diagnose.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.diagnose.model.TBoxBaseResponse;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;

/** Registers a vehicle's T-Box (the data the diagnosis read from it) with the server. */
public class TBoxAction extends BaseAction {
    public TBoxAction(Context context) {
        super(context);
    }

    public TBoxBaseResponse accountAfterLoad(String data, String vin, String serialNumber, String iccid) throws HttpException {
        RequestParams p = getRequestParams();
        p.put("data", data);
        p.put("vin", vin);
        p.put("serial_number", serialNumber);
        p.put("iccid", iccid);
        String json = httpManager.post(getSignUrl(DiagnoseUrl.tboxAccount, p), p);
        // An empty or null body gives null. A network failure propagates as HttpException, so
        // callers must handle both.
        return TextUtils.isEmpty(json) ? null : jsonToBean(json, TBoxBaseResponse.class);
    }
}
