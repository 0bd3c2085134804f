/*
 * Reads a vehicle's VIN through a connected diagnostic device, matches it to a diagnostic software
 * package, and prepares the next step: full scan, remote diagnosis, software download or firmware
 * repair. initData configures the remote-diagnosis singletons, draws 17 scrolling placeholders and
 * starts the device read. Results then arrive as EventBus events in receiveEvent; a VIN from event
 * 48 is animated into the placeholders by mVinRunnable and looked up online by ansyncVINFromWeb,
 * which leads to dealVinSuccess or dealVinFail. dealVinSuccess starts checkSoftVersion on a worker
 * thread, which sets the action button's label through mHandler, and that label decides what a
 * later tap does. A broadcast receiver follows Bluetooth state, reconnects after a drop, and
 * forwards remote-diagnosis intents.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.Activity.CloudDiagnose.AutoCodePresenter;
import com.renvenix.diagnose.Activity.DownloadBinActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.upgrade.action.UpgradeAction;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.SerialNoUtils;
import com.renvenix.diagnose.utils.VinTools;
import com.renvenix.diagnose.utils.WindowUtils;
import com.renvenix.diagnose.utils.software.UpgradeManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.view.UpDownTextview;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.golo3.tools.SPUtils;
import com.renvenix.golo3.tools.VinImageSelectUtils;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.entity.DPUHardwareInfo;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.physics.utils.MLog;
import com.renvenix.remotediag.DealDiagMessageHandler;
import com.renvenix.socket.RemoteSocketControler;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.common.utils.ToastUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.CheckResult;
import com.hw.golocar.modules.home.mine.carinfo.CarInfoFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the View of VehicleInfoVINContract; mPresenter comes from the TSFragment base, and most
 * calls on it are guarded by a null check.
 */
