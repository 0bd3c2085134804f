package com.renvenix.diagnose.Activity.diagnose.base;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemScanResultFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.ndk.getDecryptData;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.physics.DPULinkSettingsInformation;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.MLog;
import com.renvenix.socket.model.FeedbackDiagControler;
import com.renvenix.socket.model.TechnicianInfo;
import com.renvenix.x431.diag.R;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

public class DiagnoseActivity extends BaseActivity implements  IFragmentCallback, InfaceFragmentParent {
    private CarIconUtils carIconUtils;
    private DiagnoseWaitDialog mConnectWaitDialog;
    private Context mContext;
    private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;
    private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;
    private IAutoDiagnoseListener m_IAutoDiagnoseListener;
    private String packageId;
    private Messenger mMessenger;
    private Handler mHandler;
    private RemoteDiagRunningInfo remoteDiagInfo = null;


    /**
     * 从index处读取4字节，按无符号大端转为long
     */
    private long bytes4ToLong(byte[] encryptedData, int index) {
        // Four zero bytes go in ahead of the data so the 8-byte big-endian read treats the 4 data
        // bytes as unsigned. The result is always between 0 and 2^32-1, and 00 01 00 00 reads as
        // 65536. Reading past the end of the array throws ArrayIndexOutOfBoundsException.
        ByteBuffer buf = ByteBuffer.allocate(8);
        for (int i = 0; i < 4; i++) buf.put((byte) 0);
        for (int i = index; i < index + 4; i++) buf.put(encryptedData[i]);
        buf.flip();
        return buf.getLong();

    }

    private boolean onLineCfgValid;

