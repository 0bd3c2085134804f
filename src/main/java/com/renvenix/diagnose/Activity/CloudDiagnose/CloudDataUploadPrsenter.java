/*
 * Uploads the records of one diagnosis to the cloud one at a time, always sending the head of the
 * list. uploadCloudData copies the shared metadata out of the first record, because records are
 * removed from the list as they are accepted, then starts a request tagged REQ_UPLOAD_CLOUD_DATA.
 * doInBackground sends the current head record, and onSuccess removes it and requests the next
 * one, or retries the same record after a rejected response until its retries run out. At the end
 * the temporary file is deleted, and only non-CC reports hand a success Bundle to the callback.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudReportUploadResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传一次诊断过程的所有信息 
 */
public class CloudDataUploadPrsenter extends BasePresenter{
    
    private List<CloudData> mListCloudData; 
    private final int UPLOAD_TIME = 3;
    /**
     * Retries left for the current record. It starts at UPLOAD_TIME and is reset to it after each
     * accepted record, so each record gets three attempts: for example 3, 2, 1, 0 ends the upload.
     */
    private int mReloadTime = 3;
    private static final int REQ_UPLOAD_CLOUD_DATA = 0x5101;
    private Context mContext;
    private String fileName;
    private boolean isCCCReport = false;    //是否是上传cc报告
    private String remote_type;     //自动识别的型号
    private String user_id;
    private String user_name;
    private String mCrashReportName = "";
    /**
     * Sub type returned in the success Bundle when no record of type "1" supplies one.
     */
    private String tcar_sub_type = "3";

    private int diagTime;
    private String supportSystem;
    private String unSupportSystem;

    public CloudDataUploadPrsenter(Context context) {
        super(context);
        mContext = context;
    }
    
