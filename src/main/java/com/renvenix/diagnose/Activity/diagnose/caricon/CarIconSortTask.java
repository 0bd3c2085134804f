/*
 * Lowers by one the numeric order stored in sname_zh for every icon sharing the given icon's soft
 * package id and serial number, then writes them back in one transaction.
 */
package com.renvenix.diagnose.Activity.diagnose.caricon;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;

import java.util.List;

public class CarIconSortTask implements Runnable {
    private Context mContext = null;
    private CarIcon carIcon = null;

    public CarIconSortTask(Context context, CarIcon carIcon) {
        this.mContext = context;
        this.carIcon = carIcon;
    }

    @Override
    public void run() {
        // Get car icon list of the same soft package and serial number.
        List<CarIcon> carIconList = CarIconUtils.getInstance(mContext)
                .getCarIconListBySoftId(carIcon.getSoftPackageId(),
                        carIcon.getSerialNo());
        // Nothing to renumber, so no database write happens.
        if (carIconList == null || carIconList.isEmpty()) {
            return;
        }

        // Go through the car list and decrease the order of each item.
        for (CarIcon carIcon : carIconList) {
            carIcon.setSname_zh(updateOrder(carIcon.getSname_zh()));
        }

        // Batch update the car list.
        DBManager.getInstance(mContext).getDaoSession().getCarIconDao()
                .updateInTx(carIconList);
    }

    /**
     * Decrements a numeric string, for example "5" gives "4" and "0" gives "-1"; empty or
     * non-numeric input gives "9999".
     */
    private String updateOrder(String order) {
        String temp = "9999";
        if (!TextUtils.isEmpty(order)) {
            try {
                int o = Integer.valueOf(order);
                temp = String.valueOf(o - 1);
            } catch (NumberFormatException e) {
            }
        }

        return temp;
    }

}
