package com.renvenix.diagnose.Activity.diagnose.base;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renvenix.common.tools.MyTools;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.InputVinFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteDownloadListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IUploadReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.DataStreamConfiguration;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.license.EasyDiag4DiagnoseAuthLogic;
import com.renvenix.diagnose.module.report.ReportProduceTool;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.LicenseUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.SerialNoUtils;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.entity.DPUHardwareInfo;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.physics.utils.MLog;
import com.renvenix.remotediag.RemotePerformClick;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.utils.LogcatHelper;
import com.hw.common.utils.log.LogUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;
import java.util.Vector;

public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent {
    /**
     * Static, so every instance sees it. It is set when a remote diagnosis is launched and blocks
     * a second one.
     */
    public static boolean isRemoteDiagnoseConnected;
    private CarIconUtils carIconUtils;
    private String carTypeName;
    /**
     * USB切换到蓝牙连接的等待标识
     */
    private boolean isUSBChangeToBluetoothWaitState = false;
    private DiagnoseWaitDialog mConnectWaitDialog;
    private Context mContext;

    private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;
    private MessageDialog mExitDiagAlertDialog;
    private ResultFromAutoSearch mResultFromAutoSearch;
    private Timer mTimer;
    /**
     * 车型检索返回的结果数组
     */
    private String[] mVinArray;
    private WaitTask mWaitTask;
    private IAutoDiagnoseListener m_IAutoDiagnoseListener;
    private IRemoteReportListener m_IRemoteReportListener;
    private IUploadReportListener m_IUploadReportListener;
    private PreferencesManager preferManager;
    private TextView tv_remote_message_tip;
    private ArrayList<CarVersionInfo> verlist;
    private RemoteDiagRunningInfo remoteDiagInfo = null;
    private RemoteDiagHandler mRemoteDiagHandler = null;
    private final int REQ_SEND_DIAGNOSTIC_LOG_CODE = 200;
    private final int DIAGNOSTIC_LOG_ERROR = 0;
    private final int QUICKLY_DIAGNOSTIC_LOG_FEEDBACK = 1;
    private final int SPECICAL_DIAGNOSTIC_LOG_FEEDBACK = 2;
    private boolean bSelectMessageDialogRet = false;
    private boolean is_vin_input = false;
    private String vin_scan = "";
    /**
     * The MESSAGE_* and JUMP_TO_EOBD_ID codes share mHandler with the literal codes 1, 2, 3, 4, 8,
     * 9 and 12309, so they must stay distinct from them.
     */
    private final int MESSAGE_SAVE_CTHEAD_REPORT = 0x1100;
    private final int MESSAGE_VIN_CAR_DIAGNOSE_ID = 0x5015;
    private final int MESSAGE_DEVICE_CONNECTED_CHECK_ID = 0x5016;
    private final int MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID = 0x5019;
    private final int MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID = 0x5017;
    private final int MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID = 0x5018;
    private final int REQ_START_LOGIN_ACTIVITY_CODE = 274;
    private final int REQ_START_QRCODE_CAPTURE_ACTIVITY_CODE = 275;
    private final int MESSAGE_DEVICE_RECONNECTED = 0x5020;
    private final int MESSAGE_BMW_UPLOAD_FILE_REQUEST_CODE_TIMEOUT = 0x5030;
    private final int JUMP_TO_EOBD_ID = 0x5041;
    /**
     * 车名
     */
    private String carName = "";
    /**
     * 当前选择的软件包id
     */
    private String packageId = "";
    private String areaID = "";
    private String mCurSN = "";
    private String mCurVer = "";
    private int mCurVerPos = 0;
    private IRemoteDownloadListener mIRemoteDownloadListener = null;
    private int mTryTimes = 0;
    private boolean m_isRemoteCancelConnectBluetooth = false;
    /**
     * Used to tell a demo run apart when no connector is present.
     */
    private boolean isDemoNoBu = false;
    /**
     * This receives the diagnose service's replies. The service learns this Messenger through
     * replyTo in the InitClientMessager branch below. A no-argument Handler binds to the looper of
     * the thread that builds the activity.
     */
    private Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 50: {
                    if (!MainActivity.isDiagFlag()) {
                        return;
                    }
                    DiagnoseUtils.getInstance().setReceiveMsgFromDiag(true);
                    String json;
                    // Large payloads arrive as a file path instead of inline data. The file is
                    // read first and then deleted, so each file is consumed exactly once.
                    if (message.getData().getBoolean("isFromFile", false)) {
                        // 数据较大时服务端通过文件传递
                        String filePath = message.getData().getString("filePath");
                        json = FileUtils.readFile(filePath);
                        FileUtils.deleteFile(filePath);
                    } else {
                        json = message.getData().getString("data");
                    }
                    getDiagnoseUIDataBusiness().stdJsonToUI(json);
                    // In remote mode 1 the same JSON shown locally is also forwarded over the
                    // remote socket, so both ends render the same page.
                    if (RemoteConstants.DIAGNOSE_TYPE == 1) {
                        RemoteSocketControler.getInstance().sendRemoteDataPagckage(json);
                    }
                    setIsDiagnoseFlagAfterMenuIsDisplay(getDiagnoseUIDataBusiness().getIsDiagnoseFlagAfterMenuIsDisplay());
                    if (mRemoteDiagHandler != null) {
                        mRemoteDiagHandler.obtainMessage(105).sendToTarget();
                        // Status below 2 gets the extra 108 notification, while status 2 or higher
                        // is recorded in the report instead. The two checks split on the same
                        // threshold.
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                            mRemoteDiagHandler.obtainMessage(108).sendToTarget();
                        }
                    }
                    if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2) {
                        // The current path gets " > " appended as a separator, so "ECU" becomes
                        // "ECU > ". An empty path adds no prefix.
                        String currentPath = !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_CURRENT_PATH)
                                ? DiagnoseConstants.DIAGNOSE_CURRENT_PATH + " > " : "";
                        ReportProduceTool.getInstall().addMessageList(json, currentPath);
                    }
                    break;
                }
                case 51: {
                    // arg1 carries the remote status and arg2 the other side's version. The status
                    // is stored and also sent as the message code to the remote handler.
                    int status = message.arg1;
                    getDiagnoseUIDataBusiness().setCurrentVer(message.arg2);
                    if (remoteDiagInfo != null) {
                        remoteDiagInfo.setOtherVer(message.arg2);
                    }
                    mRemoteDiagHandler.setStatues(status);
                    mRemoteDiagHandler.obtainMessage(status).sendToTarget();
                }
                break;
                case 53: {
                    Bundle bd = message.getData();
                    if (bd != null) {
                        int type = bd.getInt("type", 0);
                        if (type == 0) {
                            String str = bd.getString("data", "");
                            NToast.longToast(mContext, str, 17);
                        } else if (type == 1) {//快速反馈诊断日志路径
                            String diag_path = bd.getString("data", "");
                            NLog.i("LXM", "快速反馈诊断日志路径" + diag_path);
                            CancelWaitTask(false);
                            Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> pathVecDiag = DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(diag_path, 0);
                            if (pathVecDiag != null && pathVecDiag.size() > 0) {
                                DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(mContext,
                                        pathVecDiag, true, getDiagnoseRunningInfo().getSerialNum(),
                                        getDiagnoseRunningInfo().getSoftPackageid());
                            } else {
                                NToast.shortToast(DiagnoseActivity.this,
                                        String.format(getString(R.string.failed_get_diagnose_log),
                                                carTypeName));
                            }
                        } else if (type == 2) {//专项功能诊断日志路径
                            String diag_path = bd.getString("data", "");
                            NLog.i("LXM", "特殊功能诊断日志路径" + diag_path);
                            MainActivity.getInstance(mContext).uploadSpecialFunctionDiagnoseLog();
                        }
                    }
                }
                break;
                case 104: {
                    String remoteOtherMessage = message.getData().getString("remote_other_message");
                    NLog.i("XEE", "收到服务器端发过来的其他信息:" + remoteOtherMessage);
                    if ("remote_start_downloading".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "技师端开始下载:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.startDownLoad();
                        }
                    } else if ("remote_download_finished".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "用户端下载完成:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.downloadFinished();
                        }
                    } else if ("remote_download_failed".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "用户端下载失败:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.downloadFailed();
                        }
                    } else if ("remote_start_downloading".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "用户端正在下载:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.downloading();
                        }
                    } else if ("remote_download_finished_confirm".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "技师点击下载完成后点击确定:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.downloadConfirm();
                        }
                    } else if ("remote_download_cancel".equals(remoteOtherMessage)) {
                        NLog.i("XEE", "技师点击取消下载:" + remoteOtherMessage);
                        if (mIRemoteDownloadListener != null) {
                            mIRemoteDownloadListener.downloadCancel();
                        }
                    }
                    break;
                }
                case 102: {
                    String vehicleInfo = message.getData().getString("vehicle_info");
                    MLog.i("XEE", "收到服务器端发过来的车辆信息:" + vehicleInfo);
                    DiagnoseUtils.getInstance().initRemoteTechVehicleInfo(vehicleInfo);
                    break;
                }
                case 107: {
                    String sendData = message.getData().getString("sendData");
                    MLog.i("haizhi", "WEB技师发送命令:" + sendData);
                    RemoteSocketControler.getInstance().sendRemoteDataPagckage(sendData);
                    break;
                }
                case 54: {
                    String sendCommand = message.getData().getString("cmd");
                    if (mRemoteDiagHandler != null) {
                        mRemoteDiagHandler.obtainMessage(105).sendToTarget();
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                            mRemoteDiagHandler.obtainMessage(108).sendToTarget();
                        }
                    }
                    getRemotePerformClick().onClick(sendCommand);
                    break;
                }
                case 56: {
                    int position = message.getData().getInt("position");
                    //处理点击事件
                    if (mRemoteDiagHandler != null) {
                        mRemoteDiagHandler.obtainMessage(105).sendToTarget();
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                            mRemoteDiagHandler.obtainMessage(108).sendToTarget();
                        }
                    }
                    getRemotePerformClick().onScroll(position);
                    break;
                }
                case 55: {
                    String preluDsJson = message.getData().getString("config");
                    // A data-stream configuration is applied only after diagnosis has left status
                    // 0.
                    if (getDiagnoseRunningInfo().getDiagnoseStatue() != 0) {
                        DataStreamConfiguration.putAllUser(preluDsJson);
                    }
                    break;
                }
                case 57: {
                    Bundle data = message.getData();
                    // s defaults to "", so the equals calls below never see null when the bundle
                    // or key is missing.
                    String s = "";
                    if (data != null) {
                        s = data.getString("device_information_key", "");
                    }
                    //获取设备端发来的状态
                    if (s.equals("device_information_status")) {
                        MLog.d("LXM", "GET SERVICE WANT STATUS INFORMATION");
                    } else if (s.equals("device_information_reset")) {
                        MLog.d("LXM", "GET SERVICE RESET INFORMATION");
                        DeviceFactoryManager.getInstance().setResetStatus(true);
                    } else if (s.equals("device_information_change_device")) {
                        MLog.d("LXM", "GET SERVICE CHANGE DEVICE INFORMATION");
                        doChangeLinkMode();
                    } else if (s.equals("device_information_reconnect")) {
                        MLog.d("LXM", "DEVICE INFORMATION RECONNECT");
                        diagnoseProgramReconnectDriver();//重连驱动
                    }

                    break;
                }
                case 58: {
                    Bundle data = message.getData();
                    boolean notQuitCarStatus = false;
                    if (data != null) {
                        notQuitCarStatus = data.getBoolean("device_not_quit_car_key", false);
                    }
                    MLog.d("LXM", "SERVICE_DEVICE_INFORMATION_NOT_QUIT_CAR" + notQuitCarStatus);
                    DeviceFactoryManager.getInstance().setNoQuitCarStatus(notQuitCarStatus);
                    break;
                }
                case 106:
                    Bundle errBundle = message.getData();
                    if (errBundle != null) {
                        int type = errBundle.getInt("type", 2);
                        if (type == 2) {
                            MLog.d("LXM", "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS");
                        }
                    }
                    break;
                case 59: {
                    Bundle data = message.getData();
                    // A missing or empty type ends handling without reaching the data-stream
                    // count.
                    String type = data.getString("type");
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }

                    if (type.equalsIgnoreCase("dataStreamCount")) {
                        int unit_count = message.getData().getInt("count");
                        getDiagnoseRunningInfo().setDataStreamCount(unit_count);
                    }
                }
                break;
                default:
                    // Codes not listed here fall through to the base Handler.
                    super.handleMessage(message);
                    break;
            }
        }
    });

    boolean isCarzooBrackgroundDiag = false;
    /**
     * Set when the diagnose service itself reported the error, marked by the extra on the err
     * broadcast.
     */
    private boolean errFromDiagnoseService = false;
    private int streamId = 0;
    private boolean bShowDontForgetConneter = false;

    /**
     * Every action is matched by string. The first matching branch wins, so for an action listed
     * twice only the earlier branch ever runs.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String act = intent.getAction();
            NLog.d("LXM", "mReceiver action=" + act);
            // A locale change ends the whole process after unbinding, so the return below is never
            // reached in practice.
            if (act.equals(Intent.ACTION_LOCALE_CHANGED)) {
                unbindDiagnoseServer();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            } else if (act.equals("com.renvenix.pro.InitClientMessager")) {
                // The service can only reply once it has this Messenger as replyTo, so this
                // registration has to come before any service message is expected.
                Message msg = Message.obtain(null, 0);
                msg.replyTo = mMessenger;
                sendServerMessage(msg);
            } else if (act.equals("com.renvenix.diagnose.exit")) {
                DiagnoseUtils.getInstance().setReceiveMsgFromDiag(false);
                boolean needplay = intent.getBooleanExtra("isNeedPlaySound", true);
                // Below status 2 the exit is handed to the remote handler. From status 2 on, the
                // UI is restored, the device is disconnected and the connector dialog may be
                // shown.
                if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                    mRemoteDiagHandler.handlerStatue(109);
                } else {
                    if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
                        tryDiagTime();
                        Constants.StartDiagFlag = false;
                    }
                    LoadDialog.dismiss(mContext);
                    regainMainView();
                    String diagnoseflag = intent.getStringExtra("diagnose_flag");
                    NLog.d("ykw", "arg=" + diagnoseflag);
                    doOnExitDiagnose(diagnoseflag);
                    disconnectDevice();
                    if (needplay) {
                        connetorDialog();
                    }
                }
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }

            } else if (act.equals("com.renvenix.diagnose.err")) {   //诊断服务发生异常的广播
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                // The exit dialog appears only while still bound to the service. The error flag is
                // set just by the presence of the extra, and the watchdog adds that extra.
                if (getDiagnoseRunningInfo().isBinding()) {
                    if (intent.hasExtra("errFromDiagnoseService")) {
                        errFromDiagnoseService = true;
                    }
                    exitDiagDialog(false);
                }
                regainMainView();
                disconnectDevice();

            } else if (act.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")
                    && DeviceFactoryManager.getInstance().queryIsMatchDevice(mContext, intent)) {
                MLog.d("LXM", "ACTION_USB_DEVICE_ATTACHED");
                if (MainActivity.isDiagFlag()) {
                    if (getIsDiagnoseFlagAfterMenuIsDisplay()) {
                        if (!DeviceFactoryManager.getInstance().getResetStatus()) {//如果不是重置状态
                            // Link modes used in this file: 0 Bluetooth, 1 Wi-Fi, 2 serial port, 3
                            // USB, with -1 meaning none. A USB attach while on another link closes
                            // that link and rebuilds the device manager, which can pick up USB.
                            int linkMode = DeviceFactoryManager.getInstance().getLinkMode();
                            if (linkMode == 3) {//如果是USB链接
                                if (!DeviceFactoryManager.getInstance().getNoQuitCarStatus()) {
                                    doDisconnectedActionInDiagnoseStatus();
                                }
                            } else {
                                DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
                                String msg = "";
                                if (linkMode == 1) {
                                    msg = getResources().getString(R.string.connect_auto_change_wifi_to_usb_tip_message);
                                } else if (linkMode == 0) {
                                    msg = getResources().getString(R.string.connect_auto_change_bluetooth_to_usb_tip_message);
                                } else if (linkMode == 2) {
                                    msg = getResources().getString(R.string.connect_auto_change_serialport_to_usb_tip_message);
                                }
                                mConnectWaitDialog.updateMessage(msg);
                                if (DeviceFactoryManager.getInstance().isStandAloneChipEthernet(mContext)) {//单机芯以太网需要延迟去重连
                                    MLog.d("LXM", "延迟3秒开始连接以太网");
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false);
                                        }
                                    }, 3000);
                                } else {
                                    DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false);
                                }
                            }
                        }
                    } else {
                        // Before the menu is shown, an attach with no link (-1) or while already
                        // on USB (3) is ignored.
                        int linkMode = DeviceFactoryManager.getInstance().getLinkMode();
                        if (linkMode == -1) {
                            return;
                        } else if (linkMode == 3) {
                            return;
                        } else {
                            doDisconnectedActionInDiagnoseStatus();
                            mDiagnoseDeviceConnectManager.disconnectBluetoothPhysicalLink();
                        }
                    }
                } else {
                    IPhysics physicsObject = DeviceFactoryManager.getInstance().getCurrentDevice();
                    if (physicsObject != null && physicsObject.getState() == 2) {
                        doDisconnectedActionInDiagnoseStatus();
                    }

                    mDiagnoseDeviceConnectManager.disconnectBluetoothPhysicalLink();
                }
            } else if (act.equals("android.bluetooth.device.action.ACL_DISCONNECTED") ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && act.equals("android.bluetooth.adapter.action.STATE_CHANGED") &&
                            intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10) == 10)
            ) {
                autoConnect();
                BluetoothDevice bluetoothdevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                String iden = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo", "");
                // An ACL disconnect counts only when it comes from the device named with the
                // stored serialNo. The adapter turning off always counts.
                if (act.equals("android.bluetooth.adapter.action.STATE_CHANGED") ||
                        (bluetoothdevice != null && bluetoothdevice.getName() != null
                                && bluetoothdevice.getName().equals(iden))) {

                    // A Wi-Fi link is not affected by Bluetooth going down.
                    if (DeviceFactoryManager.getInstance().getLinkMode() == 1) {
                        return;
                    }

                    if (MainActivity.isDiagFlag()) {
                        if (getIsDiagnoseFlagAfterMenuIsDisplay()) {
                            if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                                return;
                            } else {
                                if (!DeviceFactoryManager.getInstance().getResetStatus() && !(DeviceFactoryManager.getInstance().getLinkMode() == 3) && !DeviceFactoryManager.getInstance().getNoQuitCarStatus()) {
                                    MLog.d("LXM", "current link mode is LINK_MODE_Bluetooth");
                                    IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                                    // Bluetooth loss is ignored while the 3 s USB-to-Bluetooth
                                    // wait below is in progress, or while the device still reports
                                    // state 2.
                                    if (iPhysics != null && iPhysics.getState() != 2 && !isUSBChangeToBluetoothWaitState) {
                                        doDisconnectedActionInDiagnoseStatus();
                                        mDiagnoseDeviceConnectManager.disconnectBluetooth();
                                    }
                                }
                            }
                        }
                    } else {
                        if (DiagnoseConstants.driviceConnStatus && DeviceFactoryManager.getInstance().getLinkMode() != 3) {
                            mDiagnoseDeviceConnectManager.disconnectBluetooth();
                        }
                    }
                }
            } else if (act.equals("DPUDeviceConnectDisconnected")) {
                autoConnect();
                if (intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                if (MainActivity.isDiagFlag()) {
                    if (!getIsDiagnoseFlagAfterMenuIsDisplay()) {
                        if (getDiagnoseUIDataBusiness() != null) {
                            getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        if (!DeviceFactoryManager.getInstance().getNeedChangeLinkMode()
                                && !DeviceFactoryManager.getInstance().getResetStatus()) {
                            doDisconnectedActionInDiagnoseStatus();
                        } else {
                            MLog.d("LXM", "RESET STATE OR NeedChangeLinkMode");
                        }
                    } else {
                        // While diagnosis status is 1, disconnects are ignored.
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                            return;
                        }
                        if (!DeviceFactoryManager.getInstance().getResetStatus()) {
                            int linkMode = DeviceFactoryManager.getInstance().getLinkMode();
                            if (linkMode == 1) {
                                doDisconnectedActionInDiagnoseStatus();
                                mDiagnoseDeviceConnectManager.disconnectBluetooth();
                                return;
                            }
                            if (linkMode == 2) {
                                doDisconnectedActionInDiagnoseStatus();
                                mDiagnoseDeviceConnectManager.disconnectBluetooth();
                                return;
                            }
                            // Rebuilding the device manager may choose a new link, so the mode has
                            // to be read again after this call.
                            IPhysics physics = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false);
                            int newLinkMode = DeviceFactoryManager.getInstance().getLinkMode();
                            if (newLinkMode == 0) {
                                String tip = getResources().getString(R.string.connect_auto_change_usb_to_bluetooth_tip_message);
                                mConnectWaitDialog.updateMessage(tip);
                                mConnectWaitDialog.show();
                                if (physics instanceof BluetoothManager) {
                                    final BluetoothManager bluetoothManager = (BluetoothManager) physics;
                                    // 等待3秒后再发起蓝牙自动连接
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            // The flag covers the 3 s wait, so Bluetooth
                                            // disconnect events during the switch are not treated
                                            // as a lost connector.
                                            isUSBChangeToBluetoothWaitState = true;
                                            try {
                                                Thread.sleep(3000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            isUSBChangeToBluetoothWaitState = false;
                                            String serialNo = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");
                                            // The saved Bluetooth address is used only if the
                                            // saved Bluetooth name is this serial number.
                                            // Otherwise an empty address is passed.
                                            String btAddress = serialNo.equals(PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name"))
                                                    ? PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_address") : "";
                                            bluetoothManager.autoBluetoothConnect(serialNo, btAddress);
                                        }
                                    }.start();
                                }
                            } else if (newLinkMode == 1) {
                                String tip = getResources().getString(R.string.connect_auto_change_usb_to_wifi_tip_message);
                                mConnectWaitDialog.updateMessage(tip);
                                mConnectWaitDialog.show();
                            } else if (newLinkMode == 2) {
                                String tip = getResources().getString(R.string.connect_auto_change_usb_to_serialport_tip_message);
                                mConnectWaitDialog.updateMessage(tip);
                                mConnectWaitDialog.show();
                            }
                        }
                    }
                } else if (DiagnoseConstants.driviceConnStatus) {
                    mDiagnoseDeviceConnectManager.disconnectBluetooth();
                }
            } else if (act.equals("LaunchRemoteDiag")) {
                // Only one remote session at a time. The flag is static, so it is shared across
                // activity instances.
                if (isRemoteDiagnoseConnected) {
                    NToast.shortToast(mContext, R.string.remotediagnoseconnected, 17);
                    return;
                }
                isRemoteDiagnoseConnected = true;
                setLetfMenuVisibility(View.GONE);
                remoteDiagInfo = (RemoteDiagRunningInfo) intent.getSerializableExtra("RemoteDiagInfo");
                remoteDiagInfo.setLan(LangManager.getCountry());
                remoteDiagInfo.setUserID(PreferencesManager.getInstance(mContext).get("user_id"));
                launchRemoteDiag(remoteDiagInfo.getIndetify());
            } else if (act.equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
                boolean uploadResult = intent.getBooleanExtra("upload_result", false);
                String reportUrl = intent.getStringExtra("upload_result_url");
                String remoteType = intent.getStringExtra("remote_type");
                // X2 reports only store and pass on the URL. They never reach the "D" listener
                // below.
                if ("X2".equalsIgnoreCase(remoteType)) {
                    preferManager.put("remote_report_url", reportUrl);
                    if (m_IUploadReportListener != null) {
                        m_IUploadReportListener.getUploadReportUrl(reportUrl);
                    }
                    return;
                }
                NLog.i("ykw", "收到报告上传结果:" + uploadResult + " url:" + reportUrl + " remote_type:" + remoteType);
                if (m_IRemoteReportListener != null && "D".equalsIgnoreCase(remoteType)) {
                    m_IRemoteReportListener.getRemoteReportUrl(reportUrl);
                }
            } else if (act.equalsIgnoreCase("SPT_SET_VIN")) {
                DiagnoseUtils.getInstance().getVehiclesInfoByVIN(intent.getStringExtra("SPT_SET_VIN"));
            } else if (act.equalsIgnoreCase("remote_message_tip")) {
                if (tv_remote_message_tip != null) {
                    tv_remote_message_tip.setVisibility(View.VISIBLE);
                }
            } else if (act.equalsIgnoreCase("GET_OTO")) {
                DiagnoseUtils.getInstance().getODO(intent.getStringExtra("OTO"));
            } else if (act.equalsIgnoreCase("LaunchCloudDiag")) {
                DiagnoseUtils.getInstance().launchCloudDiag(intent);
            } else if (act.equalsIgnoreCase("LaunchWebRemoteDiag")) {
                if (intent.hasExtra("package_id")) {
                    DiagnoseUtils.getInstance().launchWebRemoteDiag(intent);
                } else {
                    NLog.i("haizhi", "WEB远程协议技师端");
                    MainActivity.setIsWebRemoteFlag(false);
                    launchWebRemoteTechDiag();
                }
            } else if (act.equals("CancelConnectBuletooth")) {
                endDiagnoseWhenConnectFailed();
            } else if (act.equals("StopRemotoDiagnose")) {
                // Remote diagnosis can be stopped here only before status 2 and while the remote
                // handler status is below 6.
                if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2
                        && mRemoteDiagHandler.getStatues() < 6) {
                    mRemoteDiagHandler.dimissAllDialog();
                    Message msg = Message.obtain(null, 52);
                    sendServerMessage(msg);
                    exitDiagnoseRunning(1);
                }
            } else if (act.equals("DPUDeviceConnectSuccess")) {
                //如果连接时获取不到序列号会导致设备状态一直为非正常状态
                if (true == intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                // A connect-success event counts only once a diagnose library path has been set.
                if (DiagnoseConstants.DIAGNOSE_LIB_PATH != null && DiagnoseConstants.DIAGNOSE_LIB_PATH.length() >= 1) {
                    DiagnoseConstants.driviceConnStatus = true;

                    // When the car session is kept (no-quit-car), a reset shows the loading
                    // dialog, and any pending link-mode change is dropped along with its selection
                    // dialog. Link mode and status are then reported to the service and the reset
                    // flag is cleared.
                    if (DeviceFactoryManager.getInstance().getNoQuitCarStatus()) {
                        if (DeviceFactoryManager.getInstance().getResetStatus()) {
                            sendCustomDialog(
                                    "100", "90",
                                    getString(R.string.custom_diaglog_title),
                                    getString(R.string.common_loading_tips),
                                    12);
                            if (DeviceFactoryManager.getInstance().getNeedChangeLinkMode()) {
                                DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false);
                                Dialog modeDialog = DeviceFactoryManager.getInstance().getSelectModeDialog();
                                if (modeDialog != null) {
                                    modeDialog.dismiss();
                                    DeviceFactoryManager.getInstance().setSelectModeDialog(null);
                                }
                            }
                        }
                        mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceLinkmodeInformation();
                        mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceInformationStatus();
                        if (DeviceFactoryManager.getInstance().getResetStatus()) {
                            DeviceFactoryManager.getInstance().setResetStatus(false);
                        }
                        mConnectWaitDialog.dismiss();
                    } else {
                        if (DeviceFactoryManager.getInstance().getNeedChangeLinkMode() || DeviceFactoryManager.getInstance().getResetStatus()) {
                            sendCustomDialog(
                                    "100", "90",
                                    getString(R.string.custom_diaglog_title),
                                    getString(R.string.common_loading_tips),
                                    12);
                            if (DeviceFactoryManager.getInstance().getNeedChangeLinkMode()) {
                                DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false);
                                Dialog modeDialog = DeviceFactoryManager.getInstance().getSelectModeDialog();
                                if (modeDialog != null) {
                                    modeDialog.dismiss();
                                    DeviceFactoryManager.getInstance().setSelectModeDialog(null);
                                }
                            }
                            mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceLinkmodeInformation();
                            mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceInformationStatus();
                            if (DeviceFactoryManager.getInstance().getResetStatus()) {
                                DeviceFactoryManager.getInstance().setResetStatus(false);
                            }
                            mConnectWaitDialog.dismiss();
                        } else {
                            if (MainActivity.isDiagFlag()) {
                                if (getIsDiagnoseFlagAfterMenuIsDisplay()) {//在界面显示
                                    mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceLinkmodeInformation();
                                }
                                mConnectWaitDialog.dismiss();
                                NToast.shortToast(mContext, intent.getStringExtra("message"));
                            } else {
                                if (DeviceFactoryManager.getInstance().getLinkMode() == 3) {
                                    mConnectWaitDialog.show();
                                }
                                // The wait dialog is shown only if not already visible, and not at
                                // all in auto or OBD diagnosis. The firmware version check runs
                                // either way.
                                if (!mConnectWaitDialog.isShowing()) {
                                    mConnectWaitDialog.updateMessage(getString(R.string.connector_reset_processing_tips));
                                    if (!DiagnoseUtils.getInstance().isAutoDiagnose() && !DiagnoseUtils.getInstance().isOBD_diagnsoe()) {
                                        mConnectWaitDialog.show();
                                    }
                                }
                                mConnectWaitDialog.getDownloadBinVersion(packageId);
                            }
                        }
                    }
                }
            } else if (act.equals("action.bt.device.con.coning")) {
                //如果连接时获取不到序列号会导致设备状态一直为非正常状态
                if (true == intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                if (iPhysics instanceof BluetoothManager) {
                    BluetoothManager bluetoothManager = (BluetoothManager) iPhysics;
                    boolean isAutoConnect = bluetoothManager.isAutoConnect();
                    if (isAutoConnect) {//本地配置的为自动连接
                        Bundle bundle = intent.getBundleExtra("customBluetoothBroadcastIntentExtraBundle");
                        if (bundle != null) {
                            bundle.getInt("auto_reconnect_count");
                        }
                    }
                }
            } else if (act.equals("DPUDeviceConnectFail")) {
                LoadDialog.dismiss(mContext);
                //如果连接时获取不到序列号会导致设备状态一直为非正常状态
                if (true == intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                mConnectWaitDialog.dismiss();

                if (MainActivity.isDiagFlag()) {
                    if (getIsDiagnoseFlagAfterMenuIsDisplay()) {//在界面显示
                        if (!DeviceFactoryManager.getInstance().getNoQuitCarStatus()) {
                            NToast.shortToast(mContext, intent.getStringExtra("message"));
                            doDisconnectedActionInDiagnoseStatus();
                        }
                    }
                    if (DeviceFactoryManager.getInstance().getNeedChangeLinkMode() || DeviceFactoryManager.getInstance().getResetStatus()) {
                        NToast.shortToast(mContext, intent.getStringExtra("message"));
                        doDisconnectedActionInDiagnoseStatus();
                    }
                } else {
                    int linkMode = DeviceFactoryManager.getInstance().getLinkMode();
                    switch (linkMode) {
                        case 3:
                            endDiagnoseWhenConnectFailed();
                            NToast.shortToast(mContext, intent.getStringExtra("message"));
                            break;
                        case 2:
                            final MessageDialog dialog = new MessageDialog(mContext,
                                    getResources().getString(R.string.dialog_title_default),
                                    intent.getStringExtra("message"), false);
                            dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            dialog.show();
                            endDiagnoseWhenConnectFailed();
                            break;
                        case 1:
                            final MessageDialog dialog1 = new MessageDialog(mContext,
                                    getResources().getString(R.string.dialog_title_default),
                                    intent.getStringExtra("message"), false);
                            dialog1.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            dialog1.show();
                            endDiagnoseWhenConnectFailed();
                            break;
                        case 0:
                            IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                            if (iPhysics instanceof BluetoothManager) {
                                BluetoothManager bluetoothManager = (BluetoothManager) iPhysics;
                                boolean isAutoConnect = bluetoothManager.isAutoConnect();
                                if (isAutoConnect) {//本地配置的为自动连接
                                    Intent data = new Intent();
                                    data.setClass(mContext, BluetoothActivity.class);
                                    data.putExtra("isDiagModel", true);
                                    data.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                                    data.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                                    data.putExtra("is_connect_fail", intent.getBooleanExtra("is_connect_fail", true));
                                    mContext.startActivity(data);
                                }
                            }
                            break;
                    }
                }
            } else if (act.equals("screen_change")) {
                // 横竖屏切换,刷新网格视图
                refrshGridViewColumns();

            } else if (act.equals("JumpDownloadBin")) {

                // 在此进行加密校验
                if (PreferencesManager.getInstance(mContext).get("tcar_isneed_check_license", false)) {
                    NLog.i("ykw", "进行加密校验 软件包id:" + packageId + ",诊断路径:" + DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    if (!StringUtils.isEmpty(packageId) && !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {//软件包id和诊断路径都不为空的时候才进行加密校验
                        LicenseUtils.getInstance(mContext).startCheck(packageId, DiagnoseConstants.DIAGNOSE_LIB_PATH, mHandler);
                    } else {
                        //软件包id或者诊断路径为空时，退出诊断界面
                        mHandler.sendEmptyMessage(9);
                    }
                } else {//不需要进行加密校验

                    launchDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                }
            } else if (act.equals("DownloadBin_DisConnBluetooth")) {
                if (MainActivity.isWebRemoteFlag()) {
                    exitDiagnoseRunning(4);
                } else {
                    exitDiagnoseRunning(3);
                }
                mDiagnoseDeviceConnectManager.disconnectBluetooth();
            } else if (act.equals("NativeMethodNoFind")) {
                // so 未找到
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog(
                            "100", true);
                }
                // The marker is read from the intent's MIME type, not from an extra.
                final String type = intent.getType();
                if (type != null && type.equals("HadSoFileNotCopy")) {
                    // 需要复制.so文件，但是没有
                    NToast.longToast(mContext, "Had .so File Not Copy");
                }
                // As in the exit branch: below status 2 the remote session is stopped with code 52
                // and exit 1, otherwise the device is disconnected and the exit flow runs.
                if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                    mRemoteDiagHandler.dimissAllDialog();
                    Message msg = Message.obtain(null, 52);
                    sendServerMessage(msg);
                    exitDiagnoseRunning(1);
                } else {
                    if (Tools.isUSAProject(context) && !Constants.FactoryPattern) {
                        tryDiagTime();
                        Constants.StartDiagFlag = false;
                    }
                    disconnectDevice();
                    doOnExitDiagnose("1729");
                }

            } else if (act.equals("ExitDiagnoseWithHomeBtn")) {
                exitDiagnoseRunning(0);
            } else if (act.equals("startDiagnoseWithoutSelectVersion")) {//车型检索有小版本直接进入诊断
                NLog.e("LXM", "startDiagnoseWithoutSelectVersion 跳过SelectSoftVersionFragment，直接进入诊断");
                initDianose();
                try {
                    Bundle bundle = intent.getExtras();

                    //判断诊断方式和状态
                    directStartDiag(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (act.equals("AUTOSEARCH2EOBD")) {
                LoadDialog.show(mContext);
                is_vin_input = false;
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog(
                            "100", true);
                }
                unbindDiagnoseServer();
                DiagnoseUtils.deleteTempSo(DiagnoseActivity.this);
                // The jump is delayed 500 ms so it runs after the unbind and temp .so cleanup
                // above.
                mHandler.sendEmptyMessageDelayed(JUMP_TO_EOBD_ID, 500);
            } else if (act.equals("VIN_CAR_ARRAY")) {
                LoadDialog.show(mContext);
                //车型检索回调
                is_vin_input = false;
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog(
                            "100", true);
                }
                unbindDiagnoseServer();
                DiagnoseUtils.deleteTempSo(DiagnoseActivity.this);
                // Keeps the candidate package ids for vinCarDiag, which runs from the delayed
                // message below.
                mVinArray = intent.getStringArrayExtra("VinArray");
                DiagnoseConstants.VIN_CODE = intent
                        .getStringExtra("cur_vin_code");
                if (m_IAutoDiagnoseListener != null) {
                    String strResult = "";
                    // Joins the candidates with commas: ["A","B","C"] becomes "A,B,C". A null or
                    // empty array gives "".
                    if (mVinArray != null && mVinArray.length > 0) {
                        for (int i = 0; i < mVinArray.length; i++) {
                            if (i == mVinArray.length - 1) {
                                strResult = strResult + mVinArray[i];
                            } else {
                                strResult = strResult + mVinArray[i] + ",";
                            }
                        }
                    }
                    m_IAutoDiagnoseListener.getVinByAutoSearch(
                            DiagnoseConstants.VIN_CODE, "", strResult);
                } else {
                    // A null candidate array clears the VIN and returns to the car icon page, with
                    // the device disconnected.
                    if (mVinArray != null) {
                        mHandler.sendEmptyMessageDelayed(
                                MESSAGE_VIN_CAR_DIAGNOSE_ID, 500);
                    } else {
                        DiagnoseConstants.VIN_CODE = "";
                        NToast.shortToast(mContext,
                                R.string.vin_cararray_fail);
                        LoadDialog.dismiss(mContext);
                        disconnectDevice();
                        showCarIconPage();
                    }

                }

            } else if (act.equals("CT_HEAD_RET_READVINCVN")) {
                if (intent.hasExtra("RET_AutoSearchSetArgs")) {//返回自动检索的所有数据
                    String ret = intent.getStringExtra("RET_AutoSearchSetArgs");
                    NLog.i("XEE", "RET_AutoSearchSetArgs" + " ret:" + ret);
                    if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {//智能诊断模式
                        // A null result or one containing "Status=0" counts as a failed auto
                        // search.
                        if (ret == null || ret.contains("Status=0")) {//失败
                            unbindDiagnoseServer();
                            DiagnoseUtils.deleteTempSo(mContext);
                            if (m_IAutoDiagnoseListener != null) {
                                m_IAutoDiagnoseListener.readIMStatus("", "", "", false);
                            }
                        }
                    } else {//非智能诊断模式
                        if (m_IAutoDiagnoseListener != null) {
                            unbindDiagnoseServer();
                            DiagnoseUtils.deleteTempSo(mContext);
                            m_IAutoDiagnoseListener.getResultByAutoSearchInTypeModel(ret);
                        } else {
                            NLog.i("XEE", "非智能诊断模式:" + ret);
                            mResultFromAutoSearch = MyTools.getResultFromAutoSearch(ret);
                            DiagnoseConstants.VIN_CODE = mResultFromAutoSearch.getVin();
                            String softPackIds = mResultFromAutoSearch.getSoftIds();
                            String newIds = DiagnoseUtils.getInstance().getDealZyOrTyPackageID(mContext, softPackIds);
                            // Splits only when several ids come back. A single id leaves the soft
                            // array as parsed.
                            if (newIds.contains(",")) {
                                String[] vinArray = newIds.split(",");
                                mResultFromAutoSearch.setSoftArray(vinArray);
                            }
                            // The result is rebroadcast as VIN_CAR_ARRAY, so it goes through the
                            // same path as a direct VIN search.
                            Intent intent_vin = new Intent("VIN_CAR_ARRAY");
                            intent_vin.putExtra("VinArray", mResultFromAutoSearch.getSoftArray());
                            intent_vin.putExtra("cur_vin_code", mResultFromAutoSearch.getVin());
                            mContext.sendBroadcast(intent_vin);
                        }
                    }
                } else {//返回解析vin、cvn、软件包id等--兼容
                    String ctheadret = intent.getStringExtra("VINCVN");
                    NLog.i("XEE", "CT_HEAD_RET:" + ctheadret);
                    String cvn = "";
                    // The VIN ends at the first '}' in the whole string, not the first one after
                    // "VIN:", so the VIN field has to come before any other closing brace. For
                    // "{VIN:ABC}{CVN:12}{SoftID:X}" this yields VIN "ABC", CVN "12" and package id
                    // "X".
                    if (ctheadret.contains("VIN:")) {
                        DiagnoseConstants.VIN_CODE = ctheadret.substring(ctheadret
                                .indexOf("VIN:") + 4, ctheadret.indexOf("}"));
                    }
                    if (ctheadret.contains("CVN:")) {
                        // CVN, SoftID and EngSpd are each cut from just after their label up to
                        // the next '}' after that label, so their order in the string does not
                        // matter.
                        int sv = ctheadret.indexOf("CVN:") + 4;
                        int end = ctheadret.indexOf("}", sv);
                        cvn = ctheadret.substring(sv, end);
                        DiagnoseConstants.RECORD_CVN = cvn;
                    }
                    String autoSearhPackageId = "";
                    if (ctheadret.contains("SoftID:")) {
                        int sv = ctheadret.indexOf("SoftID:") + 7;
                        int end = ctheadret.indexOf("}", sv);
                        autoSearhPackageId = ctheadret.substring(sv, end);
                    }
                    if (ctheadret.contains("EngSpd:")) {
                        int sv = ctheadret.indexOf("EngSpd:") + 7;
                        int end = ctheadret.indexOf("}", sv);
                        DiagnoseConstants.RECORD_ENGINESPEED = ctheadret.substring(sv, end);
                    }
                    if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {//智能诊断模式
                        if (m_IAutoDiagnoseListener != null) {
                            m_IAutoDiagnoseListener.readIMStatus(DiagnoseConstants.VIN_CODE, cvn, autoSearhPackageId, true);
                        }
                    } else {
                        // The VIN is copied before unbinding and written back afterwards, because
                        // the unbind and the temp .so cleanup sit between the save and the
                        // restore.
                        vin_scan = DiagnoseConstants.VIN_CODE;
                        unbindDiagnoseServer();
                        DiagnoseUtils.deleteTempSo(mContext);
                        //	确保VIN_CODE没有被清空
                        DiagnoseConstants.VIN_CODE = vin_scan;
                        if (m_IAutoDiagnoseListener != null) {
                            m_IAutoDiagnoseListener.getVinByAutoSearch(DiagnoseConstants.VIN_CODE, cvn, autoSearhPackageId);
                        }
                    }
                }


            } else if (act.equals("VIN_START_DIAG")) {
                initDianose();
                if (Tools.isSupportSpeech(mContext)) {
                    // The input type defaults to "9" with speech support and "5" without. A
                    // diagModel extra overrides both.
                    DiagnoseConstants.DIAG_INPUT_TYPE = "9";
                } else {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "5";
                }
                Bundle bundle = intent.getExtras();
                if (bundle.containsKey("diagModel")) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = bundle.getInt("diagModel") + "";
                }
                packageId = intent.getStringExtra("softPackageid");
                DiagnoseUtils.getInstance().setFullSystemDiagnose(true);
                NLog.i("LXM", "VIN_START_DIAG 最终进入方式是:" + DiagnoseConstants.DIAG_INPUT_TYPE);
                getDiagnoseRunningInfo().setCarSoftName(intent.getStringExtra("carName"));
                getDiagnoseRunningInfo().setSerialNum(intent.getStringExtra("serialNo"));
                getDiagnoseRunningInfo().setSoftPackageid(intent.getStringExtra("softPackageid"));
                getDiagnoseRunningInfo().setSoftVersion(intent.getStringExtra("softVersion"));
                getDiagnoseRunningInfo().setSoftLan(intent.getStringExtra("softLan"));
                if (is_vin_input) {
                    getDiagnoseRunningInfo().setVin(vin_scan);
                }
                //智能诊断模式
                if (DiagnoseUtils.getInstance().isAutoDiagType()) {
                    showSelectDialog(intent.getStringExtra("carName"),
                            intent.getStringExtra("path"), intent.getStringExtra("language"), true);
                } else {
                    boolean isNeedConnect = true;
                    if (DiagnoseConstants.driviceConnStatus) {
                        IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                        if (iPhysics != null) {
                            String deviceSerialNo = iPhysics.getDeviceName();
                            NLog.i("LXM", "deviceSerialNo:" + deviceSerialNo + "sn:" + intent.getStringExtra("serialNo"));
                            // No reconnect is needed when the connected device has no name or its
                            // name matches the requested serial, ignoring case.
                            if (TextUtils.isEmpty(deviceSerialNo) || deviceSerialNo.equalsIgnoreCase(intent.getStringExtra("serialNo"))) {
                                isNeedConnect = false;
                            }
                        }
                    }
                    showSelectDialog(intent.getStringExtra("carName"),
                            intent.getStringExtra("path"), intent.getStringExtra("language"), isNeedConnect);
                }
            } else if (act.equals("InputVinFragment")) {
                InputVinFragment fragment = new InputVinFragment();
                addFragmentStack(fragment, fragment.getClass().getName(), false);
            } else if (act.equals("DownloadBin_DisConnBluetooth")) {
                disconnectDevice();
            } else if (act.equals("HISTORY_DIAG")) {
                // 历史路径

                getDiagnoseRunningInfo().setCarSoftName(
                        intent.getStringExtra("carName"));
                getDiagnoseRunningInfo().setSerialNum(
                        intent.getStringExtra("serialNo"));
                getDiagnoseRunningInfo().setSoftPackageid(
                        intent.getStringExtra("softPackageid"));
                getDiagnoseRunningInfo().setSoftVersion(
                        intent.getStringExtra("softVersion"));
                getDiagnoseRunningInfo().setSoftLan(
                        intent.getStringExtra("softLan"));
                getDiagnoseRunningInfo().setVID(intent.getIntExtra("VID", -1));
                packageId = intent.getStringExtra("softPackageid");
                if (intent.hasExtra("vin")) {
                    getDiagnoseRunningInfo().setVin(
                            intent.getStringExtra("vin"));
                    DiagnoseConstants.VIN_CODE = intent
                            .getStringExtra("vin");
                }
                // rediag 1 marks a re-diagnosis as input type "0". Any other history entry is "2".
                if (intent.getIntExtra("rediag", 0) == 1) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "0";
                } else {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "2";
                }

                // The version list is reset to the single history version, and it is selected at
                // position 0.
                if (verlist == null) {
                    verlist = new ArrayList<CarVersionInfo>();
                }
                verlist.clear();
                CarVersionInfo info = new CarVersionInfo();
                info.setVersion(intent.getStringExtra("softVersion"));
                info.setLanguage(intent.getStringExtra("softLan"));
                verlist.add(info);
                mCurVerPos = 0;
                showSelectDialog(intent.getStringExtra("carName"),
                        intent.getStringExtra("path"), intent.getStringExtra("language"), true);
            } else if (act.equals("NativeSoNotFind")) {
                String serialNo = getDiagnoseRunningInfo().getSerialNum();
                String softPackageid = getDiagnoseRunningInfo().getSoftPackageid();
                String softVersion = getDiagnoseRunningInfo().getSoftVersion();
                String softPath = intent.getStringExtra("softPath");

                Log.e("bcf", "serialNo: " + serialNo + " softpackageid: " + softPackageid + "  softVer: " + softVersion + "  softPath: " + softPath);
                LogcatHelper.saveDebug("debugSoNotFind");

                carIconUtils.deleteOrUpdateTheCar(serialNo, softPackageid, softPath, softVersion);
                LogUtils.e("不存在该车型的诊断软件或者该诊断软件已被删除，请重新下载后再试");
                NToast.longToast(mContext, getResources().getString(R.string.no_this_carversion));

                Tools.showNeedDownLoadVehiclesDialog(DiagnoseActivity.this, softPackageid);

            } else if (act.equals("UpdateDatastreamCount")) {
                getDiagnoseRunningInfo().setDataStreamCount(
                        intent.getIntExtra("count", 0));
            } else if (act.equals("NEED_DOWN_LOAD_VEHICLES")) {//各个地区需要提示用户下载车型的提示框
                Tools.showNeedDownLoadVehiclesDialog(DiagnoseActivity.this, intent.getStringExtra("vehicles"));
            } else if (act.equals("com.renvenix.intent.action.DIAG_UNCONNECTED")) {
                mHandler.sendEmptyMessage(MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID);
            }
        }
    };

    private boolean onLineCfgValid = false;
    private MessageDialog mDialog = null;
    private boolean isGoGoloMessage = false;
    private boolean isGoloPanelExpanded = false;
    /**
     * Counts consecutive watchdog checks that found the diagnose service not running. It is reset
     * to 0 whenever the service is seen again.
     */
    int checkServiceNoRunningTime = 0;

    /**
     * The main-thread handler for timed steps, the license check result and the service watchdog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Stops the log-wait timer task, if one exists, before reporting the result.
                    if (mTimer != null && mWaitTask != null) {
                        mWaitTask.cancel();
                    }
                    // OUTTIME is set only when the wait ran out, so a normal finish shows no
                    // toast.
                    if (msg.getData().getBoolean("OUTTIME")) {
                        NToast.shortToast(DiagnoseActivity.this,
                                String.format(getString(R.string.failed_get_diagnose_log_with_timeout),
                                        carTypeName));
                    }
                    LoadDialog.dismiss(DiagnoseActivity.this);
                    break;
                }
                case 2: {
                    mExitDiagAlertDialog.cancel();
                    mExitDiagAlertDialog.dismiss();
                    mExitDiagAlertDialog = null;
                    doOnExitDiagnose("case 2");
                    connetorDialog();
                    break;
                }
                case 3: {
                    NLog.i("wzx", "DiagnoseActivity.setAutoConnBluetooth();延时结束");
                    setAutoConnBluetooth();
                    break;
                }
                case 4: {
                    NLog.i("ykw", "DiagnoseActivity.mBluetoothConnectWaitDialog.getDownloadBinVersion();延时结束");
                    // The pairing flag is cleared before the version check, so later connects are
                    // not treated as heavy-duty pairing.
                    PreferencesManager.getInstance(mContext).put("is_pairing_heavyduty_device", false);
                    mConnectWaitDialog.getDownloadBinVersion(packageId);
                    break;
                }
                case 8: {
                    NLog.i("ykw", "校验成功后进入诊断");
                    // Message 8 follows a passed license check. Diagnosis launches only on auth
                    // success, and auth failure closes the activity.
                    EasyDiag4DiagnoseAuthLogic logic = new EasyDiag4DiagnoseAuthLogic();
                    logic.diagnoseInit(DiagnoseActivity.this, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            getDiagnoseRunningInfo(),
                            new EasyDiag4DiagnoseAuthLogic.AuthenticationCallBack() {
                                @Override
                                public void authSucess() {
                                    LogUtils.i(">>进入诊断>>DIAGNOSE_LIB_PATH:"
                                            + DiagnoseConstants.DIAGNOSE_LIB_PATH + " LANGUAGE:"
                                            + DiagnoseConstants.DIAGNOSE_LANGUAGE);
                                    launchDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                                }

                                @Override
                                public void authFail() {
                                    finish();
                                }
                            });
                    logic.diagnoseStart();
                    break;
                }
                case 9: {
                    NLog.e("ykw", "校验失败退出诊断");
                    // A failed check clears the shared all-scan report bundle before exiting with
                    // code 5.
                    Constants.ALLSCAN_REPORT_BUNDLE = null;
                    exitDiagnoseRunning(5);
                    break;
                }
                case 12309: {
                    // msg.obj must be set for this code, because toString is called on it.
                    NLog.i("haizhi", "WEB端远程传输:" + msg.obj.toString());
                    SendRemoteFeedbackMessage(msg.obj.toString());
                    break;
                }
                case MESSAGE_VIN_CAR_DIAGNOSE_ID: {
                    vinCarDiag();
                    break;
                }
                case MESSAGE_DEVICE_RECONNECTED: {
                    connectDrive(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                }
                case MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID: {
                    // A device-closed broadcast is passed on only while a device is marked
                    // connected.
                    if (DiagnoseConstants.driviceConnStatus) {
                        DeviceFactoryManager.getInstance().onDeviceClosedBroadcastReciver(mContext);
                    }
                    break;
                }
                // This is a watchdog for the diagnose service, and it only polls while arg1 is 1.
                // If the service is running, the miss counter is reset and the check repeats after
                // 1000 ms.
                case MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID: {
                    if (msg.arg1 == 1) {
                        Context cxt = getApplicationContext();
                        if (isServiceRunning(cxt, "com.renvenix.diagnosemodule.service.DiagnoseService")) {
                            checkServiceNoRunningTime = 0;
                            Message message1 = mHandler.obtainMessage(MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID, 1, 0);
                            mHandler.sendMessageDelayed(message1, 1000);
                        } else if (getDiagnoseRunningInfo().isBinding()) {
                            checkServiceNoRunningTime++;
                            if (checkServiceNoRunningTime < 10) {
                                Message message1 = mHandler.obtainMessage(MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID, 1, 0);
                                mHandler.sendMessageDelayed(message1, 500);
                            } else {
                                MLog.e("tcardiagnose", ">>>3457diagnose.err");
                                Intent is = new Intent("com.renvenix.diagnose.err");
                                // The extra only needs to be present. The err branch of the
                                // receiver tests hasExtra, not the value.
                                is.putExtra("errFromDiagnoseService", "1");
                                sendBroadcast(is);
                            }
                        }
                    }
                    break;
                }
                case MESSAGE_DEVICE_CONNECTED_CHECK_ID: {
                    // A positive arg1 means the device answered. Otherwise the physical link is
                    // dropped and a fresh connection is attempted.
                    if (msg.arg1 > 0) {
                        DiagnoseConstants.driviceConnStatus = true;
                        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");

                        //本地获取的
                        String version = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(serialNo);
                        //设备端返回的
                        String firmwareVersion = DiagnoseWaitDialog.getFirmwareVersion(mContext, serialNo);
                        DPUHardwareInfo mDPUHardwareInfo = DeviceUtils.getInstance().getDPUHardwareInfo(serialNo, PathUtils.getPackagePath());
                        if (mDPUHardwareInfo != null && mDPUHardwareInfo.getSerialNo() != null) {
                            // Diagnosis is refused with exit code 2 only when the stored hardware
                            // serial equals this fixed value and the connector serial is also on
                            // the blacklist.
                            if (mDPUHardwareInfo.getSerialNo().equalsIgnoreCase("123456789abc") && SerialNoUtils.isInBlackList(mContext, serialNo)) {
                                mConnectWaitDialog.dismiss();
                                exitDiagnoseRunning(2);
                                return;
                            }
                        }
                        // When the connector firmware needs updating, the download-bin screen
                        // opens instead of diagnosis. Diagnosis starts only when no update is
                        // needed.
                        if (DiagnoseWaitDialog.isNeedUpdateDownloadbin(mContext, serialNo, firmwareVersion, version)) {
                            mConnectWaitDialog.dismiss();
                            String downloadBinPath = DiagnoseWaitDialog.getDownloadBinPath(mContext, serialNo);
                            DiagnoseWaitDialog.startDownloadBinActivity(mContext, firmwareVersion, version, downloadBinPath);
                        } else {
                            launchDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
                            mConnectWaitDialog.dismiss();
                        }
                    } else {
                        mDiagnoseDeviceConnectManager.disconnectBluetoothPhysicalLink();
                        connectDrive(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    }
                    break;
                }
                case MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID: {
                    doDisconnectedActionInDiagnoseStatus();
                    break;
                }
                case JUMP_TO_EOBD_ID: {
                    jumpEOBDFromAutoSearch();
                    break;
                }
            }
        }
    };

    RemotePerformClick remotePerformClick = null;

    /**
     * Receives commands from the connector during the firmware download flow.
     */
    OnDownloadBinListener onDownloadBinListener = new OnDownloadBinListener() {
        @Override
        public void OnDownloadBinListener(int cmd_id, String message) {
            // Only command 18, the voltage reading, is acted on. Every other command id is
            // ignored.
            switch (cmd_id) {
                case 18: {
                    // The payload is a hex string in millivolts: "3039" parses to 12345 mV, which
                    // gives 12.345 V. A message that is not valid hex throws NumberFormatException
                    // here.
                    float netPowerFVlaue = Integer.parseInt(message, 16) / 1000.0F;//mv 转换为v
                    //四舍五入三位小数
                    DiagnoseConstants.CurrentVehicleVoltage = Float.toString(new BigDecimal(netPowerFVlaue).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue());
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void OnDownloadBinListener(int stutas, long recived, long total) {
        }

        @Override
        public void OnDownloadBinCmdListener(String message) {
        }
    };
}
