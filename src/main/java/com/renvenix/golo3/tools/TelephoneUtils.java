/*
 * Returns a device identifier: the IMEI from TelephonyManager when READ_PHONE_STATE is granted and
 * it is not empty, otherwise Settings.Secure.ANDROID_ID.
 */
package com.renvenix.golo3.tools;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

/**
 * 获取手机相关信息
 *
 */
public final class TelephoneUtils {
    /**
     * 获取设备IMEI，无权限或获取不到时用Android_ID代替
     * @param context
     * @return
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        // 检查权限
        if (ActivityCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限时用Android_ID代替
            imei = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            imei = tm.getDeviceId();
            // 部分机子获取不到IMEI 就用Android_ID代替
            if (StringUtils.isEmpty(imei)) {
                // isEmpty also treats the text "null" as missing, so that value falls back to
                // ANDROID_ID as well.
                imei = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }

        return imei;
    }
}
