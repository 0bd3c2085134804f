/*
 * Uploads the bus frames captured during a diagnosis session as one payload of kind 7. onRun
 * resolves the VIN, copies each BasicTotelLineBean into a CAN data entry, serializes the result
 * with Gson and sends it through UserAction.uploadVinList. Jobs of the "line" group run one at a
 * time once a network is available, and a refused response throws, so the queue retries.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.text.TextUtils;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.UserAction;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicTotelLineBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostTotalLineInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.socket.utils.DiagCarInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SoftTotalLineJob extends Job {

    /**
     * Elements are cast to BasicTotelLineBean in onRun; a null or empty list ends the run without
     * any upload.
     */
    ArrayList<BasicBean> list;
    int type;
    String sn, startTime,content;
    public SoftTotalLineJob(String sn, String startTime, ArrayList<BasicBean> basicBean) {
        // Priority 100, persisted, waits for a network, and grouped under "line" so that bus
        // uploads run one at a time.
        super(new Params(100).persist().requireNetwork().groupBy("line"));
        this.sn = sn;
        this.startTime = startTime;
        this.content = content;
        this.list = basicBean;
    }
    @Override
    public void onAdded() {
        Log.v("xlc","总线上传");

    }

    @Override
    public void onRun() throws Throwable {
        UserAction action = new UserAction(GDApplication.getContext());

        if (list != null && list.size() > 0) {
            // Called with the stored serial number and the package path before the payload is
            // built; its return value is not used here.
            DeviceUtils.getInstance().getDPUSoftInfo(PreferencesManager.getInstance(GDApplication.getContext()).get("serialNo"), PathUtils.getPackagePath());
            // The serial number sent is the one stored under "serialNo" when the job runs, not the
            // sn given to the constructor.
            String serialNo = PreferencesManager.getInstance(getApplicationContext()).get("serialNo");
            DiagCarInfo mDiagCarInfo = DiagnoseUtils.getInstance().getmDiagCarInfo();
            // VIN choice: the current car info's VIN when that is non-empty; otherwise, and also
            // when there is no car info, the VIN from DiagnoseInfo.
            String vin = "";
            if (mDiagCarInfo != null) {
                String vins = mDiagCarInfo.getVin();
                if (!TextUtils.isEmpty(vins)) {
                    vin = vins;
                } else {
                    vin = DiagnoseInfo.getInstance().getVin();
                }
            } else {
                vin = DiagnoseInfo.getInstance().getVin();
            }

            List<PostTotalLineInfo.CanDataListBean> canDataListBeans = new ArrayList<>();
            PostTotalLineInfo info = new PostTotalLineInfo();
            info.setVin(vin);
            for (int i = 0; i < list.size(); i++) {
                // Each frame keeps protocol type, baud rate, communication pin, data, ID and data
                // length, in list order.
                BasicTotelLineBean basicTotelLineBean = (BasicTotelLineBean) list.get(i);
                PostTotalLineInfo.CanDataListBean canDataListBean = new PostTotalLineInfo.CanDataListBean();
                canDataListBean.setProtocol_type(basicTotelLineBean.getProtocolType());
                canDataListBean.setBaud_rate(basicTotelLineBean.getBaud_rate());
                canDataListBean.setCommunicate_pin(basicTotelLineBean.getCommunicatePin());
                canDataListBean.setData(basicTotelLineBean.getData());
                canDataListBean.setId(basicTotelLineBean.getId());
                canDataListBean.setData_length(basicTotelLineBean.getDataDiamonLength());
                canDataListBeans.add(canDataListBean);
            }
            info.setCan_data_list(canDataListBeans);
            Gson gson = new Gson();
            String can_data_list = gson.toJson(info);
            // Sent as kind 7.
            BaseResponse response = action.uploadVinList(serialNo, startTime, 7, can_data_list);
            Log.v("xlc", "总线-" + response.getCode()+"-"+can_data_list);
            if (!response.isSuccess()) {
                throw new HttpException("bus line upload refused: " + response.getCode());
            }

        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries after any throwable, just as the other upload jobs do.
        return RetryConstraint.RETRY;
    }
}
