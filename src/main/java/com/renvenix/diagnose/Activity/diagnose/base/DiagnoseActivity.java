package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteDownloadListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IUploadReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SelectMessageDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.remotediag.RemotePerformClick;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.InputVinFragment;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.DataStreamConfiguration;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.license.EasyDiag4DiagnoseAuthLogic;
import com.renvenix.diagnose.module.report.ReportProduceTool;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.LicenseUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.SerialNoUtils;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.entity.DPUHardwareInfo;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.physics.utils.MLog;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.utils.LogcatHelper;
import com.hw.common.utils.log.LogUtils;
import java.math.BigDecimal;
import java.util.Vector;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.DeadObjectException;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.renvenix.diagnose.Activity.diagnose.fragment.OBDBufferFragment;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DialogContentPrintUtil;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.AdapterView;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.hw.baseproject.eventbus.CommonEvent;
import java.io.File;
import java.util.List;
import java.util.Locale;
import org.simple.eventbus.EventBus;
import android.view.KeyEvent;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemScanResultFragment;
import com.renvenix.diagnose.utils.ndk.getDecryptData;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.physics.DPULinkSettingsInformation;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.socket.model.FeedbackDiagControler;
import com.renvenix.socket.model.TechnicianInfo;
import java.nio.ByteBuffer;
import android.app.ActivityManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.renvenix.diagnose.module.diagnose.MConfiguration;
import com.renvenix.diagnose.module.diagnose.RemoteDiagAction;
import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoData;
import com.renvenix.diagnose.utils.ProductInformation;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.network.http.HttpException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONObject;
import android.content.ComponentName;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.TimeCountUtils;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import java.util.Collections;
import java.util.Comparator;


