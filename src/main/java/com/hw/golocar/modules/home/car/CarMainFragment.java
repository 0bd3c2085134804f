/*
 * Shows live vehicle data from a Bluetooth OBD adapter on a gauge and four value tiles, and keeps
 * the adapter's mode and link state in step with the screen. On resume, if the shared connection
 * flag is set, a pool thread switches the adapter mode, reads its status and starts a data read.
 * Each batch is posted on the EventBus, and the main-thread subscriber both redraws the views and
 * queues the next read, so reads repeat while the fragment stays resumed. mReadSession, isOnresume
 * and isUserVisibleHint are shared between pool and main threads and gate that loop. A broadcast
 * receiver registered in onCreate follows link loss, adapter on/off and a custom connect-success
 * action, updating DiagnoseConstants.driviceConnStatus and the tip view and reconnecting while
 * visible.
 */
package com.hw.golocar.modules.home.car;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.cloud.model.CloudDataManager;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.widget.CarMainValueView;
import com.hw.baseproject.widget.DashboardViewNew;
import com.hw.golocar.R;
import com.hw.golocar.utils.DeviceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Built through newInstance; its layout, title and toolbar choices are supplied through the
 * TSFragment hooks overridden below.
 */
public class CarMainFragment extends TSFragment {

    /**
     * Tip shown whenever the connection flag is false; tapping it runs startConnectBlue.
     */
    @BindView(R.id.dash_board_view_bt_toast)
    TextView mBtTips;
    @BindView(R.id.dash_board_view_new)
    DashboardViewNew mDashboardViewNew;
    @BindView(R.id.overscroll)
    RelativeLayout overscroll;
    @BindView(R.id.car_mainfragment_voltage)
    CarMainValueView mValueView1;  //发动机运行时间
    @BindView(R.id.car_mainfragment_faultcode)
    CarMainValueView mValueView2;  //节气门位置
    @BindView(R.id.car_mainfragment_speed_ratio)
    CarMainValueView mValueView3;  //绝对负荷值
    @BindView(R.id.car_mainfragment_consultion)
    CarMainValueView mValueView4;  //进气流量

    @BindView(R.id.iv_flashlight)
    ImageView ivFlashlight;

    Unbinder unbinder;

    /**
     * Units and values live across refreshes and are passed to the gauge together, so an item
     * missing from a batch keeps its last shown value.
     */
    private String mSpeedUnit;
    private String mRmpUnit;
    private String mValtageUnit;
    private String mTempUnit;
    private int mSpeedValue;
    private int mRmpValue;
    private String mMilValue;
    private String mFaultValue;
    private String mValtageValue;
    private String mTempValue;

    /**
     * Bound to the looper of the thread that creates the fragment and used only to delay
     * mVinRunnable, so onPause can cancel a pending start.
     */
    private Handler mHandler = new Handler();

