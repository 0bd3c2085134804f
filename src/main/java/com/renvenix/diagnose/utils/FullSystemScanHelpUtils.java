/*
 * Shows rotating progress text during a full-system scan. start launches a pool loop that, while
 * isStart holds, builds a status bean with the next message, gives it to DiagnoseUtils and pushes
 * a new SystemScanResultFragment onto the activity, then sleeps mDelayTime ms. stop and release
 * end the loop by clearing isStart, which the loop notices after its current sleep, and mRunId
 * makes a loop from an earlier start quit once a newer start has begun.
 */
package com.renvenix.diagnose.utils;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemScanResultFragment;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

/**
 * 商用车全系统扫描界面提示,在进入全系统诊断的时候开启这个类，
 * 每隔mDelayTime毫秒更新一次扫描提示
 */

public class FullSystemScanHelpUtils {
    private static FullSystemScanHelpUtils instance;
    private DiagnoseActivity mDiagnoseActivity;
    public volatile boolean isStart = false;
    /**
     * Each start increments this, and each loop keeps its own copy. Example: stop then start
     * within one sleep makes it 2, so the old loop holding 1 breaks on waking and only one loop
     * keeps running.
     */
    private volatile int mRunId = 0;
    /**
     * Read before every sleep, so a change takes effect at the next cycle.
     */
    public int mDelayTime = 20000;
    public int count = 0;//计数器，0为"诊断仪初始化中..."，奇数为"车辆系统扫描中..."，其余偶数为"车辆通信中..."

    public static synchronized FullSystemScanHelpUtils getInstance() {
        if (instance == null) {
            synchronized (FullSystemScanHelpUtils.class) {
                if (instance == null) {
                    instance = new FullSystemScanHelpUtils();
                }
            }
        }
        return instance;
    }

    public void start(DiagnoseActivity activity) {
        if (activity == null) {
            return;
        }
        // The activity is replaced even while a loop already runs, so that loop sends to the
        // newest activity.
        mDiagnoseActivity = activity;
        if (!isStart) {
            isStart = true;
            count = 0;
            final int runId = ++mRunId;

            ThreadPoolManager.getInstance(FullSystemScanHelpUtils.class.getSimpleName()).startTaskThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (isStart) {
                            // Example: count 0 shows initializing, 1, 3 and 5 show system scan,
                            // and 2 and 4 show communicating, one message per delay.
                            if (count == 0) {
                                sendMessage(mDiagnoseActivity.getString(R.string.tcar_full_system_scan_initializing));//诊断仪初始化中
                            } else if (count % 2 != 0) {
                                sendMessage(mDiagnoseActivity.getString(R.string.tcar_full_system_scan_system));//车辆系统扫描中
                            } else {
                                sendMessage(mDiagnoseActivity.getString(R.string.tcar_full_system_scan_communicating));//车辆通信中
                            }
                            Thread.sleep(mDelayTime);
                            // The run-id check sits right after the sleep, so a superseded loop
                            // exits without bumping count or sending again.
                            if (runId != mRunId) {
                                break;
                            }
                            count++;
                        }
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * The running loop exits at the end of its current sleep without sending another message.
     */
    public void stop() {
        isStart = false;
        count = 0;
    }

    public boolean isOver() {
        return isStart;
    }


    /**
     * Also drops the singleton. A loop still running holds its own instance and exits after its
     * sleep, because isStart is now false.
     */
    public void release() {
        count = 0;
        isStart = false;
        instance = null;
    }

    private void sendMessage(String content) {
        // Each message is a fresh bean, stored both in DiagnoseUtils's list and as its current
        // bean, before a new result fragment is pushed.
        BasicSystemStatusBean mSystemScanBean = new BasicSystemStatusBean();
        mSystemScanBean.setSystemName(content);
        mSystemScanBean.setCurrentNum(-1);
        mSystemScanBean.setTotleCount(100000);
        mSystemScanBean.setIsNew(0xff);
        DiagnoseUtils.getInstance().addSystemScanBean(mSystemScanBean);
        DiagnoseUtils.getInstance().setmSystemScanBean(mSystemScanBean);
        SystemScanResultFragment fragment = new SystemScanResultFragment();
        // start sets this field to a non-null activity, and nothing here clears it.
        if (mDiagnoseActivity != null) {
            mDiagnoseActivity.addFragmentStack(fragment, null, false);
        }
    }
}
