package com.hw.golocar.utils;

import android.content.Context;

import com.hw.golocar.data.beans.statistical.AppStatisticalBean;
import com.renvenix.framework.common.PreferencesManager;

import org.simple.eventbus.EventBus;

/**
 * Usage statistics: a record of an operation of the connected device, posted under the
 * "event_add_app_statistical" tag as DiagnoseWaitUtils posts its own.
 */
public class AppStatisticalUtils {
    public static void addAppStatisticalTask(Context context, int operationType) {
        AppStatisticalBean bean = new AppStatisticalBean();
        bean.setDevice_sn(PreferencesManager.getInstance(context).get("serialNo"));
        bean.setOperation_type(operationType);
        bean.setStatus(1);
        EventBus.getDefault().post(bean, "event_add_app_statistical");
    }
}
