/*
 * Presenter base class that sends numbered requests through a shared async task manager and passes
 * failures to an optional callback. request checks the network first and then registers this
 * presenter as the listener, so the doInBackground, onSuccess and onFailure hooks below are called
 * back for each request code; here they do nothing or return null. The callback field starts out
 * null, so nothing is reported until it is set.
 */
package com.renvenix.diagnose.module.base;

import android.content.Context;
import android.os.Handler;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;

public class BasePresenter implements OnDataListener {
    /**
     * 网络错误
     */
    public static final int NET_WORK_ERROR = 1;
    protected Context mContext;
    protected AsyncTaskManager mAsyncTaskManager;
    protected Handler mHandler;
    protected PresenterCallback callback;


    public BasePresenter(Context mContext) {
        this.mContext = mContext;

    }



    /**
     * 发起请求
     *
     * @param requestCode 请求码
     */
    public void request(int requestCode, boolean showWaitDialog) {
        // The network check runs only for requests that show a wait dialog; requests without one
        // go straight to the task manager even when offline.
        if (showWaitDialog && !CommonUtils.isNetworkConnected(mContext)) {
            if (callback != null) {
                callback.onFailure(NET_WORK_ERROR);
            }
            return;
        }
        // The manager is fetched on first use and then reused for later requests.
        if (mAsyncTaskManager == null) {
            mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
        }
        mAsyncTaskManager.request(requestCode, showWaitDialog, this);
    }



    /**
     * 显示错误信息，-999、-400、-200 统一按网络错误处理
     */
    public void showError(int error, String result) {
        if (callback != null) {
            // For example, error -400 reaches the callback as NET_WORK_ERROR (1), while error 403
            // is passed on unchanged as 403.
            if (error == -999 || error == -400 || error == -200) {
                callback.onFailure(NET_WORK_ERROR);
            } else {
                callback.onFailure(error);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    /**
     * 判断错误码是否为0
     *
     */
    public boolean isSuccess( int code) {
        // Only 0 counts as success; any other value, negative ones included, is a failure.
        return code == 0;
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
    }
}
