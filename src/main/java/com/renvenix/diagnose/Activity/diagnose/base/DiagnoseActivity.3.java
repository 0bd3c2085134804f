package com.renvenix.diagnose.Activity.diagnose.base;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.InputVinFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.OBDBufferFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteDownloadListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.report.ReportProduceTool;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DialogContentPrintUtil;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.utils.LogcatHelper;

public class DiagnoseActivity extends BaseActivity implements IFragmentCallback,InfaceFragmentParent {

    private Context mContext;
    private PowerManager mPowerManager = null;
    private PowerManager.WakeLock mWakeLock = null;
    private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;
    private DiagnoseDataLister mDiagnoseDataLister;
    private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;
    private CarIconUtils carIconUtils;
    private RelativeLayout layout_remote_mask;
    private DiagnoseWaitDialog mConnectWaitDialog;
    private IAutoDiagnoseListener m_IAutoDiagnoseListener;
    private PathUtils pathUtils;
    private PreferencesManager preferManager;
    private View slidingContanier;
    private TextView tvChatName;

    private boolean isDiagnoseFlagAfterMenuIsDisplay;
    private boolean isUSBChangeToBluetoothWaitState;
    DiagnoseEdgeParameters mDiagnoseEdgeParameters;

    public interface AfterDiagLoginCallback {
        void diagLoginSuccess(Object object);

        void diagLoginFailure(Object object);
    }

    private IRemoteDownloadListener mIRemoteDownloadListener;
    public IRemoteDownloadListener getmIRemoteDownloadListener() {
        return mIRemoteDownloadListener;
    }

    public void setmIRemoteDownloadListener(
            IRemoteDownloadListener mIRemoteDownloadListener) {
        this.mIRemoteDownloadListener = mIRemoteDownloadListener;
    }


    private RemoteDiagHandler mRemoteDiagHandler = null;
    /**
     * 诊断服务返回消息处理
     */
    private Messenger mMessenger ;

    private boolean errFromDiagnoseService;
    /**
     * 返回诊断服务的消息处理
     */
    public Messenger getDiagnoseActivityMsg() {
        return mMessenger;
    }

    public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness() {
        // Returns null until the data business helper exists.
        return mDiagnoseDataBusinessUtil != null ? mDiagnoseDataBusinessUtil
                .getDiagnoseUIDataBusiness()
                : null;
    }

    public DiagnoseDataBusinessUtil getDiagnoseDataBusinessUtil() {
        return mDiagnoseDataBusinessUtil;
    }

    private AfterDiagLoginCallback mLoginCallback;

