/*
 * Install-device screen whose next button routes by a target type read from the arguments. For
 * TYPE_EOBD it shows a loading dialog, starts DiagnoseWaitUtils with diagType eobd2 and diagModel
 * 0, and waits for EventBus results: event 48 leads into getToEOBD, which downloads the EOBD2
 * software, offers an upgrade or starts DiagnoseActivity; events 49 and 54 show exit dialogs; and
 * 52 closes the screen. Any other type opens VehicleInfoVINActivity with the same type and
 * finishes. Events 17, 18 and 19 store a per-serial, per-package upgrade flag in preferences that
 * getToEOBD reads.
 */
package com.renvenix.diagnose.activity.installdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.software.UpgradeManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.golocar.R;
import com.hw.golocar.utils.DeviceUtils;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InstallDeviceFragment extends TSFragment {
    /**
     * Stays 1 (TYPE_FULLSCAN) only when there are no arguments; onCreate overwrites it otherwise.
     */
    private int targrtType=1;

    public static final String TARGET_MODEL_TYPE = "targetmodeltype";
    public static final int TYPE_BINDVIN = -1;
    /**
     * 标准OBD读故障码
     */
    public static final int TYPE_EOBD = 0;
    /**
     * 全车读故障码
     */
    public static final int TYPE_FULLSCAN = 1;
    /**
     * 远程车辆绑定
     */
    public static final int TYPE_REMOTE = 2;
    /**
     * diagModel and diagType must match the Bundle of events 48, 49 and 54 for this screen to
     * react; the same pair is passed to startDiag.
     */
    private String diagModel = "0";
    private String diagType = "eobd2";
    private String mSoftPackageId = "EOBD2";

    /**
     * Empty until getToEOBD reads it from preferences, so upgrade events handled before that write
     * flag keys without a serial.
     */
    private String serialNo="";
    /**
     * 获取片段
     */
    public static InstallDeviceFragment newInstance(Bundle bundle) {
        InstallDeviceFragment fragment = new InstallDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so arguments without TARGET_MODEL_TYPE select
        // TYPE_EOBD rather than the field's default.
        if (getArguments() != null)
            targrtType = getArguments().getInt(TARGET_MODEL_TYPE);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.install_device);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_install_device;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick(R.id.install_device_next)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.install_device_next) {
            if (FastClickUtil.isFastClick())
                return;
            // The EOBD path stays on this screen; the next step comes from events handled in
            // receiveEvent.
            if (targrtType == TYPE_EOBD) {
                showCenterLoading(getString(R.string.common_loading_tips));
                DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel);
                return;
            }

            // TYPE_FULLSCAN, TYPE_REMOTE, TYPE_BINDVIN and any other value go to the VIN screen,
            // which receives the type, and this screen closes.
            Intent vinactivity = new Intent(getActivity(), VehicleInfoVINActivity.class);
            vinactivity.putExtra(TARGET_MODEL_TYPE,targrtType);
            startActivity(vinactivity);
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    }

    @Override
    public void showCenterLoading(String msg) {
        // Does nothing when mCenterLoadingDialog is null.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(msg, true);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent eventBusMsg) {
        if (eventBusMsg != null) {
            NLog.i("ykw","install device fragment eventbus 监听:"+eventBusMsg.getEventType());
            // Events not marked successful are ignored entirely.
            if (eventBusMsg.isSuccessful()) {
                int eventType = eventBusMsg.getEventType();
                switch (eventType) {
                    case TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL:
                        NLog.i("ykw","install device fragment 蓝牙连接取消");
                        hideCenterLoading();
                        break;
                    case 54:
                        // An event raised for another diagnosis model or type is skipped; return
                        // here has the same effect as break.
                        if (isNeedDiag(eventBusMsg)) {
                            return;
                        }
                        NLog.i("ykw","install device 读取接头信息失败,复位");
                        hideCenterLoading();
                        String exitdialog_message = getString(R.string.readinfo_failed_dialog_message);
                        final MessageDialog exitdialog = new MessageDialog(getActivity());
                        // The dialog cannot be cancelled, and the listener given to its button
                        // does nothing here.
                        exitdialog.setCancelable(false);
                        exitdialog.setAlphaOnClickListener(R.string.exitbtn, true, (v) -> {
                        });
                        exitdialog.setMessage(exitdialog_message);
                        exitdialog.show();
                        break;

                    case 49:
                        if (isNeedDiag(eventBusMsg)) {
                            return;
                        }
                        hideCenterLoading();
                        String message = getString(R.string.exit_dialog_message);
                        final MessageDialog exitDialog = new MessageDialog(getActivity());
                        exitDialog.setCancelable(false);
                        exitDialog.setAlphaOnClickListener(R.string.exitbtn, true, (v) -> {
                        });
                        exitDialog.setMessage(message);
                        exitDialog.show();
                        break;
                    case 52:
                        NLog.i("ykw","install device 退出诊断时该界面一起退出");
                        // Closes the hosting activity together with the exiting diagnosis.
                        getActivity().finish();
                        break;
                    case 48:
                        if (isNeedDiag(eventBusMsg)) {
                            return;
                        }
                        hideCenterLoading();
                        Log.i("ykw","开始跳转eobd,模式0-----");
                        getToEOBD();
                        break;

                    // Events 18 and 19 both record no upgrade. Example: serial ABC gives the key
                    // tcar_software_has_upgradeABCEOBD2.
                    case 18://检测结束，记录无升级
                    case 19:
                        PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + mSoftPackageId, false);
                        break;
                    case 17://检测到升级包，记录是否需升级
                        List<X431PadDtoSoft> infos = (List<X431PadDtoSoft>) eventBusMsg.getData();
                        // A null or empty list under event 17 still records false, so only a
                        // non-empty list marks an upgrade.
                        if (infos != null && infos.size() > 0) {
                            PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + mSoftPackageId, true);
                        } else {
                            PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + mSoftPackageId, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * @param eventBusMsg
     * @return true不需要 OBD 页面, false 需要obd页面
     */
    private boolean isNeedDiag(CommonEvent eventBusMsg) {
        Bundle bundle = (Bundle) eventBusMsg.getData();
        String model = bundle.getString("diagModel");
        String type = bundle.getString("diagType");
        NLog.i("ykw","model-----" + model + ",type:" + type+"\n"+" diagModel:"+diagModel+",diagType:"+diagType);
        // Example: with this fragment's 0 and eobd2, an event Bundle of diagModel 0 and diagType
        // eobd2 gives false and is handled, while diagModel 1 or a missing diagType gives true.
        // The event data must be a non-null Bundle, or the cast or getString fails.
        if (model == null || type == null || !model.equals(diagModel) || !type.equals(diagType)) {
            return true;
        }
        return false;

    }

    /**
     * Reads the serial from preferences, then chooses between downloading EOBD2, offering its
     * upgrade and starting diagnosis, based on local CarIcon data.
     */
    private void getToEOBD() {
        if (getActivity() != null) {
            serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
            CarIcon carIcon = CarIconUtils.getInstance(getActivity()).
                    getCarIconBySoftId(serialNo, mSoftPackageId);
            // A known icon whose vehicle path file is gone forces a download; a null icon falls
            // through to the final else, which also downloads.
            if (carIcon != null
                    && !(new File(carIcon.getVehiclePath()).exists())) {
                goToDownload();
                return;
            }
            List<CarVersion> carVersions = CarIconUtils.getInstance(getActivity()).getMatchedVersionListByLanguage(serialNo, mSoftPackageId);
            // Diagnosis starts only with a non-empty version list and an icon marked downloaded.
            if (carVersions != null && carVersions.size() > 0 && carIcon != null && carIcon.getIsDownload()) {
                // Defaults to false when no upgrade event has stored the key yet.
                boolean isupgrade = PreferencesManager.getInstance(getActivity()).get("tcar_software_has_upgrade" + serialNo + mSoftPackageId, false);
                if (isupgrade) {
                    showUpgradeDiaglog();
                } else {
                    startEOBDDiagnose();
                    // The upgrade check is started only after the diagnosis screen is launched,
                    // and only when DeviceUtils.hasInternet is true.
                    if (DeviceUtils.hasInternet(getActivity())) {
                        UpgradeManager.getInstance(getActivity()).startRequest(serialNo, mSoftPackageId, true, true);
                    }
                }
            } else {
                goToDownload();
            }
        }
    }

    /**
     * The diagnosis screen receives a nested Bundle under soft_data with a fixed diagnose_id and
     * model 0; it is started through the activity, so no result returns here.
     */
    private void startEOBDDiagnose() {
        Intent diagIntent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle data = new Bundle();
        data.putString("diagnose_id", "thinkcar_obd");
        data.putString("diag_model", "0");
        diagIntent.putExtra("soft_data", data);
        getActivity().startActivity(diagIntent);
    }

    /**
     * Request code 100 is what onActivityResult matches to start diagnosis after the download.
     */
    private void goToDownload() {
        Intent downintent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        downintent.putExtra("softPackageID", mSoftPackageId);
        startActivityForResult(downintent, 100);
    }

    /**
     * Confirm downloads the new software, while the other button starts diagnosis on the installed
     * version.
     */
    private void showUpgradeDiaglog() {
        final MessageDialog updiaglog = new MessageDialog(getActivity());
        updiaglog.setCancelable(true);
        updiaglog.setAlphaOnClickListener(R.string.confirm, true, (v) -> {
            goToDownload();
        });
        updiaglog.setBetaOnClickListener(R.string.cancel_img, true, (v) -> {
            startEOBDDiagnose();
        });
        updiaglog.setMessage(getString(R.string.software_has_upgrade));
        updiaglog.show();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UpgradeManager singleton when this screen is destroyed.
        UpgradeManager.getInstance(getActivity()).release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A download that ends without RESULT_OK leaves the user on this screen; only code 100
        // with RESULT_OK starts diagnosis.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {

            case 100:
                startEOBDDiagnose();
                break;
            default:
                break;

        }
    }

}
