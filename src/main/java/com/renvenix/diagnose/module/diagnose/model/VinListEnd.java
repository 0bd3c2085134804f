/*
 * Sends the closing packet of an upload session: kind 8 with empty content for the serial number
 * and start time. A refused response throws, and the queue retries.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.UserAction;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.network.http.HttpException;

public class VinListEnd extends Job {
    private String sn, startTime;
    /**
     * Holds the response of the latest run and is replaced on each attempt; it is null until onRun
     * has called the server.
     */
    public  BaseResponse response;
    public String vin;
    public String softPackId;

    public VinListEnd(String sn, String startTime, String softPackId, String vin) {
        // Priority 1 is below the 100 used by the payload jobs, so the queue prefers pending
        // payload jobs over this one; no group is set.
        super(new Params(1).persist().requireNetwork());
        this.sn = sn;
        this.startTime = startTime;
        this.vin = vin;
        this.softPackId = softPackId;
    }

    @Override
    public void onAdded() {
            Log.v("xlc","开始上传vinlist结束包");
    }

    @Override
    public void onRun() throws Throwable {
        UserAction action = new UserAction(GDApplication.getContext());
         // Content is an empty string because kind 8 only marks the end of the session.
         response = action.uploadVinList(sn, startTime,8,"");
        Log.v("xlc","完成结束---"+ response.getCode());
        if (!response.isSuccess()) {
            throw new HttpException("end upload refused: " + response.getCode());
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }
}