public class RxVehicleInfoVINFragment extends TSFragment<VehicleInfoVINContract.Presenter> implements VehicleInfoVINContract.View {
    protected final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.vehicle_info_vin_car_layout)
    RelativeLayout rl_carinfo;

    @BindView(R.id.read_vin_next)
    TextView mTvOK;
    @BindView(R.id.vehicle_info_vin_view_make)
    TextView mTvBrand;
    @BindView(R.id.vehicle_info_vin_view_model)
    TextView mTvModel;
    @BindView(R.id.vehicle_info_vin_view_year)
    TextView mTvYear;
    @BindView(R.id.goto_obd)
    TextView tv_goto_obd;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_ing)
    TextView tv_ing;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;

    /**
     * Built once for a failed device read and reused while non-null, so a repeated failure event
     * shows no second dialog; an accepted typed VIN dismisses it and sets it back to null.
     */
    private MessageDialog readVinErrorDialog;
    /**
     * Non-cancelable wait dialog, shown before each checkSoftVersion run and dismissed by mHandler
     * when a new button label is applied.
     */
    private Dialog progressDialog ;
    /**
     * The only message code mHandler acts on; messages with any other what value are ignored.
     */
    private static final int MSG_UPDATE_TEXTVIEW_NEXT = 0x100;
    /**
     * Read from the "targetmodeltype" argument with default 1, or left at 0 when there are no
     * arguments. A value of 1 leads to the full-scan label, -1 makes checkSoftVersion post event
     * 4369 and close, and any other value, such as 0, leads to the remote-diagnosis label.
     */
    private int targrtType;
    /**
     * Firmware version reported by the device; filled by checkSoftVersion or by state 9 of
     * onDownloadBinListener.
     */
    private String mDeviceVersion;
    /**
     * Firmware version available for download, compared with mDeviceVersion in checkSoftVersion.
     */
    private String mDownloadVersion;
    /**
     * Firmware file path set only when an update is needed; it is passed with both versions to
     * DownloadBinActivity when the label is firmware_fix.
     */
    private String mDownloadBinPath;

    @BindView(R.id.tv_vin_show)
    LinearLayout tv_vin_show;
    /**
     * One set of layout params shared by all 17 placeholders and by the character views that
     * replace them, so both kinds of view take the same width.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Holds the placeholders in display order; mVinRunnable uses VinCount as an index into it.
     */
    private ArrayList<UpDownTextview> tvList = new ArrayList<>();//存放vin码每个位文字
    private VinTools mVinTools;
    /**
     * Index of the next VIN character to draw; it returns to 0 after the last character and when
     * retryVin restarts the animation.
     */
    private int VinCount = 0;
    //扫描VIN图片的请求码
    private final int REQUEST_SCAN = 1001;
    private WebRemoteUtils mWebRemoteUtils;
    /**
     * Empty until event 48 or a typed VIN sets it. The Bluetooth handlers use an empty value to
     * mean the VIN has not been read yet, and they restart the device read instead of the web
     * lookup.
     */
    protected String m_VIN = "";//17位车架号
    /**
     * Set by dealVinSuccess; an empty value makes checkSoftVersion stop with a "not supported"
     * message.
     */
    private String m_PackageID;
    private String m_Model;
    private String m_Year;

    private AlertDialog dialogInputVin; //输入Vin的弹窗
    /**
     * Kept as fields so onVinOCRResult can fill the field of the open input dialog.
     */
    private EditText etVin;
    private TextView tvErrorTip;

    /**
     * isNeedDiag compares an event's "diagModel" and "diagType" with this pair and the next field;
     * receiveEvent handles events 48, 49 and 54 only when both match.
     */
    private String diagModel = "5"; //诊断的模块，用于区分监听多个诊断完成的事件
    private String diagType = "fullscan"; //诊断的类型，用于区分监听多个诊断完成的事件

    /**
     * Selects what retryVin does: true repeats the web lookup for the current VIN, false restarts
     * the device read. dealVinFail sets it to true; dealVinSuccess and a missing device answer set
     * it to false.
     */
    boolean isVINDecodingFailed = false;

    /**
     * Read again from the "serialNo" preference at most entry points, so each step uses the
     * currently stored value.
     */
    private String serialNo = ""; //诊断设备序列号

    /**
     * Created in initVinView; showLoading and hideLoading do nothing while it is null.
     */
    private LoadingPopupView loadingPopup = null;

    /**
     * 唤醒锁
     */
    private PowerManager.WakeLock mWakeLock=null;
    /**
     * Used only in initVinView to create mWakeLock, which initData acquires and onDestroy releases
     * through releaseLock.
     */
    private PowerManager mPowerManager = null;

    /**
     * The bundle can carry "targetmodeltype", which onCreate reads into targrtType.
     */
    public static RxVehicleInfoVINFragment newInstance(Bundle bundle){
        RxVehicleInfoVINFragment fragment = new RxVehicleInfoVINFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments targrtType stays at the int default 0, which checkSoftVersion treats
        // as the remote-diagnosis case.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            targrtType = getArguments().getInt("targetmodeltype", 1);
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_read_vin_info_new;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.read_vin_info);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");

        // The action button stays disabled until mHandler or dealVinFail gives it a label.
        mTvOK.setEnabled(false);
        DealDiagMessageHandler.getInstance().initHandler(getActivity()); //设置消息处理器的context
        WebRemoteHandler.getInstance().initContext(getActivity()); //设置消息处理器的context
        RemoteSocketControler.getInstance().setContext(getActivity());//设置Socket层的activity
        // Socket-layer messages go to WebRemoteHandler's handler, which is given its context two
        // lines above.
        RemoteSocketControler.getInstance().setMainServiceHandle(WebRemoteHandler.getInstance().getHandler()); //设置Socket层消息的handler
        RemoteSocketControler.getInstance().setFilterString("1100", "900", "600", "800");
        RemoteSocketControler.getInstance().setNotSendString("2000","1900", "1000");
        RemoteSocketControler.getInstance().setReConnectTimes(16);
        initVinView();
        // The brand, year and model fields still hold no values here, so they become visible with
        // empty text.
        resetViews(true);
        // 设置屏幕一直亮着
        mWakeLock.acquire();
    }

    /**
     * 释放锁
     */
    private void releaseLock(){
        if (mWakeLock!=null && mWakeLock.isHeld()){
            mWakeLock.release();
        }
    }

    @OnClick({R.id.read_vin_next, R.id.goto_obd, R.id.tv_select_brand})
    public void onClick(View view){
        // Taps that FastClickUtil counts as too close to the previous one are dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.goto_obd:
                // Opens the device-install screen with targetmodeltype 0 and closes this screen.
                startActivity(new Intent(getActivity(), InstallDeviceActivity.class).putExtra("targetmodeltype", 0));
                finishActivity();
                break;
            case R.id.read_vin_next:
                // The button's label is its state. A tap compares it with these localized strings,
                // so sendTextViewMessage and dealVinFail must set exactly these resources. Any
                // other label falls through and the tap does nothing.
                if (mTvOK.getText().toString().equals(getString(R.string.download_diagnose_soft))) {
                    goToDownload();
                } else if (mTvOK.getText().toString().equals(getString(R.string.firmware_fix))) {
                    startDownloadBinActivity(getActivity(), mDownloadVersion, mDeviceVersion, mDownloadBinPath);
                } else if (mTvOK.getText().toString().equals(getString(R.string.next_diagnose))) {
                    startFullscan();
                } else if (mTvOK.getText().toString().equals(getString(R.string.next_remote))) {
                    startWebRemote();
                } else if (mTvOK.getText().toString().equals(getString(R.string.retry))) {
                    retryVin();
                }
                break;
            case R.id.tv_select_brand:
                // The list loads on a worker thread; event 819 then opens the brand picker in
                // receiveEvent.
                getAllSoftList();
                break;
        }
    }


    private void goToDownload() {
        // The button is hidden while the download screen is open; a RESULT_OK return with request
        // code 101 runs checkSoftVersion again, which shows it with a new label.
        mTvOK.setVisibility(View.INVISIBLE);

        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", m_PackageID);
        startActivityForResult(intent, 101);
    }

    /**
     * 检测诊断固件是否需要更新
     */
    private void checkSoftVersion() {
        // The check runs on its own thread and walks the steps in order: a
        // missing package or VIN, then whether the software is downloaded, then device and
        // hardware info, then the firmware version. Each outcome that sets a label goes through
        // sendTextViewMessage, whose handler dismisses progressDialog on the main thread.
        Thread mCheckThread = new Thread() {
            @Override
            public void run() {
                try {
                    serialNo =  PreferencesManager.getInstance(getActivity()).get("serialNo");

                    // -1 skips every check: event 4369 is posted and the host activity closes.
                    if (targrtType == -1) {
                        postEvent(4369, 1);
                        finishActivity();
                    }else{
                        // The sleeps spread the steps out: 600 ms pass before the package check,
                        // 900 ms before the download check, and a further 100 ms before the device
                        // check.
                        Thread.sleep(300);

                        Thread.sleep(300);

                        // Both the package ID and the VIN are required; without them no label is
                        // set, so the button keeps its previous state.
                        if (StringUtils.isEmpty(m_PackageID) || StringUtils.isEmpty(m_VIN)) {
                            progressDialog.dismiss();
                            showSnackErrorMessage(getString(R.string.not_support_vehicle));
                            return;
                        }

                        Thread.sleep(300);

                        // 检测车型软件是否已下载
                        CarIconUtils mCarIconUtils = CarIconUtils.getInstance(getActivity());
                        // A null CarIcon passes this check and moves on to the device checks; only
                        // a known package that is not yet downloaded sets the download label.
                        CarIcon carIconForDownLoad = mCarIconUtils.getCarIconForDownLoad(m_PackageID,serialNo);
                        if (carIconForDownLoad != null && !carIconForDownLoad.getIsDownload()) {
                            sendTextViewMessage(getString(R.string.download_diagnose_soft));
                            return;
                        }

                        Thread.sleep(100);
                        // Both conditions must hold: the connection flag, which the Bluetooth
                        // handlers set and clear, and a successful read of the device's hardware
                        // info for this serial.
                        if (DiagnoseConstants.driviceConnStatus &&
                                CommonUtils.readDPUHardwareInfo(DeviceFactoryManager.getInstance().
                                                getCurrentDevice(), serialNo,
                                        PathUtils.getPackagePath())) {// 设备已连接，并且读到下位机信息
                            DPUHardwareInfo dpuHardwareInfo = DeviceUtils.getInstance().getDPUHardwareInfo(serialNo, PathUtils.getPackagePath());

                            // When the hardware reports this fixed serial string and the stored
                            // serial is on the blacklist, this thread ends and checkSoftVersion
                            // starts again on a new thread.
                            if (dpuHardwareInfo != null && dpuHardwareInfo.getSerialNo() != null
                                    && dpuHardwareInfo.getSerialNo().equalsIgnoreCase("123456789abc")) {// 设备序列号是123456789abc

                                if (SerialNoUtils.isInBlackList(getActivity(), serialNo)) { // 设备序列号在黑名单中
                                    NLog.i(TAG, "读取下位机信息失败");
                                    checkSoftVersion();//重新读取下位机信息
                                    return;
                                }
                            }

                            Thread.sleep(100);

                            //判断固件是否需要更改
                            DPUDownloadbinVersionManager mDPUDownloadbinVersionManager = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath());
                            // Cached firmware version for this serial; an empty value means the
                            // device has not reported it yet.
                            String mDownloadBinVersion = mDPUDownloadbinVersionManager.getDownloadbinVersion(serialNo);
                            NLog.i(TAG, "checkDownloadBinVersion,device version :" + mDownloadBinVersion);

                            if (TextUtils.isEmpty(mDownloadBinVersion)) {
                                // 设备端的固件版本还未获取，重新获取
                                DownloadBinUpdate mDownloadBinUpdate = new DownloadBinUpdate(onDownloadBinListener, DeviceFactoryManager.getInstance().getCurrentDevice());
                                // No label is set on this path, so progressDialog stays up until
                                // onDownloadBinListener reports state 9 or 10 and the check runs
                                // again.
                                mDownloadBinUpdate.getDPUVersionAsync(serialNo, PathUtils.getPackagePath());
                            } else {
                                mDownloadVersion = DiagnoseWaitDialog.getFirmwareVersion(getActivity(), serialNo);
                                mDeviceVersion = mDownloadBinVersion;

                                NLog.i(TAG, "checkDownloadBinVersion,download version :" + mDownloadVersion);

                                // When an update is needed, the path is stored before the label is
                                // posted, so a tap on firmware_fix has all three values for
                                // startDownloadBinActivity.
                                if (DiagnoseWaitDialog.isNeedUpdateDownloadbin(getActivity(), serialNo, mDownloadVersion, mDeviceVersion)) {
                                    mDownloadBinPath = DiagnoseWaitDialog.getDownloadBinPath(getActivity(), serialNo);
                                    sendTextViewMessage(getString(R.string.firmware_fix));
                                } else {  // 不需要固件升级
                                    // Example: a fragment created without arguments has targrtType
                                    // 0, so it gets next_remote and the tap goes to
                                    // startWebRemote.
                                    if (targrtType == 1) {
                                        sendTextViewMessage(getString(R.string.next_diagnose));
                                    } else {
                                        sendTextViewMessage(getString(R.string.next_remote));
                                    }
                                }
                            }
                        } else {
                            // No connector answer: a retry reads the device again.
                            isVINDecodingFailed = false;
                            sendTextViewMessage(getString(R.string.retry));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mCheckThread.start();

    }

    /**
     * Hides the OBD link, then retries the step that failed, as recorded in isVINDecodingFailed.
     */
    private void retryVin() {
        tv_goto_obd.setVisibility(View.GONE);
        if (isVINDecodingFailed) {
            // Removing every view also drops the placeholders, so the restarted animation only
            // appends the 17 characters again from index 0.
            tv_vin_show.removeAllViews();
            mHandler.removeCallbacks(mVinRunnable);
            VinCount = 0;
            mHandler.postDelayed(mVinRunnable, 100);
            ansyncVINFromWeb();
        } else {
            // Starts a new device read; a successful read comes back as event 48.
            DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel);
        }
    }

    /**
     * 发送修改TextView的消息
     * @param text 要修改的信息
     */
    private void sendTextViewMessage(String text) {
        Message message = new Message();
        message.obj = text;
        message.what = MSG_UPDATE_TEXTVIEW_NEXT;
        mHandler.sendMessage(message);
    }

    /**
     * Runs on the main looper, both for label messages and for the mVinRunnable posts, so every
     * view change it makes happens on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_TEXTVIEW_NEXT) {
                String text = msg.obj.toString();

                // When the view is gone the label is skipped, but the wait dialog is still
                // dismissed.
                if (mTvOK != null) {
                    mTvOK.setText(text);
                    mTvOK.setEnabled(true);
                    mTvOK.setVisibility(View.VISIBLE);
                }

                progressDialog.dismiss();
            }
        }
    };

    /**
     * 下载固件
     * @param context
     * @param firmwareMsg 固件信息
     * @param deviceVersion 当前固件
     * @param path 固件路径
     */
    private void startDownloadBinActivity(Context context, String firmwareMsg, String deviceVersion, String path) {
        mTvOK.setVisibility(View.INVISIBLE);

        Intent intent = new Intent();
        intent.setClass(context, DownloadBinActivity.class);

        MLog.d(TAG, "startDownloadBinActivity  downloadVersion =" + firmwareMsg +
                " deviceVersion= " + deviceVersion + " downloadBinPath= " + path);
        intent.putExtra("DownloadBin_Ver", firmwareMsg);
        intent.putExtra("DownloadBin_Dev_Ver", deviceVersion);
        intent.putExtra("DownloadBin_Path", path);
        context.startActivity(intent);
    }


    /**
     * 启动远程诊断，软件未下载时跳转到下载界面
     */
    private void startWebRemote() {
        CarIcon carIcon = CarIconUtils.getInstance(getActivity())
                .getCarIconForDownLoad(m_PackageID, serialNo);

        // A missing or undownloaded package opens the download screen without a request code, so
        // coming back does not rerun checkSoftVersion.
        if (carIcon == null || !carIcon.getIsDownload()) {
            Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
            intent.putExtra("softPackageID", m_PackageID);
            startActivity(intent);
            return;
        }

        // On success, the car name, versions, package ID, serial and area ID from the CarIcon are
        // passed with the serial to webRemoteSelectVehiclesFinish; on failure a snack message is
        // shown.
        mWebRemoteUtils.startWebRemote(new WebRemoteUtils.IInitAddressCallBack() {
            @Override
            public void onSuccess() {
                NLog.d(TAG, "startWebRemote onSuccess");
                Bundle bundle = new Bundle();
                bundle.putString("versionlist", carIcon.getVersionlist());
                bundle.putString("carname", carIcon.getName());
                bundle.putString("carname_zh", carIcon.getZhShowName(getActivity()));
                bundle.putString("softpackageid", carIcon.getSoftPackageId());
                bundle.putString("serialNum", carIcon.getSerialNo());

                // 传入区域ID
                bundle.putString("areaId", carIcon.getAreaId());

                mWebRemoteUtils.webRemoteSelectVehiclesFinish( carIcon, bundle,serialNo);
            }

            @Override
            public void onFailed() {
                NLog.d(TAG, "startWebRemote onFailure");
                showSnackErrorMessage(getString(R.string.load_data_failed));
            }
        });
    }

    /**
     * 进入诊断界面
     */
    private void startFullscan() {
        // Returns without effect when the fragment is detached.
        if(getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "thinkcar_fullscan");
        // Uses the same "5" as the diagModel field.
        bundle.putString("diag_model", "5");
        bundle.putString("vin_code", m_VIN);
        bundle.putString("softpackage_id", m_PackageID);
        intent.putExtra("soft_data", bundle);
        getActivity().startActivity(intent);
    }

    //初始化VIN占位控件
    private void initVinView() {
        // Besides the placeholders, this sets up the broadcast receiver, the remote-diagnosis
        // helper, the wake lock and the app info, starts the device read, and builds the two wait
        // dialogs.
        mVinTools = new VinTools();
        registerBroadcastReceiver();
        mWebRemoteUtils = WebRemoteUtils.getInstance(getActivity());

        mPowerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
        // 设置软件版本信息
        ApplicationConfig.setAppInfo(getActivity());


        int[] size = WindowUtils.getDisplayScreenWidthAndHeight(getActivity());
        // Splits the screen width over 17 characters after subtracting five dp_10 gaps and 17 dp_2
        // gaps. With a 1080 px screen, dp_10 = 30 px and dp_2 = 6 px, this gives (1080 - 150 -
        // 102) / 17 = 48 px after integer division.
        int viewWidth = (size[0] - (int) getResources().getDimension(R.dimen.dp_10) * 5 - (int) getResources().getDimension(R.dimen.dp_2) * 17) / 17;
        int viewHeight = (int) getResources().getDimension(R.dimen.scroll_vin_height);
        layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        // The margins are raw pixels: 2 px on each side of every character.
        layoutParams.setMargins(2, 0, 2, 0);

        // Emptied first so the list holds exactly the 17 new placeholders.
        if (tvList != null) {
            tvList.clear();
        }

        for (int i = 0; i < 17; i++) {
            // Each placeholder scrolls through 10 random strings from VinTools until mVinRunnable
            // replaces it.
            ArrayList<String> arr = mVinTools.getStringRandom(10);
            UpDownTextview createTextView = mVinTools.createScrollTextView(getActivity(), arr, R.color.color_4a4a4a_text, 16);
            tvList.add(createTextView);
        }

        for (int i = 0; i < tvList.size(); i++) {
            UpDownTextview textview = tvList.get(i);
            textview.startAutoScroll();

            if (layoutParams != null) {
                tv_vin_show.addView(textview, layoutParams);
            }
        }

        // The result of this read comes back through receiveEvent as event 48, 49 or 54 with this
        // diagType and diagModel.
        DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel); //发送读取下位机信息的命令

        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        progressDialog = new Dialog(getActivity(), R.style.checksoft_dialog);
        progressDialog.setContentView(R.layout.dialog_web_remote_wait);
        // The dialog cannot be dismissed by the user; only mHandler, an early exit in
        // checkSoftVersion or onDestroy closes it.
        progressDialog.setCancelable(false);//不能手动取消
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void showLoading() {
        if (loadingPopup != null) {
            // Posting to the UI thread lets the worker thread in getAllSoftList call this method.
            getActivity().runOnUiThread(() -> {
                loadingPopup.show();
            });
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            getActivity().runOnUiThread(() -> {
                loadingPopup.dismiss();
            });
        }
    }

    @Override
    public boolean isAlive() {
        return !(getActivity() == null || getActivity().isFinishing());
    }

    /**
     * Each run replaces the placeholder at VinCount with a fixed view of that VIN character and
     * reschedules itself after 100 ms until the whole VIN is drawn. New views are appended at the
     * end, so after k runs the row holds 17 - k placeholders followed by k characters; a
     * 17-character VIN takes 17 runs, about 1.7 s.
     */
    Runnable mVinRunnable = new Runnable() {
        @Override
        public void run() {
            if (tv_vin_show == null) {
                return;
            }

            // With an empty VIN the runnable does nothing and does not reschedule itself.
            if (!StringUtils.isEmpty(m_VIN)) {
                char[] chars = m_VIN.toCharArray();
                // A placeholder is removed only while one remains at this index; characters past
                // the list size are only appended.
                if (tvList.size() > VinCount) {
                    UpDownTextview upDownTextview = tvList.get(VinCount);
                    upDownTextview.stopAutoScroll();
                    tv_vin_show.removeView(upDownTextview);
                }
                TextView createVinTextView = mVinTools.createVinTextView(getActivity(), chars[VinCount], R.color.color_4a4a4a_text, 16);
                if (layoutParams != null) {
                    tv_vin_show.addView(createVinTextView, layoutParams);
                }

                VinCount++;

                if (VinCount < m_VIN.length()) {
                    mHandler.postDelayed(mVinRunnable, 100);
                } else {
                    // Reset so the next post starts again from the first character.
                    VinCount = 0;
                }
            }
        }
    };

    /**
     * vin匹配成功
     * @param packageID
     * @param model
     * @param year
     */
    private void dealVinSuccess(String packageID, String model, String year) {
        serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");

        m_PackageID = packageID;
        m_Model = model;
        m_Year = year;
        Log.i(TAG, "autoCode:" + m_PackageID + " , " + m_Model + " , " + m_Year);

        isVINDecodingFailed = false;

        // Must be shown before checkSoftVersion starts, because that thread's label message is
        // what dismisses it.
        progressDialog.show();

        checkSoftVersion();
        resetViews(true);

        //Vin解析完成
        progressBar.setVisibility(View.GONE);
        tv_ing.setVisibility(View.GONE);
        tv_complete.setVisibility(View.VISIBLE);

        if (mPresenter != null) {
            // The background check has already started; an empty serial still closes the screen
            // through onFailure.
            if (TextUtils.isEmpty(serialNo)) {
                onFailure("serialNo is empty!");
                return;
            }

            mPresenter.rx_process(m_VIN, serialNo, m_PackageID, m_Year, m_Model);
        }
    }

    /**
     * vin匹配失败
     */
    private void dealVinFail() {
        // Sets the retry label directly rather than through mHandler, and sets the flag that makes
        // a retry repeat the web lookup. The OBD link and the brand selector are shown as
        // alternatives.
        mTvOK.setVisibility(View.VISIBLE);
        mTvOK.setText(R.string.retry);
        isVINDecodingFailed = true;
        mTvOK.setEnabled(true);
        tv_goto_obd.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tv_ing.setVisibility(View.VISIBLE);
        tv_ing.setText(getString(R.string.vin_decoding_failed));
        tv_complete.setVisibility(View.GONE);
        tv_select_brand.setVisibility(View.VISIBLE);
        rl_carinfo.setVisibility(View.INVISIBLE);
    }

    /**
     * Looks up the package for m_VIN with two empty extra arguments. A non-empty "autoCode" leads
     * to dealVinSuccess with "market_car_model" and "year"; an empty code or a failure leads to
     * dealVinFail. Both callbacks do nothing once isAlive is false.
     */
    private void ansyncVINFromWeb() {
        Log.i(TAG, "m_VIN-----" + m_VIN);
        AutoCodePresenter autoCodePresenter = new AutoCodePresenter(getActivity());
        autoCodePresenter.getAutoCodeByVin(m_VIN, "", "", new PresenterCallback() {
            @Override
            public void onSuccess(Bundle data)  {
                if (!isAlive()) {
                    return;
                }
                if (TextUtils.isEmpty(data.getString("autoCode"))) {
                    dealVinFail();
                }else{
                    dealVinSuccess(data.getString("autoCode"),
                            data.getString("market_car_model"),
                            data.getString("year"));
                }
            }

            @Override
            public void onFailure(int error) {
                Log.e(TAG, "autoCode err:" +  error);
                if (!isAlive()) {
                    return;
                }
                dealVinFail();
            }
        });
    }

    /**
     * Parallel to brandList: picker index i stands for allSoftList entry i.
     */
    List<X431PadDtoSoft> allSoftList;
    X431PadDtoSoft selectBrandINfo;
    private ArrayList<String> brandList;

    /**
     * 获取所有车型
     */
    public void getAllSoftList() {
        showLoading();
        String lanId;
        if (LangManager.getLanguage().equalsIgnoreCase("zh")){
            if(LangManager.getCountry().equalsIgnoreCase("TW")){
                lanId = LangManager.getLangId(Lang.TW);
            }else if(LangManager.getCountry().equalsIgnoreCase("HK")){
                lanId = LangManager.getLangId(Lang.HK);
            }else{
                lanId = LangManager.getLangId(Lang.CN);
            }
        }else{
            lanId = LangManager.getLangId(LangManager.getLanguage());
        }
        UpgradeAction upgradeAction = new UpgradeAction(getContext());
        // Replaced before the thread starts, so each call builds the list from scratch.
        brandList =  new ArrayList<String>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                LatestDiagSoftsResponse result = null;
                try {
                    result = upgradeAction.queryLatestDiagSoftsForEzDiag(serialNo, lanId, com.hw.common.utils.DeviceUtils.getAppBit());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (result != null) {
                    // A query exception leaves result null and ends in the else branch.
                    allSoftList = ((VehicleInfoVINPresenter)mPresenter).filterList(result.getX431PadSoftList());
                    if(allSoftList != null && allSoftList.size() > 0){
                        for(int i = 0 ; i < allSoftList.size(); i++ ){
                            // Every "_SF" in the package ID is removed for display; for example
                            // "ABC_SF" is shown as "ABC".
                            brandList.add(allSoftList.get(i).getSoftPackageID().replace("_SF",""));
                        }
                    }
                    // Handled in receiveEvent on the main thread, which hides the loading popup
                    // and opens the picker.
                    postEvent(819,0);
                } else {
                    hideLoading();
                }
            }
        }).start();
    }

    /**
     * Preselects the brand saved under "VIN_FAIL_SELECT_BRAND". A pick passes the full package ID,
     * with any "_SF" kept, to dealVinSuccess with an empty model and year, then shows and saves
     * the displayed name.
     */
    private void showBrandEdit(){
        SinglePicker<String> lackPicker = CarInfoFragment.createStringPicker(getActivity(), brandList, "");
        String vinFailLastSave = SPUtils.getInstance().get("VIN_FAIL_SELECT_BRAND", "");
        if(!TextUtils.isEmpty(vinFailLastSave)) lackPicker.setSelectedItem(vinFailLastSave);
        lackPicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectBrandINfo= allSoftList.get(index);
                dealVinSuccess(selectBrandINfo.getSoftPackageID(),"","");
                tv_select_brand.setText(item);
                SPUtils.getInstance().save("VIN_FAIL_SELECT_BRAND", item);
            }
        });
        lackPicker.show();
    }


    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtils.showToast(msg);
        finishActivity();
    }

    @Override
    public void showOver3Vin(int bindSize, int maxSize) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.cancel_img, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        dialog.setBetaOnClickListener(getString(R.string.gotobuy), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("rx购买绑定次数");
                postEvent(4369, 1);
                finishActivity();
            }
        });
        dialog.setMessage(String.format(getString(R.string.bindvin_vinover3), maxSize));
        dialog.show();
    }

    @Override
    public void showConfirmBind(int bindSize, int maxSize) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(m_VIN)) {
                    ToastUtils.showToast(getString(R.string.retryvin));
                    finishActivity();
                    return;
                }

                if (mPresenter != null) {
                    showLoadingView();
                    mPresenter.bindSnVin(m_VIN, serialNo, m_PackageID, m_Year, m_Model);
                }

            }
        });
        dialog.setBetaOnClickListener(R.string.cancel_img, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        dialog.setMessage(String.format(getString(R.string.bindvin_tip3), bindSize, maxSize));
        dialog.show();
    }

    @Override
    public void checkSnBindVinResult(String msg) {

    }

    @Override
    public void bindSnVinResult(boolean success) {
        if (success) {
            mPresenter.rx_checkOrder(m_VIN, serialNo, m_PackageID, m_Year, m_Model);
        }
    }

    @Override
    public void makeSaleOrderSuccess() {

    }

    @Override
    public void showPurchaseResult(CheckResult checkResult) {

    }

    /**
     * true shows the three fields and false makes them invisible; all of them take their current
     * values first.
     */
    private void resetViews(boolean reset) {
        int visibility = reset ? View.VISIBLE : View.INVISIBLE;

        // The other two fields are bound together with mTvBrand, so one null check covers all
        // three.
        if (mTvBrand != null) {
            mTvBrand.setText(m_PackageID);
            mTvYear.setText(m_Year);
            mTvModel.setText(m_Model);

            mTvBrand.setVisibility(visibility);
            mTvYear.setVisibility(visibility);
            mTvModel.setVisibility(visibility);
        }
    }

    /**
     * Returns false only when the event bundle's "diagModel" and "diagType" both equal the fields.
     * For example, "5" and "fullscan" give false, so the caller goes on; missing keys or a
     * different pair give true, and the caller drops the event.
     */
    private boolean isNeedDiag(CommonEvent commonEvent) {
        boolean isNeedDiag = true;
        Bundle bundle = (Bundle)commonEvent.getData();
        String model = bundle.getString("diagModel");
        String type = bundle.getString("diagType");
        NLog.i(TAG, "model-----" + model + ",type:" + type + "\n diagModel:" + diagModel + ",diagType:" + diagType);
        if (model != null && type != null
                && model.equals(diagModel) && type.equals(diagType)) {
            isNeedDiag = false;
        }
        return isNeedDiag;
    }

    /*------------------------
     function:接收EventBus事件，处理下位机信息及诊断状态
    ------------------------*/
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        if (commonEvent != null) {
            NLog.i("ykw", "read vin fragment eventbus 监听:" + commonEvent.getEventType());
            if (commonEvent.isSuccessful()) {
                if (!Tools.isFinished(getActivity())) {
                    switch (commonEvent.getEventType()) {
                        case 33:
                            // Shows the wait dialog before the check starts, as its handler
                            // expects.
                            progressDialog.show();
                            checkSoftVersion();
                            break;
                        case 54:
                            if (isNeedDiag(commonEvent)) {
                                return;
                            }

                            NLog.i(TAG, "read vin 读取接头信息失败,复位并退出当前界面");

                            String failedMessage = getString(R.string.readinfo_failed_dialog_message);
                            serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
                            // While the dialog exists, further failure events show nothing new.
                            // The input-VIN button is added only when a serial is stored.
                            if (readVinErrorDialog == null) {
                                readVinErrorDialog = new MessageDialog(getActivity());
                                readVinErrorDialog.setCancelable(false);
                                readVinErrorDialog.setAlphaOnClickListener(R.string.exitbtn, true, v -> finishActivity());
                                if(!TextUtils.isEmpty(serialNo)) readVinErrorDialog.setBetaOnClickListener(getString(R.string.input_vin), false, v -> showVinInputDialog());
                                readVinErrorDialog.setMessage(failedMessage);
                                if (!Tools.isFinished(getActivity())) {
                                    readVinErrorDialog.show();
                                }
                            }

                            break;
                        case 52:
                            NLog.i(TAG, "退出诊断时该界面一起退出");
                            finishActivity();
                            break;
                        // A cancelled Bluetooth connection closes the screen.
                        case TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL:
                            NLog.i(TAG, "read vin fragment eventbus 蓝牙连接取消");

                            finishActivity();
                            break;
                        case 49:
                            if (isNeedDiag(commonEvent)) {
                                return;
                            }

                            // The exit dialog's only button closes the screen; it is not
                            // cancelable.
                            String message = getString(R.string.exit_dialog_message);
                            MessageDialog dialog = new MessageDialog(getActivity());
                            dialog.setCancelable(false);
                            dialog.setAlphaOnClickListener(R.string.exitbtn, true,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finishActivity();
                                        }
                                    });
                            dialog.setMessage(message);
                            dialog.show();
                            break;
                        case 48: //获取vin成功
                            if (isNeedDiag(commonEvent)) {
                                return;
                            }

                            // The VIN is taken from the "current_mvin" preference; the animation
                            // and the web lookup start together.
                            m_VIN = PreferencesManager.getInstance(getActivity()).get("current_mvin");

                            mHandler.postDelayed(mVinRunnable, 100);
                            ansyncVINFromWeb();
                            break;
                        case 819: //获取所有车型成功
                            hideLoading();
                            showBrandEdit();
                            break;
                        case 17://判断是否需要升级的返回
                            serialNo =  PreferencesManager.getInstance(getActivity()).get("serialNo");

                            // The key joins the serial and the package ID; for example serial "S1"
                            // and package "P" give "tcar_software_has_upgradeS1P", set to true
                            // when the list is non-empty.
                            List<X431PadDtoSoft> versionList=(List<X431PadDtoSoft>)commonEvent.getData();

                            if (versionList != null && versionList.size() > 0) {
                                PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, true);
                            } else {
                                PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, false);
                            }
                            break;
                        case 18://判断是否需要升级的返回
                        case 19://判断是否需要升级的返回
                            serialNo =  PreferencesManager.getInstance(getActivity()).get("serialNo");

                            // Both event types clear the upgrade flag for this serial and package.
                            PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 输入VIN码
     */
    private void showVinInputDialog(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_inputvin, null);
        tvErrorTip = (TextView) contentView.findViewById(R.id.tv_error);
        etVin = (EditText) contentView.findViewById(R.id.et_input);
        // Pre-filled with the saved VIN; m_VIN changes only when the user confirms.
        String vinLastSave = PreferencesManager.getInstance(getActivity()).get("current_mvin");
        etVin.setText(vinLastSave);
        contentView.findViewById(R.id.bn_ok).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etVin.getText())) {
                tvErrorTip.setVisibility(View.VISIBLE);
            } else {
                String hgVin = etVin.getText().toString().toUpperCase();
                if(TextUtils.isEmpty(hgVin) || hgVin.length() != 17){
                    tvErrorTip.setVisibility(View.VISIBLE);
                    return;
                }
                tvErrorTip.setVisibility(View.INVISIBLE);
                // Stored before checkFormat, so a 17-character entry that fails the format check
                // is still saved and pre-fills the next dialog.
                PreferencesManager.getInstance(getActivity()).put("current_mvin", hgVin);
                if (checkFormat(hgVin)) {
                    tvErrorTip.setVisibility(View.INVISIBLE);
                    m_VIN = hgVin;
                    Log.i(TAG, "input VIN-----" + m_VIN);
                    progressBar.setVisibility(View.GONE);
                    tv_ing.setVisibility(View.GONE);
                    mHandler.postDelayed(mVinRunnable, 100);
                    dialogInputVin.dismiss();

                    if (readVinErrorDialog != null) {
                        readVinErrorDialog.dismiss();
                        readVinErrorDialog = null;
                    }
                    ansyncVINFromWeb();

                } else {
                    tvErrorTip.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clears the field and opens the image selector; the OCR result fills this field through
        // onVinOCRResult, and the user still has to tap OK.
        contentView.findViewById(R.id.iv_scan).setOnClickListener(v -> {
            etVin.setText("");
            tvErrorTip.setVisibility(View.INVISIBLE);
            VinImageSelectUtils.showImgSelector(getActivity(), this, REQUEST_SCAN);
        });
        contentView.findViewById(R.id.bn_cancel).setOnClickListener(v -> dialogInputVin.dismiss());
        dialogInputVin = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(contentView)
                .create();
        dialogInputVin.show();
    }

    /**
     * 输入VIN码格式验证
     * @param result
     * @return
     */
    private boolean checkFormat(String result) {
        result = result.toUpperCase();
        if (result.contains("I") || result.contains("O") || result.contains("Q")) {
            return false;
        }
        if (result.length() > 10) {
            return !(('Z' == result.charAt(9)) || ('U' == result.charAt(9)) || ('0' == result.charAt(9)));
        }
        return true;
    }

    /**
     * Closes the host activity; does nothing when the fragment is detached.
     */
    private void finishActivity(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void showNext() {
        mTvOK.setTextColor(getColor(com.hw.common.R.color.white));
        mTvOK.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 101:
                progressDialog.show();
                checkSoftVersion();
                break;
            case 100:
                if (mPresenter != null) {
                    mPresenter.rx_checkOrder(m_VIN, serialNo, m_PackageID, m_Year, m_Model);
                }
                break;
            case REQUEST_SCAN:
                // A null camera file means no photo was taken, so a toast is shown instead of a
                // request.
                if (VinImageSelectUtils.cameraFile != null) {
                    // 获取到照相拍照的照片
                    Log.e(TAG, "vin Img ==> " + VinImageSelectUtils.cameraFile.getPath());
                    VinImageSelectUtils.compress(VinImageSelectUtils.cameraFile);
                    Log.e(TAG, VinImageSelectUtils.cameraFile.length() / 1024 + "KB");

                    Map<String, File> map = new ArrayMap<>();
                    map.put("file", VinImageSelectUtils.cameraFile);
                    showLoading();
                    if (mPresenter != null) {
                        mPresenter.getVinOCR(map);
                    }
                } else {
                    showToast("Load image fail");
                }
                break;
        }
    }

    @Override
    public void onVinOCRResult(String vin) {
        if (etVin != null) {
            etVin.setText(vin);
            PreferencesManager.getInstance(getActivity())
                .put("current_mvin", vin);
        }
    }

    /**
     * Confirm goes to the download screen; cancel starts the full scan only when targrtType is 1
     * and otherwise just closes the dialog.
     */
    private void showUpgradeDiaglog(){
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDownload();
                    }
                });
        dialog.setBetaOnClickListener(R.string.cancel_img, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (targrtType == 1) {
                            startFullscan();
                        }
                    }
                });
        dialog.setMessage(getString(R.string.software_has_upgrade));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpgradeManager.getInstance(getActivity()).release();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        BluetoothHelpUtils.getInstance(getActivity()).onDestroy();
        AsyncTaskManager.getInstance(getActivity()).release();
        WebRemoteUtils.getInstance().release();
        WebRemoteHandler.getInstance().stopRemoteDiagnose();
        DealDiagMessageHandler.getInstance().release();
        releaseLock();
    }

    /**
     * State 9 carries the device's firmware version, which is cached per serial so the next
     * checkSoftVersion run finds it and compares versions. State 10 only reruns the check. Other
     * states are ignored, and each rerun starts a new thread.
     */
    OnDownloadBinListener onDownloadBinListener = new OnDownloadBinListener() {
        @Override
        public void OnDownloadBinListener(int i, String s) {
            MLog.d(TAG, "OnDownloadBinListener,state=" + i + ",version=" + s);

            if (i == 10) {
                checkSoftVersion();
            }else if (i == 9) {
                DPUDownloadbinVersionManager mDPUDownloadbinVersionManager = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath());
                mDPUDownloadbinVersionManager.setDownloadbinVersion(serialNo, s);

                mDeviceVersion = s;

                checkSoftVersion();
            }
        }

        @Override
        public void OnDownloadBinCmdListener(String s) {

        }

        @Override
        public void OnDownloadBinListener(int i, long l, long l1) {

        }
    };

    /**
     * Registered as not exported, so besides system broadcasts such as the Bluetooth ones, only
     * this app's own broadcasts of the custom actions arrive.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("show_cloud_diag");
        intentFilter.addAction("show_remotediag");
        intentFilter.addAction("web_remote_diag");
        intentFilter.addAction("tcar_remote_diagnose_exit");
        ContextCompat.registerReceiver(getActivity(), mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action == null) {
                return;
            }

            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                // Clearing the flag makes a later checkSoftVersion run go to the retry label; a
                // reconnect is tried only while no VIN has been read.
                DiagnoseConstants.driviceConnStatus = false;
                if (StringUtils.isEmpty(m_VIN)) {
                    dealWithConnectLost();
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Bluetooth turning off shows a dialog that closes the screen; Bluetooth coming on
                // tries a reconnect.
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        showConnectLost(getString(R.string.bluetooth_connect_tips2));
                        break;
                    case BluetoothAdapter.STATE_ON:
                        dealWithConnectLost();
                        break;
                    default:
                        break;
                }
            } else if (action.equalsIgnoreCase("web_remote_diag")) {
                // Marks a web remote session and starts DiagnoseActivity with the broadcast's
                // extras, plus a fixed diagnose ID; "package_id" and "remote_sn" are also copied
                // to the intent when present.
                hideCenterLoading();
                MainActivity.setIsWebRemoteFlag(true);

                Bundle remoteBundle = intent.getExtras();
                Intent mIntent = new Intent(getActivity(), DiagnoseActivity.class);
                remoteBundle.putString("diagnose_id",
                        "LaunchWebRemoteDiag");
                if (remoteBundle.containsKey("package_id")) {
                    remoteBundle.putString("package_id", remoteBundle.getString("package_id"));
                    remoteBundle.putString("remote_sn", remoteBundle.getString("remote_sn"));

                    mIntent.putExtra("package_id", remoteBundle.getString("package_id"));
                    mIntent.putExtra("remote_sn", remoteBundle.getString("remote_sn"));
                }

                mIntent.putExtra("soft_data", remoteBundle);
                getActivity().startActivity(mIntent);

            } else if (action.equalsIgnoreCase("show_remotediag")) {

                Bundle diagMessage = intent.getExtras();
                RemoteDiagRunningInfo remoteDiagRunningInfo = new RemoteDiagRunningInfo();
                remoteDiagRunningInfo.setInfo(diagMessage);

                // Wraps the received extras in RemoteDiagRunningInfo and rebroadcasts them under
                // the "LaunchRemoteDiag" action.
                Intent remoteIntent = new Intent("LaunchRemoteDiag");
                remoteIntent.putExtra("RemoteDiagInfo", remoteDiagRunningInfo);
                getActivity().sendBroadcast(remoteIntent);

            }  else if (action.equalsIgnoreCase("tcar_remote_diagnose_exit")) {
                // This action is only logged.
                NLog.d(TAG, "remoteStartFragment tcar_remote_diagnose_exit");
            }
        }

    };

    /**
     * The dialog cannot be cancelled; its confirm button closes the screen.
     */
    private void showConnectLost(String message) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        dialog.setMessage(message);
        dialog.show();
    }

    private void dealWithConnectLost() {
        // The device connection is stopped and closed before a reconnect is tried, and a reconnect
        // is tried only while the fragment's user-visible hint is true.
        DeviceFactoryManager.getInstance().stopConnectThread();
        DeviceFactoryManager.getInstance().closeCurrentDevice();
        NLog.e(TAG, "isUserVisibleHint=" + getUserVisibleHint());

        if (getUserVisibleHint()) { // 前台时自动重连
            autoConnect();
        }
    }

    private void autoConnect(){
        // Reconnects with the Bluetooth name and address saved in preferences.
        String mBtName = PreferencesManager.getInstance(getActivity()).get("bluetooth_name");
        String mBtAddress =  PreferencesManager.getInstance(getActivity()).get("bluetooth_address");
        NLog.e(TAG, "mBtName=" + mBtName);
        BluetoothHelpUtils.getInstance(getActivity())
                .autoConnectWithAddress(mBtName, mBtAddress, new BTConnectCallback() {
                    @Override
                    public void onSucc(String btName) {
                        NLog.e(TAG, "startAutoConnect onSucc=" + mBtName);
                        // After reconnecting, the device read restarts when no VIN has been read
                        // yet; otherwise the web lookup for the existing VIN runs again.
                        DiagnoseConstants.driviceConnStatus = true;
                        if (StringUtils.isEmpty(m_VIN)) {
                            DiagnoseWaitUtils.getInstance(getActivity())
                                    .startDiag(diagType, diagModel);
                        }else{
                            ansyncVINFromWeb();
                        }
                    }

                    @Override
                    public void onFailed(int errcode) {
                        // A failed reconnect shows the connection-lost dialog, which closes the
                        // screen.
                        showConnectLost(getString(R.string.bluetooth_connect_lost));
                    }
                });
    }

    /**
     * Events are marked successful so that receiveEvent does not drop them; of the types posted
     * here, only 819 has a case in this fragment's switch.
     */
    private void postEvent(int eventType, Object data) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        commonEvent.setData(data);
        EventBus.getDefault().post(commonEvent);
    }

}
