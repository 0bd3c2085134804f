/*
 * Binds and unbinds flash test devices by serial number over HTTP POST. Each method looks up its
 * URL by a config key, falls back to a fixed address when the lookup is empty, and then reads the
 * JSON reply. Binding returns the parsed response, or null on an empty body, while unbinding
 * reduces the reply to a boolean. HttpException from the post passes straight to the caller.
 */
package com.renvenix.diagnose.module.cloud.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.cloud.model.CloudBaseResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.NLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAction extends BaseAction {
    public BindAction(Context context) {
        super(context);
    }

    /**
     * 通过序列号绑定闪测设备
     */
    public CloudBaseResponse bindingFlashDeviceBySN(String cc_user_id, String serial_number, String verify_code) throws HttpException {

        String key = "binding_flash_device_by_sn";
        String path = getUrlByKey(key);
        NLog.i("binddebug", "绑定闪测设备，配置是否下发 url:" + path);

        // The fixed address is used only when the key gives null or an empty string.
        String url = TextUtils.isEmpty(path) ? "http://test.example/Home/OverseaApi/bindingDevice/" : path;

        RequestParams params = new RequestParams();
        params.put("cc_user_id", cc_user_id);
        params.put("serial_number", serial_number);
        params.put("verify_code", verify_code);

        NLog.i("binddebug", "Flash SN绑定的参数: cc_user_id=" + cc_user_id + ", serial_number=" + serial_number);
        String json = httpManager.post(url, params);
        NLog.i("binddebug", "Flash 通过SN绑定的返回json:" + json);
        if (!TextUtils.isEmpty(json)) {
            // The whole reply is mapped onto CloudBaseResponse; when the body is empty no parsing
            // happens and the caller gets null.
            return jsonToBean(json, CloudBaseResponse.class);
        }
        return null;
    }


    /**
     * 解绑定闪测设备
     */
    public boolean unBindingFlashDevice(String cc_user_id, String serial_number)
            throws HttpException {
        // This stays false for an empty body, invalid JSON, a missing code or any code other than
        // 0.
        boolean flag = false;
        String key = "unbinding_flash_device";
        String path = getUrlByKey(key);
        NLog.i("binddebug", "解绑闪测设备 配置是否下发 url:" + path);

        String url = TextUtils.isEmpty(path) ? "http://test.example/Home/OverseaApi/delbingDevice/" : path;

        RequestParams params = new RequestParams();
        params.put("cc_user_id", cc_user_id);
        params.put("serial_number", serial_number);


        NLog.i("binddebug", "解绑的参数:" + params.toString());
        String json = httpManager.post(url, params);
        NLog.i("binddebug", "解绑返回json:" + json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getInt throws JSONException when "code" is missing or not numeric, which the
                // catch below turns into false. For example, {"code":0} gives true and {"code":3}
                // gives false.
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    flag = true;
                }
            } catch (JSONException e) {
                // JSON errors are only printed, so the method returns false instead of throwing.
                e.printStackTrace();
            }
        }
        return flag;
    }

}
