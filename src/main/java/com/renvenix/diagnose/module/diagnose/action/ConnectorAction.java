/*
 * Registers a product serial number, with its vendor code and password, through a SOAP call to the
 * product service, and returns the common response parsed by the base action.
 */
package com.renvenix.diagnose.module.diagnose.action;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.base.SoapObjectParams;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

public class ConnectorAction extends BaseAction {

    public ConnectorAction(Context context) {
        super(context);
    }

    /**
     * 注册产品序列号
     *
     * @param serialNo
     * @param venderCode
     * @param password
     * @return
     * @throws HttpException
     */
    public CommonResponse registerProductForPad(String serialNo, String venderCode, String password) throws HttpException {
        // The log line records the URL, serial number and vendor code but leaves out the password.
        String url = DiagnoseUrl.productservice_all;
        NLog.i("Connector", "registerProductForPad url :" + url + "," + "serialNo:" + serialNo + "," + "venderCode:" + venderCode);
        SoapObjectParams params = super.getSoapObjectParams("registerProductForPad");
        params.addProperty("serialNo", serialNo);
        params.addProperty("venderCode", venderCode);
        params.addProperty("password", password);
        // Location is always sent as the fixed strings 0.000000 for both latitude and longitude.
        params.addProperty("lat", "0.000000");
        params.addProperty("lon", "0.000000");
        // createHead is called only after every property is added, so it receives the complete
        // parameter set.
        return callCommonResponse(url, params, createHead(params));
    }
}
