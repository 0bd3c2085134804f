/*
 * Gathers the fault data from the last vehicle diagnosis and hands it to CloudReportUploadUtils
 * for upload. The car info, system status list and scan list all come from the DiagnoseUtils
 * singleton. Before the upload, the first cloud record is filled with the supported and
 * unsupported systems and the stored scan time.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Activity.CloudDiagnose.CloudReportUploadUtils;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudDataManager;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class LocalFaultReportUtils {


    /**
     * 收集本次诊断的故障数据并上传报告
     */
    public synchronized void ShowAllLocalReport(Context mContext) {

        // A null car info means no vehicle has been diagnosed, so no report is built.
        DiagCarInfo mDiagCarInfo = DiagnoseUtils.getInstance().getmDiagCarInfo();
        // 为空代表没有诊断过车辆，直接返回
        if (mDiagCarInfo == null) {
            return;
        }

        ArrayList<BasicSystemStatusBean> m_BasicSystemStatusBeanList = DiagnoseUtils.getInstance()
                .getM_BasicSystemStatusBeanList();
        ArrayList<CloudData> cloudList = CloudDataManager.getInstance(mContext)
                .getCloudDataList(mDiagCarInfo, m_BasicSystemStatusBeanList, true);
        TCarReportInfo mreportInfo = CloudDataManager.getInstance(mContext)
                .getTcarReportInfo(mDiagCarInfo, m_BasicSystemStatusBeanList, 1);
        // "3" is used only when getTcarReportInfo returns null.
        String sub_report_type = "3";
        if (mreportInfo != null) {
            sub_report_type = mreportInfo.getSub_report_type();
        }
        if (cloudList != null && cloudList.size() > 0) {
            // Only the first record gets the system lists; an empty or null list is passed to the
            // upload without them.
            initSystemInfo(cloudList.get(0), mContext);
        }
        new CloudReportUploadUtils(mContext).startUploadAndsetTcarReport(cloudList, mreportInfo, sub_report_type);
    }

    /**
     * Entries whose names match the three scan-progress strings are skipped. A null Context leaves
     * those strings as "", so only entries with empty names are skipped then.
     */
    private void initSystemInfo(CloudData data, Context mActivity){
        try{
            ArrayList<BasicSystemStatusBean> os = DiagnoseUtils.getInstance().getmSystemScanList();
            JSONObject mSupportSystem = new JSONObject();
            JSONObject mUnSupportSystem = new JSONObject();
            if(os != null) {
                for (int i = 0; i < os.size(); i++) {
                    String systemName = os.get(i).getSystemName();
                    String initializingName = "";
                    String scanningName = "";
                    String communicatingName = "";
                    if (mActivity != null){
                        initializingName = mActivity.getString(R.string.tcar_full_system_scan_initializing);
                        scanningName = mActivity.getString(R.string.tcar_full_system_scan_system);
                        communicatingName = mActivity.getString(R.string.tcar_full_system_scan_communicating);}

                    if (!systemName.equals(initializingName)
                            &&
                            !systemName.equals(scanningName) &&
                            !systemName.equals(communicatingName)) {
                        // An isNew value of 255 marks an unsupported system. Keys are positions in
                        // the scan list, so skipped entries leave gaps, for example keys "0" and
                        // "2".
                        if (os.get(i).getIsNew() != 255)
                            mSupportSystem.putOpt(String.valueOf(i), systemName);
                        else
                            mUnSupportSystem.putOpt(String.valueOf(i), systemName);
                    }
                }
            }
            data.setSupportSystem(mSupportSystem.toString());
            data.setUnSupportSystem(mUnSupportSystem.toString());
            // Falls back to 0 when no full-scan time has been stored.
            data.setDiagTime(PreferencesManager.getInstance(mActivity).get("full_scan_diagnose_time", 0));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
