/*
 * Looks up the VIN for a licence plate through a cloud call and reports the outcome to a
 * PresenterCallback. getVinByPlate checks locale and network, posts an eight-second timeout
 * message to mHandler, shows a blocking wait dialog and starts request id REQ_VIN_BY_PLATE, which
 * doInBackground, onSuccess and onFailure each match on. The shared isTimeOut flag settles the
 * race: a result that arrives first cancels the timeout, and a timeout that fires first makes any
 * later result be dropped. A found VIN is written to the local VIN table before it is passed on.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoCodeResult;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.widget.dialog.WaitDialog;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

public class VinByPlatePresenter extends BasePresenter {
    /** 车牌查询VIN码 */
    private final int REQ_VIN_BY_PLATE = 10029;
    private Context mContext;
    private String m_Plate;
    private String vin = "";

    // 超时提示
    private final int TIME_OUT_TIP = 0x2100;
    // 超时时间
    private final int NET_WORK_MAX_WAIT_TIME = 1000 * 8;
    private WaitDialog waitDialog;
    private boolean isTimeOut = false;

    /**
     * With 0 the caller gets the plate and VIN directly; any other value also runs the automatic
     * model search on the VIN, and nothing in this class changes it from 1.
     */
    private int m_type = 1;//m_type-0,只需要获取VIN码,~0.需要智能识别车型

    public VinByPlatePresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 车牌获取到对应的VIN码
     */
    public void getVinByPlate(String Plate, PresenterCallback callback) {
        this.m_Plate = Plate;
        this.callback = callback;
        // Clears an earlier call's timeout state so its pending message can neither fail this
        // lookup nor leave it marked as timed out.
        isTimeOut = false;
        mHandler.removeMessages(TIME_OUT_TIP);
        // 海外不查询VIN码
        if (!Tools.isChineseLocal()) {
            NLog.e("XEE", "海外项目不查询车牌对应的VIN码");
            // -1 is the only failure code this presenter reports, for locale, network, empty
            // result, HTTP error and timeout alike.
            callback.onFailure(-1);
            return;
        }
        if (!CommonUtils.isNetworkConnected(mContext)) {
            callback.onFailure(-1);
            return;
        }
        // The eight-second limit (1000 * 8 ms) is counted from here, before the dialog is shown
        // and the request started.
        delaySendTimeout();
        // The field is overwritten just below, so an earlier dialog is closed first to keep only
        // one on screen.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        waitDialog = new WaitDialog(mContext, false, mContext.getResources().getString(R.string.common_title_tips), mContext.getString(R.string.identify_now), false);
        waitDialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key closes the dialog, so only the result, error or
        // timeout paths dismiss it.
        waitDialog.setCancelable(false);
        waitDialog.show();
        request(REQ_VIN_BY_PLATE, true);
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        // Any other id, or a null or empty plate, yields null.
        if (id == REQ_VIN_BY_PLATE && !TextUtils.isEmpty(m_Plate)) {
            CloudAction action = new CloudAction(mContext);
            return action.getVinByPlateNumber(m_Plate);
        }
        return null;
    }

    @Override
    public void onSuccess(int id, Object value) {
        if (id == REQ_VIN_BY_PLATE) {
            // 已超时后才返回的结果直接忽略
            if (isTimeOut) {
                return;
            }
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
            // Removing the pending timeout keeps it from reporting a second, failing callback
            // after this result.
            mHandler.removeMessages(TIME_OUT_TIP);
            // A null or empty VIN string is reported as failure below.
            vin = (String) value;
            NLog.i("XEE", "查询车牌:" + m_Plate + "对应的vin:" + vin);
            if (!MyTools.isEmpty(vin)) {
                // 将数据保存到本地数据库
                insertVINDBData();
                Bundle bundle = new Bundle();
                bundle.putString("plate", m_Plate);
                bundle.putString("vin", vin);
                // The auto code search's own bundle is passed on with "plate" added, not the local
                // one holding "vin".
                if (m_type == 0) {
                    callback.onSuccess(bundle);
                } else {
                    DiagnoseUtils.getInstance().startAutoCodeSearch(mContext, vin, new IAutoCodeResult() {
                        @Override
                        public void onSuccess(Bundle bundle) {
                            bundle.putString("plate", m_Plate);
                            callback.onSuccess(bundle);
                        }

                        @Override
                        public void onFailed() {
                            callback.onFailure(-1);
                        }
                    });
                }
            } else {
                callback.onFailure(-1);
            }
        }
    }

    @Override
    public void onFailure(int id, int httpStatusCode, Object errorMessage) {
        if (id == REQ_VIN_BY_PLATE) {
            // 已超时后才返回的错误直接忽略
            if (isTimeOut) {
                return;
            }
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
            mHandler.removeMessages(TIME_OUT_TIP);
            callback.onFailure(-1);
        }
    }

    /**
     * 网络超时提示
     */
    public void delaySendTimeout() {
        Message msg = new Message();
        msg.what = TIME_OUT_TIP;
        mHandler.sendMessageDelayed(msg, NET_WORK_MAX_WAIT_TIME);
    }

    /**
     * 超时提示延时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only TIME_OUT_TIP is handled; setting isTimeOut here makes onSuccess and onFailure
            // ignore a result that comes in later.
            switch (msg.what) {
                case TIME_OUT_TIP:
                    NLog.i("XEE", "车牌查询VIN超时");
                    isTimeOut = true;
                    if (waitDialog != null) {
                        waitDialog.dismiss();
                    }
                    callback.onFailure(-1);
                    break;
            }
        }
    };

    /***
     * 将VIN码和车牌保存到本地数据库
     */
    private void insertVINDBData() {
        // Pairs the current vin and m_Plate in a CloudVINInfo and hands it to the VINInfoDao
        // instance for this context.
        CloudVINInfo info = new CloudVINInfo();
        info.setVin(vin);
        info.setPlate(m_Plate);
        VINInfoDao vinInfoDao = VINInfoDao.getInstance(mContext);
        vinInfoDao.insertVINData(info);
    }
}
