/*
 * Uploads black-box data to the cloud and reports the outcome on EventBus. startUploadBlackbox
 * stores the serial, time and payload in fields and queues action 151 on AsyncTaskManager with
 * this object as listener. doInBackground then reads those fields and calls
 * CloudAction.UploadBlackboxData. onSuccess and onFailure post a CommonEvent of type 65 whose
 * Bundle carries is_result, plus record_id and share_url on success. Because the inputs live in
 * shared fields, a second start before the first background run overwrites the first call's data.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.diagnose.model.BaseDataResponse;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.hw.baseproject.eventbus.CommonEvent;

import org.simple.eventbus.EventBus;

public class UploadDataManager implements OnDataListener {
    private static UploadDataManager mInstance;
    private Context mContext;
    private AsyncTaskManager mAsyncTaskManager;
    private CloudAction cloudAction;
    private String serialno;
    private int dateTime;
    private String datastr;

    /**
     * Keeps the Context exactly as passed and hands it to AsyncTaskManager and CloudAction.
     */
    private UploadDataManager(Context mContext) {
        this.mContext = mContext;
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
        cloudAction = new CloudAction(mContext);
    }

    public static UploadDataManager getmInstance(Context context) {
        if (mInstance == null) {
            synchronized (UploadDataManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadDataManager(context);
                }
            }
        }
        return mInstance;
    }

    public void release() {
        mInstance = null;
    }

    private void request(int actionId) {
        // Registering this as the listener routes the result back through doInBackground, then
        // onSuccess or onFailure, keyed by the same action id.
        mAsyncTaskManager.request(actionId, true, UploadDataManager.this);
    }

    public void startUploadBlackbox(String serialno, long datetime, String data) {
        this.serialno = serialno;
        // The narrowing cast keeps only the low 32 bits, so a value outside int range wraps
        // around.
        this.dateTime = (int) datetime;
        datastr = data;
        request(151);
    }

    @Override
    public Object doInBackground(int i) throws HttpException {
        switch (i) {
            case 151:
                NLog.i("ykw", "upload data serial:" + this.serialno + ",datetime:" + this.dateTime);
                return cloudAction.UploadBlackboxData(datastr, this.serialno, dateTime);
        }
        // Any action id other than 151 produces a null result.
        return null;
    }

    @Override
    public void onSuccess(int i, Object object) {
        switch (i) {
            case 151:
                // A result counts as success only when it is non-null, has code 0 and has a
                // non-null data part; every other case falls through to the failure bundle below.
                if (object != null) {
                    BaseDataResponse baseRsponse = (BaseDataResponse) object;
                    NLog.i("ykw", "BaseDataResponse:" + baseRsponse.toString());
                    if (baseRsponse.getCode() == 0 && baseRsponse.getData() != null) {
                        NLog.i("ykw", "baserespens record id:" + baseRsponse.getData().getBlack_box_record_id() + ",url:" + baseRsponse.getData().getUrl());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_result", true);
                        bundle.putString("record_id", baseRsponse.getData().getBlack_box_record_id());
                        bundle.putString("share_url", baseRsponse.getData().getUrl());
                        postEvent(65, bundle);
                        // Returning here keeps the failure event below from also being posted.
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_result", false);
                postEvent(65, bundle);
                break;
        }


    }


    @Override
    public void onFailure(int i, int i1, Object object) {
        switch (i) {
            case 151:
                // Logs the action id; the second code argument is not used.
                NLog.i("ykw","请求失败:"+i);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_result", false);
                postEvent(65, bundle);
                break;
        }
    }

    private void postEvent(int event_type, Bundle bundle
    ) {
        CommonEvent<Bundle> commonEvent = new CommonEvent<>();
        commonEvent.setEventType(event_type);
        // The event is always marked successful; receivers must read the outcome from is_result in
        // the bundle.
        commonEvent.setSuccessful(true);
        commonEvent.setData(bundle);
        EventBus.getDefault().post(commonEvent);
    }
}