    /**
     * Volatile because pool threads read it before each data read.
     */
    private volatile boolean isOnresume = false;
    private boolean isUserVisibleHint = false;
    /**
     * Generation counter: each read records it before the blocking call and drops its result if it
     * changed meanwhile; onPause increments it.
     */
    private volatile int mReadSession;
    private boolean isBluetoothCancel = false;
    /**
     * Mode code sent with every data read: "04" after status "01", otherwise "12", and set back to
     * "12" when a "04" read returns an empty list.
     */
    private String orderModel = "12";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies on its own thread so onCreate does not wait on file work.
        new Thread() {
            @Override
            public void run() {
                // 拷贝文件到本地
                FileUtils.copyAssetsFileToLocal(getActivity());
            }
        }.start();
        // Registered on the activity here and unregistered in onDestroy, so it outlives view
        // recreation between those two calls.
        registerBroadcastReceiver();
    }

    /**
     * Starts false, so the first tap on the icon turns the light on.
     */
    private boolean isOpenFlashlight = false;

    /**
     * The voltage tile retries the saved device, the tip runs the mode-switch path, and the icon
     * toggles the flashlight.
     */
    @OnClick({R.id.car_mainfragment_voltage, R.id.dash_board_view_bt_toast, R.id.iv_flashlight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_mainfragment_voltage:
                autoConnect();
                break;
            case R.id.dash_board_view_bt_toast:
                startConnectBlue();
                break;
            case R.id.iv_flashlight://手电筒
                // Icon, flag and light are changed together on each tap so they stay in step.
                if(!isOpenFlashlight){
                    ivFlashlight.setImageResource(R.mipmap.flashlight_open);
                    isOpenFlashlight = true;
                    DeviceUtils.changeFlashLight(true,getContext());
                }else{
                    ivFlashlight.setImageResource(R.mipmap.flashlight_close);
                    isOpenFlashlight = false;
                    DeviceUtils.changeFlashLight(false,getContext());
                }
                break;
        }
    }

    /**
     * Has three outcomes: with the flag set and a device present, the mode switch runs on a pool
     * thread; with the flag set but no device, the flag is cleared and the device closed; in both
     * of the latter cases the wait screen is started.
     */
    private void startConnectBlue() {
        if (DiagnoseConstants.driviceConnStatus) {
            if (DeviceFactoryManager.getInstance().getCurrentDevice() != null) {
                // Runs off the main thread because the adapter commands and the one-second sleep
                // in changeBoxMode block.
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
                    NLog.i("obd_log", "开始判断并切换接头模式carMain1");
                    changeBoxMode();
                });
                return;
            }
            // The flag claimed a link but no device exists, so both are reset before falling
            // through to the wait screen.
            DiagnoseConstants.driviceConnStatus = false;
            DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        }
        DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("Tcar_status");
    }

    /**
     * Runs on a pool thread and ends in getStatusBlackbox only when each reply passes its check;
     * otherwise it returns quietly and no read loop starts.
     */
    private void changeBoxMode() {
        IPhysics currentDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
        String[] strings = TcarCommandUtils.SwitchMode2109(currentDevice, "00");
        // A reply counts only with at least two elements and "00" as the second.
        if (strings != null && strings.length > 1 && strings[1].equals("00")) {
            // If the first element already equals "05" the status is queried at once; otherwise
            // "05" is requested first and, on an accepted reply, the thread waits one second.
            if (!strings[0].equals("05")) {
                strings = TcarCommandUtils.SwitchMode2109(currentDevice, "05");
                if (strings != null && strings.length > 1 && strings[1].equals("00")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getStatusBlackbox(currentDevice);
                }
            } else {
                getStatusBlackbox(currentDevice);
            }
        }
    }

    /**
     * Status "01" and "11" read data at once with mode "04" or "12"; any other status restarts
     * with the current time, and the first read is delayed through mVinRunnable.
     */
    private void getStatusBlackbox(IPhysics iPhysics) {
        String[] strings = TcarCommandUtils.ReadAndSetBlackbox2901(iPhysics, "00");
        // Here the first element must be "00" and the second carries the status.
        if (strings != null && strings.length > 1 && strings[0].equals("00")) {
            String status = strings[1];
            NLog.i("obd_log", "当前OBD模式所处的状态:" + status);
            if (status.equals("01")) {
                //黑匣子模式进行中 , 发送查询黑匣子状态，请求车辆数据，开始刷新仪表盘
                orderModel = "04";
                getCarconsData(iPhysics);
            } else if (status.equals("11")) {
                orderModel = "12";
                getCarconsData(iPhysics);
            } else {
                // Current time in whole seconds as lowercase hex without padding; for example 255
                // seconds gives "ff".
                String hexString = Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000));
                NLog.i("obd_log", "当前时间:" + hexString);
                String[] modeSwitchReply = TcarCommandUtils.startBlackbox290111(iPhysics, hexString);
                orderModel = "12";
                if (modeSwitchReply != null && modeSwitchReply.length > 1) {
                    NLog.i("obd_log", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                    // Scheduled only when the reply has at least two elements; otherwise no read
                    // starts.
                    mHandler.postDelayed(mVinRunnable, 500);
                }
            }
        }
    }

    /**
     * Blocking read of one data batch; its posted event is what drives the next read, so returning
     * without posting ends the loop.
     */
    private void getCarconsData(IPhysics iPhysics) {
        if (!isUserVisibleHint || !isOnresume) {
            return;
        }
        // Taken before the blocking call so a pause during the read can be detected afterwards.
        int session = mReadSession;
        ArrayList carconsInfomationBeans = TcarCommandUtils.carStatus290112(iPhysics, orderModel, getActivity());
        // A null list or a changed session posts nothing, which stops this chain of reads.
        if (carconsInfomationBeans != null && session == mReadSession) {
            NLog.i("obd_log", "车况数据个数:" + carconsInfomationBeans.size());
            // An empty batch in mode "04" restarts in mode "12" and retries after 500 ms; an empty
            // batch in mode "12" is still posted.
            if (carconsInfomationBeans.size() == 0 && orderModel.equals("04")) {
                //车况过程中，黑匣子状态，异常。切换回车况模式
                orderModel = "12";
                String[] strings = TcarCommandUtils
                        .startBlackbox290111(iPhysics, Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000)));
                if (strings != null && strings.length > 1) {
                    NLog.i("obd_log", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                    mHandler.postDelayed(mVinRunnable, 500);
                }
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("carconsList", carconsInfomationBeans);
                // The session travels with the batch so the subscriber can refuse to chain a read
                // from an older session.
                mBundle.putInt("readSession", session);
                postEvent(TcarEventType.UPDATA_CARCONS_DATA_STATUS, mBundle);
            }
        }
    }

    /**
     * Posted on mHandler, then hands the read to a pool thread because the read blocks.
     */
    private Runnable mVinRunnable = () -> {
        ThreadPoolManager.getInstance(getClass().getName())
                .startTaskThread(() -> getCarconsData(DeviceFactoryManager.getInstance().getCurrentDevice()));
    };

    /**
     * Runs on the main thread; every branch checks mBtTips for null because the view may be
     * unbound while the receiver is still registered.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three registered actions arrive here.
            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: // 意味着物理连接被断开
                    DiagnoseConstants.driviceConnStatus = false;
                    if (mBtTips != null) {
                        mBtTips.setVisibility(View.VISIBLE);
                    }
                    DeviceFactoryManager.getInstance().stopConnectThread();
                    DeviceFactoryManager.getInstance().closeCurrentDevice();
                    // Reconnects only while the fragment is both visible and resumed.
                    if (isUserVisibleHint && isOnresume) {
                        autoConnect();
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives -1, which matches no case and is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON: // 手机蓝牙已打开
                            if (isUserVisibleHint && isOnresume) {
                                autoConnect();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            DeviceFactoryManager.getInstance().stopConnectThread();
                            DeviceFactoryManager.getInstance().closeCurrentDevice();
                            if (mBtTips != null) {
                                mBtTips.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;
                // Sets the flag and hides the tip but does not start a read; reads begin through
                // onResume, the tip tap or autoConnect.
                case "action.bt.device.con.success":
                    DiagnoseConstants.driviceConnStatus = true;
                    if (mBtTips != null) {
                        mBtTips.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Arguments are stored through setArguments, so they are restored if the system recreates the
     * fragment.
     */
    public static CarMainFragment newInstance(Bundle bundle) {
        CarMainFragment mainTabFind = new CarMainFragment();
        mainTabFind.setArguments(bundle);
        return mainTabFind;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dashboard);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_car_main;
    }

    @Override
    protected boolean setStatusbarGrey() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // mValueView2 and mValueView3 get "%" as their unit; the other two tiles get none here.
        mValueView1.setName(getString(R.string.car_main_engine_time));
        mValueView2.setName(getString(R.string.car_main_jieqimen_position),"%");
        mValueView3.setName(getString(R.string.car_main_absolute_value),"%");
        mValueView4.setName(getString(R.string.car_main_flow_rate));

        // Starts uploading any cached reports each time the view is set up.
        CloudDataManager.getInstance(getActivity()).startUploadCacheReport();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    /**
     * Both gates are opened before the branch, since startConnectBlue eventually calls
     * getCarconsData, which checks them.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnresume = true;
        isUserVisibleHint = true;

        if(true){
            if (DiagnoseConstants.driviceConnStatus) {
                mBtTips.setVisibility(View.GONE);
                // With the flag set, this resumes the read loop that onPause stopped.
                startConnectBlue();
            } else {
                mBtTips.setVisibility(View.VISIBLE);
                // Not connected, so old readings are cleared rather than left on screen.
                resetDashboard();
            }
        }
        NLog.i("page_log", "carMainFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this and advancing the read session stops the polling loop at its next check.
        isOnresume = false;
        mReadSession++;
        mHandler.removeCallbacks(mVinRunnable);
        NLog.i("page_log", "carMainFragment onPause");
    }

    /**
     * Clears the four tiles and resets the gauge units, but leaves the cached speed, rpm and other
     * fields as they were.
     */
    private void resetDashboard() {
        mDashboardViewNew.resetUnit(
                PreferencesManager.getInstance(getContext()).get("Measuresion", 1));
        mValueView1.setValue("");
        mValueView2.setValue("");
        mValueView3.setValue("");
        mValueView4.setValue("");
    }

    /**
     * Wraps the bundle in a CommonEvent marked successful so receiveEvent accepts it.
     */
    private void postEvent(int code, Bundle mBundle) {
        NLog.i("obd_log", "carmian util 将事件发送给监听者:" + code);
        CommonEvent<Bundle> mEvent = new CommonEvent<>();
        mEvent.setEventType(code);
        mEvent.setSuccessful(true);
        mEvent.setData(mBundle);
        EventBus.getDefault().post(mEvent);
    }

    /**
     * Runs on the main thread, so view updates here need no handoff.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        if (commonEvent != null && commonEvent.isSuccessful()) {
            NLog.i("obd_log", "carmain fragment eventbus 监听:" + commonEvent.getEventType());
            if (commonEvent.getEventType() == TcarEventType.UPDATA_CARCONS_DATA_STATUS) {
                Bundle mBundle = (Bundle) commonEvent.getData();
                if (mBundle != null) {
                    int session = mBundle.getInt("readSession", -1);
                    // The next read is queued before redrawing; the pool thread checks both gates
                    // and the session again, so a pause between post and delivery stops the chain.
                    ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
                        NLog.i("obd_log", "开始判断并切换接头模式carMain2");
                        if (!isUserVisibleHint || !isOnresume || session != mReadSession) {
                            return;
                        }
                        getCarconsData(DeviceFactoryManager.getInstance().getCurrentDevice());
                    });
                    // Redraws from the same batch that triggered the next read.
                    refreshData((ArrayList) mBundle.getSerializable("carconsList"));
                }
            } else if (commonEvent.getEventType() == TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL) {
                NLog.i("page_log", "carmain fragment 蓝牙连接取消");
                isBluetoothCancel = true;
            }
        }
    }

    /**
     * Each item is matched by pid to a cached field or a tile; tiles update at once, the gauge
     * after the loop. An exception anywhere ends the pass and skips the gauge update.
     */
    private void refreshData(ArrayList<CarConsInfomationBean> carconsInfomationBeans) {
        if (carconsInfomationBeans != null) {
            try {
                for (int i = 0; i < carconsInfomationBeans.size(); i++) {
                    CarConsInfomationBean carConsInfomationBean = carconsInfomationBeans.get(i);
                    if (carConsInfomationBean.getPid() == 13) {//车速
                        NLog.e("obd_log",
                                "车速" + carConsInfomationBean.getCarData() + ",油耗:" + carConsInfomationBean.getFuelConsforkm());
                        // A null result keeps the previous speed, but the unit is still
                        // overwritten.
                        Integer speed = parseCarData(carConsInfomationBean.getCarData());
                        if (speed != null) {
                            mSpeedValue = speed;
                        }
                        mSpeedUnit = carConsInfomationBean.getDataUnit();
                    } else if (carConsInfomationBean.getPid() == 12) {//转速
                        NLog.e("obd_log", "转速" + carConsInfomationBean.getCarData());
                        if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                            // Not guarded: a non-numeric value throws to the outer catch, ending
                            // this refresh.
                            mRmpValue = (int) Float.parseFloat(carConsInfomationBean.getCarData());
                            mRmpUnit = carConsInfomationBean.getDataUnit();
                        }
                    } else if (carConsInfomationBean.getPid() == 5) {//冷却液温度
                        NLog.e("obd_log", "冷却液温度" + carConsInfomationBean.getCarData());
                        if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                            mTempValue = carConsInfomationBean.getCarData();
                            mTempUnit = carConsInfomationBean.getDataUnit();
                        }
                    } else if (carConsInfomationBean.getPid() == 257) {//故障灯状态
                        NLog.e("obd_log", "mMilValue=" + carConsInfomationBean.getMILStatus());
                        mMilValue = carConsInfomationBean.getMILStatus();
                    } else if (carConsInfomationBean.getPid() == 258) {//故障码存储数量
                        NLog.e("obd_log", "故障码存储数量" + carConsInfomationBean.getFaultcodeNum());
                        mFaultValue = carConsInfomationBean.getFaultcodeNum();
                    } else if (carConsInfomationBean.getPid() == 66) {//控制模块电压
                        NLog.e("obd_log", "电池电压" + carConsInfomationBean.getCarData());
                        try {
                            if(!StringUtils.isEmpty(carConsInfomationBean.getCarData())){
                                float value = Float.parseFloat(carConsInfomationBean.getCarData());
                                // Rounds half up to two places: "12.6789" gives "12.68" and "14"
                                // gives "14.0".
                                mValtageValue = String.valueOf(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                                mValtageUnit = carConsInfomationBean.getDataUnit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (carConsInfomationBean.getPid() == 17) {//节气门绝对位置
                        NLog.e("obd_log", "节气门绝对位置"
                                + carConsInfomationBean.getCarData()
                                + " ,unit="
                                + carConsInfomationBean.getDataUnit());
                        // Throttle, intake flow and load go straight to their tiles with no
                        // parsing.
                        mValueView2.setValue(String.valueOf(carConsInfomationBean.getCarData()),carConsInfomationBean.getDataUnit());
                    } else if (carConsInfomationBean.getPid() == 3) {
                        NLog.e("obd_log",
                                "燃料系统2状态"
                                        + carConsInfomationBean.getFuelStatus1()
                                        + " , "
                                        + carConsInfomationBean.getFuelStatus2());
                    } else if (carConsInfomationBean.getPid() == 31) {//发动机运行时间
                        NLog.e("obd_log", "发动机运行时间" + carConsInfomationBean.getCarData());
                        // An empty or non-numeric value skips this item only.
                        Integer parsedTime = parseCarData(carConsInfomationBean.getCarData());
                        if (parsedTime == null) {
                            continue;
                        }
                        int time = parsedTime;
                        // Splits seconds into fields: 3725 gives 1, 2 and 5, shown as "01:02:05".
                        // Leading zero fields are left out, so 65 gives "01:05", 3605 gives
                        // "01:00:05" and 0 gives an empty string.
                        int hour = time / 3600;
                        int minute = (time % 3600) / 60;
                        int second = (time % 3600) % 60;
                        StringBuffer mEngineTime = new StringBuffer();
                        if (hour != 0) {
                            mEngineTime.append(hour >= 10 ? hour + ":" : "0" + hour + ":");
                        }
                        if (hour != 0 || minute != 0) {
                            mEngineTime.append(minute >= 10 ? minute + ":" : "0" + minute + ":");
                        }
                        if (hour != 0 || minute != 0 || second != 0) {
                            mEngineTime.append(second >= 10 ? second : "0" + second);
                        }
                        mValueView1.setValue(mEngineTime.toString());
                    } else if (carConsInfomationBean.getPid() == 16) {//进气流量
                        NLog.e("obd_log", " 进气流量"
                                + carConsInfomationBean.getCarData()
                                + " ,unit="
                                + carConsInfomationBean.getDataUnit());
                        mValueView4.setValue(carConsInfomationBean.getCarData(),carConsInfomationBean.getDataUnit());
                    } else if (carConsInfomationBean.getPid() == 67) {//绝对负荷值
                        NLog.e("obd_log", " 绝对负荷值"
                                + carConsInfomationBean.getCarData()
                                + " ,unit="
                                + carConsInfomationBean.getDataUnit());
                        mValueView3.setValue(carConsInfomationBean.getCarData(),carConsInfomationBean.getDataUnit());
                    }
                }
                // Units and values are pushed together once per batch, using the cached fields.
                mDashboardViewNew.setUnit(mSpeedUnit, mRmpUnit, mValtageUnit, mTempUnit);
                mDashboardViewNew
                        .setValues(mSpeedValue, mRmpValue, mMilValue, mFaultValue, mValtageValue, mTempValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Truncates toward zero: "45.9" gives 45 and "-1.5" gives -1; null, empty or non-numeric text
     * gives null instead of throwing.
     */
    private Integer parseCarData(String data) {
        try {
            return (int) Float.parseFloat(data);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Unregisters the receiver from onCreate and releases the Bluetooth helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        BluetoothHelpUtils.getInstance(getActivity()).onDestroy();
    }

    private void registerBroadcastReceiver() {
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        theFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        theFilter.addAction("action.bt.device.con.success");
        getActivity().registerReceiver(mReceiver, theFilter);
    }

    /**
     * Same branch as in onResume but gated, so a connection finishing after a pause does not start
     * a read.
     */
    private void startRefresh() {
        if (!isUserVisibleHint || !isOnresume) {
            return;
        }
        if (DiagnoseConstants.driviceConnStatus) {
            mBtTips.setVisibility(View.GONE);
            startConnectBlue();
        } else {
            mBtTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconnects using the name and address saved in preferences; success sets the flag and
     * refreshes.
     */
    private void autoConnect() {
        String mBtName = PreferencesManager.getInstance(getActivity()).get("bluetooth_name");
        String mAddrName = PreferencesManager.getInstance(getActivity()).get("bluetooth_address");
        BluetoothHelpUtils.getInstance(getActivity()).autoConnectWithAddress(mBtName, mAddrName,
                new BTConnectCallback() {
                    @Override
                    public void onSucc(String address) {
                        NLog.e("bt_log", " onSucc mBtName=" + mBtName + " ,address=" + address);
                        DiagnoseConstants.driviceConnStatus = true;
                        if (mBtTips != null) {
                            mBtTips.setVisibility(View.GONE);
                        }
                        startRefresh();
                    }

                    @Override
                    public void onFailed(int errorState) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here lets the @BindView fields and @OnClick handler use this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the receiver stays registered until onDestroy, hence its null
        // checks.
        unbinder.unbind();
    }
}