    /**
     * 上传诊断流程数据
     */
    public void uploadCloudData(List<CloudData> listData, PresenterCallback callback){
        this.callback = callback;
        this.mListCloudData = listData;
        //从已保存的对象中取出文件名，type，user_id(在发送请求时，会删除mListCloudData的数据),判断是否上传成功，再删除临时文件
        fileName = mListCloudData.get(0).getFileName();
        remote_type = mListCloudData.get(0).getRemote_typ();
        user_id = mListCloudData.get(0).getUser_id();
        user_name = mListCloudData.get(0).getUser_name();
        // Report type 1 marks a CC report. Such uploads still delete the temporary file but never
        // pass a success Bundle to the callback.
        isCCCReport = mListCloudData.get(0).getReport_type() == 1;
        mCrashReportName = mListCloudData.get(0).getCrash_report_name();
        diagTime = mListCloudData.get(0).getDiagTime();
        supportSystem = mListCloudData.get(0).getSupportSystem();
        unSupportSystem = mListCloudData.get(0).getUnSupportSystem();
        // Every record is scanned, so if several have type "1" the last one parsed wins. Content
        // that is not valid JSON keeps the previous value, and an object without the key gives an
        // empty string from optString.
        for (int i = 0; i< listData.size(); i++){
            if (listData.get(i).getType().equals("1")) {
                String sub_report_type = listData.get(i).getContent();
                try {
                    JSONObject jobj = new JSONObject(sub_report_type);
                    tcar_sub_type = jobj.optString("sub_report_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The crash report file named by the first record is deleted before any data is sent, not
        // after the upload finishes.
        if(!TextUtils.isEmpty(mCrashReportName)){
            FileUtils.deleteFile(mCrashReportName);
            NLog.i("ykw" ,"开始上传报告，删除缓存文件:"+mCrashReportName);
        }

        request(REQ_UPLOAD_CLOUD_DATA, true);
        
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        
        // Only the head record is sent here. onSuccess removes it once it is accepted, so the next
        // request sends the following record. If the list is empty, true is returned, and
        // onSuccess treats that as a failure because it is not a response object.
        if(requestCode == REQ_UPLOAD_CLOUD_DATA && mListCloudData.size()>0){
            return new CloudAction(mContext).uploadCloudData(mListCloudData.get(0));
        }
        return true;
    }
    
    @Override
    public void onSuccess(int requestCode, Object object) {
        
        if(requestCode == REQ_UPLOAD_CLOUD_DATA){
            
            // Any result that is not a response object, including null, fails the whole upload at
            // once without using retries.
            if(object == null || !(object instanceof CloudReportUploadResponse)){
                callback.onFailure(1);
            }
            else{
                CloudReportUploadResponse response = (CloudReportUploadResponse) object;
                if(response.isSuccess()){  //上传一次数据成功之后，再上传下一次数据
                    mReloadTime = UPLOAD_TIME;
                    CloudData cloudData = null;
                    // cloudData keeps the last record sent, so the final Bundle carries the record
                    // that completed the upload.
                    if(mListCloudData.size()>0) {
                        cloudData = mListCloudData.get(0);
                        mListCloudData.remove(0);
                    }
                    if(mListCloudData.size()>0){
                        request(REQ_UPLOAD_CLOUD_DATA, true);
                    }
                    else{
                        NLog.i("ykw" ,"*********所有数据上传成功******** isCCCReport:"+isCCCReport+" url:"+response.getUrl());
                        deleteFile();
                        if (!isCCCReport){
                            Bundle bundle = new Bundle();   //返回上传成功和报告地址
                            // cache is true when the first record had no file name, meaning there
                            // is no temporary file behind the upload.
                            if (TextUtils.isEmpty(fileName)) {
                                bundle.putBoolean("cache", true);
                            }
                            else {
                                bundle.putBoolean("cache", false);
                            }
                            if (cloudData!=null) {
                                bundle.putParcelable("info", cloudData);
                                NLog.i("ykw","cloudData="+cloudData.toString());
                            }
                            bundle.putString("report_url", response.getUrl());
                            bundle.putString("report_id", response.getReport_id());
                            bundle.putBoolean("isSuccess", true);
                            bundle.putString("user_id", user_id);
                            bundle.putString("remote_type", remote_type);
                            bundle.putString("user_name",user_name);
                            bundle.putString("tcar_sub_type" ,tcar_sub_type);
                            bundle.putString("supportSystem", supportSystem);
                            bundle.putString("unSupportSystem", unSupportSystem);
                            bundle.putInt("diagTime", diagTime);

                            NLog.i("ykw","diagTime="+diagTime+",supportSystem="+supportSystem+",unSupportSystem="+unSupportSystem);
                            callback.onSuccess(bundle);
                        }
                    }
                }
                else{
                    // A rejected response spends one retry on the same record, which stays at the
                    // head of the list.
                    mReloadTime--;
                    if(mReloadTime == 0){
                        NLog.e("ykw" ,"*********所有数据上传失败********");
                        deleteFile();
                        // Once retries run out, the callback is told of the failure only for
                        // non-CC reports without a file name. In every other case it gets no call.
                        if (!isCCCReport && TextUtils.isEmpty(fileName)) {
                            callback.onFailure(1);
                        }
                    }
                    else{       //如果上传失败，则5S后再次上传。
                        try {
                            // The five second wait blocks whichever thread delivers onSuccess
                            // before the same record is requested again. If the wait is
                            // interrupted, no new request is made.
                            Thread.sleep(5000);
                            request(REQ_UPLOAD_CLOUD_DATA, true);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object object) {
        // Transport failures end the upload at once without using the retry budget, and they are
        // reported only when a callback is set.
        if(requestCode == REQ_UPLOAD_CLOUD_DATA && callback != null){
            callback.onFailure(1);
        }
    }

    //上传成功或者失败后删除文件
    private void deleteFile(){
        // TextUtils.isEmpty also covers null, so a missing name skips the delete.
        if(!TextUtils.isEmpty(fileName)) {
            FileUtils.deleteFile(fileName);
            NLog.i("ykw" ,"删除文件:"+fileName);
        }
    }
    
}