    /**
     * Only the callback is stored. The context argument is not used here.
     */
    public void reqLoginDialogInDiagnosing(Context context, AfterDiagLoginCallback loginCallback) {
        mLoginCallback = loginCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复已保存的界面状态
        if (savedInstanceState != null) {
            // Dropping the saved state before super.onCreate keeps the framework from restoring
            // old fragments. It also makes every later savedInstanceState == null check true, so
            // the launch-intent routing and the sliding container lookup always run.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        preferManager = PreferencesManager.getInstance(mContext);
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
        // "power" is the value of Context.POWER_SERVICE.
        mPowerManager = (PowerManager) getSystemService("power");
        // 6 is PowerManager.SCREEN_DIM_WAKE_LOCK, which keeps the screen on, possibly dimmed,
        // during diagnosis.
        mWakeLock = mPowerManager.newWakeLock(6, "My Lock");
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            StringBuffer version = new StringBuffer(packageInfo.versionName);
            // Ensures a leading V, for example "2.1.0" becomes "V2.1.0", while "v2.1" is kept as
            // is.
            if (version.charAt(0) != 'V' && version.charAt(0) != 'v') {
                version.insert(0, 'V');
            }
            getDiagnoseRunningInfo().setAppVersion(version.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The extras are checked in a fixed order: soft_data first, then VIN_INFO, then write_vin.
        // Otherwise the icon screen opens with diagnose_flag, which may be null.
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
        mConnectWaitDialog = new DiagnoseWaitDialog(mContext, true,
                getResources().getString(R.string.common_title_tips), "", this);
        // The wait dialog cannot be dismissed by touch or back, so it stays until the code closes
        // it.
        mConnectWaitDialog.setCanceledOnTouchOutside(false);
        mConnectWaitDialog.setCancelable(false);
        mDiagnoseDataLister.setDiagnoseWaitDialog(mConnectWaitDialog);
        PreferencesManager.getInstance(mContext).put("launch_datastream_show_fragment", true);
        isDiagnoseFlagAfterMenuIsDisplay = false;
        isUSBChangeToBluetoothWaitState = false;
        WebRemoteHandler.getInstance().setDiagnoseCallback(this);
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
        // With no extras there is nothing to route, and the activity stays on whatever page is
        // current.
        if (intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras().getBundle("soft_data");
        if (bundle != null) {
            String diagnoseId = bundle.getString("diagnose_id");
            NLog.i("DiagLog", "diagnose_id:" + diagnoseId);
            if (diagnoseId != null) {
                // Ids are matched ignoring case. An unknown diagnose_id, or a missing one, does
                // nothing.
                if (diagnoseId.equalsIgnoreCase("thinkcar_fullscan")) {
                    NLog.i("DiagLog", "\u8df3\u8f6c\u81f3\u667a\u80fd\u8bca\u65ad");
                    // The jump is skipped when isDiagMessage reports true for OBDBufferFragment,
                    // so a repeated intent does not start the page twice.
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
                        // Unlike the other entries, the package id from the bundle is passed as
                        // the second argument instead of a fixed tag. Its type is stored as "2",
                        // the same as the OBD entry.
                        DiagnoseUtils.getInstance()
                                .DirectDiagnoseFragment(OBDBufferFragment.class.getName(),
                                        bundle.getString("SoftPackageId"), bundle);
                    }
                } else if (diagnoseId.equalsIgnoreCase("LaunchWebRemoteDiag")) {
                    NLog.i("DiagLog", "LaunchWebRemoteDiag");
                    // Type "3" is stored before branching. With package_id the web remote
                    // diagnosis starts; without it the technician side starts and the web remote
                    // flag is cleared.
                    PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "3");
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
        // The wake lock is acquired here and released in onPause, so it is held only while the
        // activity is in the foreground. Each acquire needs its matching release.
        mWakeLock.acquire();
        setEnableMultitasking(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        mWakeLock.release();
        setEnableMultitasking(false);
    }

    private BaseDialog currentDialog;
    @Deprecated
    private void diagnoseProgramReconnectDriver() {
        IPhysics physicsBase = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false);
        if (DeviceFactoryManager.getInstance().getLinkMode() == 0) {
            String show = String.format("%1$s: %2$s......", getResources().getString(R.string.connect_bluetooth_tip_message)
                    , PreferencesManager.getInstance(this).get("serialNo"));
            mConnectWaitDialog.updateMessage(show);
            if (m_IAutoDiagnoseListener != null) {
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
        // Status 0 is passed straight to exitDiagnoseRunning.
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
        DiagnoseRequest(action, true);
    }

    /**
     * 发送诊断请求到诊断服务
     */
    public void DiagnoseRequest(int action, boolean check) {
        // The request is dropped with no error when the listener has not been created.
        if (mDiagnoseDataLister != null) {
            mDiagnoseDataLister.request(action, check);
        }
    }

    boolean isCarzooBrackgroundDiag;

    /**
     * 解绑诊断服务
     */
    public void unbindDiagnoseServer() {
        NLog.d("DiagUnbind", "unbindDiagnoseServer ");
        if (currentDialog != null && currentDialog.isShowing()) {
            NLog.d("DiagUnbind", "currentDialog.dismiss");
            currentDialog.finish();
        }

        // Cloud vehicle data is built and uploaded for every identify value except 1.
        if (DiagnoseUtils.getInstance().getIdentify() != 1) {
            DiagnoseUtils.getInstance().initCloudVehiclesData();
            DiagnoseUtils.getInstance().uploadCloudData();
        }

        // TextUtils.isEmpty treats null and "" alike, so either falls back to
        // DiagnoseConstants.VIN_CODE.
        ReportProduceTool.getInstall().setVin(TextUtils.isEmpty(DiagnoseInfo.getInstance().getVin()) ?
                DiagnoseConstants.VIN_CODE : DiagnoseInfo.getInstance().getVin());
        ReportProduceTool.getInstall().setOdo(DiagnoseConstants.DIAG_ODO_DATA);
        ReportProduceTool.getInstall().setModel(DiagnoseInfo.getInstance().getModel());
        ReportProduceTool.getInstall().setYear(DiagnoseInfo.getInstance().getYear());
        ReportProduceTool.getInstall().clearReportProduceTool();

        // Clears the shared session state so the next diagnosis starts without this session's
        // type, report info, data stream list or link-mode flags.
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        DiagnoseUtils.getInstance().clearReportInfo();
        DiagnoseDataBusinessUtil.isEnterDiagnose = false;
        Constants.LAST_DATA_STREAM_LIST = null;
        MainActivity.setDiagFlag(false);

        mDiagnoseDataBusinessUtil.onUnbindDiagnoseServer();
        FullSystemScanHelpUtils.getInstance().release();
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false);
        DeviceFactoryManager.getInstance().setResetStatus(false);
        PreferencesManager.getInstance(mContext)
                .put("is_start_diagnoseactivity", false);
    }

    @Override
    public void SendEventData2DiagSoft(int type, byte[] bytes) {
        // replyTo lets the diagnose service answer through this activity's messenger. The payload
        // carries the event type and the raw command bytes.
        Message msg = Message.obtain(null, 29);
        msg.replyTo = getDiagnoseActivityMsg();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putByteArray("cmd", bytes);
        msg.setData(bundle);
        sendServerMessage(msg);
    }

    /**
     * Synchronized so sends from different threads go out one at a time. A missing service
     * messenger, or any send failure other than DeadObjectException, sets errFromDiagnoseService
     * and raises the exit dialog. DeadObjectException is only logged.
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
        if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
            tryDiagTime();
            Constants.StartDiagFlag = false;
        }
        isCarzooBrackgroundDiag = false;
    }

    private void exitDiagDialog(boolean needRemainServices) {
        // The dismiss broadcast goes out before the early return, so other open dialogs close even
        // when the exit dialog is already up.
        Intent intent = new Intent("android.intent.action.DIALOG_DISMISS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        // Returning here keeps a second exit dialog from stacking on one that is showing. Past
        // this point the next condition is always true.
        if (mExitDiagAlertDialog != null && mExitDiagAlertDialog.isShowing()) {
            return;
        }

        if (mExitDiagAlertDialog == null || !mExitDiagAlertDialog.isShowing()) {
            mExitDiagAlertDialog = new MessageDialog(mContext);
            mExitDiagAlertDialog.setCancelable(false);
            String disconnectTipsMessage = getString(R.string.connector_disconnect_tips_message);
            // A service error forces the single OK button even when needRemainServices is true.
            // The flag is cleared so the next dialog shows the normal disconnect text again.
            if (!needRemainServices || errFromDiagnoseService) {
                if (errFromDiagnoseService) {
                    disconnectTipsMessage = getString(R.string.toast_diagnoseservice_error);
                    LogcatHelper.saveDebug("debug_Service_err");
                    errFromDiagnoseService = false;
                }
                // On OK, unbinding and disconnecting always happen. Only the page reset is skipped
                // for a background diagnosis.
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
                // Unlike the OK path, the exit button skips unbinding and disconnecting as well
                // when isCarzooBrackgroundDiag is set.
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

    private MessageDialog mExitDiagAlertDialog;

    private void onExitDiag_OK() {
        // A diagnose status above 1 takes the local exit path: restore the main view and clear the
        // back stack. Any other status is handed to the remote handler.
        if (getDiagnoseRunningInfo().getDiagnoseStatue() > 1) {
            //退出诊断,首先恢复主界面窗口的可见性
            regainMainView();

            //清空回退栈
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                try {
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry.
                    // The try guards against the IllegalStateException the fragment manager throws
                    // after state is saved.
                    this.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An exit while on the VIN input page resets the current fragment name so the next
            // entry starts as a traditional diagnosis.
            if (InputVinFragment.class.getName().equals(DiagnoseUtils.getInstance().getCurrentFragmentName())) {
                DiagnoseUtils.getInstance().setCurrentFragmentName(DiagnoseUtils.TRADITION_DIAG);
            }
            changePageWhenExitDiagnose();

            return;
        }

        mRemoteDiagHandler.handlerStatue(109);
    }
}
