/*
 * Measures download speed once a second. startShowNetSpeed records a baseline of received
 * kilobytes and time. A Timer thread then calls showNetSpeed, which works out the rate since the
 * previous sample and sends it as text to the given Handler in message 100. stopTimer cancels the
 * timer, and starting again builds a new Timer and a new baseline.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 检查网速
 *
 */
public class NetworkSpeedUtils {
    private Context context;
    private Handler mHandler;
    private Timer timer;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    /**
     * 构造函数
     *
     * @param mcontext    上下文
     * @param mHandler 接受子线程消息的Handler实例
     */
    public NetworkSpeedUtils(Context mcontext, Handler mHandler){
        this.context = mcontext;
        this.mHandler = mHandler;
    }

    /**
     * 开始
     */
    public void startShowNetSpeed() {
        // The baseline makes the first tick measure from this call rather than from zero.
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        } ;
        //每间隔1秒刷新网速
        timer.schedule(task, 1000, 1000);
    }

    TimerTask task;
    /**
     * A cancelled Timer cannot schedule again, which is why startShowNetSpeed always creates a new
     * one.
     */
    public void stopTimer(){
        if(timer!=null){
            timer.cancel();
        }
    }
    /**
     * 获取总接收流量
     * @return 接收字节数（KB），不支持时为0
     */
    private long getTotalRxBytes() {
        // Returns 0 when per-app counting is unsupported; otherwise it returns the device-wide
        // received bytes divided by 1024, truncated.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)==TrafficStats.UNSUPPORTED ? 0 :(TrafficStats.getTotalRxBytes()/1024); //转为KB
    }


    /**
     * 显示网速
     */
    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();

        // Skips the tick when two samples share a millisecond, which avoids dividing by zero.
        if(nowTimeStamp-lastTimeStamp!=0) {
            // Speed is KB per second, split into the whole part and three decimal digits. For
            // example, 250 KB over 1200 ms gives 208 and a fraction of 333, shown as
            // "208.333 kb/s".
            long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换  各取商和余数
            long speedleft = (nowTotalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp) * 1000 / (nowTimeStamp - lastTimeStamp);
            lastTimeStamp = nowTimeStamp;
            lastTotalRxBytes = nowTotalRxBytes;

            android.os.Message msg = mHandler.obtainMessage();
            msg.what = 100;
            // The fraction is padded to three digits, so 5 prints as 005.
            msg.obj  = String.valueOf(speed)+"."+String.format(java.util.Locale.US, "%03d", speedleft)+" kb/s";
            mHandler.sendMessage(msg);// 给Handler发送消息
        }
    }


}
