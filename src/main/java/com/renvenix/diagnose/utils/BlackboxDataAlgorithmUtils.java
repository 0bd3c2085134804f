package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the black-box records' OBD values (one PID byte, then its data) into data-stream rows,
 * with the same formulas and units as the car-status screen (CarConditionUtils).
 */
public class BlackboxDataAlgorithmUtils {
    private final CarConditionUtils carConditionUtils;

    public BlackboxDataAlgorithmUtils(Context context) {
        carConditionUtils = new CarConditionUtils(context);
    }

    /**
     * Adds the rows of one PID value to list. Without isHasValue only the names are wanted (for
     * choosing what to show); the time is set by the caller from the record (isHasTime).
     */
    public void getDateForBlackbox(byte[] pidData, List<DsBean> list, boolean isHasTime, boolean isHasValue) {
        if (pidData == null || pidData.length == 0) {
            return;
        }
        ArrayList<CarConsInfomationBean> values = new ArrayList<>();
        carConditionUtils.getDateForCarCons(pidData, values);
        for (CarConsInfomationBean value : values) {
            DsBean bean = new DsBean();
            bean.setName(value.getCarconsName());
            bean.setUnit(value.getDataUnit() == null ? "" : value.getDataUnit());
            if (isHasValue) {
                bean.setValue(first(value.getCarData(), value.getMILStatus(), value.getFaultcodeNum(),
                        value.getFuelStatus1(), value.getFuelStatus2(), value.getFuelConsforkm(), value.getFuelConsforh()));
            } else {
                bean.setValue("");
            }
            list.add(bean);
        }
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null) {
                return v;
            }
        }
        return "";
    }
}
