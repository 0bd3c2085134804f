/*
 * Counts elapsed seconds as a single shared stopwatch and shows them as mm:ss. startTimer
 * schedules a java.util.Timer task that fires every second and posts message 1 to mHandler. The
 * handler increments mCountTime, formats mStrTime and writes it to the TextView given most
 * recently. stopTimer cancels the timer and saves the total seconds to preferences without
 * resetting the count, so a later start resumes counting. release stops the timer, zeroes the
 * count and drops the singleton.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时工具类
 */
public class TimeCountUtils {

    private TextView mTvTime;
    private int mCountTime = 0;
    /**
     * Returned by getTime until the first tick; the first tick takes the count to 1 and also
     * produces "00:01".
     */
    private String mStrTime = "00:01";
    private Timer mTimer;
    private TimerTask mTask;
    private Context mContext;

    private TimeCountUtils(Context context) {
        mCountTime = 0;
        mContext = context.getApplicationContext();
    }

    private static TimeCountUtils instance;

    public static TimeCountUtils getInstance(Context mContext) {
        if (instance == null) {
            synchronized (TimeCountUtils.class) {
                if (instance == null) {
                    instance = new TimeCountUtils(mContext);
                }
            }
        }
        return instance;
    }


    /**
     * 获取计时信息
     */
    public String getTime() {
        return mStrTime;
    }

    /**
     * 启动计时器
     */
    public void startTimer(TextView tvTime) {
        mTvTime = tvTime;
        // When a timer is already running, this call only swaps the target TextView, so repeated
        // starts never stack timers.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = mHandler.obtainMessage(1);  //消息(一个整型值和一个任意对象)
                    mHandler.sendMessage(msg);
                }
            };
            // A zero delay makes the first tick fire at once, then every 1000 ms.
            mTimer.schedule(mTask, 0, 1000);
        }
    }

    /**
     * 暂定计时
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        // Saves the total elapsed seconds, not the formatted string.
        PreferencesManager.getInstance(mContext).put("full_scan_diagnose_time", mCountTime);
    }

    /**
     * 释放资源
     */
    public void release() {
        stopTimer();
        // The next getInstance builds a fresh object; the reset on the following line only affects
        // this detached instance.
        instance = null;
        mCountTime = 0;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * ticks are handled and the view is updated on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {  //消息
                mCountTime++;
                // Example: 125 seconds gives minute 2 and second 5, which is "02:05"; past 99
                // minutes the minute part grows to three digits.
                int second = mCountTime % 60;
                int minute = mCountTime / 60;
                String strMinute = (minute >= 10) ? (minute + "") : ("0" + minute);
                String strSecond = (second >= 10) ? (second + "") : ("0" + second);
                mStrTime = strMinute + ":" + strSecond;
                if (mTvTime != null) {
                    mTvTime.setText(mStrTime);
                }
            }
        }
    };
}
