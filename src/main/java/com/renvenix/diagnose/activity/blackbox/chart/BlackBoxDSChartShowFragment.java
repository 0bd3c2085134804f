/*
 * Replays recorded blackbox frames as a combined graph that grows over time. initData builds the
 * graph over the activity's rl_customCombine layout and starts a pool task. Every 200 ms that task
 * posts the next frame index to a main-thread handler. The handler takes that frame from the
 * static selectDataStreams list, appends each of its values to a per-channel series in
 * mAllRefreshDatas, and redraws the graph with every series gathered so far. The lifecycle
 * callbacks hide and then drop the graph, and after that the handler ignores any late messages.
 */
package com.renvenix.diagnose.activity.blackbox.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.Activity.diagnose.blackbox.BlackBoxCombinedGrapPage;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackboxDatastreamShowFragment;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data stream chart show
 */
public class BlackBoxDSChartShowFragment extends TSFragment {


    BlackBoxCombinedGrapPage mCustomCombineGraph;
    protected boolean mIsRemoteUserFlag = false;
    public String mHaveValueStatus = "";


    /**
     * One series per channel index: series i collects the i-th bean of every frame shown so far,
     * so each series grows by one entry per tick.
     */
    List<List<DsBean>> mAllRefreshDatas;
    /**
     * Next frame index to post. It is written by the refresh thread and is volatile so its updates
     * are visible across threads.
     */
    private volatile long times = 0;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.fragment_title_datastreamshow);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_chart_show;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    public static BlackBoxDSChartShowFragment newInstance(Bundle bundle) {
        BlackBoxDSChartShowFragment fragment = new BlackBoxDSChartShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        mAllRefreshDatas = new ArrayList<>();
        doSthForCustomCombGrap();
    }

    private void doSthForCustomCombGrap() {
        RelativeLayout customCombineLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_customCombine);
        // Any earlier graph is hidden and released before a new one is built, so repeated calls
        // leave only one graph on screen.
        if (mCustomCombineGraph != null) {
            if (mCustomCombineGraph.isShowing()) {
                mCustomCombineGraph.hide();
            }
            mCustomCombineGraph = null;
        }
        mCustomCombineGraph = new BlackBoxCombinedGrapPage(getActivity(), customCombineLayout, mIsRemoteUserFlag);
        // Standard-value display is on only when the status string equals "1", ignoring case; the
        // default empty string turns it off.
        mCustomCombineGraph.setHaveStandValue(mHaveValueStatus.compareToIgnoreCase("1") == 0);

        if(BlackboxDatastreamShowFragment.selectDataStreams!=null){
            // The graph is sized from the number of channels in the first frame.
            mCustomCombineGraph.resetDataToShow(BlackboxDatastreamShowFragment.selectDataStreams.get(0).size(), true);
        }
        mCustomCombineGraph.show();

        startRefresh();
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    long showTime = msg.arg1;
                    if(mCustomCombineGraph!=null&&BlackboxDatastreamShowFragment.selectDataStreams!=null){
                        // Clamps the index to the last frame. The refresh loop runs up to times ==
                        // size, so with 5 frames the final message carries 5 and replays frame 4.
                        int position = (int)(showTime >= BlackboxDatastreamShowFragment.selectDataStreams.size() ? BlackboxDatastreamShowFragment.selectDataStreams.size() -1 : showTime);
                        for(int i =0;i<BlackboxDatastreamShowFragment.selectDataStreams.get(position).size();i++){
                            // A missing series is created and inserted at index i. After the first
                            // frame, every later frame normally appends to lists that already
                            // exist.
                            if(i<mAllRefreshDatas.size()&&mAllRefreshDatas.get(i)!=null){
                                mAllRefreshDatas.get(i).add(BlackboxDatastreamShowFragment.selectDataStreams.get(position).get(i));
                            }else {
                                List<DsBean> data = new ArrayList<>();
                                data.add(BlackboxDatastreamShowFragment.selectDataStreams.get(position).get(i));
                                mAllRefreshDatas.add(i,data);
                            }
                        }
                        mCustomCombineGraph.updateDataStream(mAllRefreshDatas, showTime,null);
                    }
                    break;
            }
        }
    };

    private void startRefresh() {
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                // The bound includes size itself, so size + 1 messages are sent in all.
                while (times <= BlackboxDatastreamShowFragment.selectDataStreams.size()) {
                    mHandler.obtainMessage(0, (int) times, 0).sendToTarget();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    times++;
                }
            }
        };
        ThreadPoolManager.getInstance(BlackBoxDSChartShowFragment.class.getSimpleName()).startTaskThread(refreshTask);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCustomCombineGraph != null && mCustomCombineGraph.isShowing()) {
            mCustomCombineGraph.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCustomCombineGraph != null) {
            mCustomCombineGraph.setOnGraphVisibleChangedListener(null);
            mCustomCombineGraph = null;

        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