    private void doSthForOnLineCfg() {


        // The flag is cleared first, so every early return and every exception leaves the config
        // marked invalid.
        onLineCfgValid = false;
        String filePath = carIconUtils.getVehiclePathBySoftId(getDiagnoseRunningInfo().getSerialNum(), getDiagnoseRunningInfo().getSoftPackageid());
        if (filePath.isEmpty()) return;

        // On API 19 and below the online config is never loaded and the flag stays false.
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
            // The key comes from the parent soft package id, and the serial number is passed
            // alongside the file bytes and length.
            byte[] cfgData = new getDecryptData().getDecryptData(key, getDiagnoseRunningInfo().getSerialNum(), cfgDataFile, cfgDataFile.length);

            // Bytes 4 to 7 of the decrypted data hold the expiry time in seconds, compared against
            // the current epoch seconds.
            long time = bytes4ToLong(cfgData, 4);
            long timeStamp = System.currentTimeMillis() / 1000L;

            // The check is strict, so a file whose expiry equals the current second still counts
            // as valid. An expired file is deleted, so the next call returns at the null read.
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
        // A null or empty library path is logged and nothing starts; no dialog or global is
        // touched.
        if (liB_path == null || liB_path.equals("")) {
            NLog.e("qtn", "activity diag path: " + liB_path);
            return;
        }
        // This collapses doubled separators, so "a//b" becomes "a/b", before the path goes into
        // the bundle and the globals.
        liB_path = liB_path.replaceAll("//", "/");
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

        // The diag info and the global flags are reset before any start message is sent, so an
        // earlier all-scan report is not shown for this run.
        DiagnoseUtils.getInstance().initDiagInfo(liB_path, mHandler, m_IAutoDiagnoseListener);
        DiagnoseConstants.IS_Diglog_bottom = true;
        Constants.ALLSCAN_REPORT_ISSHOW = false;
        Constants.ALLSCAN_REPORT_BUNDLE = null;
        //web端远程技师时,发送远程配置消息
        if (TechnicianInfo.isWebTech) {
            sendWebTechRemoteConfig();
        }

        if (DiagnoseConstants.driviceConnStatus == false) {

            LoadDialog.dismiss(mContext);
            // With no device connected, only a library path containing "DEMO" in any case may
            // start. Locale.ENGLISH keeps the upper-casing independent of the device language.
            if (!liB_path.toUpperCase(Locale.ENGLISH).contains("DEMO")) {
                // A non-demo start stops here, and the full-system-scan setup below is skipped.
                mHandler.sendEmptyMessage(20503);
                return;
            } else {
                // Demo mode has no vehicle to read, so the voltage is fixed at 12.
                DiagnoseConstants.CurrentVehicleVoltage = "12"; // 模拟模式下默认电压12
                // 弹出对话框
                sendCustomDialog("100", "90",
                        getString(R.string.custom_diaglog_title),
                        getString(R.string.common_loading_tips),
                        12);
                DiagnoseConstants.DIAGNOSE_LIB_PATH = liB_path;
                DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
                Message message = Message.obtain(null, 1);
                // The demo start sets replyTo so the service can answer this messenger. The
                // connected start below does not set it.
                message.replyTo = mMessenger;
                //传递诊断bundle数据
                message.setData(bundle);
                sendServerMessage(message);
            }
        } else {

            // The loading dialog is only shown for manual diagnosis; auto and OBD diagnosis report
            // through their own listener.
            if (!DiagnoseUtils.getInstance().isAutoDiagnose() && !DiagnoseUtils.getInstance().isOBD_diagnsoe()) {
                sendCustomDialog("100", "90",
                        getString(R.string.custom_diaglog_title),
                        getString(R.string.common_loading_tips),
                        12);
            }
            DiagnoseConstants.DIAGNOSE_LIB_PATH = liB_path;
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
            // AUTOSEARCH never reads the voltage. Otherwise the reading needs both the preference
            // and a device boot version that supports it.
            if (!this.getDiagnoseRunningInfo().getCarSoftName().equalsIgnoreCase("AUTOSEARCH")) {
                if (PreferencesManager.getInstance(getApplicationContext()).get("enable_vehicle_voltage", false) && DownloadBinUpdate.IsSuppVehicleVotageByReadBootVersion(DeviceFactoryManager.getInstance().getCurrentDevice(), PreferencesManager.getInstance(this).get("serialNo"), PathUtils.getPackagePath(), "V1.22.006"))
                { // 检查是否启用电压获取
                    this.getCurrVehicleVotage();
                    try {
                        // This blocks the calling thread for 100 ms so the voltage reading has
                        // time to fill CurrentVehicleVoltage before the toast. If it is still
                        // empty, no toast is shown.
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(DiagnoseConstants.CurrentVehicleVoltage)) {
                        NToast.longToast(mContext, getString(R.string.current_vehicle_voltage) + DiagnoseConstants.CurrentVehicleVoltage + "V");
                    }
                }
            }
            // The link-mode information is sent before the start message, and the loading dialog
            // is only dismissed after the start message is sent.
            mDiagnoseDeviceConnectManager.sendServerMessageWithDeviceLinkmodeInformation();
            Message message = Message.obtain(null, 6);
            //传递诊断bundle数据
            message.setData(bundle);
            sendServerMessage(message);
            LoadDialog.dismiss(mContext); //关闭加载框
        }

        // Input type "5" is a full-system scan. Dialogs from the UI data layer are suppressed so
        // they do not cover the scan result page.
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
        DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        MainActivity.setRemoteFlag(true);
        DiagnoseUtils.getInstance().clearDiagInfo();

        // Identity 1 is written to DiagnoseUtils, the running info and DiagnoseConstants together,
        // and these must stay in agreement.
        DiagnoseUtils.getInstance().setIdentify(1);
        getDiagnoseRunningInfo().setDiagnoseStatue(1);
        DiagnoseConstants.setDiagIdentity(1);

        remoteDiagInfo = new RemoteDiagRunningInfo();
        remoteDiagInfo.setLan(LangManager.getCountry());
        remoteDiagInfo.setUserID(PreferencesManager.getInstance(mContext).get("user_id"));
        request(40033, true);

        initRemoteDiagHandler();

        // This runs after initRemoteDiagHandler so pushed feedback data goes to the handler that
        // is current for the remote session.
        FeedbackDiagControler.getInstance().setHandler(mHandler); // 给推送数据设置Handler
    }


