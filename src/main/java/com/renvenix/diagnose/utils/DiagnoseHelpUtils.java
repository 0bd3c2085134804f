/*
 * Opens the Bluetooth connection screen, passing the stored device serial number, or the
 * application's default when none is stored, as the "device_sn" extra.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.golocar.base.AppApplication;

public class DiagnoseHelpUtils {

    public static void jumpToBluetoothActivity(Context context){
        Intent intent = new Intent(context, BluetoothTcarActivity.class);
        String mDeviceSN = PreferencesManager.getInstance(context).get("serialNo", "");
        Log.e("helper", "divicesn="+mDeviceSN);
        // An empty stored serial falls back to the application default, so the extra is set even
        // when no serial was saved.
        if(StringUtils.isEmpty(mDeviceSN)){
            mDeviceSN = AppApplication.getDefaultSnSupport();
        }
        intent.putExtra("device_sn",mDeviceSN);
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
