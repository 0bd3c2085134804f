/*
 * Wraps a single app-wide object that hands request codes to AsyncTaskManager and acts as its
 * listener. updateSerialNoState stores the serial number in a field, queues
 * REQ_UPDATE_SERIALNO_STATE and saves state "2" locally. doInBackground later reads that field and
 * calls DiagnoseAction, and onSuccess only logs a successful BaseResponse.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.DiagnoseAction;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.utils.DeviceUtils;

/**
 * launch相关业务逻辑类，包括更新serialNo的state等
 */

public class LaunchLogic implements OnDataListener {

    /**
     * 逻辑代码层面的请求标识
     */
    public static final int REQ_SERIALNO_STATE = 90001;
    public static final int REQ_UPDATE_SERIALNO_STATE = 90002;
    public static final int REQ_TEST = 90004;
    public static final int REQ_GET_LATEST_MESSAGE = 90003;

    private Context mContext;
    private AsyncTaskManager mAsyncTaskManager;
    public static LaunchLogic instance;

    /**
     * Synchronized so only one instance is created. The application context is kept, so the
     * instance does not hold the caller's activity.
     */
    public static synchronized LaunchLogic getInstance(Context context) {
        if (instance == null) {
            instance = new LaunchLogic(context.getApplicationContext());
        }
        return instance;
    }

    private LaunchLogic(Context context) {
        mContext = context.getApplicationContext();
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
    }

    public void request(int reqType) {
        request(reqType, true);
    }

    /**
     * openDialog is passed to AsyncTaskManager, and the one-argument form uses true.
     */
    public void request(int reqType, boolean openDialog) {
        mAsyncTaskManager.request(reqType, openDialog, this);
    }

    @Override
    public Object doInBackground(int reqType) throws HttpException {
        // Only REQ_UPDATE_SERIALNO_STATE does work here; the other request codes return null.
        switch (reqType) {
            case REQ_UPDATE_SERIALNO_STATE:
                DiagnoseAction action = new DiagnoseAction(mContext);
                // serialNo is read when the task runs, so it holds the value from the latest
                // updateSerialNoState call.
                return action.updateTheSerialNoState(serialNo);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int reqType, Object resultObj) {
        switch (reqType) {
            case REQ_UPDATE_SERIALNO_STATE:
                if (resultObj != null) {
                    BaseResponse baseResponse = (BaseResponse) resultObj;
                    if (baseResponse == null)
                        return;
                    if (baseResponse.isSuccess()) {
                        NLog.d("yhx", "update Serial state success.");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int reqType, int errorCode, Object resultObj) {
    }

    private String serialNo;

    /**
     * 更新serialNo的状态（可用）
     */
    public void updateSerialNoState(String serialNo) {
        this.serialNo = serialNo;
        request(REQ_UPDATE_SERIALNO_STATE);
        // The local state is saved right after the request is handed off, not in onSuccess.
        // onFailure does nothing, so a failed request leaves this value in place.
        DeviceUtils.getInstance().saveSerialState(serialNo, "2");
    }
}
