/*
 * Despite its name this is not an Activity. It is a singleton OnDataListener that holds static
 * flags for which screen is active and starts automatic uploads of diagnostic logs.
 * uploadSpecialFunctionDiagnoseLog waits for the DeferredHandler to be idle, checks for network
 * and pending log files, then issues request code 200 through AsyncTaskManager. The
 * AsyncTaskManager calls back into doInBackground, onSuccess and onFailure on this object. The
 * flags are static, so all callers share them whatever instance they hold.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.framework.DeferredHandler;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.MLog;

import java.io.File;

public class MainActivity implements OnDataListener {

    private final String TAG = MainActivity.class.getSimpleName();

    private Context mContext;
    private static MainActivity mInstance;
    /**
     * Also the key used to look up an earlier request's state, so one upload at a time is tracked.
     */
    private final int REQ_SEND_DIAGNOSTIC_LOG_CODE = 200;// 反馈诊断日志

    /**
     * Static screen flags are shared across the process and are changed only through the setters
     * below.
     */
    private static boolean isDiagFlag;// 判断是否是诊断界面
    private static boolean isRemoteFlag;// 判断是否是VNCS远程连接界面
    private static boolean isWebRemoteFlag;// 判断是否是WEB远程诊断界面

    private AsyncTaskManager mAsyncTaskManager;

    public MainActivity(Context context) {
        mContext = context;
        mAsyncTaskManager = AsyncTaskManager.getInstance(context);
    }

    /**
     * The first Context is kept; Context arguments to later calls are ignored.
     */
    public static MainActivity getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MainActivity.class) {
                if (mInstance == null) {
                    mInstance = new MainActivity(context);
                }
            }
        }
        return mInstance;
    }

    public static boolean isDiagFlag() {
        return isDiagFlag;
    }

    public static void setDiagFlag(boolean isDiagFlag) {
        MainActivity.isDiagFlag = isDiagFlag;
    }

    public static boolean isRemoteFlag() {
        return isRemoteFlag;
    }

    public static void setRemoteFlag(boolean isRemoteFlag) {
        MainActivity.isRemoteFlag = isRemoteFlag;
    }



    public static boolean isWebRemoteFlag() {
        return isWebRemoteFlag;
    }

    public static void setIsWebRemoteFlag(boolean isWebRemoteFlag) {
        MainActivity.isWebRemoteFlag = isWebRemoteFlag;
    }

    /**
     * 自动上传诊断log到服务端
     *
     */
    public void uploadSpecialFunctionDiagnoseLog() {
        // Deferred until the handler is idle, so the file scan and request run later, not during
        // the caller's work.
        DeferredHandler.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                // 无网络，直接返回
                if (!CommonUtils.isNetworkConnected(mContext)) {
                    return;
                }
                // 功能诊断日志文件存放路径
                File logPath = new File(PathUtils.getSpecificLogsPath());
                // 存放路径下文件列表
                String[] logFileList = logPath.list();
                // 无待发送的诊断日志文件，直接返回
                if ((logFileList == null || logFileList.length == 0)
                        ) {
                    MLog.i(TAG, "特殊功能诊断日志文件不存在");
                    DiagnoseLogOfflineFeedbackManager manager = new DiagnoseLogOfflineFeedbackManager(
                            mContext, PathUtils.getPackagePath());
                    if (!manager.hasOfflineFeedbackItems()) {
                        MLog.d(TAG, "离线反馈诊断日志文件不存在");
                        return;
                    }
                }
                AsyncTask.Status requestState = AsyncTaskManager.getInstance(
                        mContext).getRequestState(
                        REQ_SEND_DIAGNOSTIC_LOG_CODE);
                // A new request is issued only when none with this code is known or the last one
                // has finished, so a pending or running upload is not duplicated.
                if ((null == requestState)
                        || (requestState == AsyncTask.Status.FINISHED)) {
                    if (null == requestState) {
                        MLog.i(TAG,
                                "SPACIAL_DIAGNOSE_LOG_FEEDBACK status is null");
                    }
                    // 属于自动反馈方式发送的请求
                    MLog.i(TAG, "AUTO SPACIAL_DIAGNOSE_LOG_FEEDBACK ");
                    // Passed as silent because the upload is automatic.
                    request(REQ_SEND_DIAGNOSTIC_LOG_CODE, true);
                }




            }
        });
    }

    public void request(int requestCode, boolean silentRequest) {
        // Registers this object as the listener, so the results come back to the callbacks below.
        mAsyncTaskManager.request(requestCode, silentRequest, this);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {

    }
}
