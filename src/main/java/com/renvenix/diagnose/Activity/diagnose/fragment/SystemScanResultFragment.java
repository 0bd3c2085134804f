/*
 * Shows the progress of a whole-system scan. It reads the shared scan list and the current scan
 * entry from DiagnoseUtils, then either sets a percentage progress bar and fills a list scrolled
 * to its last row, or shows a spinning frame animation when no results exist yet. After the views
 * are bound, a diagnose timer from TimeCountUtils is started into the time view. The stop button
 * and the back key both send the same "ExitDiagnoseWithHomeBtn" broadcast, so leaving the scan is
 * handled by whatever receives it.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SystemScanListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnose.utils.TimeCountUtils;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 系统名称显示Fragment
 *
 */
public class SystemScanResultFragment extends BaseDiagnoseFragment {
    private TCarProgressBar system_Progressbar;
    private ListView system_value;
    private Button btn_systemscan_stop;
    private SystemScanListAdapter adapter;
    private BasicSystemStatusBean systemBean;
    private ArrayList<BasicSystemStatusBean> mSystemScanList;
    private AnimationDrawable mAnimationDrawable;
    private ImageView img_system_load;
    private TextView mTvTime;
    private RelativeLayout mTvTimeLayout;


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_systemname_show, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must run first because it binds mTvTime; setText then writes the timer's
        // current value straight away.
        TimeCountUtils.getInstance(getActivity()).startTimer(mTvTime);
        mTvTime.setText(TimeCountUtils.getInstance(getActivity()).getTime());
    }

    private void initView() {
        setBottomMenuVisibility(false);
        setTitle(R.string.auto_inspection_title);
        // Views are looked up in this fragment's own view: while one scan page replaces another,
        // the activity still holds the old page's views under the same ids.
        system_Progressbar = (TCarProgressBar) mContentView.findViewById(R.id.system_Progressbar);
        system_value = (ListView) mContentView.findViewById(R.id.system_value);
        btn_systemscan_stop = (Button) mContentView.findViewById(R.id.btn_systemscan_stop);
        btn_systemscan_stop.setOnClickListener(this);
        img_system_load = (ImageView) mContentView.findViewById(R.id.img_system_load);
        mTvTime = (TextView) mContentView.findViewById(R.id.diagnose_time);
        mTvTimeLayout = (RelativeLayout) mContentView.findViewById(R.id.diagnose_time_layout);
        mSystemScanList = DiagnoseUtils.getInstance().getmSystemScanList();
        // A null or empty scan list means no system has reported yet, so the loading animation is
        // shown instead of the list.
        if (mSystemScanList != null && mSystemScanList.size() > 0) {
            systemBean = DiagnoseUtils.getInstance().getmSystemScanBean();
            if (systemBean != null) {
                float progress = 0;
                // One is added only when the current number is 0, so a scan at its first entry
                // already shows some progress; with a total of 20, currentNum 0 gives (0+1)*100/20
                // = 5, and currentNum 5 gives 25.
                int myIngress = systemBean.getCurrentNum() == 0 ? 1 : 0;
                // A current number of -1 resets the bar to 0 only if FullSystemScanHelpUtils
                // reports the scan as over; otherwise initView returns here, so the bar is
                // untouched and no adapter is set on the list.
                if (-1 == systemBean.getCurrentNum()) {
                    if (FullSystemScanHelpUtils.getInstance().isOver()) {
                        progress = 0;
                    } else {
                        return;
                    }
                } else {
                    NLog.i("ykw","process:"+(systemBean.getCurrentNum()+myIngress)+" /"+systemBean.getTotleCount());
                    // The float cast keeps the fraction through the division; it is cut to a whole
                    // percent when passed to setProgress.
                    progress = (float) (systemBean.getCurrentNum()+myIngress)*100 / systemBean.getTotleCount();
                    NLog.i("ykw", "百分比进度条radio:" + (int) progress);
                }
                system_Progressbar.setProgress((int) progress);
            }

            adapter = new SystemScanListAdapter(mSystemScanList, mContext);
            system_value.setAdapter(adapter);
            if (adapter.getCount() > 0) {
                // Selecting the last row scrolls the list to the most recently added system.
                system_value.setSelection(adapter.getCount() - 1);
            }
        } else {
            // 转圈动画
            img_system_load.setVisibility(View.VISIBLE);
            // The frame resource is set just before handleAnimation, which needs the image's
            // drawable to be an AnimationDrawable.
            img_system_load.setImageResource(R.drawable.frame_loading_center);
            handleAnimation(true);
        }

    }

    /**
     * 执行动画
     *
     * @param isOpen 是否开启动画
     */
    private void handleAnimation(boolean isOpen) {
        mAnimationDrawable = (AnimationDrawable) img_system_load.getDrawable();
        // A null drawable throws rather than failing later on start or stop.
        if (null == mAnimationDrawable) {
            throw new IllegalArgumentException("load animation not be null");
        }
        if (isOpen) {
            // The isRunning checks make repeated start or stop calls have no further effect.
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_systemscan_stop:
                // The stop button does not end the scan itself; it only broadcasts the exit
                // request, and super.onClick still runs for every click.
                Intent intent = new Intent("ExitDiagnoseWithHomeBtn");
                mContext.sendBroadcast(intent);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent("ExitDiagnoseWithHomeBtn");
                mContext.sendBroadcast(intent);
                // Returning true consumes the back key, so the base class never handles it and
                // back takes the same exit path as the stop button.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
