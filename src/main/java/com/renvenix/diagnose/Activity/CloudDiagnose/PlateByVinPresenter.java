/*
 * Finds a licence plate for a VIN. Outside a Chinese locale it fails at once with -1. Online, it
 * arms an 8-second timeout and starts a network request. If the timeout fires first, the local VIN
 * table answers and the late response is dropped. If the response comes first, the timer is
 * cancelled, the plate is saved locally and returned with model year and model. When offline or
 * the request fails, it falls back to the local table.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.model.PlateResponse;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

/**
 * 通过VIN查询车牌
 */
public class PlateByVinPresenter  extends BasePresenter {

    private final int REQ_PLATE_BY_VIN = 10019;
    private Context mContext;
    private String m_Plate;
    /**根据VIN查询车牌*/
    private String vin = "";

    private final int TIME_OUT_TIP = 0x2100;
    /**
     * Timeout in milliseconds: 8000 means the network gets 8 seconds before the local fallback
     * answers.
     */
    private final int NET_WORK_MAX_WAIT_TIME = 8000;
    private boolean isTimeOut = false;

    public PlateByVinPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getPlateByVIN(String Vin,PresenterCallback callback){
        this.vin = Vin;
        this.callback = callback;
        // Clears the flag and any pending timer from a previous lookup so it cannot end this one.
        isTimeOut = false;
        mHandler.removeMessages(TIME_OUT_TIP);
        if(!Tools.isChineseLocal()){
            NLog.e("XEE","海外项目不查询车牌");
            // The callback must be non-null here, since it is called without a check.
            callback.onFailure(-1);
            return;
        }
        if(CommonUtils.isNetworkConnected(mContext)){
            delaySendTimeout();
            request(REQ_PLATE_BY_VIN,true);
        }else{
            getPlateByVINDao();
        }
    }


    /**
     * The local answer carries only the plate, with no year or model; an unknown VIN reports -1.
     */
    private void getPlateByVINDao(){
        CloudVINInfo cloudVINInfo = VINInfoDao.getInstance(mContext).getVinInfoByVin(vin);
        if(cloudVINInfo != null){
            // A null or empty stored plate is returned as an empty string, so a found VIN always
            // succeeds.
            m_Plate = MyTools.isEmpty(cloudVINInfo.getPlate()) ? "" : cloudVINInfo.getPlate();
            Bundle data = new Bundle();
            data.putString("plate",m_Plate);
            callback.onSuccess(data);
        }else{
            callback.onFailure(-1);
        }
    }
    @Override
    public Object doInBackground(int action) throws HttpException {
        switch (action){
            case REQ_PLATE_BY_VIN:
                // An empty VIN skips the network call and yields null.
                if(!TextUtils.isEmpty(vin)){
                    CloudAction cloudAction = new CloudAction(mContext);
                    PlateResponse plateResponse  =cloudAction.getPlateByVin(vin);
                    return plateResponse;
                }
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int action, Object response) {
        switch (action){
            case REQ_PLATE_BY_VIN:
                // Once the timeout has already answered from the local table, a late response is
                // ignored so the callback fires only once.
                if(isTimeOut){
                    return;
                }
                // Cancels the pending timeout because the network answered in time.
                mHandler.removeMessages(TIME_OUT_TIP);
                PlateResponse plateResponse = (PlateResponse) response;
                if(plateResponse != null && plateResponse.getData() != null){
                    m_Plate = plateResponse.getData().getPlate_number();
                    NLog.i("XEE","VIN获取后从网络查询到的车牌:"+m_Plate);
                    m_Plate = MyTools.isEmpty(m_Plate) ? "" : m_Plate;
                    // Saves the plate under the VIN so later offline or timed-out lookups can
                    // return it.
                    VINInfoDao.getInstance(mContext).updataVINPlate(vin,m_Plate);
                    if(callback != null){
                        Bundle data = new Bundle();
                        data.putString("plate",m_Plate);
                        data.putString("year",plateResponse.getData().getModel_years());
                        data.putString("model",plateResponse.getData().getModels());
                        callback.onSuccess(data);
                    }
                }else{
                    if(callback != null){
                        callback.onFailure(-1);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int action, int errorCode, Object errorMsg) {
        switch (action){
            case REQ_PLATE_BY_VIN:
                if(isTimeOut){
                    return;
                }
                mHandler.removeMessages(TIME_OUT_TIP);
                // A failed request falls back to the local table rather than reporting failure
                // directly.
                getPlateByVINDao();
                break;
        }
    }

    /**
     * 开启定时器监听
     */
    public void delaySendTimeout(){
        Message message = new Message();
        message.what = TIME_OUT_TIP;
        // Fires TIME_OUT_TIP after NET_WORK_MAX_WAIT_TIME unless onSuccess or onFailure removes it
        // first.
        mHandler.sendMessageDelayed(message,NET_WORK_MAX_WAIT_TIME);
    }

    /**
     * Built with no Looper argument, so it runs on the thread that created the presenter, and the
     * timeout fallback runs there too.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what){

                case TIME_OUT_TIP:
                    NLog.i("XEE", "车牌查询超时,从缓存获取");
                    // Set before the fallback so any response arriving afterwards is dropped.
                    isTimeOut = true;
                    getPlateByVINDao();
                    break;
                default:
                    break;
            }
        }
    };
}
