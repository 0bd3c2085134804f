/*
 * Replays a recorded sequence of data-stream frames, where each inner List<DsBean> is one frame
 * and the screen shows one frame at a time in a RecyclerView. initData copies the frames chosen in
 * BlackBoxDatastreamSelectFragment, shows frame 0 and starts a java.util.Timer that posts a
 * message to mHandler every mPlaySpeed milliseconds. The handler moves mReplayCount and calls
 * needRefresh, which updates the list, the seek bar and the time label. Dragging the seek bar sets
 * mReplayCount directly, and touching it stops the timer from advancing. The confirm button copies
 * the selected rows of every frame into the static selectDataStreams and opens the chart activity.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.activity.blackbox.chart.BlackBoxDSChartShowActivity;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.widget.view.IndicatorSeekBar;
import com.renvenix.diagnose.widget.view.TimeProgress;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.golocar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class BlackboxDatastreamShowFragment extends TSFragment {
    @BindView(R.id.rv_datastream_show)
    RecyclerView rv_datastream_show;
    /**
     * Rows of the frame on screen; starts as frame 0 and is afterwards replaced through
     * adapter.refreshData.
     */
    private List<DsBean> dsBeans;
    private BlackBoxShowAdapter adapter;

    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicator_seek_bar;

    @BindView(R.id.indicator_seek_bar_time)
    TimeProgress mTimePorgress;

    /**
     * All frames in replay order; index mReplayCount is the frame on screen, and the size is
     * cached in dataLength.
     */
    private List<List<DsBean>> listDatastrems;

    /**
     * Static so other classes can reach it after this fragment starts the chart activity; OnClick
     * fills it with one filtered list per frame, and onDestroy clears it.
     */
    public static List<List<DsBean>> selectDataStreams;

    /**
     * Candidate timer periods in milliseconds; only the first (1000, one frame per second) is
     * used, through mPlaySpeed.
     */
    private int[] mPlaySpeedArray = {1000, 500, 333, 125};
    private int mPlaySpeed = mPlaySpeedArray[0];
    private Timer timer;
    /**
     * False while a finger is on the seek bar, so timer ticks are skipped and the frame does not
     * move under the user.
     */
    private boolean mTouchPlayFlag = true;
    /**
     * Index of the displayed frame; the handler keeps it at or below dataLength - 1.
     */
    private int mReplayCount = 0;
    /**
     * Full date-time pattern whose last 8 characters, the HH:mm:ss part, are cut out in
     * needRefresh.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);

    @Override
    protected String setCenterTitle() {
        return getString(R.string.fragment_title_datastreamshow);
    }

    public static BlackboxDatastreamShowFragment newInstance(Bundle bundle) {
        BlackboxDatastreamShowFragment fragment = new BlackboxDatastreamShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (listDatastrems == null) {
            listDatastrems = new ArrayList<>();
        } else {
            listDatastrems.clear();
        }
        listDatastrems.addAll(BlackBoxDatastreamSelectFragment.selectDatas);

        rv_datastream_show.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_datastream_show.setLayoutManager(linearLayoutManager);
        // With no frames, no adapter, seek bar range or timer is set up here.
        if (listDatastrems != null && listDatastrems.size() > 0) {
            dsBeans = listDatastrems.get(0);
            adapter = new BlackBoxShowAdapter(getActivity(),
                    R.layout.item_blackbox_datastream_show, dsBeans);
            rv_datastream_show.setAdapter(adapter);
            // Must be set before initSeekbar, which uses dataLength - 1 as the seek bar maximum.
            dataLength = listDatastrems.size();
            initSeekbar();
            startPlay();
        }
    }

    private void startPlay() {
        // The null check keeps initData and onResume from starting two timers; a cancelled Timer
        // cannot be reused, so stopPlay drops it and a new one is made here.
        if (timer == null) {
            timer = new Timer(true);
            // Runs on the timer's own daemon thread, so it only sends messages and leaves all view
            // work to mHandler. Example with 3 frames: ticks at counts 0 and 1 send message 1
            // (advance to 1, then 2), and the tick at count 2 sends message 0, which wraps
            // playback to frame 0.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mTouchPlayFlag) {
                        // With a single frame dataLength - 1 is 0, so every tick takes the reset
                        // branch and the view stays on frame 0.
                        if (mReplayCount < dataLength - 1) {
                            mHandler.obtainMessage(1, mReplayCount).sendToTarget();
                        } else if (mReplayCount >= dataLength - 1) {
                            mHandler.obtainMessage(0).sendToTarget();
                        }
                    }
                }
            }, 0, mPlaySpeed);
        }
    }

    private void stopPlay() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // listDatastrems is only assigned in initData, so playback resumes only after data was
        // loaded.
        if (listDatastrems != null) {
            startPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
        // Dropping the static list here means the filtered frames live only as long as this
        // fragment.
        if (selectDataStreams != null) {
            selectDataStreams.clear();
            selectDataStreams = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so no ticks arrive while paused; onResume starts a new one.
        stopPlay();
    }

    //-----------------------handler-------------------------------------------------------------------------------------------------------------------------------------------------
    private int dataLength;
    /**
     * Applies timer and seek-bar messages: 0 rewinds to frame 0, 1 advances one frame, and 2 shows
     * the frame the seek bar already stored in mReplayCount. Cases 1 and 2 clamp to dataLength -
     * 1, and the message object is never read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages queued before the fragment was detached can still arrive, so they are
            // ignored when there is no activity.
            if (getActivity() == null || listDatastrems == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    mReplayCount = 0;
                    needRefresh();
                    break;

                case 1:
                    mReplayCount++;
                    if (mReplayCount > dataLength - 1) {
                        mReplayCount = dataLength - 1;
                    }
                    needRefresh();
                    break;

                case 2:
                    if (mReplayCount > dataLength - 1) {
                        mReplayCount = dataLength - 1;
                    }
                    needRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    //----------------------init seekbar-----------------------------------------------
    private void initSeekbar() {
        // Progress values 0..dataLength - 1 map one to one onto frame indices.
        indicator_seek_bar.setMax(dataLength - 1);
        indicator_seek_bar.setListDatastrems(listDatastrems);
        indicator_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update mReplayCount; setProgress calls from needRefresh report
                // fromUser false and so do not loop back here.
                if (fromUser) {
                    mReplayCount = progress;
                    mHandler.obtainMessage(2, mReplayCount).sendToTarget();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Pause automatic playback while the user is touching the seek bar
        indicator_seek_bar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchPlayFlag = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mTouchPlayFlag = true;
            }
            // Returning false lets the seek bar still handle the touch and move its thumb.
            return false;
        });
        // The time bar uses the same range as the seek bar so both point at the same frame.
        mTimePorgress.setMaxProgress(dataLength - 1);
    }

    /**
     * Posts a CommonEvent carrying the given type and bundle, marked successful, on the default
     * EventBus.
     */
    private void postEvent(int eventType, Bundle bundle) {
        NLog.i("ykw", "black box show 将事件发送给监听者:" + eventType);
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        commonEvent.setData(bundle);
        EventBus.getDefault().post(commonEvent);
    }


    //----------------------refresh UI-----------------
    private void needRefresh() {
        // Moves the seek bar first; the list and the time label change only when mReplayCount is
        // inside the frame list.
        indicator_seek_bar.setProgress(mReplayCount);
        if (listDatastrems != null && listDatastrems.size() > mReplayCount) {
            refreshData(listDatastrems.get(mReplayCount));
            if (listDatastrems.get(mReplayCount) != null && listDatastrems.get(mReplayCount).size() > 0) {
                // Only the first row's time stands for the whole frame.
                String time = String.valueOf(listDatastrems.get(mReplayCount).get(0).getTime());
                if (!StringUtils.isEmpty(time)) {
                    // More than 10 digits is taken as milliseconds, for example a 13-digit value,
                    // and is formatted directly; 10 digits or fewer are treated as seconds below.
                    if (time.length() > 10) {
                        Date date = new Date(Long.parseLong(time));
                        time = sdf.format(date);
                        // Keeps the last 8 characters of "MM/dd/yyyy HH:mm:ss", that is, the
                        // HH:mm:ss part.
                        time = time.substring(time.length() - 8);
                        mTimePorgress.setProgress(mReplayCount, time);
                    } else {
                        // Timestamp in seconds: convert to milliseconds
                        time = time + "000";
                        Date date = new Date(Long.parseLong(time));
                        time = sdf.format(date);
                        time = time.substring(time.length() - 8);
                        mTimePorgress.setProgress(mReplayCount, time);
                    }
                }
            }
        }
    }

    /**
     * adapter is non-null here because needRefresh calls this only when listDatastrems has a
     * frame, which is also the only case in which initData created the adapter.
     */
    private void refreshData(List<DsBean> data) {
        adapter.refreshData(data);
    }

    //-----------------ButterKnife    onclick-----------------------------------------------------------------------------------------------------------------------------------
    @OnClick({R.id.btn_blackbox_confrim})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_blackbox_confrim:
                if (getActivity() == null || listDatastrems == null || adapter == null) {
                    return;
                }
                // Reset before the empty-selection check, so an empty selection leaves
                // selectDataStreams empty.
                if (selectDataStreams == null) {
                    selectDataStreams = new ArrayList<>();
                } else {
                    selectDataStreams.clear();
                }
                // Row positions chosen in the adapter, applied by index to every frame.
                ArrayList<Integer> currChoice = adapter.getCurrChoice();
                if (currChoice.size() == 0) {
                    NToast.showSnackErrorMessage(getView(), getActivity(), getString(R.string.common_unselect_any));
                    return;
                }
                // Builds one list per frame in frame order, taking chosen rows in currChoice order
                // and skipping positions past that frame's end. For example, currChoice [2, 0]
                // gives [row2, row0] for a 3-row frame and [row0] for a 2-row frame.
                for (List<DsBean> ds : listDatastrems) {
                    List<DsBean> tempDatas = new ArrayList<>();
                    for (int i = 0; i < currChoice.size(); i++) {
                        if (i < currChoice.size() && currChoice.get(i) < ds.size()) {
                            tempDatas.add(ds.get(currChoice.get(i)));
                        }
                    }
                    selectDataStreams.add(tempDatas);
                }
                // Started only after selectDataStreams holds every frame.
                getActivity().startActivity(new Intent(getActivity(), BlackBoxDSChartShowActivity.class));
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_show;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
