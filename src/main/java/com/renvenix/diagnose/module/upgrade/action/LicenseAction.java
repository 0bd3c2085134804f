/*
 * Fetches a new license for a device from a remote service and turns the JSON reply into a
 * LicenseNewBean. getNewLicense puts each argument into the request parameters and also into a
 * separate map. getMd5Sign reduces that map to an MD5 sign through createLinkString, and the sign
 * is added as one more request parameter before the GET is sent.
 */
package com.renvenix.diagnose.module.upgrade.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.SignUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.MD5Utils;
import com.renvenix.framework.utils.NLog;
import com.hw.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicenseAction extends BaseAction {
    private final int TIMEOUT = 20 * 1000;

    public LicenseAction(Context context) {
        super(context);
    }

    /**
     * 获取最新的许可证
     *
     * @param serialNum
     * @param vin
     * @param carSystem
     * @param licenseData
     * @param licenseLength
     * @param diagnoseSoftVersion
     * @param dignoseSoftVersionLength
     */
    public LicenseNewBean getNewLicense(String serialNum, String vin,
                                        String carSystem, String licenseData, String licenseLength,
                                        String diagnoseSoftVersion, String dignoseSoftVersionLength, String cc) {
        // Stays null unless a non-empty reply is received and parsed, so callers must handle a
        // null result for network, parse or empty-reply failures.
        LicenseNewBean licenseNewBean = null;
        String serviceUrl = DiagnoseUrl.getTcarNeewLicense;
        // An empty vin is replaced before either parameter set is built, so the sent field and the
        // signed value always agree.
        if (StringUtils.isEmpty(vin)) {
            //说明第一次获取许可证——以前一直没激活过 Vin码为空 则使用规定好的17个0
            vin = "00000000000000000";
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("serialNo", serialNum);
        requestParams.put("vin", vin);
        requestParams.put("carModel", carSystem);
        requestParams.put("licenseData", licenseData);
        requestParams.put("licenseLength", licenseLength);
        requestParams.put("diagSoftLicense", diagnoseSoftVersion);
        requestParams.put("diagSoftLicenseLeng", dignoseSoftVersionLength);
        requestParams.put("cc", cc);

        // Holds the same eight fields as requestParams; a key added to one set but not the other
        // would make the sign disagree with the fields actually sent.
        Map<String, String> sPara = new HashMap<>();
        sPara.put("serialNo", serialNum);
        sPara.put("vin", vin);
        sPara.put("carModel", carSystem);
        sPara.put("licenseData", licenseData);
        sPara.put("licenseLength", licenseLength);
        sPara.put("diagSoftLicense", diagnoseSoftVersion);
        sPara.put("diagSoftLicenseLeng", dignoseSoftVersionLength);
        sPara.put("cc", cc);
        // The sign is computed from the map only, so every signed field must be in place first,
        // and the sign itself is not part of the signed string.
        String sign = getMd5Sign(DiagnoseUrl.TCARAPP_USERID_TOEKN, sPara);
        requestParams.put("sign", sign);

        try {
            Log.e("ykw", "params=" + requestParams.toString());
            String result = httpManager.get(serviceUrl, requestParams);
            Log.e("ykw", "getNewLicense2 json=" + result);
            // Only in debug builds, a reply that lacks the word success is shown as a toast.
            if (NLog.isDebug()) {
                if (!result.contains("success")) {
                    ToastUtils.showToastThread(result);
                }
            }
            // An empty reply leaves the result null; jsonToBean runs only on non-empty text.
            if (!TextUtils.isEmpty(result)) {
                licenseNewBean = jsonToBean(result, LicenseNewBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception inside the request block is printed and swallowed, so a failed call also
        // returns null.
        return licenseNewBean;
    }


    /**
     * Appends the token to the joined values and hashes the whole string; for example, values A
     * and B give the MD5 of AB followed by the token text.
     */
    @Override
    public String getMd5Sign(String tcarappUserIdToekn, Map<String, String> sPara) {
        String strLink = createLinkString(sPara);
        String md5Sign = strLink + tcarappUserIdToekn;
        return MD5Utils.MD5(md5Sign);
    }


    /**
     * Joins the map's values in ascending key order with no keys or separators; for example,
     * {vin=V, cc=C, carModel=M} sorts its keys as carModel, cc, vin and yields MCV.
     */
    @Override
    public String createLinkString(Map<String, String> params) {
        // The map is reassigned to the result of SignUtils.paraFilter, so only the entries it
        // returns take part in the sign.
        params = SignUtils.paraFilter(params);
        String prestr = "";
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting fixes the order regardless of HashMap iteration order, so the same fields always
        // produce the same sign.
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (i == keys.size() - 1) {
                prestr = prestr + value;
            } else {
                prestr = prestr + value;
            }
        }
        return prestr;
    }
}
