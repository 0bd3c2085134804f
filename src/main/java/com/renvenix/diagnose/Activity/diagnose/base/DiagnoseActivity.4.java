package com.renvenix.diagnose.Activity.diagnose.base;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.license.EasyDiag4DiagnoseAuthLogic;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SelectMessageDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DialogContentPrintUtil;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.physics.utils.MLog;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import org.simple.eventbus.EventBus;

public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent {

    private Context mContext;
    private DiagnoseWaitDialog mConnectWaitDialog;// 连接等待框
    private boolean isDemoNoBu = false;

    
    private MessageDialog mExitDiagAlertDialog = null;// 断开提示信息框
    private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;
    private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;

    private IAutoDiagnoseListener m_IAutoDiagnoseListener;
    private String carName;// software name
    public boolean isShowExitDiagSelect = false;

    private Long diagStartTime;// 本次诊断开始时间
    /**
     * true:表示已输入VIN
     */
    private boolean is_vin_input;
    private String vin_scan;
    private ResultFromAutoSearch mResultFromAutoSearch;
    private String packageId, areaID;
    private String mCurSN;
    
    private ArrayList<CarVersionInfo> verlist;
    private String[] mVinArray;// VIN select Vehicles
    private PathUtils pathUtils;
    private SoundPool soundPool;
    private int streamId;
    private int soundId;
    private boolean bShowDontForgetConneter;
    // 通过VIN车型选择列表项的选择对话框
    private VinScanSelectVehieclesDialog vinScanSelectVehieclesDialog;

    private final BroadcastReceiver mReceiver;

    private boolean onLineCfgValid = false;

    private Timer mTimer = null;



    private void onConnterDialog_ok()
    {
        isShowExitDiagSelect = false;
        if (getDiagnoseUIDataBusiness() != null) {
            // The business layer's dialogs are re-enabled only once the user acknowledges the
            // connector warning.
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        // play returns 0 when it fails, so only a positive streamId refers to a live loop.
        // Resetting it to 0 makes later checks skip pause.
        if (streamId > 0) {
            soundPool.pause(streamId);
            streamId = 0;
        }
        bShowDontForgetConneter = false;
    }

    private void connetorDialog(boolean isAllowPlay) {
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
        if (!isAllowPlay) {
            return;
        }
        // The SoundPool is created on first use only, and that first play happens in the load
        // callback, because a sound cannot be played before loading completes. Later calls reuse
        // the loaded soundId and play at once.
        if (soundPool == null) {
            soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
            soundId = soundPool.load(this, R.raw.warning, 0);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Pausing any stream still running keeps two loops from overlapping when the
                    // dialog is shown again.
                    if (streamId > 0) {
                        soundPool.pause(streamId);
                    }
                    if (!Tools.isSupportSpeech(mContext)) {
                        // Loop count -1 repeats the warning until the stream is paused in
                        // onConnterDialog_ok. Devices that support speech never get the tone.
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

        // These static flags outlive the activity, so they are cleared before anything below can
        // throw.
        DiagnoseDataBusinessUtil.skippedBrandSelect = false;// 复位brand跳过全局标志
        DiagnoseDataBusinessUtil.skippedModelSelect = false;

        try {
            // This must match the registration in registerBroadcastReceiver.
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
        // Release has its own try block so the SoundPool is still freed when the earlier teardown
        // steps throw.
        try {
            if (soundPool != null) {
                soundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogContentPrintUtil.removeOnClickPrintListener();
    }




    private void registerBroadcastReceiver() {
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
        registerReceiver(mReceiver, filter);
    }

    /**
     * 设备连接失败时，进入车型图标选择或通知自动诊断监听
     */
    private void endDiagnoseWhenConnectFailed() {
        NLog.i("ykw", "设备连接失败处理逻辑:" + m_IAutoDiagnoseListener);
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
        // In status 1 the alert is closed but no exit dialog is shown.
        if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
            return;
        }
        if (MLog.isDebug) {
            MLog.d("LXM", "-------doDisconnectedActionInDiagnoseStatus-------------");
        }
        // This preference decides whether the exit dialog keeps the diagnose services running
        // after the disconnect.
        if (PreferencesManager.getInstance(mContext).get(
                "is_need_remain_diagnose_services_with_disconnect", false)) {
            exitDiagDialog(true);
        } else {
            exitDiagDialog(false);
        }

    }
    private void jumpEOBDFromAutoSearch() {
        // Diagnose flags are cleared before navigating, so the new diagnosis starts from a
        // non-diagnosing state.
        MainActivity.setDiagFlag(false);
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        // This overwrites the packageId field, so later code sees EOBD2 as the current package.
        packageId = "EOBD2";
        Tools.gotoDiagnoseByVINModel(this, PreferencesManager.getInstance(mContext).get(
                "serialNo"), packageId);
    }




    private void vinCarDiag() {
        MainActivity.setDiagFlag(false);
        setIsDiagnoseFlagAfterMenuIsDisplay(false);
        // A single entry is used directly as the package id, upper-cased, unless it is empty or
        // the literal text "null". Example: ["eobd"] becomes "EOBD".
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
                            if (vinScanSelectVehieclesDialog != null) {
                                vinScanSelectVehieclesDialog.dismiss();
                            }
                            CarIcon car_icon = (CarIcon) adapterView
                                    .getItemAtPosition(position);
                            // In the multi-match case the serial number comes from the chosen
                            // CarIcon, not from the stored "serialNo" preference.
                            packageId = car_icon.getSoftPackageId();
                            DiagnoseUtils.getInstance().updateAutoSearchResultToVinDao(
                                    mResultFromAutoSearch, packageId);

                            Tools.gotoDiagnoseByVINModel(DiagnoseActivity.this,
                                    car_icon.getSerialNo(), packageId);
                        }
                    });
            LoadDialog.dismiss(mContext);
        } else {
            // When no usable match exists, the global VIN is cleared and the device is
            // disconnected before falling back to the car icon page.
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
        // The demo program is recognised by its display name in three languages or by the HD_DEMO
        // package id. It never takes the bin-version path below.
        if (name.equalsIgnoreCase("Demo") || name.equalsIgnoreCase("演示程序")
                || name.equalsIgnoreCase("演示程式") || "HD_DEMO".equals(packageId)) {
            if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
                    && !Constants.FactoryPattern) {
                Long diagStartTime = System.currentTimeMillis();
                PreferencesManager.getInstance(mContext).put("diagStartTime",
                        diagStartTime.longValue());
                Constants.StartDiagFlag = true;
            }

            // With diagnose status 2 or higher, and neither web remote nor speech active, the user
            // may run the demo without the device. Input type "2" skips the question and
            // disconnects at once.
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
                            // Declining keeps the device and connects with mode 0, where the
                            // non-demo path uses -1.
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

        // Globals are written first because the bin-version check continues the launch from them,
        // not from these arguments.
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
        if (pathUtils == null || verlist == null || mCurSN == null) {
            return;
        }
        // Only the upper bound is checked before indexing verlist.
        if (selectedVersion >= verlist.size()) {
            return;
        }

        String soft_version = verlist.get(selectedVersion).getVersion();// 版本号
        String path = pathUtils.getSoftLibPath(mContext, mCurSN, packageId, soft_version);
        String version_path = pathUtils.getVersionPath(mContext, mCurSN,
                packageId, soft_version);// 所选版本包的路径


        // 根据FunPara.so支持的功能类型设置AUTOSEARCH进入参数
        if ("AUTOSEARCH".equalsIgnoreCase(packageId)) {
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
        // An empty library path means the version package was not found for this serial. The
        // dialog's confirm only closes it.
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
                // Running info must be filled before showSelectDialog, which reads
                // getDiagnoseRunningInfo for the demo status check.
                setDiagnoseRuningInfo(selectedVersion);// 设置诊断流程的信息

                NLog.i("ykw", "path=" + path);
                showSelectDialog(carName, path, verlist.get(selectedVersion).getLanguage(), false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setDiagnoseRuningInfo(int selectedVersion) {
        DiagnoseRunningInfo diagnoseRunningInfo = getDiagnoseRunningInfo();
        diagnoseRunningInfo.setCarSoftName(carName);
        diagnoseRunningInfo.setSerialNum(mCurSN);
        diagnoseRunningInfo.setSoftPackageid(packageId);
        diagnoseRunningInfo.setAreaID(areaID);
        diagnoseRunningInfo.setSoftVersion(verlist.get(selectedVersion).getVersion());
        // The software language is recorded as the country code of the default locale, not the
        // language code.
        diagnoseRunningInfo.setSoftLan(Locale.getDefault().getCountry());
        // The VIN is stored only when one was entered; otherwise the earlier value stays.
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
        // Event 546 announces the library path before the trial check, so it is posted even when
        // the launch is refused below.
        CommonEvent object = CommonEvent.getSimpleEvent(546);
        Bundle bundle = new Bundle();
        bundle.putString("softPath", path);
        object.setData(bundle);
        EventBus.getDefault().post(object);

        boolean bu_flag = true;
        if (PreferencesManager.getInstance(mContext).get("tryFlag", false)
                && !Constants.FactoryPattern) {
            diagStartTime = System.currentTimeMillis();
            // In trial mode outside factory mode, a launch is refused and the activity finishes
            // when less time has passed since tryFlagStartTime than the stored totalDiagTime.
            // Example: start 1000, total 5000, now 3000 gives 2000 < 5000, so it is refused.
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
        List diagnoseEdgeLogicChainList =
                mDiagnoseDeviceConnectManager
                        .buildDiagnoseEdgeLogicChain(mContext);
        if (MLog.isDebug) {
            MLog.d("LXM", "find diagnoseEdgeLogicChainList use " + (System.currentTimeMillis()
                    - curTime) + " ms");
        }
        NLog.d("LXM", "diagnoseEdgeLogicChainList.size(): " + diagnoseEdgeLogicChainList.size());

        // The diagnose service is bound only after authentication succeeds; a failure closes the
        // activity. diagnoseStart must follow diagnoseInit, which supplies the callback.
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
}