public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent{

	/**
	 * Same action text that exitDiagDialog sends as a local broadcast so that other open dialogs
	 * close before the exit prompt appears.
	 */
	private static final String DIALOG_DISMISS = "android.intent.action.DIALOG_DISMISS";
	protected static final String TAG = "LXM";

	/**
	 * Built last in onCreate. The receiver and the handlers use it to report link mode and device
	 * status to the service and to drop Bluetooth links.
	 */
	private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;

	// 监听设备连接
	private DiagnoseDataLister mDiagnoseDataLister;
	// 底部处理的一些方法
	private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;

	/**
	 * Set to this in onCreate, after the business util and the data lister have been created.
	 */
	private Context mContext;

	// 播放声音用
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Id of the looping warning sound stream; 0 means nothing is playing. onConnterDialog_ok
	 * pauses the stream and sets this back to 0.
	 */
	private int streamId = 0;

	// 当前播放的视图
	private View slidingContanier;
	// 聊天名称
	private TextView tvChatName;

	private Button btnVoice;// 右下方语音

	private FrameLayout view_message;

	DiagnoseEdgeParameters mDiagnoseEdgeParameters;
	// 远程诊断等待提示框
	private DiagnoseWaitDialog mConnectWaitDialog; // 连接等待框
	// 退出诊断提示框
	private MessageDialog mExitDiagAlertDialog = null;// 断开提示信息框

	// 弹出框
	private BaseDialog currentDialog;
	/**
	 * The remote exit confirmation; showExitRemoteDiaglog returns early while it is showing, so at
	 * most one is on screen.
	 */
	private MessageDialog mDialog = null;
	/**
	 * The generic leave prompt, built afresh by the last branch of exitDiagnoseRunning each time
	 * it is needed.
	 */
	SelectMessageDialog selectMessageDialog;

	// 蓝牙设备断开重连重试提示框
	private MessageDialog retryMessageDialog;

	// 保存诊断上传报告网络回调
	private IUploadReportListener m_IUploadReportListener;
	// 保存远程诊断上传报告网络回调
	private IRemoteReportListener m_IRemoteReportListener;
	// 保存自动寻车任务回调
	private IAutoDiagnoseListener m_IAutoDiagnoseListener;
	/**
	 * Set from outside. Service message 104 drives its callbacks by text; while it is null, those
	 * messages are only logged.
	 */
	private IRemoteDownloadListener mIRemoteDownloadListener = null;

	// 显示当前远程诊断的一些状态
	private RemoteDiagRunningInfo remoteDiagInfo = null;
	/**
	 * Last parsed auto-search result; vinCarDiag stores it with the chosen package id through
	 * updateAutoSearchResultToVinDao.
	 */
	private ResultFromAutoSearch mResultFromAutoSearch;

	// 自动锁屏
	private PowerManager mPowerManager = null;
	/**
	 * Created in onCreate. onResume acquires it and onPause releases it, so it is held only while
	 * the activity is in front.
	 */
	private PowerManager.WakeLock mWakeLock = null;
	/**
	 * 诊断服务返回消息处理
	 */
	private Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Service UI data. It is dropped unless MainActivity reports an active diagnosis,
                // so messages that arrive after disconnectDevice or regainMainView cleared that
                // flag have no effect.
                case 50: {
                    if (!MainActivity.isDiagFlag()) {
                        return;
                    }
                    DiagnoseUtils.getInstance().setReceiveMsgFromDiag(true);
                    String json;
                    // Large payloads arrive as a file path. The file is read and then deleted
                    // here, so each payload file is consumed once.
                    if (message.getData().getBoolean("isFromFile", false)) {
                        // 数据较大时服务端通过文件传递
                        String filePath = message.getData().getString("filePath");
                        json = FileUtils.readFile(filePath);
                        FileUtils.deleteFile(filePath);
                    } else {
                        json = message.getData().getString("data");
                    }
                    // The JSON is rendered first and then mirrored to the remote socket when
                    // DIAGNOSE_TYPE is 1. The menu-shown flag is then copied from the UI business
                    // object; the USB and Bluetooth disconnect branches in mReceiver consult that
                    // flag later.
                    getDiagnoseUIDataBusiness().stdJsonToUI(json);
                    if (RemoteConstants.DIAGNOSE_TYPE == 1) {
                        RemoteSocketControler.getInstance().sendRemoteDataPagckage(json);
                    }
                    setIsDiagnoseFlagAfterMenuIsDisplay(getDiagnoseUIDataBusiness().getIsDiagnoseFlagAfterMenuIsDisplay());
                    // Each data message posts 105 to the remote handler, and also 108 while the
                    // running status is below 2. Statuses of 2 and up are the local sessions that
                    // feed the report below.
                    if (mRemoteDiagHandler != null) {
                        mRemoteDiagHandler.obtainMessage(105).sendToTarget();
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                            mRemoteDiagHandler.obtainMessage(108).sendToTarget();
                        }
                    }
                    if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2) {
                        // Builds the report prefix from the current menu path. A path 'Engine'
                        // yields 'Engine > ', and an empty path yields an empty prefix, so the
                        // message is filed without a path.
                        String currentPath = !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_CURRENT_PATH)
                                ? DiagnoseConstants.DIAGNOSE_CURRENT_PATH + " > " : "";
                        ReportProduceTool.getInstall().addMessageList(json, currentPath);
                    }
                    break;
                }
                case 51: {
                    // arg1 carries a remote status code and arg2 the peer's version. The version
                    // is stored in both the UI business object and the remote info, and case 101
                    // of the remote handler refuses to go on when it is below 3.
                    int status = message.arg1;
                    getDiagnoseUIDataBusiness().setCurrentVer(message.arg2);
                    if (remoteDiagInfo != null) {
                        remoteDiagInfo.setOtherVer(message.arg2);
                    }
                    // The status is saved on the handler before it is posted, so getStatues()
                    // already returns it when the message is handled. The StopRemotoDiagnose
                    // broadcast compares this saved value with 6.
                    mRemoteDiagHandler.setStatues(status);
                    mRemoteDiagHandler.obtainMessage(status).sendToTarget();
                }
                break;
                case 53: {
                    Bundle bd = message.getData();
                    if (bd != null) {
                        int type = bd.getInt("type", 0);
                        // Bundle type 0 is a plain long toast. Type 1 is a log path for the quick
                        // feedback started by onDiagnoseFeedback. Type 2 is a special-function log
                        // path whose upload is left to MainActivity.
                        if (type == 0) {
                            String str = bd.getString("data", "");
                            NToast.longToast(mContext, str, 17);
                        } else if (type == 1) {//快速反馈诊断日志路径
                            String diag_path = bd.getString("data", "");
                            NLog.i("LXM", "快速反馈诊断日志路径" + diag_path);
                            // Posting what 1 to mHandler with OUTTIME false closes the loading
                            // dialog shown by onDiagnoseFeedback and cancels its two-minute timer
                            // task, without the timeout toast.
                            CancelWaitTask(false);
                            Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> pathVecDiag = DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(diag_path, 0);
                            // Only a non-empty file list is sent, tagged with the session's serial
                            // number and package id. Otherwise the failure toast names
                            // carTypeName, which getLogInfoBundle filled in when diag started.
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
                    // Each known text maps to one download listener callback. Unknown texts are
                    // only logged, and with no listener registered every text is only logged.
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
                    // The vehicle info from the server is handed to DiagnoseUtils as the raw
                    // string.
                    DiagnoseUtils.getInstance().initRemoteTechVehicleInfo(vehicleInfo);
                    break;
                }
                case 107: {
                    String sendData = message.getData().getString("sendData");
                    MLog.i("haizhi", "WEB技师发送命令:" + sendData);
                    // Commands typed by a web technician go straight to the remote socket without
                    // touching the local UI.
                    RemoteSocketControler.getInstance().sendRemoteDataPagckage(sendData);
                    break;
                }
                case 54: {
                    // Replays a click sent by the remote side. The remote handler is refreshed the
                    // same way as for a data message before the click runs.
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
                    // Replays a list scroll to the given position, as sent by the remote side.
                    getRemotePerformClick().onScroll(position);
                    break;
                }
                case 55: {
                    String preluDsJson = message.getData().getString("config");
                    // The user data-stream configuration is stored only when the running status is
                    // not 0.
                    if (getDiagnoseRunningInfo().getDiagnoseStatue() != 0) {
                        DataStreamConfiguration.putAllUser(preluDsJson);
                    }
                    break;
                }
                case 57: {
                    Bundle data = message.getData();
                    String s = "";
                    if (data != null) {
                        // An absent Bundle leaves the key empty. That matches none of the choices
                        // below, so nothing happens.
                        s = data.getString("device_information_key", "");
                    }
                    //获取设备端发来的状态
                    if (s.equals("device_information_status")) {
                        MLog.d("LXM", "GET SERVICE WANT STATUS INFORMATION");
                    } else if (s.equals("device_information_reset")) {
                        MLog.d("LXM", "GET SERVICE RESET INFORMATION");
                        // Setting the reset flag changes several mReceiver branches.
                        // DPUDeviceConnectSuccess then shows the loading dialog and clears the
                        // flag, and the USB and Bluetooth disconnect branches skip their exit
                        // prompt while the flag is set.
                        DeviceFactoryManager.getInstance().setResetStatus(true);
                    } else if (s.equals("device_information_change_device")) {
                        MLog.d("LXM", "GET SERVICE CHANGE DEVICE INFORMATION");
                        doChangeLinkMode();
                    } else if (s.equals("device_information_reconnect")) {
                        MLog.d("LXM", "DEVICE INFORMATION RECONNECT");
                        // Reconnects only in Bluetooth link mode; see
                        // diagnoseProgramReconnectDriver.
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
                    // While this flag is true, the USB attach, connect-success and connect-fail
                    // broadcasts take their no-exit branches instead of prompting the user to
                    // leave.
                    DeviceFactoryManager.getInstance().setNoQuitCarStatus(notQuitCarStatus);
                    break;
                }
                case 106:
                    Bundle errBundle = message.getData();
                    if (errBundle != null) {
                        // A missing type defaults to 2, which is only logged here.
                        int type = errBundle.getInt("type", 2);
                        if (type == 2) {
                            MLog.d("LXM", "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS");
                        }
                    }
                    break;
                case 59: {
                    Bundle data = message.getData();
                    String type = data.getString("type");
                    // Without a type the handler returns at once. Returning and breaking have the
                    // same effect here because nothing follows the switch.
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }

                    if (type.equalsIgnoreCase("dataStreamCount")) {
                        int unit_count = message.getData().getInt("count");
                        // Stores the number of data-stream items reported by the service; the
                        // UpdateDatastreamCount broadcast writes the same field.
                        getDiagnoseRunningInfo().setDataStreamCount(unit_count);
                    }
                }
                break;
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    });

	// 接收GOGOLO面板回调
	private OnKeyDownListenter mDoneCallback = null;
	/**
	 * Built by initRemoteDiagHandler for remote and web-remote sessions and left in place
	 * afterwards. When the running status is below 2, the exit paths hand status 109 to it.
	 */
	private RemoteDiagHandler mRemoteDiagHandler = null;

	/**
	 * 车型检索返回的结果数组
	 */
	private String[] mVinArray; // VIN select Vehicles

	private OnActivityResultListenter onActivityResultListenter = null;

	/**
	 * Guards against stacking exit prompts. The last branch of exitDiagnoseRunning returns while
	 * this is true, and onConnterDialog_ok and onSelectMessageDialog_No clear it.
	 */
	public boolean isShowExitDiagSelect = false;
	// 各种请求
	private final int REQ_SEND_DIAGNOSTIC_LOG_CODE = 200;
	private final int DIAGNOSTIC_LOG_ERROR = 0;
	private final int QUICKLY_DIAGNOSTIC_LOG_FEEDBACK = 1;
	private final int SPECICAL_DIAGNOSTIC_LOG_FEEDBACK = 2;

	private String printStrData = "";

	/**
	 * Makes onSelectMessageDialog_OK run once per prompt. exitDiagnoseRunning resets it to false
	 * each time it builds a new prompt.
	 */
	private boolean bSelectMessageDialogRet = false;
	/**
	 * true:表示已输入VIN
	 */
	private boolean is_vin_input = false;

	/*** vin扫描/手动输入 ***/
	private String vin_scan = "";

	/**
	 * Static, so it is shared by every instance of this activity. LaunchRemoteDiag refuses a
	 * second session while it is true, and regainMainView and doOnExitDiagnose clear it.
	 */
	public static boolean isRemoteDiagnoseConnected = false;// 是否为远程诊断

	// 通过VIN车型选择列表项的选择对话框
	/**
	 * 车型选择
	 */
	private VinScanSelectVehieclesDialog vinScanSelectVehieclesDialog;
	/**
	 * When true, the next exitDiagnoseRunning(1) skips sending what 52 to the service. The flag is
	 * then cleared, so later exits send it again.
	 */
	private boolean m_isRemoteCancelConnectBluetooth = false; // 远程诊断时，在连接时退出，

	// 消息处理定义
	private final int MESSAGE_SAVE_CTHEAD_REPORT = 0x1100;
	/**
	 * Private what codes for mHandler. They sit in the 0x5000 range, apart from the small codes 1
	 * to 12 and 12309 that the same handler also handles.
	 */
	private final int MESSAGE_VIN_CAR_DIAGNOSE_ID = 0x5015;
	private final int MESSAGE_DEVICE_CONNECTED_CHECK_ID = 0x5016;
	private final int MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID = 0x5019;
	private final int MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID = 0x5017;
	private final int MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID = 0x5018;
	// 请求建立token码
	private final int REQ_START_LOGIN_ACTIVITY_CODE = 274;
	// 请求扫描码
	private final int REQ_START_QRCODE_CAPTURE_ACTIVITY_CODE = 275;
	private final int MESSAGE_DEVICE_RECONNECTED = 0x5020;
	private final int MESSAGE_BMW_UPLOAD_FILE_REQUEST_CODE_TIMEOUT = 0x5030;
	private final int JUMP_TO_EOBD_ID = 0x5041;

	/***车标信息***/
	private CarIconUtils carIconUtils;
	/**
	 * Set when the user chooses, in showSelectDialog, to start the demo without the connector.
	 */
	private boolean isDemoNoBu = false;
	private RelativeLayout layout_remote_mask;
	private ImageView iv_remote_arrow;
	private TextView tv_remote_message_tip;

	private PathUtils pathUtils;
	private PreferencesManager preferManager;

	// 诊断计时
	private Long diagStartTime; // 本次诊断开始时间
	private Long diagEndTime;
	private Long diagTime;

	// 当前车型信息
	private String carTypeName;
	/**
	 * 车名
	 */
	private String carName = ""; // software name
	/**
	 * 当前选择的软件包id
	 */
	private String packageId = "";
	private String areaID = "";
	private String mCurSN = ""; // 当前序列号
	private String mCurVer = "";
	/**
	 * Index into verlist of the version to start. directStartDiag resets it to 0, which after
	 * sorting is the highest version.
	 */
	private int mCurVerPos = 0;
	/**
	 * Available versions of the chosen package. directStartDiag sorts them highest first;
	 * HISTORY_DIAG replaces the list with one entry built from the broadcast's extras.
	 */
	private ArrayList<CarVersionInfo> verlist; // 默认第一个高版本

	/**
	 * USB切换到蓝牙连接的等待标识
	 */
	private boolean isUSBChangeToBluetoothWaitState = false;
	/**
	 * Counts automatic retries of request 20014. onFailure retries once, then shows a retry dialog
	 * and resets the count; onSuccess also resets it.
	 */
	private int mTryTimes = 0;
	boolean isCarzooBrackgroundDiag = false;
	/**
	 * Makes exitDiagDialog show the service-error text instead of the disconnect text.
	 * exitDiagDialog clears it once it has been used.
	 */
	private boolean errFromDiagnoseService = false;
	/**
	 * True from the moment the connector reminder dialog shows until the user confirms it.
	 */
	private boolean bShowDontForgetConneter = false;
	/**
	 * Registered in onCreate through registerBroadcastReceiver and unregistered in onDestroy.
	 * onReceive runs on the main thread and tests the action against a long if/else chain, where
	 * the first matching branch wins.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String act = intent.getAction();
            NLog.d("LXM", "mReceiver action=" + act);
            // A locale change unbinds the service, finishes the activity and ends the process, so
            // the next start builds everything fresh in the new language.
            if (act.equals(Intent.ACTION_LOCALE_CHANGED)) {
                unbindDiagnoseServer();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            } else if (act.equals("com.renvenix.pro.InitClientMessager")) {
                // what 0 carries mMessenger as replyTo, so the service knows where to send its
                // replies.
                Message msg = Message.obtain(null, 0);
                msg.replyTo = mMessenger;
                sendServerMessage(msg);
            } else if (act.equals("com.renvenix.diagnose.exit")) {
                // Stops handling service data at once. Statuses below 2 hand the exit to the
                // remote handler's 109 path; local sessions record trial time, tear down, and may
                // show the connector reminder.
                DiagnoseUtils.getInstance().setReceiveMsgFromDiag(false);
                boolean needplay = intent.getBooleanExtra("isNeedPlaySound", true);
                if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                    mRemoteDiagHandler.handlerStatue(109);
                } else {
                    if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
                        tryDiagTime();
                        Constants.StartDiagFlag = false;
                    }
                    LoadDialog.dismiss(mContext);
                    regainMainView();
                    // diagnose_flag is passed on to doOnExitDiagnose. A non-empty value finishes
                    // the activity; a missing or empty value only changes the page.
                    String diagnoseflag = intent.getStringExtra("diagnose_flag");
                    NLog.d("ykw", "arg=" + diagnoseflag);
                    doOnExitDiagnose(diagnoseflag);
                    disconnectDevice();
                    // isNeedPlaySound defaults to true, so the connector reminder with sound
                    // appears unless the sender turns it off.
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
                // The exit prompt appears only while the service is bound. An
                // errFromDiagnoseService extra, whatever its value, switches the prompt to the
                // service-error text.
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
                // Mode 3 is treated as the USB link here, and modes 1, 0 and 2 pick the Wi-Fi,
                // Bluetooth and serial-port tip texts below. The branch runs only when the
                // attached USB device matches the connector.
                MLog.d("LXM", "ACTION_USB_DEVICE_ATTACHED");
                if (MainActivity.isDiagFlag()) {
                    // With the menu shown and no reset in progress, an attach while already on USB
                    // counts as a lost link unless the no-quit flag is set. On any other link, the
                    // current device is closed and a new manager is created so the session moves
                    // to USB.
                    if (getIsDiagnoseFlagAfterMenuIsDisplay()) {
                        if (!DeviceFactoryManager.getInstance().getResetStatus()) {//如果不是重置状态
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
                                // Standalone-chip Ethernet waits 3000 ms before creating the
                                // device manager; every other device is recreated at once.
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
                        // Before the menu is shown, an unknown mode (-1) or a USB link ignores the
                        // attach. Other links end the session and drop the Bluetooth physical
                        // link.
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
                    // Outside a diagnosis, only a device in state 2 triggers the disconnect
                    // action, but the Bluetooth physical link is dropped either way.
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
                // autoConnect runs before any filtering, so every ACL disconnect or adapter
                // switch-off starts a reconnect attempt with the stored name and address,
                // whichever device dropped.
                autoConnect();
                BluetoothDevice bluetoothdevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                String iden = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo", "");
                // The rest applies only when the adapter changed state or the lost device's name
                // equals the stored serialNo. Wi-Fi link mode ignores both events.
                if (act.equals("android.bluetooth.adapter.action.STATE_CHANGED") ||
                        (bluetoothdevice != null && bluetoothdevice.getName() != null
                                && bluetoothdevice.getName().equals(iden))) {

                    if (DeviceFactoryManager.getInstance().getLinkMode() == 1) {
                        return;
                    }

                    if (MainActivity.isDiagFlag()) {
                        if (getIsDiagnoseFlagAfterMenuIsDisplay()) {
                            if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                                return;
                            } else {
                                // With the menu shown, the session ends only when several
                                // conditions all hold: no reset, no USB link and no no-quit flag;
                                // the device is not in state 2; and no USB-to-Bluetooth wait is
                                // running. Status 1 sessions are left alone.
                                if (!DeviceFactoryManager.getInstance().getResetStatus() && !(DeviceFactoryManager.getInstance().getLinkMode() == 3) && !DeviceFactoryManager.getInstance().getNoQuitCarStatus()) {
                                    MLog.d("LXM", "current link mode is LINK_MODE_Bluetooth");
                                    IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                                    if (iPhysics != null && iPhysics.getState() != 2 && !isUSBChangeToBluetoothWaitState) {
                                        doDisconnectedActionInDiagnoseStatus();
                                        mDiagnoseDeviceConnectManager.disconnectBluetooth();
                                    }
                                }
                            }
                        }
                    } else {
                        // Outside a diagnosis, a non-USB device that is marked connected is only
                        // disconnected through the connect manager.
                        if (DiagnoseConstants.driviceConnStatus && DeviceFactoryManager.getInstance().getLinkMode() != 3) {
                            mDiagnoseDeviceConnectManager.disconnectBluetooth();
                        }
                    }
                }
            } else if (act.equals("DPUDeviceConnectDisconnected")) {
                autoConnect();
                // isFix events are ignored after the reconnect attempt above.
                if (intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                if (MainActivity.isDiagFlag()) {
                    // Before the menu shows, a drop ends the session unless a link-mode change or
                    // reset is expected.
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
                        if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                            return;
                        }
                        // After the menu shows, Wi-Fi (1) and serial-port (2) drops end the
                        // session. Any other link is recreated through CreateDeviceManager, which
                        // may pick a new mode, and the tip shown matches the mode it picked.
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
                                            // The flag is set for the 3000 ms sleep, so a
                                            // Bluetooth disconnect broadcast in that window does
                                            // not end the session. The connect call itself also
                                            // runs on this worker thread.
                                            isUSBChangeToBluetoothWaitState = true;
                                            try {
                                                Thread.sleep(3000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            isUSBChangeToBluetoothWaitState = false;
                                            String serialNo = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");
                                            // The stored address is reused only when
                                            // bluetooth_name equals serialNo; otherwise an empty
                                            // address is passed.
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
                // Only one remote session is allowed; a second request shows a toast and returns.
                if (isRemoteDiagnoseConnected) {
                    NToast.shortToast(mContext, R.string.remotediagnoseconnected, 17);
                    return;
                }
                isRemoteDiagnoseConnected = true;
                setLetfMenuVisibility(View.GONE);
                // RemoteDiagInfo must be present in the intent. The country and user id are filled
                // in before launchRemoteDiag starts the session with its identify value.
                remoteDiagInfo = (RemoteDiagRunningInfo) intent.getSerializableExtra("RemoteDiagInfo");
                remoteDiagInfo.setLan(LangManager.getCountry());
                remoteDiagInfo.setUserID(PreferencesManager.getInstance(mContext).get("user_id"));
                launchRemoteDiag(remoteDiagInfo.getIndetify());
            } else if (act.equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
                boolean uploadResult = intent.getBooleanExtra("upload_result", false);
                String reportUrl = intent.getStringExtra("upload_result_url");
                String remoteType = intent.getStringExtra("remote_type");
                // X2 results are saved under remote_report_url and given only to the upload
                // listener. D results go to the remote report listener, and other types are only
                // logged.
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
                // Stopping applies only to remote sessions (status below 2) whose handler status
                // is still below 6.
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
                // Ignored until a library path is set. Success then marks the device connected
                // before any branch runs.
                if (DiagnoseConstants.DIAGNOSE_LIB_PATH != null && DiagnoseConstants.DIAGNOSE_LIB_PATH.length() >= 1) {
                    DiagnoseConstants.driviceConnStatus = true;

                    // With the no-quit flag, the service receives the link mode and the status so
                    // the running session keeps going. A reset additionally shows the loading
                    // dialog and closes any open link-mode picker.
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
                        // The reset flag is cleared only after both reports are sent, so the next
                        // success takes the normal branch.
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
                            // A plain success during diagnosis refreshes the service's link mode
                            // only when the menu is shown. Before a diagnosis, it starts the
                            // firmware version check through the wait dialog.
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
                                // The text is replaced only when the dialog is not already
                                // showing; on USB the dialog was shown just above, so the earlier
                                // text stays. Auto and OBD diagnoses never show the dialog at this
                                // point.
                                if (!mConnectWaitDialog.isShowing()) {
                                    mConnectWaitDialog.updateMessage(getString(R.string.connector_reset_processing_tips));
                                    if (!DiagnoseUtils.getInstance().isAutoDiagnose() && !DiagnoseUtils.getInstance().isOBD_diagnsoe()) {
                                        mConnectWaitDialog.show();
                                    }
                                }
                                // The wait dialog checks the firmware version for packageId and
                                // carries the start on from there.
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
                // The loading dialog closes even for isFix events, which then return before
                // anything else happens.
                LoadDialog.dismiss(mContext);
                //如果连接时获取不到序列号会导致设备状态一直为非正常状态
                if (true == intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                mConnectWaitDialog.dismiss();

                // During diagnosis, a failure ends the session when the menu is shown without the
                // no-quit flag, or when a mode change or reset was pending. Both can apply at
                // once, giving two toasts and two disconnect actions.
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
                    // Outside diagnosis, the response depends on the link. USB ends as a failed
                    // connect with a toast. Wi-Fi and serial port show a dialog with the failure
                    // message and then end as a failed connect. Bluetooth is handled below.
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
                                // Only Bluetooth auto-connect opens BluetoothActivity, passing the
                                // library path and language so the start can continue from there;
                                // other Bluetooth setups do nothing here.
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
                    // With the licence check enabled, the check runs only when both packageId and
                    // the library path are set, and it is given mHandler so it can answer there.
                    // Otherwise what 9 is sent, which exits with type 5.
                    NLog.i("ykw", "进行加密校验 软件包id:" + packageId + ",诊断路径:" + DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    if (!StringUtils.isEmpty(packageId) && !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {//软件包id和诊断路径都不为空的时候才进行加密校验
                        LicenseUtils.getInstance(mContext).startCheck(packageId, DiagnoseConstants.DIAGNOSE_LIB_PATH, mHandler);
                    } else {
                        //软件包id或者诊断路径为空时，退出诊断界面
                        mHandler.sendEmptyMessage(9);
                    }
                } else {//不需要进行加密校验

                    // Without the check, diagnosis starts directly with the stored path and
                    // language.
                    launchDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                }
            } else if (act.equals("DownloadBin_DisConnBluetooth")) {
                // Web remote sessions exit with type 4, which also closes the service dialog;
                // other sessions use type 3.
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
                final String type = intent.getType();
                // A HadSoFileNotCopy type adds a toast. Remote sessions then exit through what 52
                // and type 1; local ones record trial time and finish through doOnExitDiagnose.
                if (type != null && type.equals("HadSoFileNotCopy")) {
                    // 需要复制.so文件，但是没有
                    NToast.longToast(mContext, "Had .so File Not Copy");
                }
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
                // Temporary .so files are removed first, then the bundle's car, version and mode
                // drive directStartDiag. Any exception thrown while reading the bundle is only
                // logged.
                initDianose();
                try {
                    Bundle bundle = intent.getExtras();

                    //判断诊断方式和状态
                    directStartDiag(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (act.equals("AUTOSEARCH2EOBD")) {
                // The loading dialog stays up while the service is unbound and the temporary files
                // are removed; the EOBD jump happens 500 ms later on mHandler.
                LoadDialog.show(mContext);
                is_vin_input = false;
                if (getDiagnoseUIDataBusiness() != null) {
                    getDiagnoseUIDataBusiness().closeAlertDialog(
                            "100", true);
                }
                unbindDiagnoseServer();
                DiagnoseUtils.deleteTempSo(DiagnoseActivity.this);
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
                // VinArray holds package ids and cur_vin_code holds the VIN; both are kept for
                // vinCarDiag.
                mVinArray = intent.getStringArrayExtra("VinArray");
                DiagnoseConstants.VIN_CODE = intent
                        .getStringExtra("cur_vin_code");
                if (m_IAutoDiagnoseListener != null) {
                    // With an auto-diagnosis listener, the ids are joined by commas and handed
                    // over instead of starting anything here. ['A','B','C'] becomes 'A,B,C', a
                    // single id stays as it is, and a missing array gives an empty string.
                    String strResult = "";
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
                    // Without a listener, a present array goes to vinCarDiag after 500 ms. A
                    // missing array clears the VIN, tells the user and closes the page.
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
                // Two reply formats exist. RET_AutoSearchSetArgs carries the whole auto-search
                // result, and VINCVN carries brace-wrapped fields.
                if (intent.hasExtra("RET_AutoSearchSetArgs")) {//返回自动检索的所有数据
                    String ret = intent.getStringExtra("RET_AutoSearchSetArgs");
                    NLog.i("XEE", "RET_AutoSearchSetArgs" + " ret:" + ret);
                    if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {//智能诊断模式
                        // In IM mode only a failure is handled here: a null result, or one
                        // containing 'Status=0', unbinds the service and reports the failure.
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
                            // Without a listener, the result is parsed and its package ids may be
                            // rewritten by getDealZyOrTyPackageID; a comma list replaces the soft
                            // array. The result is then rebroadcast as VIN_CAR_ARRAY so the VIN
                            // list branch handles it.
                            mResultFromAutoSearch = MyTools.getResultFromAutoSearch(ret);
                            DiagnoseConstants.VIN_CODE = mResultFromAutoSearch.getVin();
                            String softPackIds = mResultFromAutoSearch.getSoftIds();
                            String newIds = DiagnoseUtils.getInstance().getDealZyOrTyPackageID(mContext, softPackIds);
                            if (newIds.contains(",")) {
                                String[] vinArray = newIds.split(",");
                                mResultFromAutoSearch.setSoftArray(vinArray);
                            }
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
                    // Fields look like '{VIN:ABC}{CVN:12}{SoftID:X}'. VIN ends at the first '}' in
                    // the whole string, while CVN, SoftID and EngSpd each search for '}' after
                    // their own start. For this example, VIN is 'ABC', CVN is '12' and SoftID is
                    // 'X'.
                    if (ctheadret.contains("VIN:")) {
                        DiagnoseConstants.VIN_CODE = ctheadret.substring(ctheadret
                                .indexOf("VIN:") + 4, ctheadret.indexOf("}"));
                    }
                    if (ctheadret.contains("CVN:")) {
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
                    // IM mode passes the VIN, CVN and package id to the listener without
                    // unbinding; other modes unbind first.
                    if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {//智能诊断模式
                        if (m_IAutoDiagnoseListener != null) {
                            m_IAutoDiagnoseListener.readIMStatus(DiagnoseConstants.VIN_CODE, cvn, autoSearhPackageId, true);
                        }
                    } else {
                        // The VIN is copied to vin_scan before the unbind and the temporary-file
                        // cleanup.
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
                // Input type starts as '9' when speech is supported and '5' otherwise, and a
                // diagModel extra overrides both. Type '5' later makes diag show the full system
                // scan.
                if (Tools.isSupportSpeech(mContext)) {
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
                // The scanned VIN is attached only when directStartDiag recorded one.
                if (is_vin_input) {
                    getDiagnoseRunningInfo().setVin(vin_scan);
                }
                //智能诊断模式
                if (DiagnoseUtils.getInstance().isAutoDiagType()) {
                    showSelectDialog(intent.getStringExtra("carName"),
                            intent.getStringExtra("path"), intent.getStringExtra("language"), true);
                } else {
                    // Outside auto mode, an already connected device is reused when its name is
                    // empty or equals the requested serial number. showSelectDialog then skips
                    // connecting and runs the firmware check instead.
                    boolean isNeedConnect = true;
                    if (DiagnoseConstants.driviceConnStatus) {
                        IPhysics iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
                        if (iPhysics != null) {
                            String deviceSerialNo = iPhysics.getDeviceName();
                            NLog.i("LXM", "deviceSerialNo:" + deviceSerialNo + "sn:" + intent.getStringExtra("serialNo"));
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
                // Shown without a back stack entry, so Back does not return to the previous
                // fragment.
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
                // rediag 1 marks the run as input type '0' and any other value as '2'. With type
                // '2', showSelectDialog starts a demo without asking about the connector.
                if (intent.getIntExtra("rediag", 0) == 1) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "0";
                } else {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "2";
                }

                // verlist is rebuilt with one entry from the extras and the index set to 0, so the
                // history run uses exactly the recorded version and language.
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

                // The local car record is removed or updated before the toast and the prompt to
                // download the vehicle again.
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
                // Handled on mHandler, which closes the device only if it is still marked
                // connected.
                mHandler.sendEmptyMessage(MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID);
            }
        }
    };
	/**
	 * Set by doSthForOnLineCfg; true only when the online config file was decrypted and its expiry
	 * had not passed.
	 */
	private boolean onLineCfgValid = false;
	private boolean isGoGoloMessage = false; // 标记点击了message
	private boolean isGoloPanelExpanded = false;
	/**
	 * Number of consecutive polls that found the service missing while it should be bound. Reset
	 * to 0 whenever the service is seen.
	 */
	int checkServiceNoRunningTime = 0;
	/**
	 * Main-thread handler for delayed steps and for results from worker threads such as
	 * deviceConnectedCheck and the feedback timer. It is also handed to the licence check,
	 * DiagnoseUtils.initDiagInfo and FeedbackDiagControler, which can post to it.
	 */
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Ends the feedback wait. The pending timer task is cancelled, the timeout
                    // toast appears only when OUTTIME is true, and the loading dialog closes.
                    if (mTimer != null && mWaitTask != null) {
                        mWaitTask.cancel();
                    }
                    if (msg.getData().getBoolean("OUTTIME")) {
                        NToast.shortToast(DiagnoseActivity.this,
                                String.format(getString(R.string.failed_get_diagnose_log_with_timeout),
                                        carTypeName));
                    }
                    LoadDialog.dismiss(DiagnoseActivity.this);
                    break;
                }
                case 2: {
                    // Expects mExitDiagAlertDialog to exist. The dialog is dropped and the
                    // activity exits before the connector reminder shows.
                    mExitDiagAlertDialog.cancel();
                    mExitDiagAlertDialog.dismiss();
                    mExitDiagAlertDialog = null;
                    doOnExitDiagnose("case 2");
                    connetorDialog();
                    break;
                }
                case 3: {
                    NLog.i("wzx", "DiagnoseActivity.setAutoConnBluetooth();延时结束");
                    // Starts the Bluetooth auto-connect when this delayed message arrives.
                    setAutoConnBluetooth();
                    break;
                }
                case 4: {
                    NLog.i("ykw", "DiagnoseActivity.mBluetoothConnectWaitDialog.getDownloadBinVersion();延时结束");
                    // Clears is_pairing_heavyduty_device before the firmware version check starts.
                    PreferencesManager.getInstance(mContext).put("is_pairing_heavyduty_device", false);
                    mConnectWaitDialog.getDownloadBinVersion(packageId);
                    break;
                }
                case 8: {
                    NLog.i("ykw", "校验成功后进入诊断");
                    // Authentication runs again before starting. Success starts diagnosis with the
                    // stored path and language; failure finishes the activity.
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
                    // Clearing the scan report bundle keeps sendResult from posting a report for
                    // this failed start.
                    Constants.ALLSCAN_REPORT_BUNDLE = null;
                    exitDiagnoseRunning(5);
                    break;
                }
                case 12309: {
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
                    if (DiagnoseConstants.driviceConnStatus) {
                        DeviceFactoryManager.getInstance().onDeviceClosedBroadcastReciver(mContext);
                    }
                    break;
                }
                case MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID: {
                    // Only arg1 1 keeps polling. While the service runs, it is checked every 1000
                    // ms. While it is missing but should be bound, it is checked every 500 ms, and
                    // the tenth miss in a row (about 5 s) broadcasts com.renvenix.diagnose.err
                    // with errFromDiagnoseService. When neither holds, polling stops.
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
                                is.putExtra("errFromDiagnoseService", "1");
                                sendBroadcast(is);
                            }
                        }
                    }
                    break;
                }
                case MESSAGE_DEVICE_CONNECTED_CHECK_ID: {
                    // arg1 above 0 means deviceConnectedCheck read the hardware info. The device
                    // is then marked connected, and the locally stored firmware version is
                    // compared with the one the device reported.
                    if (msg.arg1 > 0) {
                        DiagnoseConstants.driviceConnStatus = true;
                        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");

                        //本地获取的
                        String version = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(serialNo);
                        //设备端返回的
                        String firmwareVersion = DiagnoseWaitDialog.getFirmwareVersion(mContext, serialNo);
                        DPUHardwareInfo mDPUHardwareInfo = DeviceUtils.getInstance().getDPUHardwareInfo(serialNo, PathUtils.getPackagePath());
                        if (mDPUHardwareInfo != null && mDPUHardwareInfo.getSerialNo() != null) {
                            // A device reporting the serial '123456789abc' while the stored serial
                            // is on the black list exits with type 2.
                            if (mDPUHardwareInfo.getSerialNo().equalsIgnoreCase("123456789abc") && SerialNoUtils.isInBlackList(mContext, serialNo)) {
                                mConnectWaitDialog.dismiss();
                                exitDiagnoseRunning(2);
                                return;
                            }
                        }
                        // If the firmware needs an update, the download activity starts instead of
                        // diagnosis; otherwise diagnosis starts and the wait dialog closes.
                        if (DiagnoseWaitDialog.isNeedUpdateDownloadbin(mContext, serialNo, firmwareVersion, version)) {
                            mConnectWaitDialog.dismiss();
                            String downloadBinPath = DiagnoseWaitDialog.getDownloadBinPath(mContext, serialNo);
                            DiagnoseWaitDialog.startDownloadBinActivity(mContext, firmwareVersion, version, downloadBinPath);
                        } else {
                            launchDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
                            mConnectWaitDialog.dismiss();
                        }
                    } else {
                        // A failed read drops the Bluetooth physical link, then connectDrive runs
                        // again with the stored path and language.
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
	 * Receives replies from DownloadBinUpdate; getCurrVehicleVotage creates one with this
	 * listener.
	 */
	OnDownloadBinListener onDownloadBinListener = new OnDownloadBinListener() {
        @Override
        public void OnDownloadBinListener(int cmd_id, String message) {
            switch (cmd_id) {
                case 18: {
                    // cmd 18 carries the voltage as hex millivolts: '3138' is 12600 mV, which
                    // gives 12.6 V after rounding half up to three decimals, stored as the text
                    // '12.6'. A non-hex message would throw NumberFormatException here.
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

	/**
	 * 诊断登录结果回调
	 */
	public interface AfterDiagLoginCallback {
		/**
		 * 验证成功
		 *
		 * @param param
		 */
		public void diagLoginSuccess(Object param);



		/**
		 * 登陆失败
		 *
		 * @param param
		 */
		public void diagLoginFailure(Object param);

	}

	/**
	 * One-shot login callback. reqLoginDialogInDiagnosing stores it, and onActivityResult for code
	 * 274 calls the success or failure method and then clears it.
	 */
	private AfterDiagLoginCallback mLoginCallback;

	// 系统菜单显示时，为true
	private boolean isDiagnoseFlagAfterMenuIsDisplay = false;

	// 计时结束时取消等待任务
	class WaitTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread, so it only posts what 1 to mHandler with OUTTIME true; the
			// toast and dialog work then happens on the main thread.
			CancelWaitTask(true);
		}
	}

	private WaitTask mWaitTask;
	/**
	 * Created by the first startWaitTimer call and cancelled in onDestroy.
	 */
	private Timer mTimer = null;
    public IRemoteDownloadListener getmIRemoteDownloadListener() {
        return mIRemoteDownloadListener;
    }

    public void setmIRemoteDownloadListener(
            IRemoteDownloadListener mIRemoteDownloadListener) {
        this.mIRemoteDownloadListener = mIRemoteDownloadListener;
    }
    /**
     * 返回诊断服务的消息处理
     */
    public Messenger getDiagnoseActivityMsg() {
        return mMessenger;
    }

    public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness() {
        // Null until onCreate builds mDiagnoseDataBusinessUtil, which is why callers check the
        // result.
        return mDiagnoseDataBusinessUtil != null ? mDiagnoseDataBusinessUtil
                .getDiagnoseUIDataBusiness()
                : null;
    }

    public DiagnoseDataBusinessUtil getDiagnoseDataBusinessUtil() {
        return mDiagnoseDataBusinessUtil;
    }

    public void reqLoginDialogInDiagnosing(Context context, AfterDiagLoginCallback loginCallback) {
        // Only stores the callback. onActivityResult with code 274 calls it once and then clears
        // it.
        mLoginCallback = loginCallback;
    }

    /**
     * Sets up the session objects in a fixed order. The business util and the data lister come
     * first, then the static hooks in DiagnoseUtils, the receiver, the wake lock and the views,
     * and the device connect manager last. The receiver runs on the main thread, so no broadcast
     * is handled until onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复已保存的界面状态
        if (savedInstanceState != null) {
            // Dropping the saved state means fragments are not restored. The later
            // savedInstanceState checks therefore always see null, so the start intent is always
            // routed again.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        preferManager = PreferencesManager.getInstance(this);
        DataStreamDrawerManager.getInstance().initDrawerLayout(this, false);
        initView(Integer.valueOf(0), 0, R.layout.activity_main_remotediag, new int[0]);
        mDiagnoseDataBusinessUtil = new DiagnoseDataBusinessUtil(this);
        mDiagnoseDataLister = new DiagnoseDataLister(this);
        mExitDiagAlertDialog = null;
        mContext = this;
        Constants.STAT_SETTING_FLAG = false;
        DiagnoseUtils.getInstance().setDiagnoseActivity(this, mContext);
        DiagnoseUtils.getInstance().clearReportInfo();
        registerBroadcastReceiver();
        mPowerManager = (PowerManager) getSystemService("power");
        // The wake lock is only created here; onResume acquires it and onPause releases it.
        mWakeLock = mPowerManager.newWakeLock(6, "My Lock");
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Prefixes a 'V' unless the name already starts with 'V' or 'v': '3.2.1' becomes
            // 'V3.2.1'.
            StringBuffer version = new StringBuffer(packageInfo.versionName);
            if (version.charAt(0) != 'V' && version.charAt(0) != 'v') {
                version.insert(0, 'V');
            }
            getDiagnoseRunningInfo().setAppVersion(version.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The start intent picks the first screen. soft_data goes through doIntent, VIN_INFO and
        // write_vin open their own fragments, and anything else shows the car icon page.
        if (savedInstanceState == null && getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("soft_data")) {
                doIntent(intent);
            } else if (intent.hasExtra("VIN_INFO")) {
                DiagnoseUtils.getInstance().gotoVehicliFragment(intent.getBundleExtra("VIN_INFO"));
            } else if (intent.hasExtra("write_vin")) {
                DiagnoseUtils.getInstance().gotoAutoWriteVinDiagnoseFragment(intent.getBundleExtra("write_vin"));
            } else {
                DiagnoseUtils.getInstance().showIconFragment(getIntent().getStringExtra("diagnose_flag"));
            }
        }
        if (savedInstanceState == null) {
            slidingContanier = findViewById(R.id.sliding_contanier);
        }
        layout_remote_mask = (RelativeLayout) findViewById(R.id.layout_remote_mask);
        // 遮罩层拦截点击事件
        layout_remote_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvChatName = (TextView) findViewById(R.id.chatwindow_name);
        pathUtils = new PathUtils(mContext);
        carIconUtils = CarIconUtils.getInstance(mContext);
        // The wait dialog cannot be cancelled by touch or Back, so only the connect handlers close
        // it. The data lister shares this same instance.
        mConnectWaitDialog = new DiagnoseWaitDialog(mContext, true,
                getResources().getString(R.string.common_title_tips), "", this);
        mConnectWaitDialog.setCanceledOnTouchOutside(false);
        mConnectWaitDialog.setCancelable(false);
        mDiagnoseDataLister.setDiagnoseWaitDialog(mConnectWaitDialog);
        PreferencesManager.getInstance(mContext).put("launch_datastream_show_fragment", true);
        isDiagnoseFlagAfterMenuIsDisplay = false;
        isUSBChangeToBluetoothWaitState = false;
        WebRemoteHandler.getInstance().setDiagnoseCallback(this);
        // The print hook is set only when DialogContentPrintUtil allows it, and onDestroy removes
        // it.
        if (DialogContentPrintUtil.enable(this)) {
            DialogContentPrintUtil.setOnClickPrintListener(new DialogContentPrintUtil.OnClickPrintListener() {
                @Override
                public void onClick(String content) {
                    printData(content);
                }
            });
        }
        mDiagnoseDeviceConnectManager = new DiagnoseDeviceConnectManager(this);
        mDiagnoseEdgeParameters = null;
    }

    /**
     * 处理外部传入的软件启动参数
     *
     * @param intent
     */
    private void doIntent(Intent intent) {
        // Returns when the intent has no extras. soft_data must hold a nested Bundle whose
        // diagnose_id, compared without case, picks full scan, OBD, a named package or web remote.
        if (intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras().getBundle("soft_data");
        if (bundle != null) {
            String diagnoseId = bundle.getString("diagnose_id");
            NLog.i("DiagLog", "diagnose_id:" + diagnoseId);
            if (diagnoseId != null) {
                if (diagnoseId.equalsIgnoreCase("thinkcar_fullscan")) {
                    NLog.i("DiagLog", "\u8df3\u8f6c\u81f3\u667a\u80fd\u8bca\u65ad");
                    // Each direct start is skipped while OBDBufferFragment is already the
                    // diagnosis screen, so a repeated intent does not start a second one.
                    if (!DiagnoseUtils.getInstance().isDiagMessage(OBDBufferFragment.class.getName())) {
                        PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "1");
                        DiagnoseUtils.getInstance()
                                .DirectDiagnoseFragment(OBDBufferFragment.class.getName(), "fullscan_diag", bundle);
                    }
                } else if (diagnoseId.equalsIgnoreCase("thinkcar_obd")) {
                    NLog.i("DiagLog", "\u8df3\u8f6c\u81f3EOBD");
                    if (!DiagnoseUtils.getInstance().isDiagMessage(OBDBufferFragment.class.getName())) {
                        PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "2");
                        DiagnoseUtils.getInstance()
                                .DirectDiagnoseFragment(OBDBufferFragment.class.getName(), "obd_diag", bundle);
                    }
                } else if (diagnoseId.equalsIgnoreCase("golocar_diagsoft")) {
                    NLog.i("DiagLog", "\u8df3\u8f6c\u81f3golocar_diagsoft");
                    if (!DiagnoseUtils.getInstance().isDiagMessage(OBDBufferFragment.class.getName())) {
                        PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "2");
                        DiagnoseUtils.getInstance()
                                .DirectDiagnoseFragment(OBDBufferFragment.class.getName(),
                                        bundle.getString("SoftPackageId"), bundle);
                    }
                } else if (diagnoseId.equalsIgnoreCase("LaunchWebRemoteDiag")) {
                    NLog.i("DiagLog", "LaunchWebRemoteDiag");
                    PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "3");
                    // A package_id extra makes this the user side of web remote; without it, the
                    // technician side starts.
                    if (intent.hasExtra("package_id")) {
                        DiagnoseUtils.getInstance().launchWebRemoteDiag(intent);
                    } else {
                        NLog.i("WebRemoteDiag", "WEB\u8fdc\u7a0b\u534f\u8bae\u6280\u5e08\u7aef");
                        MainActivity.setIsWebRemoteFlag(false);
                        launchWebRemoteTechDiag();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        NLog.e("DiagLog", "diagnoseActivity onResume");
        super.onResume();
        // Paired with the release in onPause.
        mWakeLock.acquire();
        setEnableMultitasking(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // select_version and the default branch both show the icon page with the diagnose_flag
        // extra.
        if (intent != null) {
            if (intent.hasExtra("soft_data")) {
                doIntent(intent);
            } else if (intent.hasExtra("VIN_INFO")) {
                DiagnoseUtils.getInstance().gotoVehicliFragment(intent.getBundleExtra("VIN_INFO"));
            } else if (intent.hasExtra("select_version")) {
                DiagnoseUtils.getInstance().showIconFragment(intent.getStringExtra("diagnose_flag"));
            } else {
                DiagnoseUtils.getInstance().showIconFragment(intent.getStringExtra("diagnose_flag"));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the wake lock acquired in onResume.
        mWakeLock.release();
        setEnableMultitasking(false);
    }
    @Deprecated
    private void diagnoseProgramReconnectDriver() {
        // A new device manager is created first. Only Bluetooth mode then shows the connecting
        // text and reconnects on a worker thread.
        IPhysics physicsBase = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false);
        if (DeviceFactoryManager.getInstance().getLinkMode() == 0) {
            String show = String.format("%1$s: %2$s......", getResources().getString(R.string.connect_bluetooth_tip_message)
                    , PreferencesManager.getInstance(this).get("serialNo"));
            mConnectWaitDialog.updateMessage(show);
            if (m_IAutoDiagnoseListener != null) {
                // An auto-diagnosis listener receives the text instead of the wait dialog showing
                // it.
                m_IAutoDiagnoseListener.showMessage(show);
            } else {

                mConnectWaitDialog.show();

            }

            final BluetoothManager bluetoothManager = (BluetoothManager) (physicsBase instanceof BluetoothManager ? physicsBase : null);
            if (bluetoothManager != null) {
                new Thread() {
                    public void run() {
                        String serialNo = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");
                        String address =
                                serialNo.equals(PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name"))
                                        ? PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_address") : "";
                        bluetoothManager.autoBluetoothConnect(serialNo, address);
                    }
                }.start();
            }
        }
    }

    private void diagnoseErrorActionWithDisconnectStatus() {
        // Type 0 reaches the last branch of exitDiagnoseRunning, which asks the user whether to
        // leave.
        exitDiagnoseRunning(0);
    }

    /**
     * 在线基础故障码的联网获取帮助信息方法
     */
    public void showOnlineFaultCodeHelpInfo(Object info) {
        if (mDiagnoseDataLister != null) {
            mDiagnoseDataLister.showOnlineFaultCodeHelpInfo(info);
        }
    }

    /**
     * 连接在线后台数据处理--装载需要请求的数据
     */
    public void setDiagDataForRequsetWebService(Bundle data) {
        if (mDiagnoseDataLister != null) {
            mDiagnoseDataLister.setDiagDataForRequsetWebService(data);
        }
    }

    /**
     * 将请求显示帮助信息的诊断ID和IDC交给诊断数据监听处理
     */
    public void ToShowDTCOrFunctionHelp(String dataIdentifier, String didTxt,
                                        String carSource, String helpInfo, String digIdenStr) {
        if (mDiagnoseDataLister != null) {
            mDiagnoseDataLister.ToShowDTCOrFunctionHelp(dataIdentifier, didTxt,
                    carSource, helpInfo, digIdenStr);
        }
    }

    /**
     * 发送诊断请求到诊断服务
     */
    public void DiagnoseRequest(int action) {
        // Both overloads forward to the data lister, and the one-argument form passes check as
        // true. Nothing is sent before onCreate creates the lister.
        DiagnoseRequest(action, true);
    }

    /**
     * 发送诊断请求到诊断服务
     */
    public void DiagnoseRequest(int action, boolean check) {
        if (mDiagnoseDataLister != null) {
            mDiagnoseDataLister.request(action, check);
        }
    }

    /**
     * 解绑诊断服务
     */
    public void unbindDiagnoseServer() {
        NLog.d("DiagUnbind", "unbindDiagnoseServer ");
        // Finishes the dialog registered through setCurrentDialog if it is still showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            NLog.d("DiagUnbind", "currentDialog.dismiss");
            currentDialog.finish();
        }

        // Cloud vehicle data is collected and uploaded unless the identify value is 1.
        if (DiagnoseUtils.getInstance().getIdentify() != 1) {
            DiagnoseUtils.getInstance().initCloudVehiclesData();
            DiagnoseUtils.getInstance().uploadCloudData();
        }

        // The report tool receives the VIN (DiagnoseInfo's value, or VIN_CODE when that is empty),
        // the odometer, the model and the year before clearReportProduceTool is called on it.
        ReportProduceTool.getInstall().setVin(TextUtils.isEmpty(DiagnoseInfo.getInstance().getVin()) ?
                DiagnoseConstants.VIN_CODE : DiagnoseInfo.getInstance().getVin());
        ReportProduceTool.getInstall().setOdo(DiagnoseConstants.DIAG_ODO_DATA);
        ReportProduceTool.getInstall().setModel(DiagnoseInfo.getInstance().getModel());
        ReportProduceTool.getInstall().setYear(DiagnoseInfo.getInstance().getYear());
        ReportProduceTool.getInstall().clearReportProduceTool();

        // The session type, report info, entered flag, saved stream list and diag flag are reset
        // before the util unbinds, so the next start begins with cleared state.
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        DiagnoseUtils.getInstance().clearReportInfo();
        DiagnoseDataBusinessUtil.isEnterDiagnose = false;
        Constants.LAST_DATA_STREAM_LIST = null;
        MainActivity.setDiagFlag(false);

        mDiagnoseDataBusinessUtil.onUnbindDiagnoseServer();
        FullSystemScanHelpUtils.getInstance().release();
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        // Pending link-mode change and reset states are dropped, so connect broadcasts after
        // unbinding take their normal branches.
        DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false);
        DeviceFactoryManager.getInstance().setResetStatus(false);
        PreferencesManager.getInstance(mContext)
                .put("is_start_diagnoseactivity", false);
    }

    @Override
    public void SendEventData2DiagSoft(int type, byte[] bytes) {
        // what 29 carries the event type and the raw bytes, with replies sent back to mMessenger.
        Message msg = Message.obtain(null, 29);
        msg.replyTo = getDiagnoseActivityMsg();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putByteArray("cmd", bytes);
        msg.setData(bundle);
        sendServerMessage(msg);
    }

    /**
     * Synchronized on the activity. A DeadObjectException is only logged. Any other failure, or
     * having no service messenger at all, marks a service error and shows the exit prompt.
     */
    public synchronized void sendServerMessage(Message message) {
        Messenger remoteMessenger = mDiagnoseDataBusinessUtil.getServiceMessenger();
        if (remoteMessenger != null) {
            try {
                remoteMessenger.send(message);
            } catch (DeadObjectException e) {
                NLog.e("DiagService", "android.os.DeadObjectException");
            } catch (Exception e) {
                e.printStackTrace();
                errFromDiagnoseService = true;
                exitDiagDialog(false);
            }
        } else {
            errFromDiagnoseService = true;
            exitDiagDialog(false);
        }
    }

    private void exitDiagDialogWithNoNeedRemainDiagnoseServices() {
        // Records trial diagnosis time for USA non-factory builds and clears the
        // background-diagnosis flag.
        if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
            tryDiagTime();
            Constants.StartDiagFlag = false;
        }
        isCarzooBrackgroundDiag = false;
    }

    private void exitDiagDialog(boolean needRemainServices) {
        // Other dialogs listening for DIALOG_DISMISS close first. An exit prompt already on screen
        // is kept, and nothing new is built.
        Intent intent = new Intent("android.intent.action.DIALOG_DISMISS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        if (mExitDiagAlertDialog != null && mExitDiagAlertDialog.isShowing()) {
            return;
        }

        if (mExitDiagAlertDialog == null || !mExitDiagAlertDialog.isShowing()) {
            mExitDiagAlertDialog = new MessageDialog(mContext);
            mExitDiagAlertDialog.setCancelable(false);
            String disconnectTipsMessage = getString(R.string.connector_disconnect_tips_message);
            // One OK button is shown when services need not remain or the service failed; it
            // records time, runs onExitDiag_OK unless a background diagnosis is on, then unbinds
            // and disconnects. Otherwise there are two buttons: the remain button's handler does
            // nothing more, and the exit button does the same steps but skips unbinding during a
            // background diagnosis.
            if (!needRemainServices || errFromDiagnoseService) {
                if (errFromDiagnoseService) {
                    disconnectTipsMessage = getString(R.string.toast_diagnoseservice_error);
                    LogcatHelper.saveDebug("debug_Service_err");
                    errFromDiagnoseService = false;
                }
                mExitDiagAlertDialog.setAlphaOnClickListener(android.R.string.ok, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        exitDiagDialogWithNoNeedRemainDiagnoseServices();
                        if (!isCarzooBrackgroundDiag) {
                            onExitDiag_OK();
                        }

                        unbindDiagnoseServer();
                        disconnectDevice();
                    }
                });
            } else {
                mExitDiagAlertDialog.setAlphaOnClickListener(R.string.connector_disconnect_remain_diagnose_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                mExitDiagAlertDialog.setBetaOnClickListener(R.string.connector_disconnect_exit_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDiagDialogWithNoNeedRemainDiagnoseServices();
                        if (!isCarzooBrackgroundDiag) {
                            onExitDiag_OK();
                            unbindDiagnoseServer();
                            disconnectDevice();
                        }
                    }
                });
            }
            mExitDiagAlertDialog.setMessage(disconnectTipsMessage);
            mExitDiagAlertDialog.show();
        }

    }

    private void onExitDiag_OK() {
        // Local sessions (status above 1) restore the main view, pop the whole back stack, map
        // InputVinFragment back to the traditional diagnosis name, and change page. Remote
        // sessions go through the handler's 109 exit instead.
        if (getDiagnoseRunningInfo().getDiagnoseStatue() > 1) {
            //退出诊断,首先恢复主界面窗口的可见性
            regainMainView();

            //清空回退栈
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                try {
                    this.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (InputVinFragment.class.getName().equals(DiagnoseUtils.getInstance().getCurrentFragmentName())) {
                DiagnoseUtils.getInstance().setCurrentFragmentName(DiagnoseUtils.TRADITION_DIAG);
            }
            changePageWhenExitDiagnose();

            return;
        }

        mRemoteDiagHandler.handlerStatue(109);
    }



    private void onConnterDialog_ok()
    {
        // Confirming the reminder allows service dialogs again and pauses the looping warning
        // sound.
        isShowExitDiagSelect = false;
        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        if (streamId > 0) {
            soundPool.pause(streamId);
            streamId = 0;
        }
        bShowDontForgetConneter = false;
    }

    private void connetorDialog(boolean isAllowPlay) {
        // Marks the exit prompt as showing. The flag stays set until onConnterDialog_ok clears it,
        // including when the dialog is skipped below.
        if (!isShowExitDiagSelect) {
            isShowExitDiagSelect = true;
        }
        //窗口重弹时 需先关闭仍在显示的旧窗口
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog.isShowing()) {
                mExitDiagAlertDialog.dismiss();
            }
        }
        mExitDiagAlertDialog = null;
        mExitDiagAlertDialog = new MessageDialog(mContext);
        mExitDiagAlertDialog.setIconIndicator(R.drawable.warning);
        mExitDiagAlertDialog.setCancelable(false);
        mExitDiagAlertDialog.setMessage(R.string.exit_hint);
        mExitDiagAlertDialog.setAlphaOnClickListener(android.R.string.ok,
                true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onConnterDialog_ok();
                        // The field is dropped after confirming, so the next reminder builds a
                        // fresh dialog.
                        mExitDiagAlertDialog = null;
                    }
                });

        // 不需要提示时本次不弹窗，只复位标志
        if (!DiagnoseUtils.getInstance().isNeedSound()) {
            DiagnoseUtils.getInstance().setNeedSound(true);
            return;
        }
        mExitDiagAlertDialog.show();
        bShowDontForgetConneter = true;
        // isAllowPlay false shows the dialog without sound.
        if (!isAllowPlay) {
            return;
        }
        // The SoundPool is built once, with at most 3 streams, and the first playback waits for
        // the sample to load. Loop -1 repeats until paused, and devices with speech support never
        // play the sound.
        if (soundPool == null) {
            soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
            soundId = soundPool.load(this, R.raw.warning, 0);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (streamId > 0) {
                        soundPool.pause(streamId);
                    }
                    if (!Tools.isSupportSpeech(mContext)) {
                        streamId = soundPool.play(soundId, 1, 1, 0, -1, 1);
                    }
                }
            });
        } else {
            if (streamId > 0) {
                soundPool.pause(streamId);
            }
            if (!Tools.isSupportSpeech(mContext)) {
                streamId = soundPool.play(soundId, 1, 1, 0, -1, 1);
            }
        }
    }


    @Override
    protected void onDestroy() {

        // The brand and model skip flags are static, so they are reset here for the next activity.
        DiagnoseDataBusinessUtil.skippedBrandSelect = false;// 复位brand跳过全局标志
        DiagnoseDataBusinessUtil.skippedModelSelect = false;

        try {
            // The receiver is removed first so no later broadcast reaches it. Session data is then
            // cleared, the service unbound and the timer cancelled before super.onDestroy. A
            // failure inside this block is logged, and the sound pool, print hook and drawer are
            // still released afterwards.
            unregisterReceiver(mReceiver);
            DiagnoseUtils.getInstance().clearDiagInfo();
            unbindDiagnoseServer();
            if (null != mTimer) {
                mTimer.cancel();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (soundPool != null) {
                soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogContentPrintUtil.removeOnClickPrintListener();
        DataStreamDrawerManager.getInstance().releaseDrawerLayout(this);
    }




    private void registerBroadcastReceiver() {
        // Lists the actions mReceiver tests for. On Tiramisu and later the receiver is registered
        // as not exported.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvenix.pro.InitClientMessager");
        filter.addAction("com.renvenix.diagnose.err");
        filter.addAction("com.renvenix.diagnose.exit");
        filter.addAction("BingServiceIsReady");
        filter.addAction("LaunchRemoteDiag");
        filter.addAction("com.renvenix.cloudreport.action.result");
        filter.addAction("StopRemotoDiagnose");
        filter.addAction("GET_OTO");
        filter.addAction("CancelConnectBuletooth");
        filter.addAction("DPUDeviceConnectSuccess");
        filter.addAction("DPUDeviceConnectFail");
        filter.addAction("DPUDeviceConnectDisconnected");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("JumpDownloadBin");
        filter.addAction("DownloadBin_DisConnBluetooth");
        filter.addAction("DeviceConnectLost");
        filter.addAction("NativeMethodNoFind");
        //设备蓝牙主动断开
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("screen_change");
        filter.addAction("ExitDiagnoseWithHomeBtn");
        filter.addAction("android.intent.action.LOCALE_CHANGED");
        filter.addAction("startDiagnoseWithoutSelectVersion");
        filter.addAction("action.bt.device.con.coning");
        filter.addAction("HISTORY_DIAG");
        //VIN智能扫描功能对车型列表的请求
        filter.addAction("VIN_CAR_ARRAY");
        filter.addAction("AUTOSEARCH2EOBD");
        filter.addAction("VIN_START_DIAG");
        filter.addAction("InputVinFragment");
        filter.addAction("NativeSoNotFind");
        filter.addAction("UpdateDatastreamCount");
        filter.addAction("READ_VIN_BY_OBD");
        filter.addAction("NEED_DOWN_LOAD_VEHICLES");
        filter.addAction("com.renvenix.intent.action.DIAG_UNCONNECTED");
        filter.addAction("CT_HEAD_RET_READVINCVN");
        filter.addAction("LaunchCloudDiag");
        filter.addAction("LaunchWebRemoteDiag");
        filter.addAction("SPT_SET_VIN");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("remote_message_tip");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    /**
     * 设备连接失败时，进入车型图标选择或通知自动诊断监听
     */
    private void endDiagnoseWhenConnectFailed() {
        NLog.i("ykw", "设备连接失败处理逻辑:" + m_IAutoDiagnoseListener);
        // Without an auto-diagnosis listener, the page closes unless the activity was started with
        // roxie_report_diag. With a listener, the listener is told the connect failed instead.
        if (null == m_IAutoDiagnoseListener) {
            /**
             * 带有报告诊断标记进入时，不跳转车型图标页面
             **/
            if (getIntent() != null && getIntent()
                    .hasExtra("roxie_report_diag")) {
                return;
            }
            showCarIconPage();
        }
        if (m_IAutoDiagnoseListener != null) {
            m_IAutoDiagnoseListener.connectDevice(false);
        }
    }



    /**
     * 处理诊断状态下的设备断开连接
     */
    private void doDisconnectedActionInDiagnoseStatus() {
        /**
         * 将设备断开连接状态信息发送给server
         */
        mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceInformationDisconnect(true);
        /**
         * 关闭诊断弹窗
         **/
        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
        }
        // The disconnect report and the dialog close above happen for every status, but status 1
        // then returns without an exit prompt.
        if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
            return;
        }
        if (MLog.isDebug) {
            MLog.d("LXM", "-------doDisconnectedActionInDiagnoseStatus-------------");
        }
        // The preference decides the prompt style: true offers to keep the services, false only
        // offers to exit.
        if (PreferencesManager.getInstance(mContext).get(
                "is_need_remain_diagnose_services_with_disconnect", false)) {
            exitDiagDialog(true);
        } else {
            exitDiagDialog(false);
        }

    }
    private void jumpEOBDFromAutoSearch() {
        // Clears the diagnosis flags, then restarts through the VIN model flow with package EOBD2
        // on the stored serial number.
        MainActivity.setDiagFlag(false);
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        packageId = "EOBD2";
        Tools.gotoDiagnoseByVINModel(this, PreferencesManager.getInstance(mContext).get(
                "serialNo"), packageId);
    }




    private void vinCarDiag() {
        MainActivity.setDiagFlag(false);
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        // One usable id starts directly, upper-cased ('bmw' becomes 'BMW'); the literal text
        // 'null' or an empty id counts as unusable. Several ids open the chooser. Anything else
        // clears the VIN and closes the page.
        if (mVinArray.length == 1 && !"null".equalsIgnoreCase(mVinArray[0])
                && !TextUtils.isEmpty(mVinArray[0])) {
            packageId = mVinArray[0].toUpperCase();
            DiagnoseUtils.getInstance().updateAutoSearchResultToVinDao(mResultFromAutoSearch,
                    packageId);

            Tools.gotoDiagnoseByVINModel(this, PreferencesManager.getInstance(mContext).get(
                    "serialNo"), packageId);

        } else if (mVinArray != null && mVinArray.length > 1) {
            showSelectVehiclesDialogFromVINIdentify(mVinArray,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView,
                                                                    View view, int position, long id) {
                            // The chosen icon supplies both the package id and the serial number
                            // for the start.
                            if (vinScanSelectVehieclesDialog != null) {
                                vinScanSelectVehieclesDialog.dismiss();
                            }
                            CarIcon car_icon = (CarIcon) adapterView
                                    .getItemAtPosition(position);
                            packageId = car_icon.getSoftPackageId();
                            DiagnoseUtils.getInstance().updateAutoSearchResultToVinDao(
                                    mResultFromAutoSearch, packageId);

                            Tools.gotoDiagnoseByVINModel(DiagnoseActivity.this,
                                    car_icon.getSerialNo(), packageId);
                        }
                    });
            LoadDialog.dismiss(mContext);
        } else {
            DiagnoseConstants.VIN_CODE = "";
            disconnectDevice();
            NToast.shortToast(mContext, R.string.vin_cararray_fail);
            LoadDialog.dismiss(mContext);
            showCarIconPage();
        }
    }

    /**
     * 在进入诊断前删除临时so文件
     */
    private void initDianose() {
        DiagnoseUtils.deleteTempSo(mContext);
    }

    private void showSelectDialog(String name, final String path, final String language,
                                  final boolean bu_isContinue) {
        NLog.i("LXM", "packageId=" + packageId + ",name=" + name);
        // Demo is recognised by its English or Chinese name, or by packageId HD_DEMO. In trial
        // mode outside the factory pattern, its start time is stored.
        if (name.equalsIgnoreCase("Demo") || name.equalsIgnoreCase("演示程序")
                || name.equalsIgnoreCase("演示程式") || "HD_DEMO".equals(packageId)) {
            if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
                    && !Constants.FactoryPattern) {
                Long diagStartTime = System.currentTimeMillis();
                PreferencesManager.getInstance(mContext).put("diagStartTime",
                        diagStartTime.longValue());
                Constants.StartDiagFlag = true;
            }

            // A local session on a non-speech device outside web remote decides whether to use the
            // connector. Input type '2' starts the demo without it. Other types ask the user:
            // 'yes' starts without the connector and 'no' connects first.
            if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2
                    && !MainActivity.isWebRemoteFlag() && !Tools.isSupportSpeech(mContext)) {
                if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("2")) {
                    disconnectDevice();
                    launchDiagnose(path, language);
                } else {
                    SelectMessageDialog isEnterDialog = new SelectMessageDialog() {
                        @Override
                        public void yesOnClickListener() {
                            isDemoNoBu = true;
                            disconnectDevice();

                            launchDiagnose(path, language);
                        }

                        @Override
                        public void noOnClickListener() {
                            connectDrive(0, path, language);
                        }
                    };
                    isEnterDialog.showDifDialog(this, R.string.dialog_title_default,
                            R.string.if_connect_bluetooth_message,
                            R.string.if_connect_bluetooth_left_btn,
                            R.string.if_connect_bluetooth_right_btn, false);
                }
            } else {
                launchDiagnose(path, language);
            }

            return;
        }

        // For a non-demo car, when the device is already connected and the caller said not to
        // connect, the path and language are stored and the firmware check starts. Otherwise
        // connectDrive stores them and connects.
        if (!bu_isContinue && DiagnoseConstants.driviceConnStatus) {
            DiagnoseConstants.DIAGNOSE_LIB_PATH = path;
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
            mConnectWaitDialog.getDownloadBinVersion(packageId);
        } else {
            connectDrive(-1, path, language);
        }
    }

    /**
     * 开始已选车型进行诊断
     */
    private void startCarDiagnose(int selectedVersion) {
        NLog.i("LXM", "startCarDiagnose 拆分版本号" + packageId);
        // Returns without any message when setup is missing or the index is past the end of the
        // version list.
        if (pathUtils == null || verlist == null || mCurSN == null) {
            return;
        }
        if (selectedVersion >= verlist.size()) {
            return;
        }

        String soft_version = verlist.get(selectedVersion).getVersion();// 版本号
        String path = pathUtils.getSoftLibPath(mContext, mCurSN, packageId, soft_version);
        String version_path = pathUtils.getVersionPath(mContext, mCurSN,
                packageId, soft_version);// 所选版本包的路径


        // 根据FunPara.so支持的功能类型设置AUTOSEARCH进入参数
        if ("AUTOSEARCH".equalsIgnoreCase(packageId)) {
            // AUTOSEARCH sets its start arguments from the feature names found in the version's
            // FunPara.so. IM mode uses {FunType=7}. With a VIN, car serials use 2 and
            // car-and-heavy serials use 4, with the VIN appended, for example
            // '{FunType=2}{VIN=ABC}'; without a VIN they use 1 and 3. An unsupported feature
            // leaves the previous value in place.
            String commit = "";

            if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {
                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=7}";
            } else {
                String funParaSo = version_path + File.separator + "FunPara.so";

                if (is_vin_input) {
                    if (Tools.isCarSerialNo(mCurSN, mContext)) {
                        commit = "WRITE_INFO";
                        if (PathUtils.isAutosearchSupportFunTypeNew(funParaSo, commit)) {
                            DiagnoseConstants.DIAG_AutoSearchSetArgs =
                                    "{FunType=2}{VIN=" + vin_scan + "}";
                        }
                    } else if (Tools.isCarAndHeavySerialNo(mCurSN, mContext)) {
                        commit = "HD_WRITE_INFO";
                        if (PathUtils.isAutosearchSupportFunTypeNew(funParaSo, commit)) {
                            DiagnoseConstants.DIAG_AutoSearchSetArgs =
                                    "{FunType=4}{VIN=" + vin_scan + "}";
                        }
                    }

                } else {
                    if (Tools.isCarSerialNo(mCurSN, mContext)) {
                        commit = "READ_INFO";
                        if (PathUtils.isAutosearchSupportFunTypeNew(funParaSo, commit)) {
                            DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=1}";
                        }
                    } else if (Tools.isCarAndHeavySerialNo(mCurSN, mContext)) {
                        commit = "HD_READ_INFO";
                        if (PathUtils.isAutosearchSupportFunTypeNew(funParaSo, commit)) {
                            DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=3}";
                        }
                    }
                }
            }

            NLog.i("ykw", "最终AUTOSEARCH进入方式:" + DiagnoseConstants.DIAG_AutoSearchSetArgs);
        }
        // An empty library path shows a dialog and stops the start.
        if (path == null || path.length() == 0) {
            MessageDialog builder1 = new MessageDialog(
                    mContext, R.string.dialog_title_default,
                    R.string.msg_get_vehicle_data_failed_with_connector_changed,
                    false);
            builder1.setAlphaOnClickListener(R.string.btn_confirm, true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            builder1.show();
        } else {
            try {
                // The running info is set before showSelectDialog, which receives false so an
                // already connected device is reused.
                setDiagnoseRuningInfo(selectedVersion);// 设置诊断流程的信息

                NLog.i("ykw", "path=" + path);
                showSelectDialog(carName, path, verlist.get(selectedVersion).getLanguage(), false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setDiagnoseRuningInfo(int selectedVersion) {
        // Fills the shared running info from the chosen car, serial, package, area and version.
        // The language is the device's country code, not the version's language.
        DiagnoseRunningInfo diagnoseRunningInfo = getDiagnoseRunningInfo();
        diagnoseRunningInfo.setCarSoftName(carName);
        diagnoseRunningInfo.setSerialNum(mCurSN);
        diagnoseRunningInfo.setSoftPackageid(packageId);
        diagnoseRunningInfo.setAreaID(areaID);
        diagnoseRunningInfo.setSoftVersion(verlist.get(selectedVersion).getVersion());
        diagnoseRunningInfo.setSoftLan(Locale.getDefault().getCountry());
        if (is_vin_input) {
            diagnoseRunningInfo.setVin(vin_scan);
        }
        setDiagnoseRunningInfo(diagnoseRunningInfo);
    }

    @Override
    public void setOnDataUpdateListener(OnDiagnoseDataUpdateListenter listener) {
        mDiagnoseDataBusinessUtil.setOnDataUpdateListener(listener);
    }

    @Override
    public void launchDiagnose(final String path, final String language) {
        LogUtils.e("launchDiagnose");
        // Posts event 546 with the software path before the trial check, so listeners see it even
        // when the start is then refused.
        CommonEvent object = CommonEvent.getSimpleEvent(546);
        Bundle bundle = new Bundle();
        bundle.putString("softPath", path);
        object.setData(bundle);
        EventBus.getDefault().post(object);

        boolean bu_flag = true;
        // In trial mode, the start is refused when the time since tryFlagStartTime is below the
        // stored totalDiagTime. With a start of 1000, a total of 5000 and a current time of 3000,
        // 2000 < 5000, so the activity finishes. Otherwise the start time is saved for
        // tryDiagTime.
        if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
                && !Constants.FactoryPattern) {
            diagStartTime = System.currentTimeMillis();
            if (diagStartTime - PreferencesManager.getInstance(mContext).get(
                    "tryFlagStartTime", 0L) < PreferencesManager
                    .getInstance(mContext).get("totalDiagTime", 0L)) {
                NToast.longToast(mContext, getResources().getString(R.string.tryflag_illegal_operation));
                Constants.StartDiagFlag = false;
                bu_flag = false;
                finish();
            } else {
                PreferencesManager.getInstance(mContext).put("diagStartTime",
                        diagStartTime.longValue());
                Constants.StartDiagFlag = true;
            }
        }
        if (bu_flag) {
            diagnoseEdgeLogicChainProcess(path, language);
        }
    }


    /**
     * 诊断边缘逻辑处理流程：
     * 1、根据设备信息构建相应的逻辑链
     * 2、权限认证
     * 3、绑定诊断服务
     */
    private void diagnoseEdgeLogicChainProcess(final String path, String language) {
        long curTime = System.currentTimeMillis();
        // The logic chain is built and its size logged. The service is bound only after
        // authentication succeeds, and a failed authentication finishes the activity.
        List diagnoseEdgeLogicChainList =
                mDiagnoseDeviceConnectManager
                        .buildDiagnoseEdgeLogicChain(mContext);
        if (MLog.isDebug) {
            MLog.d("LXM", "find diagnoseEdgeLogicChainList use " + (System.currentTimeMillis()
                    - curTime) + " ms");
        }
        NLog.d("LXM", "diagnoseEdgeLogicChainList.size(): " + diagnoseEdgeLogicChainList.size());

        EasyDiag4DiagnoseAuthLogic authEdgeLogic = new EasyDiag4DiagnoseAuthLogic();
        authEdgeLogic.diagnoseInit(DiagnoseActivity.this, path, getDiagnoseRunningInfo(),
                new EasyDiag4DiagnoseAuthLogic.AuthenticationCallBack() {

                    @Override
                    public void authSucess() {
                        mDiagnoseDataBusinessUtil.onBindDiagnoseServer(path, language);

                    }

                    @Override
                    public void authFail() {
                        finish();

                    }
                });
        authEdgeLogic.diagnoseStart();

    }

    public boolean getOnLineCfgValid() {
        return onLineCfgValid;
    }


    /**
     * 从index处读取4字节，按无符号大端转为long
     */
    private long bytes4ToLong(byte[] encryptedData, int index) {
        // Four zero bytes followed by encryptedData[index..index+3] fill an 8-byte big-endian
        // buffer, so the value is unsigned: 00 00 01 00 gives 256 and FF FF FF FF gives
        // 4294967295. index+3 must lie inside the array.
        ByteBuffer buf = ByteBuffer.allocate(8);
        for (int i = 0; i < 4; i++) buf.put((byte) 0);
        for (int i = index; i < index + 4; i++) buf.put(encryptedData[i]);
        buf.flip();
        return buf.getLong();

    }

    private void doSthForOnLineCfg() {


        // The flag is reset first, so any early return leaves it false.
        onLineCfgValid = false;
        String filePath = carIconUtils.getVehiclePathBySoftId(getDiagnoseRunningInfo().getSerialNum(), getDiagnoseRunningInfo().getSoftPackageid());
        if (filePath.isEmpty()) return;

        // Only SDK levels above 19 use the file; its name is appended to the vehicle path.
        if (Build.VERSION.SDK_INT > 19) {
            filePath += "OnLineCfg.BIN";
        } else {
            return;
        }
        byte[] cfgDataFile = FileUtils.readFile2Bytes(filePath);

        if (null == cfgDataFile) {
            return;
        }

        try {

            String key = Tools.getParentSoftPackageId(mContext, getDiagnoseRunningInfo().getSerialNum(), getDiagnoseRunningInfo().getSoftPackageid());
            byte[] cfgData = new getDecryptData().getDecryptData(key, getDiagnoseRunningInfo().getSerialNum(), cfgDataFile, cfgDataFile.length);

            // Bytes 4 to 7 of the decrypted data hold an expiry in seconds, compared with the
            // current time in seconds. Expiry 1000 with now 1001 deletes the file; expiry 1001
            // with now 1001 keeps it valid.
            long time = bytes4ToLong(cfgData, 4);
            long timeStamp = System.currentTimeMillis() / 1000L;

            if (timeStamp > time) { // overtime
                FileUtils.deleteFile(filePath);
            } else {
                onLineCfgValid = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按库路径和语言启动诊断
     */
    public void diag(String liB_path, String language) {
        // An empty path is only logged. '//' pairs are collapsed, so '/a//b/' becomes '/a/b/'.
        if (liB_path == null || liB_path.equals("")) {
            NLog.e("qtn", "activity diag path: " + liB_path);
            return;
        }
        liB_path = liB_path.replaceAll("//", "/");
        // getLogInfoBundle runs first; it also sets carTypeName and may fill in the bin version.
        Bundle bundle = getLogInfoBundle();
        bundle.putString("Lib_path", liB_path);
        bundle.putString("Lib_language", language);
        bundle.putString("VehicleID", String.valueOf(getDiagnoseRunningInfo().getVID()));
        bundle.putString("Diagnostic_path", PathUtils.getPackageDIAGNOSTICPath());
        bundle.putInt("DATASTREAM_PAGE_COUNT", DiagnoseConstants.DATASTREAM_PAGE);
        bundle.putString("DiagInType", DiagnoseConstants.DIAG_INPUT_TYPE);
        bundle.putString("LicensePlate", DiagnoseConstants.LICENSEPLATE);
        bundle.putString("AutoSearchSetArgs", DiagnoseConstants.DIAG_AutoSearchSetArgs);
        bundle.putBoolean("IsWebRemote", MainActivity.isWebRemoteFlag());
        bundle.putString("TempFilePath", PathUtils.getTempImagesPath());
        /**
         * 是否启用历史诊断记录
         */

        bundle.putBoolean("EnableHistoryDiagnose", PreferencesManager.getInstance(mContext).get("enable_history_diagnose", false));
        NLog.e("qtn", "进入诊断信息:" + bundle.toString());

        // DiagnoseUtils receives the path, mHandler and the auto listener before any start message
        // is sent.
        DiagnoseUtils.getInstance().initDiagInfo(liB_path, mHandler, m_IAutoDiagnoseListener);
        DiagnoseConstants.IS_Diglog_bottom = true;
        Constants.ALLSCAN_REPORT_ISSHOW = false;
        Constants.ALLSCAN_REPORT_BUNDLE = null;
        //web端远程技师时,发送远程配置消息
        if (TechnicianInfo.isWebTech) {
            sendWebTechRemoteConfig();
        }

        // With no device connected, only a path containing DEMO (in any case) starts, via what 1
        // with a default voltage of 12. Any other path ends the session through the no-connect
        // handler message.
        if (DiagnoseConstants.driviceConnStatus == false) {

            LoadDialog.dismiss(mContext);
            if (!liB_path.toUpperCase(Locale.ENGLISH).contains("DEMO")) {
                mHandler.sendEmptyMessage(MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID);
                return;
            } else {
                DiagnoseConstants.CurrentVehicleVoltage = "12"; // 模拟模式下默认电压12
                // 弹出对话框
                sendCustomDialog("100", "90",
                        getString(R.string.custom_diaglog_title),
                        getString(R.string.common_loading_tips),
                        12);
                DiagnoseConstants.DIAGNOSE_LIB_PATH = liB_path;
                DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
                Message message = Message.obtain(null, 1);
                message.replyTo = mMessenger;
                //传递诊断bundle数据
                message.setData(bundle);
                sendServerMessage(message);
            }
        } else {

            // With a device connected, the loading dialog is skipped for auto and OBD diagnoses.
            // The path and language are stored, the link mode is sent, and what 6 carries the
            // start bundle.
            if (!DiagnoseUtils.getInstance().isAutoDiagnose() && !DiagnoseUtils.getInstance().isOBD_diagnsoe()) {
                sendCustomDialog("100", "90",
                        getString(R.string.custom_diaglog_title),
                        getString(R.string.common_loading_tips),
                        12);
            }
            DiagnoseConstants.DIAGNOSE_LIB_PATH = liB_path;
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
            // Voltage is read only for non-AUTOSEARCH cars, only when enable_vehicle_voltage is on
            // and the firmware check against 'V1.22.006' passes. The 100 ms sleep blocks the
            // calling thread to give onDownloadBinListener time to store the value, and the toast
            // is skipped while the value is empty.
            if (!this.getDiagnoseRunningInfo().getCarSoftName().equalsIgnoreCase("AUTOSEARCH")) {
                if (PreferencesManager.getInstance(getApplicationContext()).get("enable_vehicle_voltage", false) && DownloadBinUpdate.IsSuppVehicleVotageByReadBootVersion(DeviceFactoryManager.getInstance().getCurrentDevice(), PreferencesManager.getInstance(this).get("serialNo"), PathUtils.getPackagePath(), "V1.22.006"))
                { // 检查是否启用电压获取
                    this.getCurrVehicleVotage();
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(DiagnoseConstants.CurrentVehicleVoltage)) {
                        NToast.longToast(mContext, getString(R.string.current_vehicle_voltage) + DiagnoseConstants.CurrentVehicleVoltage + "V");
                    }
                }
            }
            mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceLinkmodeInformation();
            Message message = Message.obtain(null, 6);
            //传递诊断bundle数据
            message.setData(bundle);
            sendServerMessage(message);
            LoadDialog.dismiss(mContext); //关闭加载框
        }

        // A full system scan ('5') blocks service dialogs and, unless the package is AUTOSEARCH,
        // shows the scan result screen and starts the scan helper.
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {//全系统扫描
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().setbCanShowDialog(false);
            }
            //智能诊断包名为AUTOSEARCH的时候，不运行全系统扫描
            if (!"AUTOSEARCH".equalsIgnoreCase(packageId)) {
                addFragmentStack(new SystemScanResultFragment(), null, false);
                FullSystemScanHelpUtils.getInstance().start(this);
            }
        }
    }


    private void showCarIconPage() {
        //非自动诊断且非IM诊断时，清除诊断信息并结束界面
        if (!DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.AUTO_DIAG) && !DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {
            DiagnoseUtils.getInstance().clearDiagInfo();
            finishActivity();
        }
    }


    private void launchWebRemoteTechDiag() {
        // Starts the technician side of web remote. It begins process recording, sets the remote
        // flag and identify and status 1, creates a fresh remote info, sends request 40033, builds
        // a new remote handler, and gives mHandler to FeedbackDiagControler for pushed data.
        DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        MainActivity.setRemoteFlag(true);
        DiagnoseUtils.getInstance().clearDiagInfo();

        DiagnoseUtils.getInstance().setIdentify(1);
        getDiagnoseRunningInfo().setDiagnoseStatue(1);
        DiagnoseConstants.setDiagIdentity(1);

        remoteDiagInfo = new RemoteDiagRunningInfo();
        remoteDiagInfo.setLan(LangManager.getCountry());
        remoteDiagInfo.setUserID(PreferencesManager.getInstance(mContext).get("user_id"));
        request(40033, true);

        initRemoteDiagHandler();

        FeedbackDiagControler.getInstance().setHandler(mHandler); // 给推送数据设置Handler
    }


    @Override
    public void launchRemoteDiag(int diagIdentify) {
        // Identify 1 records the process and connects to the stored remote host, fetching the
        // address through request 20014 when the IP, port or domain is missing. Any other identify
        // starts a local diagnosis from the remote info's software bundle.
        if (diagIdentify == 1) {
            DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        }
        MainActivity.setRemoteFlag(true);
        DiagnoseUtils.getInstance().clearDiagInfo();
        DiagnoseUtils.getInstance().setIdentify(diagIdentify);
        LoadDialog.dismiss(mContext);
        getDiagnoseRunningInfo().setDiagnoseStatue(diagIdentify);
        // The start time is stored as whole seconds in text, for example 123456 ms gives '123'.
        getRemoteDiagRunningInfo().setRomote_diag_start_time(String.valueOf(System.currentTimeMillis() / 1000l));
        DiagnoseConstants.setDiagIdentity(diagIdentify);
        initRemoteDiagHandler();
        showRemoteDialog(1);
        if (diagIdentify == 1) {
            String serverIP = PreferencesManager.getInstance(mContext).get("device_remote_host_ip", "");
            int serverPort = PreferencesManager.getInstance(mContext).get("device_remote_host_port", 0);
            String remoteServerDomain = PreferencesManager.getInstance(mContext).get("device_remote_host_domain", "");
            //判断信息是否正常
            if (!startRemoteTech(serverIP, serverPort, remoteServerDomain)) {
                request(20014, true);
            }
        } else {
            directStartDiag(getRemoteDiagRunningInfo().getDiagSoft().getSoftBundle());
        }
    }

    @Override
    public void removeCallbackListener() {
        // Drops the data listener and the key callback, so a leaving fragment receives neither any
        // more.
        mDiagnoseDataBusinessUtil.removeOnDataUpdatekListener();
        mDoneCallback = null;
    }

    @Override
    public void setMainTitle(String title) {
        setTitle(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is absorbed with a toast while a remote chat panel is open. Otherwise the fragment
        // key callback is asked first, and then Back in a remote session with an empty back stack
        // asks whether to exit.
        MLog.d("RBV", "DiagnoseActivity onKeyDown start");
        if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1
                && isGoloPanelExpanded) {// 远程状态
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                NToast.shortToast(this, R.string.close_chat_room_first);
                return true;
            }
        }

        if (null != mDoneCallback && mDoneCallback.onKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && MainActivity.isRemoteFlag() &&
                getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showExitRemoteDiaglog();
            return true;
        }
        MLog.d("RBV", "DiagnoseActivity onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    private void showExitRemoteDiaglog() {
        // Only one remote exit dialog exists at a time. Confirming exits with type 1; cancelling
        // just closes the dialog.
        if (null != mDialog && mDialog.isShowing()) {
            return;
        }
        mDialog = new MessageDialog(mContext, R.string.dialog_remotediag_handler_title, R.string.dialog_remotediag_handler_MSG_ExitTip, false);
        mDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDialog.dismiss(mContext);
                exitDiagnoseRunning(1);
            }
        });

        mDialog.setBetaOnClickListener(R.string.btn_canlce, true, null);

        mDialog.show();
    }

    /**
     * 发送反馈报文
     */
    @Override
    public void SendFeedbackMessage(String hex, String patterm, int type) {
        mDiagnoseDataBusinessUtil.SendFeedbackMessage(hex, patterm, type, mMessenger);
    }

    /**
     * 发送字节数据
     *
     * @param hex  标识
     * @param data 字节数组
     */
    @Override
    public void SendByteDataFeedbackMessage(String hex, byte[] data) {
        mDiagnoseDataBusinessUtil.SendByteDataFeedbackMessage(hex, data, mMessenger);
    }

    @Override
    public void SendFeedbackMaskMessage(String hex_pre, ArrayList<String> hex_data_array, int type) {
        mDiagnoseDataBusinessUtil.SendFeedbackMaskMessage(hex_pre, hex_data_array, type, mMessenger);
    }

    public void SendRemoteFeedbackMessage(String param) {

        // what 99 carries an optional json string; a null param sends the message without a
        // Bundle.
        Message message = Message.obtain(null, 99);
        message.replyTo = mMessenger;
        if (null == param) {
            sendServerMessage(message);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("json", param);
            message.setData(bundle);
            sendServerMessage(message);
        }
    }

    @Override
    public void connectDrive(int diagVersion, String libPath, String language) {

        // The path and language are stored first, because the check and reconnect handlers start
        // diagnosis from these statics.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
        // While firmware repair is running, a dialog forbids the start, and any auto listener is
        // told the connect failed.
        if (isFixing) {
            //固件修复中，提示并禁止诊断
            MessageDialog mMessageDialog = new MessageDialog(this, R.string.dialog_title_default,
                    R.string.msg_forbid_diagnose_with_fireware_repair, false);
            mMessageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mMessageDialog.show();
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.connectDevice(false);
            }
            return;
        }
        int linkModeType = 0;
        String title = "";
        //每次进入此接口，都需要检测连接状态
        if (DiagnoseConstants.driviceConnStatus) {
            // When the device is already marked connected, it is checked before reconnecting. If
            // there is no current device, a failed check is posted, which leads to a reconnect.
            IPhysics mPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
            if (null == mPhysics) {
                Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_CONNECTED_CHECK_ID, 0, 0);
                mHandler.sendMessage(msg);
                return;
            }
            String deviceNameStr = mPhysics.getDeviceName();
            String serialNo = PreferencesManager.getInstance(this).get("serialNo");
            linkModeType = DeviceFactoryManager.getInstance().getLinkMode();
            // The existing link is reused in three cases: Bluetooth when the device name equals
            // the stored serial, Wi-Fi when its switch is on for that serial, and serial port when
            // link_mode_serialport_switch is set. A hardware check then runs on a worker thread.
            // Otherwise the link is dropped and a new one is made below.
            if ((linkModeType == 0 && mPhysics != null && deviceNameStr != null && deviceNameStr.equals(serialNo))
                    || (linkModeType == 1 && DPULinkSettingsInformation.getInstance().getWiFiSwitch(serialNo))
                    || (linkModeType == 2 && PreferencesManager.getInstance(this).get("link_mode_serialport_switch", false))) {
                if (linkModeType == 0) {
                    title = String.format(
                            "%1$s: %2$s......",
                            getResources().getString(
                                    R.string.bluetooth_connected_state_check_message),
                            PreferencesManager.getInstance(this).get("serialNo"));
                } else if (linkModeType == 1) {
                    title = String.format(
                            "%1$s: %2$s......",
                            getResources().getString(
                                    R.string.wifi_connected_state_check_message),
                            PreferencesManager.getInstance(this).get("serialNo"));
                } else if (linkModeType == 2) {
                    title =  String.format(
                            "%1$s: %2$s......",
                            getResources().getString(
                                    R.string.serialport_connected_state_check_message),
                            PreferencesManager.getInstance(this).get("serialNo"));
                }
                mConnectWaitDialog.updateMessage(title);
                // OBD diagnoses with a listener send the text to the listener; other non-auto
                // diagnoses show the wait dialog.
                if (DiagnoseUtils.getInstance().isOBD_diagnsoe() && m_IAutoDiagnoseListener != null) {
                    m_IAutoDiagnoseListener.showMessage(title);
                } else if (!DiagnoseUtils.getInstance().isAutoDiagnose()) {
                    mConnectWaitDialog.show();
                }
                deviceConnectedCheck(0);
                return;
            }
            mDiagnoseDeviceConnectManager.disconnectBluetooth();
        }

        IPhysics mPhysics;
        mPhysics = DeviceFactoryManager.getInstance().CreateDeviceManager(
                mContext, false);
        linkModeType = DeviceFactoryManager.getInstance().getLinkMode();
        // Bluetooth (0): a device already in state 3 is checked instead of reconnected, except for
        // truck-only serials, which are dropped and recreated. Otherwise the connecting text shows
        // and auto-connect starts on a worker thread.
        if (linkModeType == 0) {

            String serialNo = PreferencesManager.getInstance(this).get("serialNo");
            if (mPhysics.getState() == 3) {
                //已连接但设备不支持乘用车时，断开并重新连接
                boolean isNotHDCar = false;
                isNotHDCar = com.renvenix.physics.utils.Tools.isTruck(mContext, serialNo)
                        && !com.renvenix.physics.utils.Tools.isCarAndHeavyduty(mContext, serialNo);
                if (isNotHDCar){
                    mDiagnoseDeviceConnectManager.disconnectBluetoothPhysicalLink();
                    mPhysics = DeviceFactoryManager.getInstance().CreateDeviceManager(
                            mContext, false);
                } else {
                    title = String.format(
                            "%1$s: %2$s......",
                            getResources().getString(R.string.bluetooth_connected_state_check_message),
                            serialNo);
                    deviceConnectedCheck(1);
                    mConnectWaitDialog.updateMessage(title);
                    if (m_IAutoDiagnoseListener != null) {
                        m_IAutoDiagnoseListener.showMessage(title);
                    } else {
                        mConnectWaitDialog.show();
                    }
                    return;
                }
            }

            title = String.format(
                    "%1$s: %2$s......",
                    getResources().getString(
                            R.string.connect_bluetooth_tip_message),
                    serialNo);
            mConnectWaitDialog.updateMessage(title);
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.showMessage(title);
            } else {
                mConnectWaitDialog.show();
            }
            setAutoConnBluetooth();
        } else if (linkModeType == 3) {
            String message = String.format(
                    "%1$s: %2$s......",
                    getResources().getString(
                            R.string.connect_dpu_device_with_usb_tip_message),
                    PreferencesManager.getInstance(mContext).get("serialNo"));
            mConnectWaitDialog.updateMessage(message);
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.showMessage(message);
            }
        } else if (linkModeType == 1) {
            String message = String.format(
                    "%1$s: %2$s......",
                    getResources().getString(
                            R.string.connect_dpu_device_with_wifi_tip_message),
                    PreferencesManager.getInstance(mContext).get("serialNo"));
            mConnectWaitDialog.updateMessage(message);
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.showMessage(message);
            } else {
                mConnectWaitDialog.show();
            }

        } else if (linkModeType == 2) {
            String message = String.format(
                    "%1$s: %2$s......",
                    getResources().getString(
                            R.string.connect_dpu_device_with_serialport_tip_message),
                    PreferencesManager.getInstance(mContext).get("serialNo"));
            mConnectWaitDialog.updateMessage(message);
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.showMessage(message);
            } else {
                mConnectWaitDialog.show();
            }
        }

    }

	@Override
	public void setAutoConnBluetooth() {
		// Temporary .so files are removed on the calling thread. The connect runs on a new thread
		// and does nothing when the current device is not a BluetoothManager.
		DiagnoseUtils.deleteTempSo(this);
		new Thread() {
			@Override
			public void run() {
				String currentSerialNo = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");
				String btName = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name");
				String btAddress;
				if (currentSerialNo.equals(btName)) {
					btAddress = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_address");
				} else {
					btAddress = "";
				}
				IPhysics physics = DeviceFactoryManager.getInstance().getCurrentDevice();
				BluetoothManager bluetoothManager = null;
				if (physics instanceof BluetoothManager) {
					bluetoothManager = (BluetoothManager) physics;
				}
				if (bluetoothManager != null) {
					bluetoothManager.autoBluetoothConnect(currentSerialNo, btAddress);
				}
			}
		}.start();
	}

    @Override
    public void addFragmentStack(Fragment fragment, String fragTag, boolean isAddBackStack) {
		// Replaces the container's fragment; with isAddBackStack, the tag names the back stack
		// entry. commitAllowingStateLoss lets this run after state is saved, at the cost of losing
		// the change if the activity is later restored.
		FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
		fragTran.replace(R.id.layout_fragment_contanier, fragment);
        if (isAddBackStack) {
            fragTran.addToBackStack(fragTag);
        }
        fragTran.commitAllowingStateLoss();
    }

	public void onBindServiceFailure() {
		// A failed bind ends the session and finishes the activity, since the flag passed is not
		// empty.
		disconnectDevice();
		doOnExitDiagnose("onBindServiceFailure");
    }

	public RemoteDiagRunningInfo getRemoteDiagInfo() {
		return remoteDiagInfo;
	}

	@Override
	public void setOnAcitivityCallback(OnKeyDownListenter doneCallback) {
		// A new callback is always stored, while null clears it only when the stored callback is
		// not the fragment now coming in. For example, fragment A registers, then the leaving
		// fragment B passes null while A is in front and not yet resumed, so A's callback stays.
		if (doneCallback != null || !isComingIn(mDoneCallback)) {
			mDoneCallback = doneCallback;
		}

	}

	public void setWebRemoteServiceListener () {
		// what 103 carries only mMessenger as the reply target.
		Message msg = Message.obtain(null, 103);
		msg.replyTo = mMessenger;
		sendServerMessage(msg);
	}

	public void sendRemoteOtherMessage (String otherMessage) {
		Message msg = Message.obtain(null, 104);
		msg.replyTo = mMessenger;
		JSONObject data = new JSONObject();
		String json;
		Bundle bundle = new Bundle();
		// The text is wrapped in JSON and then sent through the service in a remote session, or
		// through the socket in web remote. With neither flag set, it is not sent.
		json = JsonUtils.specialRemoteOtherJsonUser(data, otherMessage);
		if (MainActivity.isRemoteFlag()) {
			bundle.putString("remote_other_message", json);
			msg.setData(bundle);
			sendServerMessage(msg);
		} else if (MainActivity.isWebRemoteFlag()) {
			RemoteSocketControler.getInstance().sendRemoteDataPagckage(json);
		}
	}

	public void sendRemoteDiagHandlerMsg () {
		if (null != mRemoteDiagHandler) {
			// Status 101 sends the data-stream configuration and, for status 0, also starts
			// diagnosis.
			mRemoteDiagHandler.handlerStatue(101);
		}

	}

	private void initRemoteDiagHandler() {
		// Dialogs of any previous handler are cancelled before it is replaced.
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.cancelAllDialog();
		}

		mRemoteDiagHandler = new RemoteDiagHandler(DiagnoseActivity.this) {

			@Override
			public void handlerStatue(int statue) {
				switch (statue) {
					// 100 shares 103's handling, which closes every dialog. Status 1 then restores
					// the main view, pops the back stack and hides the left menu; status 0 exits
					// with type 1.
					case 100:

					case 103: {

						//收到这条消息后，dismiss其他弹窗
						dimissAllDialog();
						mDiagnoseDataBusinessUtil.dissmissDiagnoseAllDialog();
						if (getDiagnoseUIDataBusiness() != null) {
							getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
						}

						if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
							regainMainView();
							if (getStatues() >= 6
									&& remoteDiagInfo != null) {
								remoteDiagInfo.getOtherUseID();
							}
							if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
								getSupportFragmentManager().popBackStackImmediate(null, 1);
							}
							setLetfMenuVisibility(View.GONE);
							isGoloPanelExpanded = false;

						}
						else if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
							exitDiagnoseRunning(1);
						}
						break;
					}

					case 101: {
						// A peer version below 3 stops here; the version comes from service
						// message 51.
						if (getDiagnoseUIDataBusiness().getCurrentVer() < 3) {
							Log.i("Sanda", "对方版本低于三 ,无法继续进行");
							break;
						}
						LoadDialog.dismiss(DiagnoseActivity.this.mContext);


						DataStreamConfiguration.initRemoteConfig();
						// Status 1 sends the technician configuration. Status 0 sends the user
						// configuration and then starts diagnosis with the stored path and
						// language.
						if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
							Message msg_send = Message.obtain(null, 20);
							msg_send.replyTo = DiagnoseActivity.this.mMessenger;
							Bundle bundle = new Bundle();
							bundle.putString("config", DataStreamConfiguration.getJsonConfig());
							msg_send.setData(bundle);
							sendServerMessage(msg_send);
						}
						else if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
							//发送配置文件
							Message msg_send = Message.obtain(null, 20);
							msg_send.replyTo = DiagnoseActivity.this.mMessenger;
							Bundle bundle = new Bundle();
							bundle.putString("config", DataStreamConfiguration.getJsonConfigForUser());
							msg_send.setData(bundle);
							sendServerMessage(msg_send);
							//开始诊断
							diag(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
						}

						break;
					}

					case 109: {
						// Closes dialogs, shows the exiting text, sends what 52 and leaves the
						// rest of the exit to timerActionExit.
						dimissAllDialog();
						regainMainView();
						LoadDialog.show(DiagnoseActivity.this.mContext, R.string.tip_exiting_remotediag);
						Message msg_send = Message.obtain(null, 52);
						sendServerMessage(msg_send);
						if (getDiagnoseUIDataBusiness() != null) {
							getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
						}

						timerActionExit(DiagnoseActivity.this.mContext);
						break;
					}

					default:
						break;
				}

			}
		};
		mRemoteDiagHandler.setStatues(0);
	}

    private void sendWebTechRemoteConfig() {
			
        // Sends the user data-stream configuration over the socket; diag calls this when
        // TechnicianInfo.isWebTech is set.
        String configStr = DataStreamConfiguration.getJsonConfigForUser();
			
		RemoteSocketControler.getInstance().sendRemoteDataPagckage(configStr);
    }

	@Override
	public void exitDiagnoseRunning(int type) {
		// Each exit first resets diagnose_thinkcar_type to '0'. Type 1 leaves a remote session,
		// types 2 and 5 show a connector dialog, type 3 exits without any dialog, type 4 closes
		// the service dialog and then exits, and any other value asks the user.
		PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "0" );
		if (type == 1) {
			// A user side at status 0 first sends its vehicle info to the technician.
			if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
				DiagnoseUtils.getInstance().initCloudVehiclesData();
				DiagnoseUtils.getInstance().sendRemoteVehiclesInfoToTech();
			}

			// The status returns to the configured default before what 52 is sent, unless the
			// connect was cancelled.
			getDiagnoseRunningInfo().setDiagnoseStatue(MConfiguration.getDefaultDiagnoseType());
			DiagnoseConstants.setDiagIdentity(getDiagnoseRunningInfo().getDiagnoseStatue());
			regainMainView();
			Message msg_exit = Message.obtain(null, 52);
			if (!m_isRemoteCancelConnectBluetooth) {
				sendServerMessage(msg_exit);
			}
			m_isRemoteCancelConnectBluetooth = false;

			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
			}
			MainActivity.setRemoteFlag(false);

			disconnectDevice();

			isGoGoloMessage = true;
			doOnExitDiagnose("type = 1");
			// When the top task's short class name equals BluetoothActivity's class name, that
			// activity is finished too.
			ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
			if (activityManager != null){
				List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
				String cls = runningTaskInfos.get(0).topActivity.getShortClassName();
				if (cls.equals(BluetoothActivity.class.getName())) {
					ActivityPageManager.finishActivity(BluetoothActivity.class);
				}
			}
            return;
		} else if (type == 2) {
			String message = this.getResources().getString(R.string.connector_reset_fail_process_tips);
			String current_serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
			// Blacklisted serials get a different message. OK disconnects, exits and dismisses the
			// dialog. No dialog is shown once the activity is finishing.
			boolean isInBlackList = SerialNoUtils.isInBlackList(mContext, current_serialNo) ;
			if (isInBlackList) {
				if (MLog.isDebug) {
					MLog.d("LXM", "SerialNoUtils.isInBlackList currentSerialNo=" + PreferencesManager.getInstance(mContext).get("serialNo") + " state=" + isInBlackList);
				}
				message = this.getResources().getString(R.string.connector_in_back_list_process_tips);
			}

			if (!Tools.isFinished(this)) {
				new MessageDialog(DiagnoseActivity.this) {
					@Override
					public void doningAlphaClick(View view, int position) {
						disconnectDevice();
						doOnExitDiagnose("type = 2");
						dismiss();
					}
				}.show(getResources().getString(R.string.dialog_title_default),
						message, false);
			}

		} else if (type == 3) {

			disconnectDevice();
			doOnExitDiagnose("type = 3");
			return;
		} else if (type == 4) {
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
			}

			disconnectDevice();
			doOnExitDiagnose("type = 4");

		} else if (type == 5) {
            if (!isFinishing()) {
				String message = this.getString(R.string.tcar_connector_check_failed);
				new MessageDialog(DiagnoseActivity.this) {
					@Override
					public void doningAlphaClick(View view, int position) {
						disconnectDevice();
						doOnExitDiagnose("type = 5");
						dismiss();
					}
				}.show(getResources().getString(R.string.dialog_title_default),
						message, false);
			}
		} else {
			// Closes the service dialog with an empty type, then shows the leave prompt unless one
			// is already open; only local sessions mark the prompt as open.
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("", true);
			}

			if (isShowExitDiagSelect) {
				return;
			}

			if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2) {
				isShowExitDiagSelect = true;
			}

			bSelectMessageDialogRet = false;
			selectMessageDialog = new SelectMessageDialog() {

				@Override
				public void yesOnClickListener() {
					onSelectMessageDialog_OK(false);
				}

				@Override
				public void noOnClickListener() {
					onSelectMessageDialog_No();
				}
			};
			selectMessageDialog.showDifDialog(DiagnoseActivity.this, R.string.dialog_title_default,
					R.string.dialog_diagnose_exit, false);
		}
	}
	private void onSelectMessageDialog_No() {
		// Declining keeps the session. Service dialogs are re-enabled, except during a full system
		// scan, where they stay blocked.
		DiagnoseConstants.SHOW_EXIT_DIALOG = false;
		isShowExitDiagSelect = false;

		if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(true);
		}
	}

	private void onSelectMessageDialog_OK(boolean showDialog) {
		// Runs once per prompt. Remote sessions use the handler's 109 exit; local ones record
		// trial time, disconnect, and change page through doOnExitDiagnose(null).
		if (bSelectMessageDialogRet) {
			return;
		}

		bSelectMessageDialogRet = true;

		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(false);
			getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
		}

		if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
			mRemoteDiagHandler.handlerStatue(109);
		} else {
			if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
				tryDiagTime();
				Constants.StartDiagFlag = false;
			}
			// The menu flag is read before disconnectDevice clears it, and it decides whether the
			// reminder plays sound. The prompt above passes false, so no reminder shows from that
			// path.
			boolean isShowTip = isDiagnoseFlagAfterMenuIsDisplay;

			disconnectDevice();
			doOnExitDiagnose(null);
			NLog.i("ykw","是否显示拔接头警告："+showDialog);
			if(showDialog) {
				connetorDialog(isShowTip);
			}
			DeviceFactoryManager.getInstance().setNoQuitCarStatus(false);
		}

		DiagnoseConstants.SHOW_EXIT_DIALOG = false;
	}

	private void tryDiagTime() {
		boolean tryFlag = PreferencesManager.getInstance(mContext).get("tryFlag", false);
		// Adds this session's time to totalDiagTime only in trial mode with a recorded start
		// outside the factory pattern; a start of 10000 and an end of 70000 add 60000 ms. The new
		// total and the date of the update are also saved for the serial number.
		if (!tryFlag || !Constants.StartDiagFlag || Constants.FactoryPattern) {
			return;
		}
		diagEndTime = System.currentTimeMillis();
		diagTime = diagEndTime - PreferencesManager.getInstance(mContext).get("diagStartTime", 0L);
		long value = PreferencesManager.getInstance(mContext).get("totalDiagTime", 0L) + diagTime;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		String date = dateFormat.format(new Date());
		PreferencesManager.getInstance(mContext).put("totalDiagTime", value);
		PreferencesManager.getInstance(mContext).put("diagTime_date", date);
		ProductInformation productInformation = new ProductInformation(
				mContext, getDiagnoseRunningInfo().getSerialNum());
		productInformation.setTotalDiagTime(value);
		productInformation.setDiagTimeDate(date);
		productInformation.save(getDiagnoseRunningInfo().getSerialNum());
	}

	@Override
	public DiagnoseRunningInfo getDiagnoseRunningInfo() {
		// Null until onCreate has run; most callers dereference the result, so they assume the
		// activity has been created.
		if (null != mDiagnoseDataBusinessUtil) {
			return mDiagnoseDataBusinessUtil.getDiagnoseRunningInfo();
		}

		return null;
	}

	@Override
	public void setDiagnoseRunningInfo(DiagnoseRunningInfo diagnoseRunningInfo) {
		mDiagnoseDataBusinessUtil.setDiagnoseRunningInfo(diagnoseRunningInfo);
	}
   
	@Override
	public void sendCustomDialog(String type, String ui_type, String title,
								   String message, int what) {
		// what carries the caller's code (12 for the loading dialog in this class); type, ui_type,
		// title and message go in the Bundle.
		Message msg = Message.obtain(null, what);
		msg.replyTo = mMessenger;
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putString("ui_type", ui_type);
		bundle.putString("title", title);
		bundle.putString("message", message);
		msg.setData(bundle);
		sendServerMessage(msg);
	}

    private Bundle getLogInfoBundle() {
        // Sets carTypeName as a side effect; it later names the car in the log-failure toasts. The
        // package id is upper-cased with the default locale.
        carTypeName = getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault());
    	Bundle bundle = new Bundle();
		bundle.putString("serialNum", getDiagnoseRunningInfo().getSerialNum());
		bundle.putString("appVer", getDiagnoseRunningInfo().getAppVersion());
		bundle.putString("carName", getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault()));
		bundle.putString("softVer", getDiagnoseRunningInfo().getSoftVersion());
        bundle.putString("softLan", getDiagnoseRunningInfo().getSoftLan());
		// A missing bin version is filled from the locally stored download-bin version for the
		// serial number.
		if (TextUtils.isEmpty(getDiagnoseRunningInfo().getBinVersion())) {
			String defaultBinVersion = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(getDiagnoseRunningInfo().getSerialNum());
			if (!TextUtils.isEmpty(defaultBinVersion)) {
				getDiagnoseRunningInfo().setBinVersion(defaultBinVersion);
			}
		}
		MLog.d("ykw", "downloadVersion=" + getDiagnoseRunningInfo().getBinVersion());
		bundle.putString("binVer", getDiagnoseRunningInfo().getBinVersion());
		// The scanned VIN goes into the bundle only for VIN input starts.
		if(is_vin_input){
			bundle.putString("vin_scan", getDiagnoseRunningInfo().getVin());
		}
        boolean isSwitchOpen = PreferencesManager.getInstance(mContext)
                .get("diagnose_log_switch", false);
        bundle.putBoolean("diagnoseLogSwitch", isSwitchOpen);
        String diagnoseLogPath = PathUtils.getLogsPath();
        bundle.putString("diagnoseLogPath", diagnoseLogPath);
        bundle.putString("specificLogsPath",PathUtils.getSpecificLogsPath());//设置特殊范围日志
        NLog.i("DiagnoseActivity", "diagnoseLogSwitch=" + isSwitchOpen + " diagnoseLogPath = " + diagnoseLogPath);
    	return bundle;
    }
    public void onDiagnoseFeedback() {
        try {

            // Feedback is refused in remote sessions and for blockchain users. Otherwise what 16
            // with type 1 is sent, the loading dialog shows, and a two-minute timer starts. The
            // answer arrives as service message 53 with type 1, which stops the timer.
            if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                NToast.shortToast(this, R.string.no_suport_in_remote);
                return;
            }

            if (Tools.isBlockchainUser(mContext)) {
                NToast.shortToast(mContext, R.string.manager_can_use);
                return;
            }
            Message msg = Message.obtain(null, 16);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);// feedback
            msg.setData(bundle);
            sendServerMessage(msg);
            LoadDialog.show(this);
            startWaitTimer();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("feekback", "send server CLIENT_DIAGNOSE_LOG_DATA failed!");
        }
    }

	@Override
	public Object doInBackground(int id) throws HttpException {
		// Request 20014 fetches the remote service address for the other party's user id; other
		// ids go to the base class.
		if (id == 20014) {
			return new RemoteDiagAction(this).getRemoteServiceAddress(remoteDiagInfo.getOtherUseID()).getData();
		} else {
			return super.doInBackground(id);
		}
	}

	@Override
    public void onSuccess(int what, Object result) {
		// Stores the returned host, port and domain for later sessions and starts the remote
		// connection, but only while a remote info exists.
		if (what == 20014) {
			mTryTimes = 0;
			if (remoteDiagInfo != null) {
				RemoteServiceInfoData data = (RemoteServiceInfoData) result;
				PreferencesManager.getInstance(mContext).put("device_remote_host_ip", data.getIp());
				PreferencesManager.getInstance(mContext).put("device_remote_host_port", data.getPort());
				PreferencesManager.getInstance(mContext).put("device_remote_host_domain", data.getDomain());
				startRemoteTech(data.getIp(), data.getPort(), data.getDomain());
			}
		} else {
			super.onSuccess(what, result);
		}
    }


	/* 进入远程诊断 */
	private boolean startRemoteTech(String ip, int port, String domian) {
		// Needs a non-empty IP and domain and a nonzero port. The service is bound with 1 only if
		// it is not already bound, and true is returned in both cases.
		if (!TextUtils.isEmpty(ip) && port != 0 && !TextUtils.isEmpty(domian)) {
			remoteDiagInfo.setService_ip(ip);
			remoteDiagInfo.setService_port(port);
			remoteDiagInfo.setService_domain(domian);
			if (getDiagnoseRunningInfo().isBinding() == false) {
				mDiagnoseDataBusinessUtil.bindDiagnoseServer(1);
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onFailure(int requestCode, int state, Object error) {
		if (requestCode == 20014) {// 请求诊断公网服务器失败，重试一次
			// One automatic retry: the first failure retries and sets the counter to 1. The second
			// failure resets the counter and shows a dialog offering retry or exit with type 1.
			if (mTryTimes < 1) {
				mTryTimes++;
				this.request(20014);
			} else {
				mTryTimes = 0;
				if (mRemoteDiagHandler != null) {
					mRemoteDiagHandler.dimissAllDialog();
				}
				if (retryMessageDialog != null
						&& retryMessageDialog.isShowing()) {
					retryMessageDialog.dismiss();
				}
				retryMessageDialog = new MessageDialog(mContext,
						R.string.remote_dialog_title,
						R.string.fail_to_request_address, false);
				retryMessageDialog.setAlphaOnClickListener(R.string.retry,
						true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								request(20014);
							}
						});
				retryMessageDialog.setBetaOnClickListener(R.string.exitbtn,
						true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								exitDiagnoseRunning(1);
							}
						});
				retryMessageDialog.show();
			}
		} else {
			super.onFailure(requestCode, state, error);
		}
	}


	@Override
	public void setDatastreamRecordFlag(boolean recordFlag, int nId) {

		// nId is used directly as the message what, and the flag goes in datastream_record.
		Message msg = Message.obtain(null, nId);

		msg.replyTo = mMessenger;
		Bundle sendData = new Bundle();
		sendData.putBoolean("datastream_record", recordFlag);

		msg.setData(sendData);

		sendServerMessage(msg);
	}

	public void disconnectDevice() {

		// Only the UI side is reset here: the wait dialog closes and the diag and menu flags are
		// cleared. Physical links are handled by the connect manager.
		try {
			// 隐藏对话框
			if (mConnectWaitDialog != null) {
				mConnectWaitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		MainActivity.setDiagFlag(false);
		this.setIsDiagnoseFlagAfterMenuIsDisplay(false);

	}

	@Override
	public void showRemoteDialog(int DialogType) {
		// Does nothing without a remote handler or in a local session. Type 0 posts 105 and type 1
		// posts 106.
		if (mRemoteDiagHandler == null) {
			return;
		}
		// 仅在诊断状态小于2时显示远程对话框
		if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
			if (DialogType == 0) {
				mRemoteDiagHandler.obtainMessage(105)
						.sendToTarget();
			} else if (DialogType == 1) {
				mRemoteDiagHandler.obtainMessage(106)
						.sendToTarget();
			}
		}
	}

	private void regainMainView() {
		// Cancels remote dialogs, clears the diag and remote-connected flags, hides the sliding
		// container and resets the data-stream configuration.
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.cancelAllDialog();
		}

		MainActivity.setDiagFlag(false);
		isRemoteDiagnoseConnected = false;

		if (slidingContanier!=null){
			slidingContanier.setVisibility(View.GONE);
		}

		DataStreamConfiguration.initConfig(mContext);
	}

	
	/**
	 * 发送结果
	 */
	private void sendResult() {
		NLog.i("ykw", "退出诊断 send result: "  + Constants.ALLSCAN_REPORT_ISSHOW + ",Constants." + "ALLSCAN_REPORT_BUNDLE:"+Constants.ALLSCAN_REPORT_BUNDLE);
		// Only full system scans ('5') report: event 72 carries the saved scan bundle when it
		// exists and has not been shown yet.
		if(!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") )
		{
			return;
		}
		if (!Constants.ALLSCAN_REPORT_ISSHOW && Constants.ALLSCAN_REPORT_BUNDLE!=null ) {
			//判断是否需要显示诊断报告
			postEvent(72, Constants.ALLSCAN_REPORT_BUNDLE);
		}
	}

	/**
	 * 发送EventBus消息
	 *
	 * @param eventType 消息类型
	 * @param extras    附带数据
	 */
	private void postEvent(int eventType, Bundle extras) {
		CommonEvent event = new CommonEvent();
		event.setEventType(eventType);
		event.setSuccessful(true);
		event.setData(extras);
		EventBus.getDefault().post(event);
	}

	private void postEvent3(int eventType, Bundle extras) {
		// Same as postEvent, but with the message 'type = 3', which doOnExitDiagnose uses for the
		// type 3 exit.
		CommonEvent event = new CommonEvent();
		event.setEventType(eventType);
		event.setSuccessful(true);
		event.setData(extras);
		event.setMessage("type = 3");
		EventBus.getDefault().post(event);
	}

	// 尽可能的将资源释放
	public void doOnExitDiagnose(String type) {
		// Posts any scan report, clears scan and report data, closes remote dialogs, unbinds, and
		// clears the running info. It then picks the page: an empty type changes page and keeps
		// the activity, while any other text drops the UI callback and finishes. It always hides
		// the mask, broadcasts tcar_remote_diagnose_exit and posts event 52.
		NLog.i("LXM", "doOnExitDiagnose flag:"+type);

		sendResult();

		DiagnoseUtils.getInstance().clearReportInfo();
		//清空全车扫描列表
		DiagnoseUtils.getInstance().ClearSystemScanList();
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.dimissAllDialog();
		}

		isRemoteDiagnoseConnected = false;
		setLetfMenuVisibility(View.VISIBLE);
		unbindDiagnoseServer();
		mDiagnoseDataBusinessUtil.clearDiagnoseRunningInfo();
		remoteDiagInfo = null;
		isGoGoloMessage = false;

		FullSystemScanHelpUtils.getInstance().release();
		TimeCountUtils.getInstance(mContext).release();
		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(true);
		}

		if (TextUtils.isEmpty(type)) {
			changePageWhenExitDiagnose();
		} else {
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().setCallbackListener(null);
			}

			finishActivity();
		}

		setRemoteMaskShow(false);

		sendBroadcast(new Intent("tcar_remote_diagnose_exit"));

		if ("type = 3".equals(type)) {
			postEvent3(52, null);
		} else {
			postEvent(52, null);
		}
	}


	private void changePageWhenExitDiagnose() {

		DiagnoseUtils.getInstance().changeFragmentOnDiagnoseExit();
		setRemoteMaskShow(false);

	}
	@Override
	public RemotePerformClick getRemotePerformClick() {
		
		// Created on first use and then reused, so remote clicks and scrolls share one instance.
		if(remotePerformClick == null){
			remotePerformClick = new RemotePerformClick();
		}
		return remotePerformClick;
	}
	
	@Override
	public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {
		return remoteDiagInfo;
	}
	@Override
	public void SendFeedbackPageStreamMessage(String command, String value, int dataStreamindex,int number) {
		mDiagnoseDataBusinessUtil.SendFeedbackPageStreamMessage(command, value, dataStreamindex,number,mMessenger);
	}
	public boolean isServiceRunning(Context context, String name) {
		// Scans all running services for an exact class-name match and stops at the first one
		// found.
		boolean isRunning = false;// 用来判断Service是否启动

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);// 获得ActivityManager服务的对象
		// 获得系统中正在运行的服务，最多返回Integer.MAX_VALUE个数
		List<ActivityManager.RunningServiceInfo> listServiceInfos = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		// 循环遍历列表，寻找需要的service
		for (ActivityManager.RunningServiceInfo info : listServiceInfos) {
			// 获得该Service的组件信息， 包括 包名和类名
			ComponentName cName = info.service;
			// 类名一致则说明该service已经启动
			if (name.equals(cName.getClassName())) {
				isRunning = true;
				break; // 不用继续遍历了。
			}
		}
		return isRunning;
	}
	public void setIsDiagnoseFlagAfterMenuIsDisplay(boolean isDiagnoseFlagAfterMenuIsDisplay) {
		// Writing only on change has the same result as a plain assignment.
		if(this.isDiagnoseFlagAfterMenuIsDisplay != isDiagnoseFlagAfterMenuIsDisplay) {
			this.isDiagnoseFlagAfterMenuIsDisplay = isDiagnoseFlagAfterMenuIsDisplay;
		}
	}
	public boolean getIsDiagnoseFlagAfterMenuIsDisplay() {
		return isDiagnoseFlagAfterMenuIsDisplay;
	}
	@Override
	public void setIAutoDiagnoseListener(IAutoDiagnoseListener m_IAutoDiagnoseListener) {
		this.m_IAutoDiagnoseListener = m_IAutoDiagnoseListener;
	}
	@Override
	public void setIRemoteReportListener(IRemoteReportListener m_IRemoteReportListener) {
		this.m_IRemoteReportListener = m_IRemoteReportListener;
	}
	@Override
	public void setIUploadReportListener(IUploadReportListener m_IUploadReportListener) {
		this.m_IUploadReportListener = m_IUploadReportListener;
	}
	@Override
	public void setOnFragmentResultListenter(
			OnActivityResultListenter l) {
		// Same rule as setOnAcitivityCallback: null clears the listener only when the stored one
		// is not the fragment coming in.
		if (l != null || !isComingIn(onActivityResultListenter)) {
			this.onActivityResultListenter = l;
		}
	}

	/**
	 * The screen coming in registers before the leaving screen's view goes (androidx.fragment 1.5):
	 * a clear while the registered screen is the one in front and not yet resumed comes from the
	 * leaving screen and is let go.
	 */
	private boolean isComingIn(Object listener) {
		// True only when the listener is the container's current fragment and that fragment is not
		// yet resumed.
		Fragment front = getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
		return front != null && front == listener && !front.isResumed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MLog.i("LXM", "onActivityResult onActivityResultListenter is null="+onActivityResultListenter);
		// The login callback fires once and is then cleared, so a later login result cannot reach
		// it. If no callback is set, the result falls through to the fragment listener.
		if (requestCode==REQ_START_LOGIN_ACTIVITY_CODE ) {
			if(this.mLoginCallback!=null){
			   if(resultCode==RESULT_OK){
				  this.mLoginCallback.diagLoginSuccess(data);
				  this.mLoginCallback = null;
			   } else {
				  this.mLoginCallback.diagLoginFailure(data);
				  this.mLoginCallback = null;
			   }
			   return;
		  }
		}else if(requestCode == REQ_START_QRCODE_CAPTURE_ACTIVITY_CODE){
			if(resultCode == RESULT_OK){
				    // A QR result is hex-encoded and framed: 'AB' gives '4142', which is sent as
				    // '01414200'; a cancelled scan sends '00'. Both return without reaching the
				    // fragment listener.
				    String str = ByteHexHelper.bytesToHexString(data.getStringExtra("strRet").getBytes());
				    SendFeedbackMessage("93", "01" + str + "00", 3);
			}else{
			    SendFeedbackMessage("93", "00", 3);
			}
			return;
		}
		if(onActivityResultListenter != null){
			onActivityResultListenter.onFragmentResult(requestCode, resultCode, data);
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 执行点击车标动作, InitDiagnoseSetting用点击车标的方式不合适，借鉴该思路封装了 直接根据车型名称、版本号、serialno开始诊断
	 */
	private void directStartDiag(Bundle extras) {
		if (extras != null) {
			// A Chinese UI takes carname_zh, others take carname. A present vin_scan marks VIN
			// input, and a missing model means input type '0'.
			if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
				carName = extras.getString("carname_zh");
			} else {
				carName = extras.getString("carname");
			}
			areaID = extras.getString("areaId");
			packageId = extras.getString("softpackageid");
			mCurSN = PreferencesManager.getInstance(this).get("serialNo");
			mCurVerPos = 0;
			if (extras.getString("vin_scan") != null) {
				vin_scan = extras.getString("vin_scan");
				is_vin_input = true;
			} else {
				vin_scan = "";
				is_vin_input = false;
			}

			if (extras.getString("model") != null) {
				DiagnoseConstants.DIAG_INPUT_TYPE = extras.getString("model");
			} else {
				DiagnoseConstants.DIAG_INPUT_TYPE = "0";
			}

			// Versions matching the language are sorted highest first, and the first one starts.
			// With none, an AUTOSEARCH auto listener is told the connect failed, and the download
			// prompt shows.
			List<CarVersion> list = carIconUtils.getMatchedVersionListByLanguage(
					mCurSN, packageId);
			verlist = carIconUtils.getVerList(list);
			if (verlist != null) {
				Collections.sort(verlist, new SortRuleCollator());
				startCarDiagnose(mCurVerPos);
			} else {
				if (m_IAutoDiagnoseListener != null
						&& "AUTOSEARCH".equalsIgnoreCase(packageId)) {
					NLog.e("XEE","xee autosearch not down load");
					m_IAutoDiagnoseListener.connectDevice(false);
				}
				Tools.showNeedDownLoadVehiclesDialog(DiagnoseActivity.this, packageId);
			}
		}
	}

	private void startWaitTimer() {
		// Replaces any pending task; the new one fires after 2 * 60 * 1000 = 120000 ms.
		if (mTimer == null) {
			mTimer = new Timer();
		} else {
			if (mWaitTask != null) {
				mWaitTask.cancel();
			}
		}
		mWaitTask = new WaitTask();
		mTimer.schedule(mWaitTask, 2 * 60 * 1000);
	}

	private void CancelWaitTask(boolean bOutTime) {
		// Can run on the Timer thread, since it only posts what 1 to mHandler, where case 1 does
		// the UI work.
		Bundle bd = new Bundle();
		bd.putBoolean("OUTTIME", bOutTime);

		Message msg = new Message();
		msg.setData(bd);
		msg.what = 1;
		mHandler.sendMessage(msg);
	}
	public void startListerDiagnoseService() {
		// Posts MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID with arg1 = 1 after a one-second delay.
		Message msg = mHandler.obtainMessage(MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID, 1, 0);
		mHandler.sendMessageDelayed(msg, 1000);
	}
	public void showSelectVehiclesDialogFromVINIdentify(String[] vins,
			AdapterView.OnItemClickListener listener) {
		
		 
		// Empty entries are skipped. Ids with no local icon become placeholders marked not
		// downloaded, named by the raw id in both languages. The chooser cannot be cancelled.
		if (vins == null) {
			return;
		}
		List<CarIcon> carIcon = new ArrayList<CarIcon>();
		
		String sn = PreferencesManager.getInstance(mContext).get("serialNo");
		for (String str : vins) {
			if (!TextUtils.isEmpty(str)) {
				String softId = str.toUpperCase();
				CarIconUtils.getInstance(mContext);
				CarIcon car = CarIconUtils.getInstance(mContext).getCarIconBySoftId(sn, softId);
				if(car!=null){
					carIcon.add(car);
				}else{
					car = new CarIcon();
					car.setIsDownload(false);
					car.setSoftPackageId(str);
					car.setName(str);
					car.setName_zh(str);
					carIcon.add(car);
				}
			}
		}
		vinScanSelectVehieclesDialog = new VinScanSelectVehieclesDialog(mContext, carIcon,
				listener);
		vinScanSelectVehieclesDialog.setCancelable(false);
		vinScanSelectVehieclesDialog.show();
	}

	/**
	 * 在子线程中读取DPU硬件信息，结果通过mHandler回传
	 */
	void deviceConnectedCheck(final int isRemoteConnected) {
		if (MLog.isDebug) {
			MLog.i("LXM", "device Connected Check isRemoteConnected=" + isRemoteConnected);
		}
		// The hardware read runs off the main thread. The result comes back as
		// MESSAGE_DEVICE_CONNECTED_CHECK_ID: arg1 is 1 on success and 0 on failure, and arg2
		// carries isRemoteConnected through unchanged.
		new Thread() {
			@Override
			public void run() {
				if (CommonUtils.readDPUHardwareInfo(DeviceFactoryManager.getInstance().getCurrentDevice(),
						PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo", ""),
						PathUtils.getPackagePath())) {
					Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_CONNECTED_CHECK_ID, 1, isRemoteConnected);
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_CONNECTED_CHECK_ID, 0, isRemoteConnected);
					mHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * unbindDiagnoseServer finishes this dialog if it is still showing.
	 */
	public void setCurrentDialog(BaseDialog Dialog){
		this.currentDialog = Dialog;
	}
	public void setRemoteMaskShow(boolean isShow) {
		// Null-checked because the mask view exists only after onCreate has found it.
		if(layout_remote_mask!=null)
			layout_remote_mask.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	public void setIsRemoteCancelConnectBluetooth(boolean is) {
		this.m_isRemoteCancelConnectBluetooth = is;
	}
	
	@Override
	public int printData(String fileName) {
		return 0;
	}
	
	class SortRuleCollator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo obj1, CarVersionInfo obj2) {
			// Sorts the highest version first, by numeric value after removing 'V': 'V10.2' comes
			// before 'V9.8'. Each version must parse as a number once 'V' is removed.
			double verOne = Double
					.parseDouble(obj1.getVersion().replace("V", ""));
			double verTwo = Double
					.parseDouble(obj2.getVersion().replace("V", ""));
			if (verTwo > verOne) {
				return 1;
			}
			return -1;
		}
	}
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
	private void refrshGridViewColumns() {
	}

	@Override
	public void removeListener(long mId) {

	}

	@Override
	public int getActivityType() {
		return 1;
	}

	/**
	 * 关联蓝牙设备
	 */
	private void autoConnect() {
		// Uses the stored Bluetooth name and address. Success marks the device connected; failure
		// is ignored.
		String btName = PreferencesManager.getInstance(mContext).get("bluetooth_name");
		String address = PreferencesManager.getInstance(mContext).get("bluetooth_address");
		NLog.e("weige", "start AutoConnect mBtName=" + btName + " ,address=" + address);

		BluetoothHelpUtils.getInstance(mContext).autoConnectWithAddress(btName, address, new BTConnectCallback() {
			@Override
			public void onSucc(String address) {
				NLog.e("weige", "onSucc address=" + address);
				DiagnoseConstants.driviceConnStatus = true;
			}
			@Override
			public void onFailed(int errorCode) {
			}
		});
	}

 
	/**
	 * 获取当前车辆电压
	 */
	private void getCurrVehicleVotage() {
		// The reading arrives asynchronously through onDownloadBinListener as cmd 18.
		IPhysics disconnectDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
		DownloadBinUpdate dbu = new DownloadBinUpdate(onDownloadBinListener, disconnectDevice);
		dbu.getVehicleVoltage();
	}

	private void connetorDialog() {
		// The default reminder plays the warning sound.
		connetorDialog(true);
	}

	@Deprecated
	private void doChangeLinkMode() {
	
	}

}