    @Override
    public void launchRemoteDiag(int diagIdentify) {
        // Only identity 1 records the process and connects to the stored remote host. Other
        // identities start straight from the remote soft bundle.
        if (diagIdentify == 1) {
            DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        }
        MainActivity.setRemoteFlag(true);
        DiagnoseUtils.getInstance().clearDiagInfo();
        DiagnoseUtils.getInstance().setIdentify(diagIdentify);
        LoadDialog.dismiss(mContext);
        getDiagnoseRunningInfo().setDiagnoseStatue(diagIdentify);
        getRemoteDiagRunningInfo().setRomote_diag_start_time(String.valueOf(System.currentTimeMillis() / 1000l));
        DiagnoseConstants.setDiagIdentity(diagIdentify);
        initRemoteDiagHandler();
        showRemoteDialog(1);
        if (diagIdentify == 1) {
            String serverIP = PreferencesManager.getInstance(mContext).get("device_remote_host_ip", "");
            // Missing preferences give an empty host, port 0 and an empty domain. startRemoteTech
            // decides whether these are usable, and if not, request 20014 is sent.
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
        mDiagnoseDataBusinessUtil.removeOnDataUpdatekListener();
        // Without a callback, onKeyDown skips the fragment hook and goes straight to the
        // remote-exit and default handling.
        mDoneCallback = null;
    }

    @Override
    public void setMainTitle(String title) {
        setTitle(title);
    }

    private boolean isGoloPanelExpanded;
    private MessageDialog mDialog = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MLog.d("RBV", "DiagnoseActivity onKeyDown start");
        // Order matters. An expanded panel during remote diagnosis blocks Back first. Then the
        // current fragment callback may consume the key. Only after that does a remote session
        // with an empty back stack ask to exit.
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
        // This guard keeps repeated Back presses from stacking exit dialogs.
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

        Message message = Message.obtain(null, 99);
        message.replyTo = mMessenger;
        // A null param still sends message 99, just without a data bundle.
        if (null == param) {
            sendServerMessage(message);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("json", param);
            message.setData(bundle);
            sendServerMessage(message);
        }
    }

    private OnKeyDownListenter mDoneCallback = null;

    @Override
    public void connectDrive(int diagVersion, String libPath, String language) {

        // The path and language are stored even when diagnosis is refused below, so a later
        // reconnect can reuse them.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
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
            // The auto-diagnose listener is told the connection failed, so it does not wait on a
            // device.
            if (null != m_IAutoDiagnoseListener) {
                m_IAutoDiagnoseListener.connectDevice(false);
            }
            return;
        }
        int linkModeType = 0;
        String title = "";
        //每次进入此接口，都需要检测连接状态
        if (DiagnoseConstants.driviceConnStatus) {
            IPhysics mPhysics = DeviceFactoryManager.getInstance().getCurrentDevice();
            // A connected flag with no current device is reported to the handler and nothing else
            // is done.
            if (null == mPhysics) {
                Message msg = mHandler.obtainMessage(20502, 0, 0);
                mHandler.sendMessage(msg);
                return;
            }
            String deviceNameStr = mPhysics.getDeviceName();
            String serialNo = PreferencesManager.getInstance(this).get("serialNo");
            linkModeType = DeviceFactoryManager.getInstance().getLinkMode();
            // The existing link is reused only if it matches the configured device. Bluetooth
            // needs the device name to equal the saved serial, WiFi needs the serial's WiFi
            // switch, and the serial port needs its switch. On a mismatch the Bluetooth link is
            // dropped and a new device manager is created.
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
                // OBD diagnosis with a listener shows the text through the listener. Other auto
                // diagnosis shows nothing. Only manual diagnosis opens the wait dialog.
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
        if (linkModeType == 0) {

            String serialNo = PreferencesManager.getInstance(this).get("serialNo");
            // A state-3 link on a device that is a truck-only unit, rather than car plus heavy
            // duty, is torn down and recreated. Any other state-3 link is checked in place with
            // mode 1.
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
            // This is reached for a new connection and for a recreated truck-only link.
            setAutoConnBluetooth();
        } else if (linkModeType == 3) {
            String message = String.format(
                    "%1$s: %2$s......",
                    getResources().getString(
                            R.string.connect_dpu_device_with_usb_tip_message),
                    PreferencesManager.getInstance(mContext).get("serialNo"));
            // The USB branch never shows the wait dialog itself; only the listener gets the text.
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
}
