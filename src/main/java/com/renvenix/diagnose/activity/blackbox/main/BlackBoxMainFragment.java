/*
 * Drives black box recording on the connected device. On open, startConnectBlue either queries the
 * device on a pool thread or, with no connection, hands off to DiagnoseWaitUtils and later reacts
 * to event-bus results. changeBoxMode and readBlackboxInfo bring the device into mode 05 before
 * the recorder is read or switched. Device replies reach the main thread as mhandler messages that
 * redraw the buttons for idle (0), upload/restart (1), recording (2) or a start attempt (3). The
 * last shown state is cached in preferences under blackbox_current_status, so initData can show it
 * at once. currState marks an active recording and makes back ask for confirmation.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.activity.blackbox.upload.BlackBoxUploadActivity;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.ByteHexHelper;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.ToastUtils;
import com.hw.golocar.R;
import com.hw.golocar.utils.AppStatisticalUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>Title: BlackBoxMainFragment</p>
 */
public class BlackBoxMainFragment extends TSFragment<BlackBoxMainContract.Presenter>
        implements BlackBoxMainContract.View, RadioGroup.OnCheckedChangeListener {
    //黑匣子的状态
    //1.读 第1字节值为0X01的情况
    //2.上传和restart 第1字节值为0X00的情况
    //3.空闲状态 数据包长度为0的情况
    private String boxType = "blackbox_type";
    private String boxStatus = "blackbox_status";

    private String startBox = "startBlackbox";
    private String currentStatus = "currentStautsBox";
    /**
     * Set to true by getStatusBlackbox, which runs only once the device is in mode 05; onClick
     * then toggles recording directly instead of negotiating the mode again through
     * readBlackboxInfo.
     */
    private boolean isOBDmode = false;
    @BindView(R.id.black_box_main_record_state)
    TextView mIvRecord;
    @BindView(R.id.black_box_main_upload)
    Button mIvUpload;
    @BindView(R.id.progressbar_blackbox)
    ProgressBar progressbar_blackbox;
    @BindView(R.id.rg_selector_time)
    RadioGroup rg_selector_time;
    //默认5秒
    private String checkTime = "05";
    private String serialNo = "";
    //当前状态,true为正在录制
    private boolean currState;

    /**
     * Built on the main thread, so its cases run on the main looper and may touch views; worker
     * threads report here. Each case first checks getActivity, because a reply can arrive after
     * the fragment has been detached.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //空闲状态
                case 0:
                    if (getActivity() == null) {
                        return;
                    }
                    // The cached value lets initData restore this layout the next time the screen
                    // opens.
                    PreferencesManager.getInstance(getActivity()).put("blackbox_current_status", "0");
                    progressbar_blackbox.setVisibility(View.GONE);
                    mIvUpload.setVisibility(View.GONE);
                    mIvRecord.setText(getString(R.string.remote_start));
                    rg_selector_time.setVisibility(View.VISIBLE);
                    break;
                case 1://restart和upload
                    if (getActivity() == null) {
                        return;
                    }
                    PreferencesManager.getInstance(getActivity()).put("blackbox_current_status", "1");
                    progressbar_blackbox.setVisibility(View.GONE);
                    mIvUpload.setVisibility(View.VISIBLE);
                    mIvRecord.setText(getString(R.string.btn_restart));
                    rg_selector_time.setVisibility(View.VISIBLE);
                    break;
                case 2://读状态
                    if (getActivity() == null) {
                        return;
                    }
                    PreferencesManager.getInstance(getActivity()).put("blackbox_current_status", "2");
                    progressbar_blackbox.setVisibility(View.VISIBLE);
                    mIvUpload.setVisibility(View.GONE);
                    mIvRecord.setText(getString(R.string.stop));
                    rg_selector_time.setVisibility(View.GONE);
                    break;
                case 3://开始记录
                    if (getActivity() == null) {
                        return;
                    }
                    // "3" is stored before the result is checked; initData shows a cached "3" the
                    // same way as "2".
                    PreferencesManager.getInstance(getActivity()).put("blackbox_current_status", "3");
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        // isResult is true only when the startBlackbox290101 reply's second field
                        // is "00".
                        if (bundle.getBoolean("isResult")) {//开启成功
                            currState = true;
                            progressbar_blackbox.setVisibility(View.VISIBLE);
                            mIvUpload.setVisibility(View.GONE);
                            mIvRecord.setText(getString(R.string.stop));
                            rg_selector_time.setVisibility(View.GONE);
                        } else {//开启失败
                            ToastUtils.showToast(getResources().getString(R.string.start_recording_failed));
                        }
                    }
                    break;
                case 4://连接蓝牙
                    // Like the other cases, this one checks getActivity first.
                    if (getActivity() == null) {
                        return;
                    }
                    // Sent by changeBoxMode once readDPUInfo211c succeeds, while that thread goes
                    // on with the mode switch.
                    startToCheckOrder();
                    break;
                default:
                    break;
            }
        }
    };

    public static BlackBoxMainFragment newInstance(Bundle bundle) {
        BlackBoxMainFragment contentFragment = new BlackBoxMainFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.diagnose_main_black_box);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rg_selector_time.setOnCheckedChangeListener(this);
        rg_selector_time.setVisibility(View.VISIBLE);
        // Cleared before any device reply arrives; getStatusBlackbox sets it again from the real
        // recorder state.
        currState = false;
        startConnectBlue();
    }

    @Override
    protected void initData() {
        super.initData();
        //进界面快速显示缓存文件状态
        String msg = PreferencesManager.getInstance(getActivity()).get("blackbox_current_status");
        if (!StringUtils.isEmpty(msg)) {
            if (msg.equals("0")) {
                mhandler.sendEmptyMessage(0);
            } else if (msg.equals("1")) {
                mhandler.sendEmptyMessage(1);
            } else if (msg.equals("2") || msg.equals("3")) {
                mhandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_main;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void showCenterLoading(String msg) {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(msg, true);
        }
    }

    private void userBlackBoxFun() {
    }

    @OnClick({R.id.black_box_main_record_state, R.id.black_box_main_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            //开始或停止记录
            case R.id.black_box_main_record_state:
                // The dialog is closed by startOrStopBlackbox at its end, by the failure branches
                // of readBlackboxInfo, or by TCAR_BLUETOOTH_CONNECT_CANCEL in receiveEvent.
                showCenterLoading(getString(R.string.common_loading_tips));
                if (DiagnoseConstants.driviceConnStatus) {//已连接
                    ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
                        // Device commands block, so both paths run on a pool thread.
                        if (isOBDmode) {
                            startOrStopBlackbox(DeviceFactoryManager.getInstance().getCurrentDevice());
                        } else {
                            readBlackboxInfo();
                        }

                    });
                } else {
                    DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("blackbox");
                }
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 8);
                break;
            //上传记录
            case R.id.black_box_main_upload:
                //小车状态-停止
                if (DiagnoseConstants.driviceConnStatus) {
                    ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
                        // "02" ends recording; a reply whose second field is "00" clears currState
                        // and opens the upload screen, and any other reply leaves the screen
                        // unchanged.
                        String[] result = TcarCommandUtils.ReadAndSetBlackbox2901(DeviceFactoryManager.getInstance().getCurrentDevice(), "02");
                        if (result != null && result.length > 1) {
                            if (result[1].equals("00")) {
                                currState = false;
                                Intent intent = new Intent(getActivity(), BlackBoxUploadActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("blackbox");
                }
                break;
        }
    }

    /**
     * 切换到模式05后开始或停止记录
     */
    private void readBlackboxInfo() {
        IPhysics mDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
        // result[1] of "00" means the command was accepted and result[0] holds the current mode;
        // "05" goes straight on, and any other mode is switched to 05 first.
        String[] result = TcarCommandUtils.SwitchMode2109(mDevice, "00");
        if (result != null && result.length > 1) {
            if (result[1].equals("00")) {//设置modo成功
                if (result[0].equals("05")) {
                    startOrStopBlackbox(mDevice);
                } else {//车模态不在ON
                    String[] arr = TcarCommandUtils.SwitchMode2109(mDevice, "05");
                    if (arr != null && arr.length > 1 && arr[1].equals("00")) {//设置成功
                        try {
                            // Gives the device two seconds after the switch to 05 before the
                            // recorder command is sent.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        startOrStopBlackbox(mDevice);
                    } else {
                        // Every failed step hides the loading dialog so the user is not left
                        // waiting.
                        hideCenterLoading();
                    }
                }
            } else {
                hideCenterLoading();
            }
        } else {
            hideCenterLoading();
        }
    }

    private void startOrStopBlackbox(IPhysics mDevice) {
        // "00" reads the recorder state: result[0] is the request status, result[1] the state byte
        // and result[2], when present, the packed data length.
        String[] result = TcarCommandUtils.ReadAndSetBlackbox2901(mDevice, "00");
        if (result != null && result.length > 1) {
            if (result[0].equals("00")) {//请求成功
                int length = 0;
                if (result.length > 2) {
                    length = ByteHexHelper.intPackLength(result[2]);
                    NLog.i("ykw", "数据包长度:" + length);
                }
                //第一字节不是01或数据长度为0时开始记录，否则结束记录并上传
                if (!result[1].equals("01") || length == 0) {
                    NLog.i("ykw", "设置开始记录数据流:");
                    Long l = System.currentTimeMillis() / 1000;
                    Constants.START_RECORD_TIME = (int) (System.currentTimeMillis() / 1000);
                    // The start time is sent as seconds in lowercase hex, e.g. 1000000000 becomes
                    // "3b9aca00".
                    String time = Long.toHexString(l);
                    NLog.i("ykw", "当前时间:" + time + ",时间间隔:" + checkTime);
                    String[] result2 = TcarCommandUtils.startBlackbox290101(mDevice, checkTime, time);
                    //开始记录
                    Message message = new Message();
                    message.what = 3;
                    Bundle bundle = new Bundle();
                    //开启成功
                    if (result2 != null && result2.length > 1 && result2[1].equals("00")) {
                        bundle.putBoolean("isResult", true);
                    } else {
                        bundle.putBoolean("isResult", false);
                    }
                    message.obj = bundle;
                    mhandler.sendMessage(message);
                } else {
                    //第一字节是01且数据包长度不为0，结束记录并上传
                    String[] result1 = TcarCommandUtils.ReadAndSetBlackbox2901(mDevice, "02");
                    if (result1 != null && result1.length > 1) {
                        if (result1[1].equals("00")) {//error code为0请求结束
                            mhandler.sendEmptyMessage(1);
                            currState = false;
                            Intent intent = new Intent(getActivity(), BlackBoxUploadActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
        // Reached on every path, so the loading dialog opened by onClick always closes once the
        // exchange ends.
        hideCenterLoading();
    }

    /**
     * 监听
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the device work for event 50 is
        // sent to a pool thread.
        if (event != null && event.isSuccessful()) {
            NLog.i("ykw", "black box fragment eventbus 监听:" + event.getEventType());
            if (event.getEventType() == 50) {
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> changeBoxMode());
            } else if (event.getEventType() == 64) {
                //是否连接上蓝牙返回
                Bundle bundle = (Bundle) event.getData();
                if (bundle != null) {
                    // result true shows the idle layout (0), false the restart/upload layout (1).
                    if (bundle.getBoolean("result")) {//已连接
                        mhandler.sendEmptyMessage(0);//空闲状态
                    } else {//没连上，显示restart和upload状态
                        mhandler.sendEmptyMessage(1);
                    }
                }
            } else if (event.getEventType() == TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL) {
                hideCenterLoading();
            }
        }
    }


    /**
     * 将事件发送给监听者
     */
    private void postEvent(int eventType, Bundle bundle) {
        NLog.i("ykw", "wait util 将事件发送给监听者:" + eventType);
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        commonEvent.setData(bundle);
        EventBus.getDefault().post(commonEvent);
    }

    /**
     * 连接蓝牙
     */
    private void startConnectBlue() {
        showCenterLoading(getString(R.string.common_loading_tips));
        // The flag alone is not trusted: with no current device it is reset and the device closed,
        // then this takes the same DiagnoseWaitUtils path as a missing connection.
        if (DiagnoseConstants.driviceConnStatus) {
            if (DeviceFactoryManager.getInstance().getCurrentDevice() != null) {
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> changeBoxMode());
            } else {//当前没连接
                DiagnoseConstants.driviceConnStatus = false;
                DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
                DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("blackbox");
            }
        } else {
            DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("blackbox");
        }
    }

    /**
     * 改变黑匣子模式
     */
    private void changeBoxMode() {
        IPhysics mDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
        // readDPUInfo211c blocks until the device answers; if it fails, only the loading dialog is
        // hidden and no state is shown.
        if (TcarCommandUtils.readDPUInfo211c(mDevice, getActivity())) {//请求数据成功,阻塞
            // Posted before the mode switch, so startToCheckOrder runs on the main thread while
            // the steps below continue here.
            mhandler.sendEmptyMessage(4);
            String[] result = TcarCommandUtils.SwitchMode2109(mDevice, "00");
            if (result != null && result.length > 1) {
                if (result[1].equals("00")) {//设置modo成功
                    if (result[0].equals("05")) {
                        getStatusBlackbox(mDevice);
                    } else {//车模态不在ON
                        String[] arr = TcarCommandUtils.SwitchMode2109(mDevice, "05");
                        if (arr != null && arr.length > 1 && arr[1].equals("00")) {//设置成功
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            getStatusBlackbox(mDevice);
                        } else {
                            hideCenterLoading();
                        }
                    }
                } else {
                    hideCenterLoading();
                }
            } else {
                hideCenterLoading();
            }
        } else {
            hideCenterLoading();
        }
    }

    /**
     * 获取黑匣子状态
     */
    private void getStatusBlackbox(IPhysics mDevice) {
        // Set before the query, so it stays true even if the state read fails.
        isOBDmode = true;
        String[] state = TcarCommandUtils.ReadAndSetBlackbox2901(mDevice, "00");
        // Hidden as soon as the reply arrives, before it is checked; if state[0] is not "00", no
        // message is sent and the cached layout stays.
        hideCenterLoading();
        currState = false;
        if (state != null && state.length > 1) {
            if (state[0].equals("00")) {//请求成功
                int length = 0;
                if (state.length > 2) {
                    length = ByteHexHelper.intPackLength(state[2]);
                    NLog.i("ykw", "数据包长度:" + length);
                }
                //若数据长度为0，说明是空闲状态
                if (length == 0) {
                    NLog.e("ykw", "空闲状态");
                    mhandler.sendEmptyMessage(0);//空闲状态
                } else if (state[1].equals("00")) {
                    NLog.e("ykw", "restart和upload状态");
                    currState = false;
                    mhandler.sendEmptyMessage(1);
                } else if (state[1].equals("01")) {
                    NLog.e("ykw", "读状态");
                    mhandler.sendEmptyMessage(2);
                    currState = true;
                } else {//都不是，返回可上传模式
                    currState = false;
                    mhandler.sendEmptyMessage(1);
                }
            }
        }
    }

    //小车时间选择
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        NLog.i("ykw", "blackbox main time changed:" + group.getCheckedRadioButtonId());
        // Ids other than the two buttons leave checkTime unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_time_five:
                checkTime = "05";
                break;
            case R.id.rb_time_ten:
                checkTime = "0a";
                break;
        }
    }


    private void startToCheckOrder() {
        serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
        // With no serial number stored, the whole connection sequence runs again; it posts message
        // 4 again each time readDPUInfo211c succeeds.
        if (StringUtils.isEmpty(serialNo)) {
            startConnectBlue();
        } else {
            userBlackBoxFun();
        }
    }

    @Override
    protected void setLeftClick() {
        if (!backTips()) {
            super.setLeftClick();
        }

    }

    @Override
    public void onBackPressed() {
        // BlackBoxMainActivity forwards back presses here; the activity finishes only when no
        // recording is active or the user confirms.
        if (!backTips()) {
            getActivity().finish();
        }
    }

    private boolean backTips() {
        // While recording, a non-cancelable dialog asks first: confirm finishes the activity,
        // cancel just closes the dialog, and true tells the caller to skip its own back handling.
        if (currState) {
            //退出弹出框
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.setCancelable(false);
            messageDialog.setAlphaOnClickListener(R.string.confirm, true, v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            messageDialog.setBetaOnClickListener(R.string.cancel, true, v -> {
            });
            messageDialog.setMessage(R.string.black_record_exit);
            messageDialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
