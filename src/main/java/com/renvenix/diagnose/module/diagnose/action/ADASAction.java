/*
 * Registers an ADAS card password against a device serial number through a signed HTTP GET and
 * parses the reply into a BaseResponse. The URL is looked up by key, with a fixed address as
 * fallback, and the user id and token come from stored preferences.
 */
package com.renvenix.diagnose.module.diagnose.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.MD5Utils;

public class ADASAction extends BaseAction {
    private static final String TAG = "ADASAction";
    private static final String adas_register_url = "https://mycar.vendor.example/rest/syscode/adasCardReg.json";
    private static final String adas_get_data_url = "https://mycar.vendor.example/rest/syscode/getAdasKeyBySn.json";

    public ADASAction(Context context) {
        super(context);
    }

    /**
     * ADAS数据注册
     *
     * @param sn          SN
     * @param cardnum     卡密码
     * @return
     * @throws HttpException
     */
    public BaseResponse registerAdasInfo(String sn, String cardnum) throws HttpException {
        BaseResponse response = null;
        // This local shadows the class constant of the same name; an empty configured value falls
        // back to the literal address.
        String adas_register_url = getUrlByKey(ADASKeyConstant.adas_register_url);
        if (adas_register_url.isEmpty()) {
            adas_register_url = "https://mycar.vendor.example/rest/syscode/adasCardReg.json";
        }
        RequestParams params = new RequestParams();
        String cc = PreferencesManager.getInstance(mContext).get("user_id");
        params.put("cc", cc);
        String flag = "1";
        params.put("flag", flag);
        params.put("cardPasw", cardnum);
        params.put("serialNo", sn);
        String token = PreferencesManager.getInstance(mContext).get("token");
        // The sign is the MD5 of card password, flag, serial number and token joined in that
        // order, so changing any of those values or their order changes the sign.
        String sign = MD5Utils.encrypt(cardnum + flag + sn + token);
        params.put("sign", sign);
        String json = "";
        try {
            json = httpManager.get(adas_register_url, params);
            // A null or empty body returns null instead of a parsed response.
            if (!TextUtils.isEmpty(json)) {
                response = jsonToBean(json, BaseResponse.class);
            }
        } catch (HttpException e) {
            // Prints and then rethrows, so callers still receive the HttpException.
            e.printStackTrace();
            throw e;
        }
        return response;
    }

    /**
     * Key names passed to getUrlByKey to look up configured URLs.
     */
    public class ADASKeyConstant extends KeyConstant {
        public static final String adas_get_data_url = "adas_get_data_url";
        public static final String adas_register_url = "adas_register_url";
    }
}
