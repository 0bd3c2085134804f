/*
 * Builds signed HTTP GET requests to the license service and turns the JSON replies into
 * LicenseNewBean objects. Each method reads user_id and token from PreferencesManager and fills
 * RequestParams plus a separate map of the fields to sign. It then adds the sign that getMd5Sign
 * computes from the token and that map. Replies are parsed either by jsonToBean or by copying code
 * and the data object into the bean's dLicense map. A null return means an empty reply or a caught
 * failure.
 */
package com.renvenix.diagnose.module.license;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.hw.common.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseAction extends BaseAction {
    /**
     * 超时时间
     */
    private final int TIMEOUT = 20 * 1000;
    private final String softId_eobd = "EOBD2";
    /**
     * Selects the test or production host in getNewLicense and getDLicense; getTCarDLicense always
     * uses DiagnoseUrl.getTcarEz4DLicense.
     */
    private boolean isTest = false;
    public LicenseAction(Context ctx) {
        super(ctx);
    }

    /**
     * Sends the caller's cc as carModel and the stored user_id as cc, and the signed map holds the
     * same six fields as the request. An empty reply or any caught exception prints the trace and
     * gives null.
     */
    public LicenseNewBean getNewLicense(String serialNo, String versionNo, String cc, String diagSoftLicense, String diagSoftLicenseLength){
        String getEz4NewLicence = isTest?"http://license-test.example:8000/rest/syscode/getEz4NewLicence.json":"http://license.example/rest/syscode/getEz4NewLicence.json";
        String userId = PreferencesManager.getInstance(mContext).get("user_id");
        String token = PreferencesManager.getInstance(mContext).get("token");
        LicenseNewBean licenseNewBean = null;
        RequestParams params = new RequestParams();
        params.put("serialNo", serialNo);
        params.put("carModel", cc);
        params.put("versionNo", versionNo);
        params.put("diagSoftLicense", diagSoftLicense);
        params.put("diagSoftLicenseLeng", diagSoftLicenseLength);
        params.put("cc", userId);
        Map<String, String> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("carModel", cc);
        map.put("versionNo", versionNo);
        map.put("diagSoftLicense", diagSoftLicense);
        map.put("diagSoftLicenseLeng", diagSoftLicenseLength);
        map.put("cc", userId);
        // sign is added to params only after it is computed, so it never enters the map it signs.
        String sign = getMd5Sign(token, map);
        params.put("sign", sign);
        try {
            Log.e("ykw", "params=" + getEz4NewLicence + "?" + params.toString());
            String userInfo = httpManager.get(getEz4NewLicence, params);
            Log.e("ykw", "getNewLicense1 json=" + userInfo);
            if (!TextUtils.isEmpty(userInfo)) {
                licenseNewBean = jsonToBean(userInfo, LicenseNewBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseNewBean;
    }

    /**
     * Requests the dlicense for softId, sent as autoCode, with clientType ANDROID; all five
     * request fields are signed.
     */
    public LicenseNewBean getDLicense(String serialNo, String versionNo, String softId){
        String getEz4DLicenceStr = isTest?"http://license-test.example:8000/rest/syscode/getEz4DLicence.json":"http://license.example/rest/syscode/getEz4DLicence.json";

        String userId = PreferencesManager.getInstance(mContext).get("user_id");
        String token = PreferencesManager.getInstance(mContext).get("token");
        LicenseNewBean licenseNewBean = null;
        RequestParams params = new RequestParams();
        params.put("serialNo", serialNo);
        params.put("autoCode", softId);
        params.put("versionNo", versionNo);
        params.put("clientType", "ANDROID");
        params.put("cc", userId);
        Map<String, String> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("autoCode", softId);
        map.put("versionNo", versionNo);
        map.put("clientType", "ANDROID");
        map.put("cc", userId);
        String sign = getMd5Sign(token, map);
        params.put("sign", sign);
        try {
            Log.e("ykw", "dparams=" + getEz4DLicenceStr + "?" + params.toString());
            String json = httpManager.get(getEz4DLicenceStr, params);
            Log.e("ykw", "getDLicense json=" + json);
            if (!TextUtils.isEmpty(json)) {
                // A non-empty reply always yields a bean. optInt gives 0 when code is missing, and
                // dLicense is set only when data is a non-empty object, with each value stored as
                // the string from optString.
                licenseNewBean = new LicenseNewBean();
                JSONObject baseBean = new JSONObject(json);
                licenseNewBean.setCode(baseBean.optInt("code"));
                JSONObject data = baseBean.optJSONObject("data");
                if (data != null&&!data.toString().equals("")&&!data.toString().equals("{}")) {
                    HashMap<String, String> dLicenseMpa = new HashMap<>();
                    Iterator keys = data.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = data.optString(key);
                        dLicenseMpa.put(key,value);
                    }
                    licenseNewBean.dLicense = dLicenseMpa;
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return licenseNewBean;
    }

    /**
     * softId and license must not be null, because startsWith and length are called on them.
     * softId gains an _SF suffix unless it starts with RESET or already contains _SF, so "ABC"
     * becomes "ABC_SF" while "RESET_X" and "ABC_SF" stay as they are.
     */
    public LicenseNewBean getTCarDLicense(String serialNo, String versionNo, String softId, String license){
        String getTcarEz4DLicenseStr = DiagnoseUrl.getTcarEz4DLicense;

        String userId = PreferencesManager.getInstance(mContext).get("user_id");
        String token = PreferencesManager.getInstance(mContext).get("token");
        LicenseNewBean licenseNewBean = null;
        LogUtils.e("carModel_DLicense_1:"+softId);
        if(!softId.startsWith("RESET")&&!softId.contains("_SF")){
            softId = softId+"_SF";
        }
        LogUtils.e("carModel_DLicense_2:"+softId);
        Log.e("xlc", "autoCode=" + softId+",license="+license);
        RequestParams params = new RequestParams();
        params.put("serialNo", serialNo);
        params.put("autoCode", softId);
        params.put("versionNo", versionNo);
        params.put("licenseData", license);
        // licenseLength is the character count of license, so a 600-character string sends "600";
        // lon and lat are fixed at "0".
        params.put("licenseLength", String.valueOf(license.length()));
        params.put("lon", "0");
        params.put("lat", "0");
        params.put("clientType", "ANDROID");
        params.put("cc", userId);
        // The signature covers only serialNo, autoCode, versionNo and clientType; cc, licenseData,
        // licenseLength, lon and lat are sent outside it.
        Map<String, String> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("autoCode", softId);
        map.put("versionNo", versionNo);
        map.put("clientType", "ANDROID");
        params.put("licenseData", license);
        params.put("licenseLength", String.valueOf(license.length()));
        params.put("lon", "0");
        params.put("lat", "0");
        String sign = getMd5Sign(token, map);
        params.put("sign", sign);
        try {
            Log.e("ykw", "dparams=" + getTcarEz4DLicenseStr + "?" + params.toString());
            String json = httpManager.get(getTcarEz4DLicenseStr, params);
            Log.e("ykw", "getDLicense json=" + json);
            // Parsing matches getDLicense, but every exception is caught here, so a JSONException
            // returns the bean with its code unset and an earlier failure returns null.
            if (!TextUtils.isEmpty(json)) {
                licenseNewBean = new LicenseNewBean();
                JSONObject baseBean = new JSONObject(json);
                licenseNewBean.setCode(baseBean.optInt("code"));
                JSONObject data = baseBean.optJSONObject("data");
                if (data != null&&!data.toString().equals("")&&!data.toString().equals("{}")) {
                    HashMap<String, String> dLicenseMpa = new HashMap<>();
                    Iterator keys = data.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = data.optString(key);
                        dLicenseMpa.put(key,value);
                    }
                    licenseNewBean.dLicense = dLicenseMpa;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseNewBean;
    }

}
