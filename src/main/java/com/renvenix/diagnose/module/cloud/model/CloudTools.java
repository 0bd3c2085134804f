/*
 * Starts diagnosis from a saved cloud report. It fills a VehicleInfo with the report's package id,
 * VIN, vehicle series, model year, the device serial number and the current language, and copies
 * each CloudDiagSystemInfo into a CloudSystemInfo. The diagnosis screen is then opened with
 * Tools.gotoDiagnoseByVINModel, passing an empty string and the report's package id.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.app.Activity;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.VehicleInfo;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;

import java.util.ArrayList;
import java.util.List;

public class CloudTools {
    public static void gotoDiagnoseByCloudHistory(Activity mContext, CloudReportListInfo cloudReportListInfo, List<CloudDiagSystemInfo> sysinfo) {
        VehicleInfo vehicleInfo = new VehicleInfo();
        vehicleInfo.setVehicleUID(cloudReportListInfo.getSoftpackageid());
        vehicleInfo.setVIN(cloudReportListInfo.getVin());
        // The serial number is read from the "serialNo" preference of the given Activity.
        vehicleInfo.setSN(PreferencesManager.getInstance(mContext).get("serialNo"));
        vehicleInfo.setMark(cloudReportListInfo.getVehicle_series());
        vehicleInfo.setYear(cloudReportListInfo.getModel_years());
        vehicleInfo.setLanguage(AndroidToLan.languages(Tools.getMatchedLanguage(mContext)));
        ArrayList<CloudSystemInfo> sys = new ArrayList<CloudSystemInfo>();
        // A null list leaves sys empty and goes straight to the final navigation call.
        if (sysinfo != null) {
            for (CloudDiagSystemInfo cloudDiagSystemInfo : sysinfo) {
                CloudSystemInfo systemInfo = new CloudSystemInfo();
                systemInfo.setName_id(cloudDiagSystemInfo.getName_id());
                systemInfo.setSystem_uid(cloudDiagSystemInfo.getSystem_uid());
                systemInfo.setSystem(cloudDiagSystemInfo.getSystem());
                sys.add(systemInfo);
                // The check runs after the add. With systems A, B and C where only B has no uid, A
                // and B are copied and C is never visited. The early return also skips setSysInfo.
                if(TextUtils.isEmpty(cloudDiagSystemInfo.getSystem_uid())){
                    //获取的报告是之前服务器没有将system_uid入库的的记录，导致APK无法快速测试!改用packageid进入
                    NLog.i("XEE", "获取的报告是之前服务器没有将system_uid入库的的记录，导致APK无法快速测试! 改用packageid进入");
                    Tools.gotoDiagnoseByVINModel(mContext, "", cloudReportListInfo.getSoftpackageid());
                    return;
                }
            }
        }
        vehicleInfo.setSysInfo(sys);
        // The diagnosis screen has no entry by system list, so the report's vehicle is entered by
        // its package id here as well.
        Tools.gotoDiagnoseByVINModel(mContext, "", cloudReportListInfo.getSoftpackageid());

    }
}
