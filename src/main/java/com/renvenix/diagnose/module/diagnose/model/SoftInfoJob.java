/*
 * A persisted job-queue task that sends the entered vehicle software's VIN information to the
 * server as JSON, through UserAction.uploadVinList with type 1. The queue holds the job until the
 * network is up and runs it on its own thread. A reply that is not a success, like any other
 * exception, makes the queue run the job again.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.UserAction;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.framework.network.http.HttpException;

/**
 * Uploads the VIN-list entry of a diagnosis (the vehicle software entered, type 1), the first
 * section of the VIN list, before the system sections.
 */
public class SoftInfoJob extends Job {
    private final String sn;
    private final String startTime;
    private final BasicSoftEnterBean softVinInfo;

    public SoftInfoJob(String sn, String startTime, BasicSoftEnterBean softVinInfo) {
        // Priority 1000. persist stores the job so it outlives an app restart, which needs the
        // three fields to be serializable. requireNetwork holds the job until a connection exists.
        // The group "sys" makes any other job in that group wait for this one, so uploads run one
        // at a time in queue order.
        super(new Params(1000).persist().requireNetwork().groupBy("sys"));
        this.sn = sn;
        this.startTime = startTime;
        this.softVinInfo = softVinInfo;
    }

    @Override
    public void onAdded() {
        Log.v("xlc", "vin info upload queued");
    }

    @Override
    public void onRun() throws Throwable {
        // A fresh UserAction is made on every run, using the application context because the job
        // may run after the screen that queued it is gone.
        UserAction action = new UserAction(GDApplication.getContext());
        // The bean is turned into JSON only now, at run time, not when the job is queued.
        BaseResponse response = action.uploadVinList(sn, startTime, 1, new Gson().toJson(softVinInfo));
        // Turning a refused reply into an exception makes the queue handle it exactly like a
        // network failure and schedule a retry.
        if (!response.isSuccess()) {
            throw new HttpException("vin info upload refused: " + response.getCode());
        }
    }

    /**
     * Cancellation, including reaching the queue's run limit, does nothing: the failure is neither
     * recorded nor reported.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable gives RETRY with no delay, so only the queue's own run limit stops a job
        // the server keeps refusing.
        return RetryConstraint.RETRY;
    }
}
