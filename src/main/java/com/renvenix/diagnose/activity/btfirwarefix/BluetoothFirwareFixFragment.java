/*
 * Runs the over-the-air update of the diagnostic device's Bluetooth firmware. A tap on the
 * positive button, or the "DPUDeviceConnectSuccess" broadcast after the user connects in
 * BluetoothActivity, calls startFirmwareUpgrade, which asks FirwareUpgrade for the package list.
 * receiveEvent then handles the list and the download events. Once a firmware file is on disk,
 * readBtVersionInfo compares versions on a pool thread and reports through mHanlder. Confirming
 * the prompt leads to startUpgrade and startAutoConnect, which hand the file to the DFU service,
 * and mDfuProgressListener shows its progress and result. The wake lock and broadcast receiver
 * live from onActivityCreated to onDestroy, and the DFU listener lives from onResume to onPause.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnose.utils.software.DownloadManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.golocar.R;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BluetoothFirwareFixFragment extends TSFragment {

    @BindView(R.id.progress_dialog)
    TCarProgressBar mProgressBar;
    @BindView(R.id.progress_info)
    TextView mTvInfo;
    /**
     * Set from event type 17. Only element 0's version is compared with the device, while download
     * progress indexes into the whole list.
     */
    private List<X431PadDtoSoft> downloadList;
    /**
     * Non-null while a result dialog is open, so upgradeResult shows at most one at a time; it is
     * cleared when that dialog is confirmed.
     */
    private MessageDialog messageDialog;
    /**
     * Filled by startFirmwareUpgrade from preferences. It keys the cached firmware path (serialNo
     * + "tcar_firware_file") and the DownloadManager calls.
     */
    private String serialNo;
    private WakeLock mWakeLock = null;
    private PowerManager mPowerManager = null;
    private BluetoothHelpUtils bluetoothHelpUtils;
    /**
     * Replaced by Tools.getOTAName(serialNo) in startFirmwareUpgrade and used as the prefix of the
     * DFU progress text.
     */
    private String softPackageID = "BLE_OTA";
    private String mBluetoothName = "9896300-OTA";
    /**
     * Server version with its dots kept, written by readBtVersionInfo and shown in the result
     * messages.
     */
    String mCurrent = "";
    /**
     * Version read from the device, with its first and last characters removed when it is longer
     * than 2.
     */
    String deviceVersion = "";
    /**
     * Decides whether startAutoConnect rewrites the first character of the Bluetooth address. Each
     * button tap resets it to false, and readBtVersionInfo sets it again when the device replies.
     */
    boolean is112Version = false;

    /**
     * Moves worker-thread results onto the Handler's looper. What 0 shows the checking spinner, 1
     * carries a Boolean "needs upgrade" result, and 2 means the firmware is too old to support
     * this feature.
     */
    private Handler mHanlder = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posts from the pool thread can arrive after the user has left the screen, so they
            // are dropped when Tools.isFinished reports the activity gone.
            if (Tools.isFinished(getActivity())) {
                return;
            }
            switch (msg.what) {
                case 0:
                    NLog.e("BtFixLog", "showCenterLoading....");
                    showCenterLoading(getString(R.string.upgrade_bt_version_check));
                    break;
                case 1:
                    NLog.e("BtFixLog", "版本高或者版本已经是最新");
                    hideCenterLoading();
                    // Unboxes the Boolean that readBtVersionInfo put into msg.obj.
                    boolean isNeedUpgrade = (boolean) msg.obj;
                    NLog.e("BtFixLog", "isNeedUpgrade=" + isNeedUpgrade);
                    if (isNeedUpgrade) {
                        // Shows the device version alongside the server version with its
                        // dots removed.
                        String tips = getString(R.string.upgrade_bt_version_toast, deviceVersion, mCurrent.replaceAll("\\.", ""));
                        NLog.e("BtFixLog", "tips=" + tips);
                        versionTips(tips);
                    } else {
                        // The device is equal or newer, so only the server version is reported and
                        // the screen stays open.
                        upgradeResult(getString(R.string.upgrade_bt_version_lastest, mCurrent));
                    }
                    break;
                case 2:
                    NLog.e("BtFixLog", "不支持....");
                    hideCenterLoading();
                    // The true argument makes the confirm button also close the activity.
                    upgradeResult(getString(R.string.upgrade_bt_function_not_supported), true);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Keeps the shared DiagnoseConstants.driviceConnStatus flag in step with the link, which
     * onClick reads to choose between upgrading now and opening the connect screen.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    DiagnoseConstants.driviceConnStatus = false;
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        // Both turning off and off count as disconnected. On and turning on leave
                        // the flag alone until the connect broadcast arrives.
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            break;
                        case BluetoothAdapter.STATE_ON:
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                    }
                    break;
                case "DPUDeviceConnectSuccess":
                    NLog.e("BtFixLog", "蓝牙连接成功");
                    // This is how control returns here after the user connects in
                    // BluetoothActivity.
                    startFirmwareUpgrade();
                    break;
            }
        }
    };



    /**
     * 初始化
     */
    private void initCarView() {

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_bluetooth_firware_fix;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A screen-dim wake lock, acquired with no timeout, keeps the screen on through download
        // and DFU until releaseLock runs in onDestroy.
        mPowerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
        mWakeLock.acquire();
        // Paired with unregisterReceiver in onDestroy.
        registerBroadcastReceiver();
        bluetoothHelpUtils = BluetoothHelpUtils.getInstance(getActivity());
    }

    public static BluetoothFirwareFixFragment newInstance(Bundle bundle) {
        BluetoothFirwareFixFragment bluetoothFirwareFixFragment = new BluetoothFirwareFixFragment();
        bluetoothFirwareFixFragment.setArguments(bundle);
        return bluetoothFirwareFixFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.bluetooth_firmware_fix);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    /**
     * receiveEvent takes the firmware list and download events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initCarView();
    }

    @Override
    public void onDestroy() {
        // Tears down what onActivityCreated set up, plus the download and firmware-request
        // singletons, so a later visit starts fresh.
        super.onDestroy();
        releaseLock();
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        DownloadManager.getInstance(getActivity()).release();
        FirwareUpgrade.getInstance(getActivity()).release();
        bluetoothHelpUtils.onDestroy();
    }

    private void releaseLock() {
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @OnClick({R.id.positiveButton, R.id.diag_continue})
    public void onClick(View view) {
        if (view.getId() == R.id.positiveButton) {
            // FastClickUtil drops rapid repeat taps, so one tap starts only one request.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Keeps a previous run's value from leaking into this one. If the device later returns
            // no usable version, it stays false and the address is rewritten.
            is112Version = false;
            // The flag is set by startFirmwareUpgrade and cleared by mReceiver on disconnect or
            // adapter off.
            if (DiagnoseConstants.driviceConnStatus) {
                startFirmwareUpgrade();
            } else {
                //跳转到蓝牙连接界面
                Intent intent = new Intent();
                // The "isFix" extra tells BluetoothActivity this connection is for the repair
                // flow, whose success comes back as the "DPUDeviceConnectSuccess" broadcast.
                intent.putExtra("isFix", true);// TODO 请注意这里判断是否要修复tcar
                intent.setClass(getActivity(), BluetoothActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * 读取蓝牙固件版本并与下载列表中的版本比较
     */
    private void readBtVersionInfo() {
        // Runs on a pool thread because it exchanges commands with the device. All UI work goes
        // back through mHanlder messages 0, 1 or 2.
        ThreadPoolManager.getInstance(BluetoothFirwareFixFragment.class.getSimpleName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                mHanlder.sendEmptyMessage(0);
                IPhysics device = DeviceFactoryManager.getInstance().getCurrentDevice();
                deviceVersion = TcarCommandUtils.getBtVersionInfo(device);
                // Replies of length 2 or less skip both the trimming and the support check. For
                // example, "X112005Y" becomes "112005".
                if (!StringUtils.isEmpty(deviceVersion) && deviceVersion.length() > 2) {
                    deviceVersion = deviceVersion.substring(1, deviceVersion.length() - 1);
                    // Matches "112" anywhere in the trimmed string, not only as a prefix.
                    if (deviceVersion.contains("112")) {
                        is112Version = true;
                    } else {
                        is112Version = false;
                    }
                    // Compares strings, not numbers. "112000" and "111999" are below "112001" and
                    // get message 2, so the flow stops here.
                    if (deviceVersion.compareTo("112001") < 0) {
                        mHanlder.sendEmptyMessage(2);
                        return;
                    }
                }
                boolean verionCompare = false;
                // With no list, verionCompare stays false and the user is told the firmware is
                // already the latest.
                if (downloadList != null && downloadList.size() > 0) {
                    X431PadDtoSoft x431PadDtoSoft = downloadList.get(0);
                    String version = x431PadDtoSoft.getVersionNo();
                    mCurrent = version;
                    NLog.e("BtFixLog", "result=" + deviceVersion + " ,version=" + version);
                    // Strips the dots so the server version has the device's form, for example
                    // "1.12.006" becomes "112006". That compares above "112005", so an upgrade is
                    // offered. An empty deviceVersion makes any non-empty server version compare
                    // greater.
                    version = version.replaceAll("\\.", "");
                    NLog.e("BtFixLog", "result=" + deviceVersion + " ,version=" + version);
                    int ret = version.compareTo(deviceVersion);
                    if (ret > 0) {
                        //需要更新
                        verionCompare = true;
                    } else {
                        //不需要更新
                        verionCompare = false;
                    }
                    NLog.e("BtFixLog", "verionCompare=" + ret);
                }

                // Message 1 always fires on this path, carrying the result as an autoboxed
                // Boolean.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = verionCompare;
                mHanlder.sendMessage(msg);
            }
        });
    }

    /**
     * 更新软件url回调
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Events that are not successful are ignored entirely.
        if (event != null && event.isSuccessful()) {
            //获取下载列表成功
            if (event.getEventType() == 17) {
                downloadList = (List<X431PadDtoSoft>) event.getData();
                // An empty or missing list opens a dialog whose Close button finishes the
                // activity.
                if (downloadList == null || (downloadList != null && downloadList.size() == 0)) {
                    initPopupWindow(getString(R.string.upgrade_bt_get_file_failed));
                    hideCenterLoading();
                    return;
                }
                // A firmware file cached under this serial number skips the download and goes
                // straight to the version check.
                String filePath = PreferencesManager.getInstance(getActivity()).get(serialNo + "tcar_firware_file");
                if (!StringUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        readBtVersionInfo();
                        return;
                    }
                }
                //开始下载所有本地版
                DownloadManager.getInstance(getActivity()).startDownload(serialNo, downloadList);
            }
            else if (event.getEventType() == 18) {
                initPopupWindow(getString(R.string.upgrade_bt_get_file_failed));
                hideCenterLoading();
            } else if (event.getEventType() == 19) {
                initPopupWindow(getString(R.string.diagnose_software_network_failed));
            }
            //更新进度条
            else if (event.getEventType() == 25) {
                // Event 25 data is an index into downloadList, not a percentage.
                hideCenterLoading();
                updateProgress((int) event.getData());
            }
            //下载升级包失败
            else if (event.getEventType() == 22) {
                showSnackErrorMessage(getString(R.string.diagnose_software_download_failed));
            }
            //剩余空间不足
            else if (event.getEventType() == 23) {
                showSnackErrorMessage(getString(R.string.diagnose_software_no_space));
            } else if (event.getEventType() == 24) {
                showSnackErrorMessage(getString(R.string.diagnose_software_download_failed));
            } else if (event.getEventType() == 32) {
                hideCenterLoading();
                NLog.e("BtFixLog", "软件下载完成");
                if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                NLog.e("BtFixLog", "DownloadManager.getInstance(getActivity()).isDownloadOK()" + DownloadManager.getInstance(getActivity()).isDownloadOK());
                // A good download leads to the version check. A failed one offers a
                // continue-or-cancel dialog through downloadFailed.
                if (DownloadManager.getInstance(getActivity()).isDownloadOK()) {
                    //开始版本检测
                    readBtVersionInfo();
                } else {
                    mTvInfo.setText(getString(R.string.diagnose_software_download_failed));
                    downloadFailed(getString(R.string.diagnose_software_download_failed));
                }
            }
        }
    }

    private void updateProgress(int progress) {
        updateProgress(progress, false);
    }

    /**
     * With dfu set, progress is a DFU percentage for one package. Otherwise it indexes a download
     * entry whose own progress is shown.
     */
    private void updateProgress(int progress, boolean dfu) {
        if (dfu) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
            }
            if (mTvInfo != null) {
                if (progress >= 100) {
                    mTvInfo.setText(softPackageID + getString(R.string.diag_software_upgrade_succ));
                } else {
                    mTvInfo.setText(softPackageID + getString(R.string.diag_software_upgrade_name));
                }
            }
            return;
        }
        if (downloadList != null && downloadList.size() > 0) {
            X431PadDtoSoft x431PadDtoSoft;
            // An index at or past the list end is pulled back by one. For example, with size 1 and
            // progress 1, entry 0 is shown.
            if (progress >= downloadList.size()) {
                x431PadDtoSoft = downloadList.get(progress - 1);
            } else {
                x431PadDtoSoft = downloadList.get(progress);
            }
            if (mProgressBar != null) {
                mProgressBar.setProgress(x431PadDtoSoft.getProgress());
            }
            if (mTvInfo != null) {
                String name = x431PadDtoSoft.getSoftName();
                // Only exactly 100 counts as done here, while DFU mode accepts 100 or more.
                if (x431PadDtoSoft.getProgress() == 100) {
                    mTvInfo.setText(name + getString(R.string.diag_software_upgrade_succ));
                } else {
                    mTvInfo.setText(name + getString(R.string.diag_software_upgrade_name));
                }
            }
        }
    }

    /**
     * Offers a single Close action on a non-cancelable dialog, so every failure routed here ends
     * the screen.
     */
    private void initPopupWindow(String tips) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.close, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        dialog.setMessage(tips);
        dialog.show();
    }

    private void downloadFailed(String tips) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.btn_system_scan_continue, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCenterLoading(getString(R.string.waiting));
                // Continues the same serial's download of the same list instead of restarting it.
                DownloadManager.getInstance(getActivity()).continueDownload(serialNo, downloadList);
            }
        });
        dialog.setBetaOnClickListener(R.string.cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        dialog.setMessage(tips);
        dialog.show();
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DPUDeviceConnectSuccess");
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From API 33 the receiver is registered as not exported, so the custom connect action is
        // taken only from this app while system Bluetooth broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, intentFilter);
        }
    }

    /**
     * Marks the device as connected, then derives the package ID from the stored serial number
     * before requesting the download list.
     */
    private void startFirmwareUpgrade() {
        showCenterLoading(getString(R.string.waiting));
        serialNo = PreferencesManager.getInstance(getContext()).get("serialNo");
        NLog.e("BtFixLog", "serialNo=" + serialNo);
        softPackageID = Tools.getOTAName(serialNo);
        DiagnoseConstants.driviceConnStatus = true;
        FirwareUpgrade.getInstance(getContext()).startRequest(serialNo, softPackageID);
    }

    /**
     * Reads the cached firmware path and the stored Bluetooth address. For non-112 firmware the
     * address's first character is replaced with "1", keeping the rest.
     */
    private void startAutoConnect() {
        String filePath = PreferencesManager.getInstance(getActivity()).get(serialNo + "tcar_firware_file");
        NLog.e("BtFixLog", "filepath=" + filePath);
        String address = PreferencesManager.getInstance(getActivity()).get("bluetooth_address");
        if (!is112Version) {
            address = "1" + address.substring(1);
        }
        NLog.e("BtFixLog", "address=" + address);
        // Builds the Nordic DFU request. It keeps the bond, allows buttonless secure DFU, and asks
        // for a packet receipt notification every 8 packets. The file is passed by path with a
        // null URI, and the transfer runs in DfuService.
        DfuServiceInitiator starter = new DfuServiceInitiator(address).setDeviceName(mBluetoothName).setKeepBond(true);
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setPacketsReceiptNotificationsEnabled(true);
        starter.setPacketsReceiptNotificationsValue(8);
        starter.setZip(null, filePath);
        starter.start(getActivity(), DfuService.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress reaches the UI only between onResume and onPause. The DFU service itself keeps
        // running while the screen is hidden.
        DfuServiceListenerHelper.registerProgressListener(getActivity(), mDfuProgressListener);
    }


    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnected(String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            NLog.e("BtFixLog", "onDeviceConnected");
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            super.onDfuProcessStarted(deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            NLog.e("BtFixLog", "onProgressChanged percent=" + percent + "speed=" + speed + ",currentPart=" + currentPart + " ,partsTotal=" + partsTotal);
            // Clears the spinner shown by startFirmwareUpgrade or startUpgrade once the first low
            // percentages arrive.
            if (percent < 5) {
                hideCenterLoading();
            }
            updateProgress(percent, true);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);
            NLog.e("BtFixLog", "onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            NLog.e("BtFixLog", "onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            NLog.e("BtFixLog", "onDfuCompleted");
            // On success, confirming the dialog also closes the activity.
            upgradeResult(getString(R.string.upgrade_bt_firware_succ), true);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            super.onError(deviceAddress, error, errorType, message);
            NLog.e("BtFixLog", "onError error=" + error + " ,message=" + message);
            hideCenterLoading();
            // On failure the screen stays open (isFinish false), so the positive button can start
            // another attempt.
            upgradeResult(getString(R.string.upgrade_bt_firware_failed));
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(getActivity(), mDfuProgressListener);
    }

    /**
     * Returns without showing anything while an earlier result dialog is still open. Its confirm
     * button clears messageDialog and finishes the activity only when isFinish is true.
     */
    public void upgradeResult(String tips, boolean isFinish) {
        hideCenterLoading();
        if (messageDialog != null) {
            return;
        }
        messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog = null;
                if (isFinish && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        messageDialog.setMessage(tips);
        messageDialog.show();
    }

    private void upgradeResult(String tips) {
        hideCenterLoading();
        upgradeResult(tips, false);
    }

    /**
     * Confirm starts the flash and cancel leaves the screen. The dialog cannot be dismissed any
     * other way.
     */
    private void versionTips(String tips) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpgrade();
            }
        });
        dialog.setBetaOnClickListener(R.string.cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        dialog.setMessage(tips);
        dialog.show();
    }

    private void startUpgrade() {
        ThreadPoolManager.getInstance(BluetoothFirwareFixFragment.class.getSimpleName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                // Shows the spinner through mHanlder, since this runs off the main thread.
                mHanlder.sendEmptyMessageDelayed(0, 10);
                IPhysics device = DeviceFactoryManager.getInstance().getCurrentDevice();
                // setBeModel is sent to the current device before the DFU service starts, and both
                // run on this pool thread in that order.
                TcarCommandUtils.setBeModel(device);
                startAutoConnect();
            }
        });
    }
}
