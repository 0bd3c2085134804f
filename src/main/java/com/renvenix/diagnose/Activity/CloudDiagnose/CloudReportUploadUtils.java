/*
 * Sends a list of cloud diagnostic records to the server when the device is online. When it is
 * offline and storage allows, it hands the records to a save task on the shared thread pool
 * instead. Upload results come back through a PresenterCallback. Cached results are posted as an
 * EventBus event, with their report URL and sub type stored in preferences. Non-cached results
 * fill the report info object from the record's JSON content. Either outcome then ends in a
 * broadcast of that report info, which is sent only when an info object exists.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FixedThreadPool;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.eventbus.CommonEvent;

import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CloudReportUploadUtils {
    private Context mContext;
    /**
     * Set by each start method before the upload and read by upLoadCloudData, so one instance
     * handles one upload at a time.
     */
    private List<CloudData> mListCloudData;
    /**
     * Set by the T-car entry point or created lazily in the upload callback, and never cleared, so
     * a later startUploadReport call reuses whatever info a previous call left here.
     */
    private TCarReportInfo infoData;

    public CloudReportUploadUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 开始上传或者保存报告
     * @param listCloudData
     */
    public void startUploadReport(List<CloudData> listCloudData) {
        // Stored in the field because upLoadCloudData reads the field, not a parameter.
        this.mListCloudData = listCloudData;
        // listCloudData must be non-null, since its size is read here before any null check.
        NLog.i("ykw", "startUploadReport:" + listCloudData.size());
        if (CommonTools.isNetConnected(mContext)) {// 有网络，上传
            upLoadCloudData();
        } else {// 无网络保存
            NLog.i("ykw", "没有网络，开始保存诊断报告");
            // Saving runs only when the reported free space exceeds 5; otherwise the user sees a
            // toast and the records are neither uploaded nor saved.
            if (FileUtils.getSDFreeSize() > 5) {
                FixedThreadPool.getInstance().executeRunnable(new CloudReportSaveTask(listCloudData));
            } else {
                NToast.shortToast(mContext, R.string.sd_no_storage_space);
            }
        }
    }

    /**
     * T车接口使用
     * @param listCloudData
     * @param info
     * @param sub_type 报告子类型
     */
    public void startUploadAndsetTcarReport(List<CloudData> listCloudData, TCarReportInfo info, String sub_type) {
        // Unlike startUploadReport, this also sets infoData, so sendBroadcast fires for both
        // success and failure.
        this.mListCloudData = listCloudData;
        this.infoData = info;
        NLog.i("ykw", "startUploadReport:" + listCloudData.size());
        if (CommonTools.isNetConnected(mContext)) {
            upLoadCloudData();
        } else {// 无网络保存
            NLog.i("ykw", "没有网络，开始保存诊断报告");
            if (FileUtils.getSDFreeSize() > 5) {
                // The save task also receives the sub type, so the report kind is kept for offline
                // storage.
                FixedThreadPool.getInstance().executeRunnable(new CloudReportSaveTask(listCloudData, sub_type));
            } else {
                NToast.shortToast(mContext, R.string.sd_no_storage_space);
            }
        }
    }

    private void upLoadCloudData() {
        // A null or empty list only logs, with no callback, event or broadcast.
        if (mListCloudData != null && mListCloudData.size() > 0) {
            new CloudDataUploadPrsenter(mContext).uploadCloudData(mListCloudData, new PresenterCallback() {

                @Override
                public void onSuccess(Bundle data) {
                    if (data == null) {
                        return;
                    }
                    // The cache flag picks the path: cached results go out as an event and to
                    // preferences, fresh ones are parsed into infoData.
                    boolean isCache = data.getBoolean("cache");
                    NLog.i("XEE", "----sendResult------" + data.toString());
                    NLog.i("XEE","----cache------"+isCache);
                    if (isCache) {
                        sendResult(data);
                        // Stores the URL and sub type so they can be read back after this object
                        // is gone.
                        PreferencesManager.getInstance(mContext).put("diagnose_result_url", data.getString("report_url"));
                        PreferencesManager.getInstance(mContext).put("diagnose_result_type", data.getString("tcar_sub_type"));
                    } else{
                        // Created here so the broadcast below has an object to carry, even when
                        // the caller supplied none.
                        if(infoData == null){
                            infoData = new TCarReportInfo();
                        }
                        try{
                            NLog.i("ykw", "bundle="+data.toString());
                            CloudData cloudData = data.getParcelable("info");
                            if(cloudData != null) {
                                // The record content is parsed as JSON; optString yields an empty
                                // string for a missing key, and a parse error jumps to the catch
                                // with infoData partly filled.
                                JSONObject obj = new JSONObject(cloudData.getContent());
                                infoData.setCar_brand(obj.optString("car_series"));
                                infoData.setCar_style(obj.optString("car_model"));
                                infoData.setCar_year(obj.optString("car_producing_year"));
                                infoData.setVin(obj.optString("vin"));
                                infoData.setCreate_time(cloudData.getDiagnose_no());
                                infoData.setSub_report_type(data.getString("tcar_sub_type"));
                                infoData.setDevice_sn(cloudData.getSerial_no());
                                infoData.setDiag_time(cloudData.getDiagTime());
                                infoData.setSupport_system(data.getString("supportSystem"));
                                infoData.setUn_support_system(data.getString("unSupportSystem"));
                                // Set after the record's own diag time, so the bundle's diagTime
                                // value is the one that remains.
                                infoData.setDiag_time(data.getInt("diagTime"));
                                NLog.i("ykw", "infoData="+infoData.toString());
                            }else{
                                NLog.i("ykw","----cloudData is null------");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Reached on both the cached and the non-cached paths; only a null bundle
                    // returns before it.
                    sendBroadcast(data);
                }

                @Override
                public void onFailure(int errCode) {
                    // The failure bundle holds only isSuccess, so sendBroadcast reads null for the
                    // string keys and 0 for diagTime.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSuccess", false);
                    sendResult(bundle);
                    sendBroadcast(bundle);
                }
            });
        } else {
            Log.e("ykw", "mListCloudData == null");
        }
    }
    
    /**
     * 广播发送诊断
     */
    private void sendBroadcast(Bundle data){
        // With no infoData nothing is broadcast, for example after startUploadReport with a cached
        // result on a fresh instance.
        if(infoData != null ){
            Intent intent = new Intent("com.renvenix.tcar.reportinfo");
            // Bundle.getBoolean returns false when the key is absent, so any bundle without
            // isSuccess counts as a failure.
            boolean isSuccess = data.getBoolean("isSuccess");
            intent.putExtra("result_report",isSuccess);
            infoData.setSupport_system(data.getString("supportSystem"));
            infoData.setUn_support_system(data.getString("unSupportSystem"));
            infoData.setDiag_time(data.getInt("diagTime"));
            // The report info is attached only on success; a failed broadcast carries just the
            // result flag.
            if(isSuccess){
                infoData.setUrl(data.getString("report_url"));
                infoData.setReport_id(data.getString("report_id"));
                intent.putExtra("tcar_reportinfo",infoData);
            }
            NLog.i("ykw","广播发送报告数据： infodata:"+infoData);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 发送结果
     */
    private void sendResult(Bundle data) {
        // Listeners pick the event up by type 53.
        postEvent(53, data);
    }

    private void postEvent(int eventType, Bundle data) {
        NLog.i("ykw", "cloud report util 将事件发送给监听者:"+eventType);
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        // The event is always marked successful; the real outcome is the isSuccess entry inside
        // the bundle.
        event.setSuccessful(true);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

}
