/*
 * Reads a stored recording from the connected device, splits its records into groups by time and
 * saves each group to the blackbox database, then opens the datastream selection screen. The
 * retrieve button or a connect-success broadcast starts readBlackboxInfo on a pool thread.
 * readBlackboxInfo first ends any running datastream with mode 05, and then startSavedData reads a
 * header frame and data frames until an end marker. The worker thread does not touch views: it
 * sends what 0 to mHanlder to hide the button and what 1 to move the bar. Decoded records and the
 * raw hex are shared through Constants fields, and segmentLists collects the groups saved in the
 * latest pass.
 */
package com.renvenix.diagnose.activity.blackbox.segmentationsync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.utils.DiagnoseHelpUtils;
import com.renvenix.diagnose.utils.OrderMontage;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.ByteHexHelper;
import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentationsSyncFragment extends TSFragment {
    @BindView(R.id.btn_upload_retrieve)
    Button btn_upload_retrieve;
    /**
     * Holds the groups saved by saveSegment in the latest save pass. It is cleared before each
     * pass and must be non-null before saveSegment runs.
     */
    private List<List<List<DsBean>>> segmentLists;
    private Context mAppContext;
    @BindView(R.id.upload_Progressbar)
    TCarProgressBar system_Progressbar;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the pool thread posts
     * here instead of changing views itself.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent once a usable header arrives, even when the record length later turns out
                // to be 0.
                case 0:
                    btn_upload_retrieve.setVisibility(View.GONE);
                    break;
                case 1:
                    // msg.obj must hold a boxed Float, as startSavedData sends. The value is
                    // truncated, so 66.6 shows as 66.
                    float progress = (float) msg.obj;
                    system_Progressbar.setProgress((int) progress);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the connect-success action registered in registerBroadcastReceiver by starting the
     * same read as the button.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NLog.i("ykw", "action====" + action);
            // Returns early because a switch on a null String would throw NullPointerException.
            if (action == null) {
                return;
            }
            switch (action) {
                case "device_bluetooth_connect_success"://蓝牙连接成功
                    NLog.i("ykw", "蓝牙连接成功====");
                    // Sets the shared flag, so later button presses read at once instead of
                    // opening the bluetooth screen.
                    DiagnoseConstants.driviceConnStatus = true;
                    system_Progressbar.setVisibility(View.VISIBLE);
                    // Inside the anonymous receiver, getClass() is the receiver's own class, so
                    // the pool key here differs from the key used in onClick.
                    ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> readBlackboxInfo());
                    break;


                default:
                    break;
            }
        }
    };

    /**
     * The activity's extras go straight in as the fragment's arguments.
     */
    public static SegmentationsSyncFragment newInstance(Bundle args) {
        SegmentationsSyncFragment fragment = new SegmentationsSyncFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_box_upload_title);
    }

    /**
     * 设置资源文件布局
     */
    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_upload;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initData() {
        // Registers the receiver before the context is stored. The registration is undone in
        // onDestroy.
        super.initData();
        registerBroadcastReceiver();
        // Must be set before any read starts, because startSavedData and saveSegment pass it to
        // the parser, preferences and database.
        mAppContext = getActivity().getApplicationContext();
    }


    @OnClick({R.id.btn_upload_retrieve})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_upload_retrieve) {
            // With no connection flag, the user is sent to the bluetooth screen, where a
            // connect-success broadcast would start the read instead.
            if (DiagnoseConstants.driviceConnStatus) {//蓝牙可用
                system_Progressbar.setVisibility(View.VISIBLE);
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> readBlackboxInfo());

            } else {
                DiagnoseHelpUtils.jumpToBluetoothActivity(getActivity());
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only while attached, pairing with the registration in initData.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    /**
     * 从车上读取最新的数据
     */
    private void readBlackboxInfo() {
        String[] mResult;
        // Runs on a pool thread and blocks on device commands, sleeping 2 seconds when the
        // datastream must first be ended.
        IPhysics mPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
        // Sends "00" and reads result[0] to learn whether the datastream has already ended ("05").
        // result[1] of "00" is taken as success.
        mResult = TcarCommandUtils.SwitchMode2109(mPhysics, "00");
        // A null, short or failed reply ends the method with nothing read, and the progress bar
        // stays visible.
        if (mResult != null && mResult.length > 1 && mResult[1].equals("00")) {//确认是否结束数据流
            if (mResult[0].equals("05")) {
                startSavedData(mPhysics);
            } else {//数据流还没有结束
                //指令 05结束数据流
                mResult = TcarCommandUtils.SwitchMode2109(mPhysics, "05");
                // If the mode-05 reply fails, nothing is read.
                if (mResult != null && mResult.length > 1 && mResult[1].equals("00")) {
                    try {
                        // Waits after ending the datastream before the saved data is requested.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    startSavedData(mPhysics);
                }

            }
        }
    }

    /**
     * 开始上传获取数据
     * @param mPhysics
     */
    private void startSavedData(IPhysics mPhysics) {
        // Command 2901 with "02" must return "00" in result[1] before any frame is read. The first
        // "03" read must then be a header, and each later "03" read is handled as a data frame.
        String[] mResult = TcarCommandUtils.ReadAndSetBlackbox2901(mPhysics, "02");

        if (mResult != null && mResult.length > 1) {//数据帧OK
            if (mResult[1].equals("00")) {
                StringBuilder allContent = new StringBuilder();
                // Cleared up front and set again only when at least one record decodes, so a
                // failed read leaves it empty.
                Constants.blackboxContent = "";
                //读取信息头帧
                AnalysisData mAnalysisData = TcarCommandUtils.ReadAndSetBlackbox290103(mPhysics, "03");
                if (mAnalysisData != null) {
                    if (OrderMontage.getmInstance().analysisIsHead(mAnalysisData)) {//解析是否头
                        byte[] receive = mAnalysisData.getpReceiveBuffer();
                        // Drops the frame's first byte and starts the hex dump with the header, so
                        // blackboxContent begins with the header bytes.
                        allContent.append(ByteHexHelper.bytesToHexString(OrderMontage.getmInstance().deleteFirstByte(receive)));
                        String[] BlackboxHead = OrderMontage.getmInstance().analysisBlackHead(mAnalysisData);
                        NLog.i("ykw", "BlackboxHead.length:" + BlackboxHead.length);
                        // Needs at least eight header fields. Index 2 is the record length, 4 the
                        // VIN, 6 the PID count and 7 a flag field whose bytes 2 and 3 are tested,
                        // so that field must decode to at least four bytes.
                        if (BlackboxHead.length > 7) {
                            mHanlder.sendEmptyMessage(0);
                            int vdsNum = ByteHexHelper.intPackLength(BlackboxHead[6]);//支持数据流pid个数
                            int allBlackboxLength = ByteHexHelper.intPackLength(BlackboxHead[2]);//记录长度
                            byte[] byte07 = ByteHexHelper.hexStringToBytes(BlackboxHead[7]);
                            String VIN = BlackboxHead[4];
                            // Masks one bit and shifts it to 0 or 1. For example, byte07[2] = 0x24
                            // gives 0x24 & 0x20 = 0x20, and 0x20 >> 5 = 1, so has0x13 is true.
                            // has0x1d uses bit 3 (0x08) of byte07[3] the same way.
                            boolean has0x13 = (byte07[2] & 0x20) >> 5 == 1;
                            boolean has0x1d = (byte07[3] & 0x08) >> 3 == 1;
                            NLog.i("ykw", "记录头显示 数据包长度:" + allBlackboxLength + ",支持数据流pid个数:" + vdsNum + ",has0x13:" + has0x13 + ",has0x1d:" + has0x1d + ",VIN:" + VIN);

                            if (allBlackboxLength != 0) {//如果长度不等于0 ，则读取数据帧

                                // Sets an upper bound on frame reads: one per 4096 units of length
                                // plus two. For example, length 10000 gives 10000 / 4096 = 2, and
                                // 2 + 2 = 4 passes. The end marker can stop the loop sooner.
                                int readCount = allBlackboxLength / 4096 + 2;//需要循环的次数
                                NLog.i("ykw", "需要循环获取内容次数:" + readCount);


                                // Reuses the shared list and drops any records from an earlier
                                // read.
                                if (Constants.blackboxListDsBeans == null) {
                                    Constants.blackboxListDsBeans = new ArrayList<>();
                                } else {
                                    Constants.blackboxListDsBeans.clear();
                                }
                                //循环读取数据帧，检测到结束符时停止
                                for (int i = 0; i < readCount; i++) {
                                    // Percentage of planned passes. For example, with readCount = 4,
                                    // i = 0 gives 25. An early end marker leaves the bar below 100.
                                    float progress = ((i + 1) * 100f) / readCount;
                                    NLog.i("ykw", "progress:" + progress);
                                    // Each pass posts its percentage before the frame is read, so
                                    // the bar runs one frame ahead of the data.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = progress;
                                    mHanlder.sendMessage(msg);
                                    // A null frame is skipped but still uses up one of the planned
                                    // passes.
                                    AnalysisData mAnalysisByte = TcarCommandUtils.ReadAndSetBlackbox290103(mPhysics, "03");
                                    if (mAnalysisByte != null) {
                                        allContent.append(ByteHexHelper.bytesToHexString(OrderMontage.getmInstance().deleteFirstByte(mAnalysisByte.getpReceiveBuffer())));
                                        // The end frame's hex is added to the dump before the
                                        // break, but that frame is never parsed into records.
                                        if (OrderMontage.getmInstance().analysisIsEnd(mAnalysisByte)) {
                                            NLog.i("ykw", "检测到结束符:" + i);
                                            break;
                                        } else {
                                            try {
                                                // Passes the pass index i to the parser along with
                                                // the header's PID count and flags. A frame that
                                                // throws is logged and dropped, and the loop goes
                                                // on.
                                                List<List<DsBean>> list = OrderMontage.getmInstance().analysisBlackboxSegmentations(mAnalysisByte, mAppContext, vdsNum, has0x13, has0x1d, i);
                                                NLog.i("ykw", "每包数据包含" + list.size() + "组数据");
                                                Constants.blackboxListDsBeans.addAll(list);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                NLog.i("ykw", "----------------->Constants.blackboxListDsBeans:" + Constants.blackboxListDsBeans.size());

                                // With no decoded records, nothing is saved, blackboxContent stays
                                // empty and the screen stays open.
                                if (Constants.blackboxListDsBeans.size() > 0) {
                                    Constants.blackboxContent = allContent.toString();
                                    //保存数据到数据库
                                    if (Constants.START_RECORD_TIME == 0) {
                                        Constants.START_RECORD_TIME = PreferencesManager.getInstance(mAppContext).get("start_blackbox_time", 0);
                                    }

                                    try {
                                        NLog.i("ykw", "开始保存数据至数据库");
                                        // Holds the group being built. After each save it is
                                        // replaced, not cleared, so the saved group's list is not
                                        // changed later.
                                        List<List<DsBean>> contentList = new ArrayList<>();
                                        if (segmentLists == null) {
                                            segmentLists = new ArrayList<>();
                                        } else {
                                            segmentLists.clear();
                                        }

                                        // Neighbouring records are compared by the time of their
                                        // first item. A gap above 90 or below -90 closes the
                                        // current group before the record that opens the gap, and
                                        // the last group closes after the last record. Each group
                                        // is saved with the VIN and start time. Records with a
                                        // null or empty list are passed over.
                                        for (int i = 0, size = Constants.blackboxListDsBeans.size(); i < size; i++) {
                                            NLog.i("ykw", "----------------i:" + i);
                                            List<DsBean> currentLists = Constants.blackboxListDsBeans.get(i);
                                            if (currentLists != null && currentLists.size() > 0) {
                                                if (contentList.size() > 0) {
                                                    List<DsBean> previousLists = contentList.get(contentList.size() - 1);
                                                    long previousTime = previousLists.get(0).getTime();
                                                    long currentTime = currentLists.get(0).getTime();
                                                    //大于90秒和小于-90秒
                                                    NLog.i("ykw", "记录包之前的时间间隔  :" + (currentTime - previousTime) + ",i:" + i + ",size:" + (Constants.blackboxListDsBeans.size() - 1));
                                                    // The gap is measured from the group's last record.
                                                    // For example, first-item times 100, 150 and 300
                                                    // give gaps of 50 and 150, so the groups are [100,
                                                    // 150] and [300].
                                                    if ((currentTime - previousTime) > 90 || (currentTime - previousTime) < -90) {
                                                        saveSegment(contentList, VIN);
                                                        contentList = new ArrayList<>();
                                                    }
                                                }
                                                contentList.add(currentLists);
                                            }
                                            // The final group is saved on the last index even when
                                            // that record itself is null or empty, so trailing
                                            // empty records do not drop the group.
                                            if (i == size - 1 && contentList.size() > 0) {
                                                saveSegment(contentList, VIN);
                                            }
                                        }

                                        // Set only after every group saves. An exception skips
                                        // this step, but the screen still moves on.
                                        PreferencesManager.getInstance(mAppContext).put("blackbox_current_status", "0");
                                        NLog.i("ykw", "数据保存到数据库" + segmentLists.size());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        NLog.e("ykw", "保存数据库失败:" + e.toString());
                                    }


                                    // Opens the selection screen and finishes this one from the
                                    // worker thread. Both steps are skipped once the fragment has
                                    // detached.
                                    if (getActivity() != null) {
                                        Intent intent_report = new Intent(getActivity(), BlackBoxDatastreamSelectActivity.class);
                                        getActivity().startActivity(intent_report);
                                        getActivity().finish();
                                    }
                                }

                            }


                        }
                    }
                }
            }
        }


    }

    /**
     * Saves one group of records as one blackbox record, with the VIN and the recording's start time.
     */
    private void saveSegment(List<List<DsBean>> saveLists, String VIN) {
        // segmentLists must already exist, and startSavedData creates it before its loop. Each
        // call writes one database record.
        segmentLists.add(saveLists);
        BlackBoxDataBean dataBean = new BlackBoxDataBean();
        dataBean.setDsLists(saveLists);
        dataBean.setVin(VIN);
        dataBean.setTime(String.valueOf(Constants.START_RECORD_TIME));
        BlackboxDBManager.getInstance(mAppContext).saveReport(dataBean);
        NLog.i("ykw", "分段黑匣子数据 contentList size:" + saveLists.size());
    }

    /**
     * Registers only the connect-success action. initData calls this method, and onDestroy undoes
     * it.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("device_bluetooth_connect_success");//蓝牙连接成功
        getActivity().registerReceiver(mReceiver, filter);

    }
}
