/*
 * Holds one shared diagnosis session: which diagnosis mode and fragment the diagnosis activity
 * shows, and the vehicle report record (mDiagCarInfo) built for that session. setDiagnoseActivity
 * has to run first, because most methods use the activity and preferManager it stores.
 * initDiagInfo starts a session and fills the record, VIN, mileage and vehicle-selection events
 * add to it, and uploadCloudData uploads it as TC and/or CCC reports, then usually wipes it
 * through clearDiagInfo. State is also shared through mutable static fields of DiagnoseConstants
 * and MainActivity's flags, which many branches read. Other helpers return start-up result codes
 * for AI and auto-search entry, start VIN or plate scans, and resolve package IDs to downloaded
 * dedicated or general packages.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.common.tools.MyTools;
import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.CloudDiagnose.AutoCodePresenter;
import com.renvenix.diagnose.Activity.CloudDiagnose.CloudReportUploadUtils;
import com.renvenix.diagnose.Activity.CloudDiagnose.VinByPlatePresenter;
import com.renvenix.diagnose.Activity.diagnose.fragment.AIDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoIMDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoWriteVinDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.InputVinFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.OBDBufferFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.RepariRecordFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehiclesInfoCheckFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehiclesInfoFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoCodeResult;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.ISelectSNCallback;
import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.IniFile;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudDataManager;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.module.diagnose.MConfiguration;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.WaitDialog;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.utils.MLog;
import com.renvenix.remotediag.DealDiagMessageHandler;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.model.FeedbackDiagControler;
import com.renvenix.socket.model.TechnicianInfo;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.eventbus.CommonEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Singleton reached through getInstance. Its fields outlive individual fragments, so one mode's
 * leftovers stay visible to the next mode until cleanDiagnoseType or clearDiagInfo resets them.
 */
public class DiagnoseUtils {
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static DiagnoseUtils instance;
    protected static final String TAG = "LXM";
    /**
     * 智能诊断
     */
    public static final String AUTO_DIAG = AutoDiagnoseFragment.class.getName();
    /**
     * 传统诊断
     */
    public static final String TRADITION_DIAG = GDApplication.getDiag_class_name();
    /**
     * IM联网的车型组
     */
    public static final String IM_DIAG = AutoIMDiagnoseFragment.class.getName();

    /**
     * These fragment class names serve both as fragment tags in the container and as values of
     * diagnoseType, so isDiagType and the fragment-name checks compare them directly.
     */
    public static final String INPUT_VIN = InputVinFragment.class.getName();

    /**
     * Stored in diagnoseType by DirectDiagnoseFragment. It is the same string as the
     * OBDBufferFragment class name, so changeFragmentOnDiagnoseExit can match it against
     * currentFragmentName.
     */
    public static final String OBD_DIAG = OBDBufferFragment.class.getName();

    /**
     * AI诊断，进入AI诊断主界面
     */
    public static final String AI_DIAG_FROM_CARICON = "AI_DIAG_FROM_CARICON";

    /**
     * ADAS
     */
    public static final String ADAS_DIAG = "ADAS_DIAG";

    /**
     * 历史记录跳转到诊断车型列表
     */
    public static final String HISTORY_GOTO_TRADITION_DIAG = "HistoryFragmentGotoCarIconFragmentForAll";
    /**
     * 维修记录跳转到诊断车型列表
     */
    public static final String REPAIR_RECORD_GOTO_TRADITION_DIAG = "RepairFragmentGotoCarIconFragmentForAll";

    /**
     * 远程诊断
     */
    public static final String REMOTE_DIAG = "RemoteDiag";
    /**
     * Host activity for fragment transactions, running info and service messages. It stays null
     * until setDiagnoseActivity runs, and most methods dereference it without a check.
     */
    private DiagnoseActivity diagnoseActivity = null;
    /**
     * Context passed to setDiagnoseActivity, used for preferences, DAO access, GPS info and
     * dialogs.
     */
    private Context mContext;

    /**
     * DiagnoseActivity 当前所在的fragment的界面，默认为空
     */
    private String currentFragmentName = "";

    //是否是自动搜索标识
    private boolean m_IsAutoDiagnose = false;
    //是否是OBD标识
    private boolean OBD_diagnsoe = false;

    /**
     * 是否是完整诊断
     */
    private boolean isFullSystemDiagnose = false;

    /**
     * 当前的诊断类型
     * 需要注意的是：这个诊断模式从诊断首页选择车型 或者首页的智能诊断、IM诊断、传统诊断退出后，需要置为空！
     */
    private String diagnoseType = "";
    /**
     * Last list that CloudDataManager built for an upload. Each upload path overwrites it right
     * before handing it to the upload service or report uploader.
     */
    private ArrayList<CloudData> mListCloudData = new ArrayList<>();
    /**
     * 是否进入诊断标识
     */
    private boolean hasDiagnose = false;
    /**
     * true：收到诊断动作前，已经将未上传的自动搜索的信息上传了
     */
    private boolean isAutoDiagHasUploadCCCReportBeforeDiag = false;
    /**
     * Set by getScanPlate with the result of the plate-to-VIN lookup, for the auto-diagnosis
     * screen to read.
     */
    private Bundle bundle;
    /**
     * 需要进入传统诊断界面需要将其他的界面隐藏，需要在此记录
     */
    private ArrayList<String> mFragmentList = new ArrayList<>();
    /**
     * Auto-search start time in seconds, taken in initDiagInfo. upLoadIMReport uses it as the
     * report's start time.
     */
    private long m_StartAutoSearchTime = 0;
    /**
     * 上传接口的识别标识，默认为2
     */
    private int identify = 2;
    /**
     * 远程诊断开始的时间
     */
    private long m_RemoteDiagStartTime = 0;
    //车型和年款是否是服务器返回的
    private boolean isModelInfoFromService = false;
    /**
     * Together with isModelInfoFromService, this decides whether initBottomLeftTextVehicleInfo
     * overwrites the record's model and year with DiagnoseInfo values. True means the current
     * value came from the VIN database, the VIN lookup or the technician, and is kept.
     */
    private boolean isYearInfoFromService = false;
    //车辆信息，诊断相关上传数据值
    private DiagCarInfo mDiagCarInfo;

    /**
     * 用户选择的车辆信息
     */
    private Bundle userSelectVehicleInfoBundle;

    /*
    * 是否收到诊断的消息
    * */
    private boolean isReceiveMsgFromDiag = false;

    /**
     * Built in uploadCloudData only when the is_enable_send_report_to_icarzoo preference is on. It
     * holds the record's JSON plus a diagnose_data entry with the fault codes.
     */
    private JSONObject jsonObjectCarInfo;//智行发送诊断报文需要把json发送给他
    //车牌号
    private String scanPlate = "";

    /**
     * Starts at -1; the getter and setter below are its only use in this class.
     */
    private int iAdditional = -1;

    public int getIAdditional() {
        return iAdditional;
    }

    public void setIAdditional(int iAdditional) {
        this.iAdditional = iAdditional;
    }
    /**
     * 诊断模式
     */
    private int diagMode = 0;

    /**
     * 是否播放故障码读取完毕页面的提示音
     */
    private boolean isNeedSound = true;

    /**
     * Lazy creation with no locking, so the same instance is returned after the first call.
     */
    public static DiagnoseUtils getInstance() {
        if (instance == null) {
            instance = new DiagnoseUtils();
        }
        return instance;
    }

    /**
     * Stores the host and loads the preferences, then registers the tags that
     * deleteNotAddStackFragment detaches. Each call appends the four tags again; the detach loop
     * looks each entry up, so a repeated tag only repeats the lookup.
     */
    public void setDiagnoseActivity(DiagnoseActivity diagnoseActivity, Context mContext) {
        this.diagnoseActivity = diagnoseActivity;
        this.mContext = mContext;
        preferManager = PreferencesManager.getInstance(diagnoseActivity);
        //将需要隐藏的界面记录起来
        mFragmentList.add(AUTO_DIAG);
        mFragmentList.add(VehiclesInfoFragment.class.getName());
        mFragmentList.add(RepariRecordFragment.class.getName());
        mFragmentList.add(DiagnoseUtils.TRADITION_DIAG);
    }

    /**
     * Puts the bundle on the host's intent as the select_version extra. Before setDiagnoseActivity
     * has run, it does nothing.
     */
    public void setDiagnoseActivityBundle(Bundle bundle){
        if(null!=diagnoseActivity){
            diagnoseActivity.getIntent().putExtra("select_version",bundle);
        }
    }

    /**
     * True only while diagnoseType is AUTO_DIAG and either a diagnosis is running (MainActivity's
     * diag flag) or setAiDiagnosing(true) was called.
     */
    public boolean isAiDiagnosingFromHomepage() {
        return isDiagType(AUTO_DIAG) && (MainActivity.isDiagFlag() || isAiDiagnosing);
    }

    public void setAiDiagnosing(boolean aiDiagnosing) {
        isAiDiagnosing = aiDiagnosing;
    }

    private boolean isAiDiagnosing = false;

    public boolean isAutoDiagnose() {
        return m_IsAutoDiagnose;
    }

    /**
     * Also written to the static DiagnoseConstants.isAutoDiagnose, so code that reads that
     * constant sees the same value as isAutoDiagnose().
     */
    public void setIsAutoDiagnose(boolean isAutoDiagnose) {
        DiagnoseConstants.isAutoDiagnose = isAutoDiagnose;
        m_IsAutoDiagnose = isAutoDiagnose;
    }

    public int getDiagMode() {
        return diagMode;
    }

    public void setDiagMode(int diagMode) {
        this.diagMode = diagMode;
    }

    public String getScanPlate() {
        return scanPlate;
    }

    public void setScanPlate(String scanPlate) {
        this.scanPlate = scanPlate;
    }

    public boolean isHasDiagnose() {
        return hasDiagnose;
    }

    public void setHasDiagnose(boolean hasDiagnose) {
        this.hasDiagnose = hasDiagnose;
    }

    public boolean isOBD_diagnsoe() {
        return OBD_diagnsoe;
    }

    public void setOBD_diagnsoe(boolean OBD_diagnsoe) {
        this.OBD_diagnsoe = OBD_diagnsoe;
    }

    public boolean isFullSystemDiagnose() {
        return isFullSystemDiagnose;
    }

    public void setFullSystemDiagnose(boolean fullSystemDiagnose) {
        isFullSystemDiagnose = fullSystemDiagnose;
    }

    public boolean isReceiveMsgFromDiag() {
        return isReceiveMsgFromDiag;
    }

    public void setReceiveMsgFromDiag(boolean receiveMsgFromDiag) {
        isReceiveMsgFromDiag = receiveMsgFromDiag;
    }


    /**
     * from诊断首页和车辆信息界面发起的四个类型之间的互相请求是否需要弹窗
     * 更新此方法要同时更新 startDiagnoseActivityMatco
     *
     * @param diagName 诊断界面的名字
     */
    public void startDiagnoseActivity(Activity currentActivity, String diagName) {
        // Routes a home-screen or vehicle-info request to DiagnoseActivity. The branches use
        // destroyAndShowActivity with a diagnose_flag extra naming the requested mode, or
        // closeAndShowActivity mostly with no extra. Example: nothing is diagnosing, diagnoseType
        // is TRADITION_DIAG and diagName is IM_DIAG. The types differ, so the report record is
        // dropped, currentFragmentName is nulled and the activity is shown with diagnose_flag
        // IM_DIAG. Keep startDiagnoseActivityMatco in step with this method.
        NLog.i("XEE", "进入诊断模块:" + diagName + " 当前的诊断模块:" + diagnoseType + " currentFragment:" + currentFragmentName);
        //未进入诊断流程 ,且已经进入智能诊断，点击远程诊断
        if (!MainActivity.isDiagFlag() && isAutoDiagType() && diagName.equals(REMOTE_DIAG)) {
            // Idle in an auto-type mode and remote diagnosis was asked for: the activity is shown
            // again carrying the REMOTE_DIAG flag.
            Tools.destroyAndShowActivity(currentActivity, DiagnoseActivity.class, new Intent().putExtra("diagnose_flag", REMOTE_DIAG));
            return;
        }
        //正在远程诊断中，直接回到诊断界面
        if (MainActivity.isDiagFlag() && (MainActivity.isWebRemoteFlag() || MainActivity.isRemoteFlag())) {
            Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
            return;
        }
        // Reached when nothing is diagnosing and the current mode is not an auto type.
        if (!MainActivity.isDiagFlag() && !isAutoDiagType()) {
            if (!isDiagType(diagName)) {
                // The record belongs to the old mode, so it is discarded before switching modes.
                mDiagCarInfo = null;
                if (diagName == TRADITION_DIAG) {
                    Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
                } else {
                    // Cleared so the next fragment switch does not treat the old fragment as
                    // current. The TextUtils.isEmpty checks in showIconFragment treat null as
                    // empty.
                    currentFragmentName = null;
                    Intent intent = new Intent().putExtra("diagnose_flag", diagName);
                    Tools.destroyAndShowActivity(currentActivity, DiagnoseActivity.class, intent);
                }
            } else {
                if (isAutoDiagType() && currentFragmentName.equals(AUTO_DIAG)) {
                    //清空数据后重新进入
                    currentFragmentName = "";
                    mDiagCarInfo = null;
                    Tools.destroyAndShowActivity(currentActivity, DiagnoseActivity.class, new Intent().putExtra("diagnose_flag", diagName));
                } else {
                    Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
                }

            }
        } else {
            // Either a diagnosis is running or an auto-type mode is active.
            NLog.i("XEE", "正在诊断中...");
            //正在诊断中，是否切换当前的诊断模块
            if (!isDiagType(diagName)) {
                // A different mode was asked for: the user is told to exit the current diagnosis
                // first.
                showIsDiagMessageBox(currentActivity);
            } else {
                //从当前已经处于该诊断模块点击再次进入，则直接跳转到Activity
                Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
            }
        }
    }

    /**
     * The confirm button only dismisses the dialog and returns to DiagnoseActivity. It does not
     * switch modes, so the user has to exit the running diagnosis there.
     */
    private void showIsDiagMessageBox(final Activity currentActivity) {
        final MessageDialog noticeDialog = new MessageDialog(currentActivity,
                R.string.dialog_title_default,
                R.string.exit_current_diagnose_frist, true);
        noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
                Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
            }
        });
        noticeDialog.show();
    }

    /**
     * 判断当前的Fragment是不是属于车辆信息Fragment、报告Fragment、车辆信息确认Fragment、Ai诊断主界面
     *
     * @return true 属于传统诊断界面
     * false 不属于
     */
    public boolean isAIDiagInTraditionType() {
        // Compares against currentFragmentName only. A null or empty name gives false.
        return VehiclesInfoFragment.class.getName().equals(currentFragmentName)
                || RepariRecordFragment.class.getName().equals(currentFragmentName)
                || VehiclesInfoCheckFragment.class.getName().equals(currentFragmentName)
                || AIDiagnoseFragment.class.getName().equals(currentFragmentName);
    }

    /***
     * 进入诊断界面
     * @return true：已跳转到诊断界面或已弹出提示
     */
    public boolean startDiagnoseActivityMatco(final Activity currentActivity, String diagName) {
        // Returns false when the caller should navigate on its own: idle in an auto mode with a
        // remote request, or idle outside auto modes. It returns true when it has itself shown the
        // activity or the dialog. Example: diagnosing in TRADITION_DIAG and AUTO_DIAG requested
        // gives the dialog and true.
        boolean toast = false;
        //未进入诊断流程 ,且已经进入智能诊断，点击远程诊断
        if (!MainActivity.isDiagFlag() && isAutoDiagType() && diagName.equals(REMOTE_DIAG)) {
            // Unlike startDiagnoseActivity, this uses closeAndShowActivity with the flag extra and
            // returns false.
            Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, new Intent().putExtra("diagnose_flag", diagName));
            return toast;
        }
        //正在远程诊断中，直接回到诊断界面
        if (MainActivity.isDiagFlag() && (MainActivity.isWebRemoteFlag() || MainActivity.isRemoteFlag())) {
            Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
            toast = true;
            return toast;
        }
        // Nothing running and not in an auto mode: no navigation here, and false tells the caller
        // to carry on.
        if (!MainActivity.isDiagFlag() && !isAutoDiagType()) {
            return toast;
        } else {
            NLog.i("XEE", "正在诊断中...");
            //正在诊断中，是否切换当前的诊断模块
            if (!isDiagType(diagName)) {
                final MessageDialog noticeDialog = new MessageDialog(currentActivity,
                        R.string.dialog_title_default,
                        R.string.exit_current_diagnose_frist, true);
                noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                        Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
                    }
                });
                noticeDialog.show();
            } else {
                //从当前已经处于该诊断模块点击再次进入，则直接跳转到Activity
                Tools.closeAndShowActivity(currentActivity, DiagnoseActivity.class, null);
            }
        }

        // Reached after either the dialog or the direct return to the activity.
        toast = true;
        return toast;
    }

    /**
     * VIN码扫描查询车型
     *
     * @param bundle
     */
    public void gotoVehicliFragment(Bundle bundle) {
        // Order matters: clearDiagInfo resets DiagnoseConstants.VIN_CODE to "", so the VIN from
        // the bundle is stored only after the clear, then passed to the VIN auto search. The
        // bundle must not be null.
        clearDiagInfo();
        popBackStackImmediate();
        DiagnoseConstants.VIN_CODE = bundle.getString("VIN_CODE");
        Tools.gotoAutoSearchByVIN(diagnoseActivity, DiagnoseConstants.VIN_CODE);
    }


    /**
     * 跳转到输入VIN码诊断界面
     *
     * @param bundle
     */
    public void gotoAutoWriteVinDiagnoseFragment(Bundle bundle) {
        // Clears the back stack and session data, then records the new fragment name before the
        // swap, so later switches see it as current.
        popBackStackImmediate();
        clearDiagInfo();
        currentFragmentName = AutoWriteVinDiagnoseFragment.class.getName();
        deleteAndAddFragment(AutoWriteVinDiagnoseFragment.class.getName(), bundle, false);
    }

    public void setCurrentFragmentName(String currentFragmentName) {
        this.currentFragmentName = currentFragmentName;
    }

    public String getCurrentFragmentName() {
        return currentFragmentName;
    }


    /**
     * 首页和车辆信息界面之间fragment的切换
     */
    public void showIconFragment(String diag_type) {
        // A non-empty type other than AUTO_DIAG turns auto mode off and wipes session data.
        // AUTO_DIAG and empty keep the current data. The string is then mapped to an int code for
        // the private overload. REMOTE_DIAG maps to 5, which that switch has no case for, so for
        // it only the reset happens. Unknown strings change nothing after the reset.
        NLog.i("LXM", "开始进入 showIconFragment:" + diag_type);
        if (!AUTO_DIAG.equalsIgnoreCase(diag_type) && !MyTools.isEmpty(diag_type)) {
            getInstance().setIsAutoDiagnose(false);
            clearDiagInfo();
        }
        if (!TextUtils.isEmpty(diag_type)) {
            if (diag_type.equals(DiagnoseUtils.TRADITION_DIAG)) {
                showIconFragment(0);
            } else if (diag_type.equals(DiagnoseUtils.AUTO_DIAG)) {
                showIconFragment(2);
            } else if (diag_type.equals(DiagnoseUtils.REMOTE_DIAG)) {
                showIconFragment(5);
            } else if (diag_type.equals(DiagnoseUtils.IM_DIAG)) {
                showIconFragment(6);
            }else if (diag_type.equals(DiagnoseUtils.INPUT_VIN)) {
                showIconFragment(9);
            }else if (diag_type.equals(DiagnoseUtils.AI_DIAG_FROM_CARICON)) {
                showIconFragment(11);
            }else if (diag_type.equals(DiagnoseUtils.ADAS_DIAG)) {
            showIconFragment(12);
        }
        }
    }

    /**
     * OBD智能诊断直接进入下一界面对应的诊断界面
     * 是Fragment的switch类型
     *
     * @param next_diag_type
     */
    public void DirectDiagnoseFragment(String next_diag_type, String from, Bundle mBundle) {
        // Only OBD_DIAG is handled; any other next_diag_type is logged and ignored. diagnoseType
        // is set even when the OBD fragment is already shown, but the fragment is rebuilt only
        // when it is not current. The caller's bundle travels nested under bundle_data, next to
        // guard_Type.
        NLog.i("LXM", "开始进入:" + next_diag_type + ",diagnoseType:" + diagnoseType + ",guardType:" + from);
        if (!TextUtils.isEmpty(next_diag_type)) {
            NLog.d("LXM", "之前的界面:" + currentFragmentName);
            if (next_diag_type.equals(OBD_DIAG)) {
                diagnoseType = DiagnoseUtils.OBD_DIAG;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(OBDBufferFragment.class.getName())) {
                    popBackStackImmediate();
                    currentFragmentName = OBDBufferFragment.class.getName();
                    Bundle bundle = new Bundle();
                    bundle.putString("guard_Type", from);
                    if (mBundle != null) {
                        bundle.putBundle("bundle_data", mBundle);
                    }
                    // Goes through the activity's own deleteAndAddFragment, not the method of the
                    // same name in this class.
                    diagnoseActivity.deleteAndAddFragment(OBDBufferFragment.class.getName(), bundle, false);
                }
            }
        }
    }

    /**
     * 清除诊断类型
     */
    public void cleanDiagnoseType() {
        // Clears the mode, the current-fragment name and both auto-diagnose flags, but not the
        // report record. clearDiagInfo handles that separately.
        diagnoseType = "";
        currentFragmentName = "";
        setIsAutoDiagnose(false);
    }

    public void setDiagnoseType(String diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    /**
     * 判断当前的诊断类型是否为type
     *
     * @return
     */
    public boolean isDiagType(String type) {
        // A null type gives false, since diagnoseType is compared with equals.
        return diagnoseType.equals(type);
    }

    //是否播放故障码读取完毕的提示音
    public boolean isNeedSound() {
        return isNeedSound;
    }

    public void setNeedSound(boolean needSound) {
        isNeedSound = needSound;
    }

    /**
     * 智能诊断、IM、ADAS
     * @return
     */
    public boolean isAutoDiagType() {
        // ADAS counts as an auto type, so ADAS sessions take the same routing and upload branches
        // as AUTO_DIAG and IM_DIAG.
        return diagnoseType.equals(AUTO_DIAG) || diagnoseType.equals(IM_DIAG) || diagnoseType.equals(ADAS_DIAG);
    }

    /**
     * 首页和车辆信息界面之间fragment的切换
     */
    private void showIconFragment(int diag_type) {
        // Most cases set diagnoseType and replace the fragment only when currentFragmentName
        // differs, so picking the current mode again keeps the fragment and its state. Each
        // replacement first empties the back stack through popBackStackImmediate.
        NLog.d("LXM", "之前的界面:" + currentFragmentName);
        switch (diag_type) {
            case 0:
                diagnoseType = TRADITION_DIAG;
                // The fragment class for traditional diagnosis comes from GDApplication at run
                // time, the same value as TRADITION_DIAG.
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(GDApplication.getDiag_class_name())) {
                    popBackStackImmediate();
                    currentFragmentName = GDApplication.getDiag_class_name();


                    Bundle bundle = new Bundle();
                    bundle.putString("TRADITION_DIAG", TRADITION_DIAG);
                    diagnoseActivity.deleteAndAddFragment(GDApplication.getDiag_class_name(), bundle, false);

                }
                break;
            case 2:
                diagnoseType = AUTO_DIAG;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(AutoDiagnoseFragment.class.getName())) {
                    popBackStackImmediate();
                    currentFragmentName = AutoDiagnoseFragment.class.getName();
                    diagnoseActivity.deleteAndAddFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
            case 6://IM诊断
                diagnoseType = IM_DIAG;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(IM_DIAG)) {
                    popBackStackImmediate();
                    currentFragmentName = IM_DIAG;
                    Bundle bundle = new Bundle();
                    // The IM fragment gets input_type "7" in its bundle; this class passes the
                    // value on without reading it.
                    bundle.putString("input_type","7");
                    diagnoseActivity.deleteAndAddFragment(IM_DIAG, bundle, false);
                }
                break;
            case 9://VIN码诊断
                // Unlike the other cases, diagnoseType is set after the swap and whether or not a
                // swap happened.
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(INPUT_VIN)) {
                    popBackStackImmediate();
                    currentFragmentName = INPUT_VIN;
                    diagnoseActivity.deleteAndAddFragment(INPUT_VIN);
                }
                diagnoseType = INPUT_VIN;
                break;
            case 11://AI诊断，进入AI诊断主界面
                // The AI main screen is rebuilt on every call, and the mode is recorded as
                // TRADITION_DIAG rather than a separate AI value.
                popBackStackImmediate();
                currentFragmentName = AIDiagnoseFragment.class.getName();
                getInstance().setDiagnoseType(TRADITION_DIAG);
                diagnoseActivity.deleteAndAddFragment(AIDiagnoseFragment.class.getName());
                break;
            case 12://ADAS
                diagnoseType = ADAS_DIAG;
                // ADAS reuses AutoDiagnoseFragment. Moving between AUTO_DIAG and ADAS_DIAG keeps
                // the fragment and changes only diagnoseType.
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(AutoDiagnoseFragment.class.getName())) {
                    popBackStackImmediate();
                    currentFragmentName = AutoDiagnoseFragment.class.getName();
                    diagnoseActivity.deleteAndAddFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
        }
    }

    /**
     * 退出诊断界面，调用此方法 来布局上一个页面
     */
    public void changeFragmentOnDiagnoseExit() {
        // The diag flag is cleared first, so anything reading MainActivity.isDiagFlag during the
        // branches below already sees the diagnosis as over. The branch is chosen from
        // currentFragmentName.
        MainActivity.setDiagFlag(false);
        NLog.d("LXM", "OnDiagnoseExit:之前的界面:" + currentFragmentName + " type:" + diagnoseType);
        try {
            // No previous screen, or entry came from history: web remote is torn down if active
            // and the activity finishes without touching diagnoseType.
            if (TextUtils.isEmpty(currentFragmentName) || currentFragmentName.equals(HISTORY_GOTO_TRADITION_DIAG)) {
                if (MainActivity.isWebRemoteFlag()) {
                    exitWebRemote();
                }
                diagnoseActivity.finishActivity();
                return;
            } else if (currentFragmentName.equals(DiagnoseUtils.AUTO_DIAG) || currentFragmentName.equals(DiagnoseUtils.IM_DIAG)) {
                cleanDiagnoseType();
                diagnoseActivity.finishActivity();
            } else if (currentFragmentName.equals(REPAIR_RECORD_GOTO_TRADITION_DIAG)) {
                cleanDiagnoseType();
                popBackStackImmediate();//清空Fragment回退栈
                diagnoseActivity.finishActivity();
                return;
            } else if (currentFragmentName.equals(OBD_DIAG)) {
                cleanDiagnoseType();
                postEvent(52);
                diagnoseActivity.finishActivity();
            } else {
                NLog.d("LXM", "diagnoseType:" + diagnoseType + "--之前的界面--:" + currentFragmentName);
                diagnoseActivity.deleteAndAddFragment(currentFragmentName, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the type in a CommonEvent marked successful and posts it on the default EventBus to
     * every subscriber of that event class.
     */
    private void postEvent(int evenType) {

        NLog.i("LXM", "diagnose util 将事件发送给监听者:" + evenType);
        CommonEvent<Object> mEvent = new CommonEvent<>();
        mEvent.setEventType(evenType);
        mEvent.setSuccessful(true);
        EventBus.getDefault().post(mEvent);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * 删除所有不需要加入回退栈的fragment
     */
    private void deleteNotAddStackFragment() {
        // Detaches rather than removes, and commits with state loss allowed, so the call works
        // even after the activity saved its state.
        for (String tag : mFragmentList) {
            Fragment fragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(tag);
            if (null != fragment) {
                diagnoseActivity.getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 删除传入的Fragment
     *
     * @param mActivity
     * @param tag
     */
    public void deleteFragment(FragmentActivity mActivity, String tag) {
        // Does nothing for a null activity or a tag with no fragment.
        if (null != mActivity) {
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
            if (null != fragment) {
                mActivity.getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Detaches the registered screens, drops the activity callback, then pops every back-stack
     * entry. A null name with POP_BACK_STACK_INCLUSIVE empties the whole stack.
     */
    private void popBackStackImmediate() {
        deleteNotAddStackFragment();
        diagnoseActivity.setOnAcitivityCallback(null);
        // Skips the pop when the stack is already empty.
        if (diagnoseActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            diagnoseActivity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * 初始化诊断信息，进入诊断界面onInit 初始化诊断相关变量数据
     */
    public void initDiagInfo(String path, Handler diagHandler, IAutoDiagnoseListener autoSearchListener) {
        // Session start. The AUTOSEARCH package only starts the device search, and only when a
        // listener is given. Any other package builds a fresh TC record, fills it, may send it to
        // the technician and starts crash-report saving. Both paths end by writing the package ID
        // into APPDATA.INI under the vehicle software folder.
        NLog.i("LXM", "initDiagInfo vin:" + DiagnoseConstants.VIN_CODE);
        isNeedSound = true;
        CloudDataManager.getInstance(diagnoseActivity).getLoacationAddress();//获取地址
        String carSoftName = diagnoseActivity.getDiagnoseRunningInfo().getCarSoftName();
        // Upper-cased with the default locale, and the running info's package ID must not be null.
        String packageId = diagnoseActivity.getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault());
        if ("AUTOSEARCH".equalsIgnoreCase(packageId)) {
            if (autoSearchListener != null) {
                autoSearchListener.connectDevice(true);
                autoSearchListener.startAutoSearch();
                mDiagCarInfo = null;
                // Stored in seconds to match the report's other timestamps.
                m_StartAutoSearchTime = System.currentTimeMillis() / 1000;
            }
        } else {
            NLog.i("LXM", "DiagnoseConstants.DIAG_INPUT_TYPE:" + DiagnoseConstants.DIAG_INPUT_TYPE);
            //设置SysFunSrv，走这个增强诊断需要此配上
            if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
                setStdConfigSysFunSrvEnable(diagnoseActivity, true);
            } else {
                setStdConfigSysFunSrvEnable(diagnoseActivity, false);
            }

            // Marks that a real diagnosis, not just an auto search, was entered.
            hasDiagnose = true;//进入诊断，则置此标识为true

            DiagnoseProcessInfoUtil.getInstance().startRecordProcess();//处理有效的诊断记录
            FeedbackDiagControler.getInstance().setHandler(diagHandler);
            mDiagCarInfo = new DiagCarInfo();
            mDiagCarInfo.setReport_type("TC");
            // For remote sessions the last-sent caches are emptied. Otherwise the duplicate checks
            // in the send methods could suppress the first message to a new technician.
            if (MainActivity.isRemoteFlag()||MainActivity.isWebRemoteFlag()) {
                web_remote_system_fault_code_info = "";
                remote_vehicle_info = "";
                mDiagCarInfo = new DiagCarInfo();
                mDiagCarInfo.setReport_type("TC");
            }
            if (MainActivity.isWebRemoteFlag()) {
                diagnoseActivity.setWebRemoteServiceListener();
            }
            mDiagCarInfo.setPackageId(packageId);//packageId
            mDiagCarInfo.setCar_series(carSoftName);//car_series
            mDiagCarInfo.setCarName(carSoftName);//carName
            mDiagCarInfo.setLibPath(path);//libPath
            mDiagCarInfo.setPath(path);//系统路径
            //如果是完整诊断，则设置值完整诊断的路径
            if (isFullSystemDiagnose) {
                mDiagCarInfo.setFull_scan(5);//full_scan
                getInstance().ClearSystemScanList();//清空，否则会一直增加，导致完整诊断之后选择系统，上传数据出现多个
            }
            mDiagCarInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);//diagnosis_path
            // A measurement setting of 1 means miles; any other value reports km.
            mDiagCarInfo.setMetric(Tools.getApplicationMeasuresion(mContext) == 1 ? "miles" : "km"); //miles:英里， km：公里
            // Fills VIN, versions, plate, GPS and similar fields. Passing true also records the
            // installed vehicle software version.
            initRepoteInfo(true);

            // Vehicle info goes to the technician when the running status is 0 or a web remote
            // session is active.
            if (diagnoseActivity.getDiagnoseRunningInfo().getDiagnoseStatue() == 0 || MainActivity.isWebRemoteFlag()) {
                sendRemoteVehiclesInfoToTech();
            }
            // This one package ID also asks the listener to connect the device.
            if ("HD_DFLZSYOLZY".equals(packageId) && autoSearchListener != null) {
                autoSearchListener.connectDevice(true);
            }

            //非远程且非DEMO时开始保存崩溃报告
            if (MainActivity.isRemoteFlag() || MainActivity.isWebRemoteFlag() || "DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {

            } else {
                // Crash-report saving starts only outside local remote, web remote and DEMO
                // sessions; uploadCloudData stops it.
                CloudDataManager.getInstance(mContext).startSaveCrashReport();
            }
        }

        // A relative path is joined onto the SD card root before the ini path is built.
        String sdCardPath = PathUtils.getSDCardPath();// 获取根目录路径;
        if (!TextUtils.isEmpty(path) && !path.contains(sdCardPath)) {
            path = PathUtils.getPath(sdCardPath, path);// 获取车型软件目录全路径
        }
        NLog.d("LXM", "versionPath=" + path);
        String appdataPath = path + File.separator + "APPDATA.INI";
        NLog.d("LXM", "iniFileName=" + appdataPath);
        // Re-reads the package ID through getDiagnoseRunningInfo(), which returns the same
        // activity's running info.
        FileUtils.write(appdataPath, "SOFT_NAME", "MAKE", getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault()));
    }

    /**
     * 更新诊断路径
     */
    public void updateDiagnosisPath() {
        // Copies the current diagnosis path into the record, doing nothing when no record exists.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);
        }
    }

    /**
     * 更新报告的客户信息
     *
     * @param customer
     */
    public void updateReport_customer(String customer) {
        // Like the other update methods below, this writes one report field and does nothing while
        // no session record exists.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setReport_customer(customer);
        }
    }

    /**
     * 更新服务费
     *
     * @param service_fee
     */
    public void updateService_fee(String service_fee) {
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setService_fee(service_fee);
        }
    }

    /**
     * 更新测试员
     *
     * @param tester
     */
    public void updateReport_tester(String tester) {
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setReport_tester(tester);
        }
    }


    /**
     * 更新报告备注
     *
     * @param mark
     */
    public void updateReport_mark(String mark) {
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setReport_remark(mark);
        }
    }

    public void updateRepair_type(String repair_type) {
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setReport_repair_type(repair_type);
        }
    }

    public void updateMetric(String metric) {
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setMetric(metric);
        }
    }

    /**
     * 初始化上传报告的车辆信息，有vin时从vin数据库读取
     */
    private void initRepoteInfo(boolean usedInstalledVersion) {
        // Requires mDiagCarInfo to be non-null. With a VIN, details come from the local VIN
        // database. Without one, the static auto-entrance ID is reset.
        mDiagCarInfo.setVin(DiagnoseConstants.VIN_CODE);//vin
        if (!MyTools.isEmpty(DiagnoseConstants.VIN_CODE))
            initVINInfoFromVINDAO(DiagnoseConstants.VIN_CODE);
        else {
            DiagnoseConstants.RECORD_AutoEntranceID = "";
        }
        mDiagCarInfo.setApkVersion(Tools.getAPPVersion(diagnoseActivity));//apkVersion
        mDiagCarInfo.setCountry(DiagnoseConstants.DIAGNOSE_LANGUAGE);//country
        // The serial number is read from the shared serialNo preference, which launchWebRemoteDiag
        // overwrites with the remote side's serial.
        mDiagCarInfo.setSerialNo(PreferencesManager.getInstance(diagnoseActivity).get("serialNo"));//serialNo
        mDiagCarInfo.setBin_ver(diagnoseActivity.getDiagnoseRunningInfo().getBinVersion());//bin_ver
        // Start time in seconds. upLoadIMReport and initRemoteTechVehicleInfo later replace it
        // with their own start times.
        long time = System.currentTimeMillis();
        //diag_start_time 诊断开始时间
        mDiagCarInfo.setDiag_start_time(time / 1000);
        mDiagCarInfo.setLanguage(Tools.getMatchedLanguage(diagnoseActivity));
        /**
         * 使用已安装的版本时设置车型版本
         */
        if (usedInstalledVersion) {
            // Only callers passing true, such as initDiagInfo, record the soft version. The CCC
            // and IM paths leave it unset.
            mDiagCarInfo.setSoftVersion(diagnoseActivity.getDiagnoseRunningInfo().getSoftVersion());
        }
        // The preference key is whatever DiagnoseConstants.LICENSEPLATE holds at this moment, and
        // preferManager is set by setDiagnoseActivity.
        final String plateUrl = preferManager.get(DiagnoseConstants.LICENSEPLATE);
        mDiagCarInfo.setPlate_url(plateUrl);
        mDiagCarInfo.setCvn(DiagnoseConstants.RECORD_CVN);
        // Concatenating with "" turns a null preference into the text "null".
        mDiagCarInfo.setNetInfo_type((PreferencesManager.getInstance(mContext).get("netInfo_type") + ""));
        // getGPSInfo is indexed as latitude, longitude and source, so it must return at least
        // three entries.
        String[] gpsInfo = CloudDataManager.getInstance(mContext).getGPSInfo();
        mDiagCarInfo.setLat(gpsInfo[0]);//纬度
        mDiagCarInfo.setLon(gpsInfo[1]);//经度
        mDiagCarInfo.setGpsType(gpsInfo[2]);//经纬度来源
        mDiagCarInfo.setFlag_customized(Tools.getFlagCustomized(mContext));//apk定制ApkFlag
        mDiagCarInfo.setSystem_ver(Build.DISPLAY);
    }

    /**
     * 从VIN数据库中读取相关vin的信息
     *
     * @param vinCode
     */
    private void initVINInfoFromVINDAO(String vinCode) {
        // Copies only the non-empty fields of the stored VIN record into the report, mirroring
        // several into DiagnoseConstants statics. A stored model or year marks that value as from
        // the service, so the bottom-text refresh keeps it.
        final CloudVINInfo vinInfoByVin = VINInfoDao.getInstance(mContext).getVinInfoByVin(vinCode);
        if (null != vinInfoByVin) {
            if (!MyTools.isEmpty(vinInfoByVin.getModel())) {
                mDiagCarInfo.setModel(vinInfoByVin.getModel());
                isModelInfoFromService = true;
                DiagnoseConstants.MARKET_CAR_MODEL = vinInfoByVin.getModel();
            }

            if (!MyTools.isEmpty(vinInfoByVin.getDiagnose_model())) {
                mDiagCarInfo.setDiag_car_mode(vinInfoByVin.getDiagnose_model());//diag_car_mode
                DiagnoseConstants.RECORD_MODEL = vinInfoByVin.getDiagnose_model();
            }

            if (!MyTools.isEmpty(vinInfoByVin.getYear())) {
                mDiagCarInfo.setYear(vinInfoByVin.getYear());//year
                isYearInfoFromService = true;
                DiagnoseConstants.RECORD_YEAR = vinInfoByVin.getYear();
            }

            //车辆生产厂家
            if (!MyTools.isEmpty(vinInfoByVin.getVender())) {
                mDiagCarInfo.setCarVender(vinInfoByVin.getVender());
                DiagnoseConstants.CAR_VENDER = vinInfoByVin.getVender();
            }

            if (!MyTools.isEmpty(vinInfoByVin.getDisplacement())) {
                mDiagCarInfo.setDisplacement(vinInfoByVin.getDisplacement());//排量信息displacement
                DiagnoseConstants.RECORD_DISPLACEMENT = vinInfoByVin.getDisplacement();
            }
            if (!MyTools.isEmpty(vinInfoByVin.getTrans())) {
                mDiagCarInfo.setTransmission(vinInfoByVin.getTrans());//变速器信息
                DiagnoseConstants.RECORD_TRANS = vinInfoByVin.getTrans();
            }


            if (!MyTools.isEmpty(vinInfoByVin.getCar_brand())) {
                mDiagCarInfo.setCar_series(vinInfoByVin.getCar_brand());//车系
            }//car_series

            //发动机及相关信息
            if (!MyTools.isEmpty(vinInfoByVin.getEngine())) {
                mDiagCarInfo.setEngine(vinInfoByVin.getEngine());
            }
            if (!MyTools.isEmpty(vinInfoByVin.getCylinders())) {
                mDiagCarInfo.setCylinders(vinInfoByVin.getCylinders());
            }
            if (!MyTools.isEmpty(vinInfoByVin.getCamshaft())) {
                mDiagCarInfo.setCamshaft(vinInfoByVin.getCamshaft());
            }

            //打开诊断界面若无车牌号，则取vin记录中的
            if (MyTools.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
                // A plate that is already known wins. Otherwise the plate stored with the VIN is
                // adopted into both the static and the record.
                DiagnoseConstants.LICENSEPLATE = vinInfoByVin.getPlate();
                mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            } else {
                mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            }
        } else {
            // No stored VIN record, so the report takes the current static plate, which may be
            // empty.
            mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
        }
    }


    /**
     * 从车辆信息界面的选择车型返回再进入诊断主界面调用此方法
     * 更新此方法要同时更新initBottomLeftTextVehicleInfo
     */
    public void initCloudVehiclesData() {
        // Delegates with false, so the record is logged.
        initCloudVehiclesData(false);
    }

    /**
     * 从车辆信息界面的选择车型返回再进入诊断主界面调用此方法
     * 更新此方法要同时更新initBottomLeftTextVehicleInfo
     *
     * @param mIsImUserExit 为false时打印退出时的诊断信息
     */
    public void initCloudVehiclesData(boolean mIsImUserExit) {
        // Called before the session ends: gaps in model, diagnosis model and year are filled from
        // DiagnoseInfo, and the plate and end time are stamped. Nothing happens without a record
        // or during auto search.
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {//自动搜索就不展示
            return;
        }
        if (MyTools.isEmpty(mDiagCarInfo.getModel())) {
            mDiagCarInfo.setModel(DiagnoseInfo.getInstance().getModel());
        }
        if (MyTools.isEmpty(mDiagCarInfo.getDiag_car_mode())) {
            // The diagnosis model falls back to DiagnoseInfo's model, the same value used for the
            // market model.
            mDiagCarInfo.setDiag_car_mode(DiagnoseInfo.getInstance().getModel());//diag_car_mode
        }

        if (MyTools.isEmpty(mDiagCarInfo.getYear())) {
            mDiagCarInfo.setYear(DiagnoseInfo.getInstance().getYear());
        }


        // Overwrites the plate unconditionally with the current static value.
        mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);//车牌号

        final long time = System.currentTimeMillis();
        //diag_end_time 诊断结束时间戳,秒
        mDiagCarInfo.setDiag_end_time(time / 1000);


        // The static VIN is copied in only when the record has none and the static holds neither
        // an empty value nor the text "null".
        if (TextUtils.isEmpty(mDiagCarInfo.getVin()) && !TextUtils.isEmpty(DiagnoseConstants.VIN_CODE) && !"null".equalsIgnoreCase(DiagnoseConstants.VIN_CODE)) {
            mDiagCarInfo.setVin(DiagnoseConstants.VIN_CODE);
        }

        // In web remote the technician's advice, ID and name are stamped, and remote_type TC lets
        // uploadCloudData's DEMO branch upload the report.
        if (MainActivity.isWebRemoteFlag()) {
            mDiagCarInfo.setRemote_tech_advise(TechnicianInfo.advise);
            mDiagCarInfo.setRemote_tech_id(TechnicianInfo.id);
            mDiagCarInfo.setRemote_tech_name(TechnicianInfo.name);
            mDiagCarInfo.setRemote_type("TC");
        }
        String[] gpsInfo = CloudDataManager.getInstance(mContext).getGPSInfo();
        mDiagCarInfo.setLat(gpsInfo[0]);//纬度
        mDiagCarInfo.setLon(gpsInfo[1]);//经度
        mDiagCarInfo.setGpsType(gpsInfo[2]);//经纬度来源

        // Logging only; the record is already updated.
        if (!mIsImUserExit) {
            NLog.i("LXM","---退出时诊断信息---:" + mDiagCarInfo.toString());

        }
    }

    /**
     * 获取当前的诊断类型
     *
     * @return
     */
    public String getDiagnoseType() {
        return diagnoseType;
    }

    /**
     * 将vin记录插入数据库
     */
    private void insertVINDBData() {
        // Copies the record's vehicle fields into a CloudVINInfo and inserts it through
        // VINInfoDao; with no record nothing is written.
        if (mDiagCarInfo != null) {
            CloudVINInfo vinInfo = new CloudVINInfo();
            vinInfo.setVin(mDiagCarInfo.getVin());
            vinInfo.setPlate(mDiagCarInfo.getPlate());
            vinInfo.setPackage_id(mDiagCarInfo.getPackageId());
            vinInfo.setModel(mDiagCarInfo.getModel());
            vinInfo.setDiagnose_model(mDiagCarInfo.getDiag_car_mode());
            vinInfo.setYear(mDiagCarInfo.getYear());
            vinInfo.setVender(mDiagCarInfo.getCarVender());
            vinInfo.setDisplacement(mDiagCarInfo.getDisplacement());
            vinInfo.setTrans(mDiagCarInfo.getTransmission());
            vinInfo.setCar_brand(mDiagCarInfo.getCar_series());
            VINInfoDao.getInstance(mContext).insertVINData(vinInfo);
        }
    }

    /**
     * 进入诊断前初始化报告信息，并调用uploadCCCReport()上传CCC报告
     *
     * @param packageId
     * @param car_series
     */
    public void initReportInfoBeforeDiagnoseAndUpload(String packageId, String car_series) {
        //初始化接口诊断过程信息，清空诊断故障码数据
        DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
        // Starts a CCC report before diagnosis: recorded system data is cleared and an existing
        // record is reused. The car series falls back to the name looked up by package ID, then to
        // the package ID itself. uploadCCCReport sends it only once a VIN is known.
        CloudDataManager.getInstance(diagnoseActivity).getLoacationAddress();//获取地址
        if (mDiagCarInfo == null) {
            mDiagCarInfo = new DiagCarInfo();
        }

        mDiagCarInfo.setReport_type("CCC");//报告类型
        mDiagCarInfo.setPackageId(packageId);
        if (MyTools.isEmpty(car_series)) {
            car_series = Tools.getCarNameByVehicleID(diagnoseActivity, packageId);
            //查不到车型名称时使用packageId
            if (TextUtils.isEmpty(car_series)) {
                car_series = packageId;
            }
        }
        mDiagCarInfo.setCar_series(car_series);//car_series
        initRepoteInfo(false);
        uploadCCCReport();
    }

    /**
     * 上传im接口的诊断报告
     */
    public void upLoadIMReport(String packageId, String car_series, String im_data) {
        // Runs only with IM data and while no report from this record has been marked uploaded.
        // Marking it uploaded afterwards makes later calls here and in uploadCCCReport skip.
        if (!TextUtils.isEmpty(im_data) && (mDiagCarInfo == null || !mDiagCarInfo.isUpdata())) {
            if (mDiagCarInfo == null) {
                mDiagCarInfo = new DiagCarInfo();
            }

            mDiagCarInfo.setReport_type("TC");//报告类型
            mDiagCarInfo.setPackageId(packageId);
            mDiagCarInfo.setCar_series(car_series);//car_series
            mDiagCarInfo.setIm_data(im_data);//im数据

            initRepoteInfo(false);

            mDiagCarInfo.setDiag_start_time(m_StartAutoSearchTime);//诊断开始时间
            mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);//diag_end_time 诊断结束时间戳,秒
            mDiagCarInfo.setUpdata(true);

            // Upload type: 3 in web remote, 1 when the input type is "5", otherwise 2. The same
            // rule is repeated in uploadCloudData and uploadCCCReport.
            int type = 2;
            if (MainActivity.isWebRemoteFlag()) {
                type = 3;
            } else if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
                type = 1;
            }
            NLog.i("kevin", "DiagnoseUtil upLoadIMReport type:" + type);
            mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, null, type);
            Tools.startUpLoadCloudDataService(diagnoseActivity, mListCloudData);
        }
    }

    /**
     * 上传云诊断记录
     */
    public void uploadCloudData() {
        // End-of-session upload, after which the session data is usually wiped. With recorded
        // systems, outside DEMO and input type "5", a TC report is uploaded, plus a catch-up CCC
        // if no CCC went out yet. With no systems only that catch-up CCC is sent. DEMO with
        // remote_type TC uploads a report too.
        NLog.d("LXM", "uploadCloudData 上传云诊断记录:" + mDiagCarInfo);

        if (mDiagCarInfo == null) return;
        // Stops the crash-report saving that initDiagInfo started.
        CloudDataManager.getInstance(mContext).stopSaveCrashReport();
        ArrayList carSysInfo = DiagnoseProcessInfoUtil.getInstance().getArSysData();
        NLog.i(TAG, "sys size:" + carSysInfo.size() + " vin:" + mDiagCarInfo.getVin());
        int type = 2;
        if (MainActivity.isWebRemoteFlag()) {
            type = 3;
        } else if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            type = 1;
        }
        NLog.i("kevin", "DiagnoseUtil uploadCloudData type:" + type);
        if ((carSysInfo.size()) > 0 && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId()) && !DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            // TC upload only when identify is still the default 2, or in web remote. identify is
            // reset to 2 by clearDiagInfo.
            if (getInstance().getIdentify() == 2 || MainActivity.isWebRemoteFlag()) //智能诊断上传系统故障码
            {
                mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, carSysInfo, type);
                TCarReportInfo report = CloudDataManager.getInstance(mContext).getTcarReportInfo(mDiagCarInfo, carSysInfo, type);
                new CloudReportUploadUtils(diagnoseActivity).startUploadAndsetTcarReport(mListCloudData, report, String.valueOf(type));
            }

            //前面没有上传过CCC报告时，补传一次
            if (!TextUtils.isEmpty(mDiagCarInfo.getVin()) && !mDiagCarInfo.isUpdata() && !isAutoDiagHasUploadCCCReportBeforeDiag) {
                mDiagCarInfo.setReport_type("CCC");
                mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, null, type);
                // The first cloud-data entry is tagged with report type 1. This code reads the
                // list's first element without a size check.
                mListCloudData.get(0).setReport_type(1);
                Tools.startUpLoadCloudDataService(diagnoseActivity, mListCloudData);
            }
        } else if (carSysInfo.size() == 0 && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId()) && !TextUtils.isEmpty(mDiagCarInfo.getVin()) && !mDiagCarInfo.isUpdata() && !isAutoDiagHasUploadCCCReportBeforeDiag) {
            mDiagCarInfo.setReport_type("CCC");
            mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, null, type);
            mListCloudData.get(0).setReport_type(1);
            Tools.startUpLoadCloudDataService(diagnoseActivity, mListCloudData);
        } else if ((carSysInfo.size()) > 0 && "DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId()) && "TC".equalsIgnoreCase(mDiagCarInfo.getRemote_type())) {
            NLog.i("LXM", "WEB远程开始上传DEMO报告");
            mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, carSysInfo, type);
            new CloudReportUploadUtils(diagnoseActivity).startUploadReport(mListCloudData);
        }
        // The JSON is only assembled here; within this class it is stored in jsonObjectCarInfo and
        // not sent.
        if (PreferencesManager.getInstance(mContext).get("is_enable_send_report_to_icarzoo", false)) {
            //组装车辆信息和故障码数据
            jsonObjectCarInfo = mDiagCarInfo.getJSONObject(mDiagCarInfo);
            try {
                jsonObjectCarInfo.put("diagnose_data", CloudDataManager.getInstance(diagnoseActivity).getFaultCodeJSONObject(carSysInfo));
            } catch (JSONException jsonError) {
                jsonError.printStackTrace();
            }
        }

        //清掉诊断的数据
        if (isAutoDiagType() || VehiclesInfoFragment.class.getName().equals(currentFragmentName) || RepariRecordFragment.class.getName().equals(currentFragmentName)) {
            // Auto modes and the vehicle-info and repair-record screens keep the record and put
            // its VIN back into the static. Every other case wipes all session data.
            DiagnoseConstants.VIN_CODE = mDiagCarInfo.getVin();
            if (currentFragmentName.equals(REPAIR_RECORD_GOTO_TRADITION_DIAG)) {
                clearDiagInfo();
            }
        } else {
            clearDiagInfo();
        }

    }


    /**
     * 设置远程诊断技术员的意见
     *
     * @param advise
     */
    public void setRemoteTechAdvise(String advise) {
        // Also stamps the end time, so the record reflects the moment the advice arrived.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setRemote_tech_advise(advise);
            mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }
    }

    /**
     * 从远程端退出，给报告设置结束时间
     */
    public void setEndRemoteTime() {
        // Only the end time changes, in seconds.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }
    }


    /**
     * 上传CCC报告
     */
    public synchronized void uploadCCCReport() {
        // Synchronized so concurrent VIN or mileage callbacks do not interleave their flag
        // updates. The report type is switched to CCC for the upload and then restored, so a TC
        // record stays TC. Nothing is sent without a VIN, for DEMO, or once marked uploaded.
        if (mDiagCarInfo != null && !mDiagCarInfo.isUpdata() && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            long time = System.currentTimeMillis();
            mDiagCarInfo.setDiag_end_time(time / 1000);//diag_end_time 诊断结束时间戳,秒
            String Report_type = mDiagCarInfo.getReport_type();
            mDiagCarInfo.setReport_type("CCC");//报告类型
            if (!MyTools.isEmpty(mDiagCarInfo.getVin())) {

                mDiagCarInfo.setUpdata(true);
               // During diagnosis the record counts as uploaded only once a mileage is known.
               // Example: VIN known, no mileage: the upload goes out and the flag is reset to
               // false. getODO("12345") later sets the mileage and uploads again, leaving the flag
               // true.
               if (MainActivity.isDiagFlag()) {
                    //有里程时视为已上传
                    if (!MyTools.isEmpty(mDiagCarInfo.getMileage())) {
                        mDiagCarInfo.setUpdata(true);
                    } else {
                        mDiagCarInfo.setUpdata(false);
                    }
                } else {
                    // Before diagnosis the upload is remembered, so uploadCloudData does not send
                    // a catch-up CCC.
                    isAutoDiagHasUploadCCCReportBeforeDiag = true;
                }

                int type = 2;
                if (MainActivity.isWebRemoteFlag()) {
                    type = 3;
                } else if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
                    type = 1;
                }
                NLog.i("kevin", "DiagnoseUtil uploadCCCReport type:" + type);
                mListCloudData = CloudDataManager.getInstance(diagnoseActivity).getCloudDataList(mDiagCarInfo, null, type);
                // As in uploadCloudData, the first entry is tagged with report type 1.
                mListCloudData.get(0).setReport_type(1);
                Tools.startUpLoadCloudDataService(diagnoseActivity, mListCloudData);
            }
            mDiagCarInfo.setReport_type(Report_type);//报告类型
        }
    }

    /**
     * Wipes the vehicle statics in DiagnoseConstants and all per-session fields, including the
     * record, the remote caches and identify. It leaves diagnoseType, currentFragmentName and the
     * auto flags alone; cleanDiagnoseType handles those.
     */
    public void clearDiagInfo() {
        NLog.i("LXM","清空诊断信息 clearDiagInfo");
        DiagnoseConstants.RECORD_MODEL = "";
        DiagnoseConstants.RECORD_YEAR = "";
        DiagnoseConstants.MARKET_CAR_MODEL = "";
        DiagnoseConstants.LICENSEPLATE_PIC_PATH = "";
        DiagnoseConstants.LICENSEPLATE = "";
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        DiagnoseConstants.RECORD_TRANS = "";
        DiagnoseConstants.VIN_CODE = "";
        DiagnoseConstants.CAR_VENDER = "";
        isAutoDiagHasUploadCCCReportBeforeDiag = false;
        isModelInfoFromService = false;
        isYearInfoFromService = false;
        if (mDiagCarInfo != null) {
            mDiagCarInfo.clean();
            mDiagCarInfo = null;
        }
        identify = 2;
        m_RemoteDiagStartTime = 0;
        // Resetting this to true marks no diagnosis-software download as pending.
        isDiagSoftDownLoadFinished = true;
        web_remote_system_fault_code_info = "";
        remote_vehicle_info = "";
        reomote_mode = "";
        remote_year = "";
    }


    /**
     * Delegates to the host activity, which must be set.
     */
    public void unbindDiagnoseSeriver() {
        diagnoseActivity.unbindDiagnoseServer();
    }


    /**
     * 重新设置车牌号
     *
     * @param plate
     */
    public void setPlate(String plate) {
        // Updates the report, and also the stored VIN record when a VIN is known, so the plate is
        // found next time.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setPlate(plate);

            if (!MyTools.isEmpty(mDiagCarInfo.getVin()))
                VINInfoDao.getInstance(mContext).updataVINPlate(mDiagCarInfo.getVin(), plate);
        }
    }

    /**
     * 进入车辆信息界面后，选择车辆返回，更新车辆诊断信息
     *
     * @param bundle
     */
    public void updataDiagInfo(Bundle bundle) {

        // Applies the vehicle chosen on the vehicle-info screen. Model, diagnosis model and year
        // fall back to DiagnoseInfo when missing. Displacement, gearbox, engine details and maker
        // are overwritten with whatever the bundle holds, even null. It then refreshes the bottom
        // text and may resend the vehicle info to the technician.
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            return;
        }

        mDiagCarInfo.setModel(TextUtils.isEmpty(bundle.getString("market_car_model")) ? DiagnoseInfo.getInstance().getModel() : bundle.getString("market_car_model"));
        mDiagCarInfo.setDiag_car_mode(TextUtils.isEmpty(bundle.getString("diag_car_model")) ? DiagnoseInfo.getInstance().getModel() : bundle.getString("diag_car_model"));
        mDiagCarInfo.setYear(TextUtils.isEmpty(bundle.getString("year")) ? DiagnoseInfo.getInstance().getYear() : bundle.getString("year"));
        mDiagCarInfo.setDisplacement(bundle.getString("displacement"));
        mDiagCarInfo.setTransmission(bundle.getString("gearBox"));
        //发动机信息
        mDiagCarInfo.setEngine(bundle.getString("engine"));
        mDiagCarInfo.setCylinders(bundle.getString("cylinders"));
        mDiagCarInfo.setCamshaft(bundle.getString("camshaft"));

        //无车牌号时取bundle中的车牌号
        if (MyTools.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
            // The bundle's plate is used only when no plate is known yet.
            DiagnoseConstants.LICENSEPLATE = bundle.getString("plate");
        }
        mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
        mDiagCarInfo.setCarVender(bundle.getString("carVender"));
        String[] gpsInfo = CloudDataManager.getInstance(mContext).getGPSInfo();
        mDiagCarInfo.setLat(gpsInfo[0]);//纬度
        mDiagCarInfo.setLon(gpsInfo[1]);//经度
        mDiagCarInfo.setGpsType(gpsInfo[2]);//经纬度来源
        initBottomLeftTextVehicleInfo();
        if (diagnoseActivity.getDiagnoseRunningInfo().getDiagnoseStatue() == 0 || MainActivity.isWebRemoteFlag()) {
            sendRemoteVehiclesInfoToTech();
        }
    }

    // 拼接 engine + " " + displacement + " "+ cylinders + " "+ camshaft 的发动机信息
    public String getEngineInfo() {
        // Joins the non-empty parts with spaces. Example: engine "E1", displacement "2.0",
        // cylinders empty and camshaft "C" give "E1 2.0 C". With camshaft empty, the result ends
        // with a space. It returns "" when no record exists.
        if (mDiagCarInfo == null) {
            return "";
        }
        String engineInfo = "";
        if(!MyTools.isEmpty(mDiagCarInfo.getEngine())){
            engineInfo = mDiagCarInfo.getEngine() + " ";
        }
        if(!MyTools.isEmpty(mDiagCarInfo.getDisplacement())){
            engineInfo = engineInfo + mDiagCarInfo.getDisplacement() + " ";
        }
        if(!MyTools.isEmpty(mDiagCarInfo.getCylinders())){
            engineInfo = engineInfo + mDiagCarInfo.getCylinders() + " ";
        }
        if(!MyTools.isEmpty(mDiagCarInfo.getCamshaft())){
            engineInfo = engineInfo + mDiagCarInfo.getCamshaft();
        }
        return engineInfo;
    }

    /**
     * 初始化诊断页面左下角文字的车辆信息
     * 更新此方法要同时更新getBottomLeftTextVehicleInfo()
     * 更新此方法要同时更新initCloudVehiclesData()
     */
    public void initBottomLeftTextVehicleInfo() {
        // With no record, the text is hidden unless the IM new UI is active. Otherwise model and
        // year are replaced with DiagnoseInfo values unless flagged as from the service, and empty
        // values become "". The array is plate, then series-model-year, then VIN line. Example:
        // series "S", model "M", year "Y" give "S M Y". The plate is blanked outside Chinese
        // locales.
        if (mDiagCarInfo == null) {
            if (!GDApplication.isIMNewUI()) {
                if (diagnoseActivity != null) {
                    diagnoseActivity.hideBottomLeftText();
                }
            }
            return;
        }
        if (!isModelInfoFromService) {
            mDiagCarInfo.setModel(DiagnoseInfo.getInstance().getModel());
        }
        if (!isYearInfoFromService) {
            mDiagCarInfo.setYear(DiagnoseInfo.getInstance().getYear());
        }
        mDiagCarInfo.setModel(MyTools.isEmpty(mDiagCarInfo.getModel()) ? "" : mDiagCarInfo.getModel());
        mDiagCarInfo.setYear(MyTools.isEmpty(mDiagCarInfo.getYear()) ? "" : mDiagCarInfo.getYear());
        String plate = mDiagCarInfo.getPlate();
        plate = Tools.isChineseLocal() ? plate : "";//非中文环境不显示车牌号
        String model = mDiagCarInfo.getCar_series() + " " + mDiagCarInfo.getModel() + " " + mDiagCarInfo.getYear();
        String vin = TextUtils.isEmpty(mDiagCarInfo.getVin()) ? "" : diagnoseActivity.getResources().getString(R.string.vin_code) + " " + mDiagCarInfo.getVin();
        diagnoseActivity.updataBottomLeftText(new String[]{plate, model, vin});
    }

    /**
     * 获得诊断页面左下角文字的车辆信息
     *
     * @return
     */
    public String[] getBottomLeftTextVehicleInfo() {
        if (mDiagCarInfo != null) {
            String[] data = new String[3];
            data[0] = mDiagCarInfo.getPlate();
            data[1] = TextUtils.isEmpty(mDiagCarInfo.getVin()) ? "" : diagnoseActivity.getResources().getString(R.string.vin_code) + " " + mDiagCarInfo.getVin();
            // The order differs from the displayed text: plate, VIN line, then series and model
            // with no space between them. Example: "S", "M", "Y" give "SM Y". It returns an empty
            // array when there is no record.
            data[2] = mDiagCarInfo.getCar_series() + mDiagCarInfo.getModel() + " " + mDiagCarInfo.getYear();
            return data;
        } else {
            return new String[0];
        }
    }

    /**
     * Upload identifier, 2 by default; uploadCloudData sends TC reports only while it is 2 or in
     * web remote.
     */
    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int str) {
        identify = str;
    }

    /**
     * 上次发送给技术员端的车辆信息
     */
    private String remote_vehicle_info = "";

    /**
     * 发送车辆信息到技术员端
     */
    public void sendRemoteVehiclesInfoToTech() {
        //自动搜索就不展示
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            // Skipped without a record or during auto search. Identical JSON to the last send is
            // dropped. Web remote goes over the remote socket. Otherwise a message with what 101,
            // with the activity's messenger as replyTo, goes to the service, and only while the
            // running status is 0.
            return;
        }
        final String vehicles_info = JsonUtils.specialRemoteVehicleInfoJsonUser(mDiagCarInfo.getJSONObject(mDiagCarInfo));
        //信息没有变化时不重复发送
        if (vehicles_info.equals(remote_vehicle_info))
            return;
        // The cache is updated before the send decision. When status is not 0 outside web remote
        // nothing goes out, yet an identical later call is still skipped.
        remote_vehicle_info = vehicles_info;
        if (MainActivity.isWebRemoteFlag()) {
            RemoteSocketControler.getInstance().sendRemoteDataPagckage(remote_vehicle_info);
        } else {
            if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
                Bundle data = new Bundle();
                data.putString("vehicle_info", vehicles_info);
                Message msg = Message.obtain(null, 101);
                msg.replyTo = diagnoseActivity.getDiagnoseActivityMsg();
                msg.setData(data);
                diagnoseActivity.sendServerMessage(msg);
            }
        }
    }

    /**
     * 发送当前系统的故障码
     *
     * @param mArSysData
     */
    public void sendFaultCodeToWebTech(ArrayList<BasicFaultCodeBean> mArSysData) {
        // Wraps the faults as one system named by DiagnoseInfo's current system ID. When the
        // no-DTC flag is set, the bean's fault list is emptied, so the technician sees that system
        // with no codes.
        if (mArSysData == null)
            return;
        String systemName = DiagnoseInfo.getInstance().getSysId();
        BasicSystemStatusBean mSystemStatusBean = new BasicSystemStatusBean();
        mSystemStatusBean.setSystemName(systemName);
        mSystemStatusBean.setSystemFaultCodeBean(mArSysData);
        //当前系统设置为无故障码时，清空故障码
        if (DiagnoseConstants.IS_SET_NO_DTC) {
            mSystemStatusBean.getSystemFaultCodeBean().clear();
        }
        ArrayList<BasicSystemStatusBean> mBasicSystemStatusBeanList = new ArrayList<>();
        mBasicSystemStatusBeanList.add(mSystemStatusBean);
        sendSystemFaultCodeToWebTech(mBasicSystemStatusBeanList);
    }

    /**
     * 上次发送给技术端的系统故障码信息
     */
    private String web_remote_system_fault_code_info = "";

    /**
     * 发送诊断系统故障码到技术端
     */
    public void sendSystemFaultCodeToWebTech(ArrayList<BasicSystemStatusBean> mBasicSystemStatusBeanList) {
        //自动搜索就不展示
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId()))
            return;
        // Only web remote sessions send fault codes; other sessions return here.
        if (!MainActivity.isWebRemoteFlag()) return;

        JSONObject jsonObject = new JSONObject();
        try {
            // A null list sends every system recorded in DiagnoseProcessInfoUtil instead.
            if (mBasicSystemStatusBeanList == null) {
                jsonObject.put("diagnose_data", CloudDataManager.getInstance(diagnoseActivity).getFaultCodeJSONObject(DiagnoseProcessInfoUtil.getInstance().getArSysData()));
            } else {
                jsonObject.put("diagnose_data", CloudDataManager.getInstance(diagnoseActivity).getFaultCodeJSONObject(mBasicSystemStatusBeanList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same duplicate check as the vehicle info: an unchanged payload is not resent.
        final String faultcode_info = JsonUtils.specialWebRemoteSyestemFaultCodeJsonUser(jsonObject);
        //信息没有变化时不重复发送
        if (faultcode_info.equals(web_remote_system_fault_code_info))
            return;
        web_remote_system_fault_code_info = faultcode_info;
        RemoteSocketControler.getInstance().sendRemoteDataPagckage(web_remote_system_fault_code_info);
    }

    /**
     * 重连，发送车型信息和故障码到远程端
     */
    public void reSendVehicleInfoAndSystemFaultCodeInfoToWebTech() {
        // After a reconnect both cached payloads are sent again without the duplicate check,
        // skipping any that are empty.
        if (!MyTools.isEmpty(remote_vehicle_info))
            RemoteSocketControler.getInstance().sendRemoteDataPagckage(remote_vehicle_info);
        if (!MyTools.isEmpty(web_remote_system_fault_code_info))
            RemoteSocketControler.getInstance().sendRemoteDataPagckage(web_remote_system_fault_code_info);
    }

    /**
     * Model and year from the technician's previous message, compared in
     * initRemoteTechVehicleInfo.
     */
    private String reomote_mode = "";
    private String remote_year = "";

    /**
     * 初始化远程端车辆信息
     *
     * @param vehicle_info
     */
    public void initRemoteTechVehicleInfo(String vehicle_info) {
        // The start time is taken once per session; clearDiagInfo resets it to 0. The record is
        // replaced by the one parsed from the technician's JSON. Model and year count as from the
        // service only when non-empty and equal to the previous message. Example: the first
        // message with model "M1" differs from "" and gives false; a second "M1" gives true.
        if (m_RemoteDiagStartTime == 0) {
            m_RemoteDiagStartTime = System.currentTimeMillis() / 1000;//远程诊断开始时间,秒
        }
        if (mDiagCarInfo == null) {
            mDiagCarInfo = new DiagCarInfo();
            reomote_mode = "";
            remote_year = "";
        }
        isModelInfoFromService = true;
        isYearInfoFromService = true;
        mDiagCarInfo = mDiagCarInfo.getDiagCarInfoFromJSon(vehicle_info);
        mDiagCarInfo.setReport_type("TC");
        mDiagCarInfo.setDiag_start_time(m_RemoteDiagStartTime);//diag_start_time 诊断开始时间
        isAutoDiagHasUploadCCCReportBeforeDiag = true;//设置为true，这样收到结束诊断的消息时，就不会上传CCC报告了，只会上传TC报告
        //收到技术员端车辆基本信息时，设置语言
        if (TextUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LANGUAGE)) {
            // The language is adopted from the technician only when none is set locally.
            DiagnoseConstants.DIAGNOSE_LANGUAGE = mDiagCarInfo.getLanguage();
        }

        //车型或年款为空、或与上次远程传来的不同时，不以服务器返回为准
        if (MyTools.isEmpty(mDiagCarInfo.getModel())) {
            isModelInfoFromService = false;
        } else if (!reomote_mode.equals(mDiagCarInfo.getModel())) {
            isModelInfoFromService = false;
        }
        if (MyTools.isEmpty(mDiagCarInfo.getYear())) {
            isYearInfoFromService = false;
        } else if (!remote_year.equals(mDiagCarInfo.getYear())) {
            isYearInfoFromService = false;
        }

        // 记录本次远程传来的车型和年款
        reomote_mode = "" + mDiagCarInfo.getModel();
        // Concatenating with "" stores null as the text "null" for the next comparison.
        remote_year = "" + mDiagCarInfo.getYear();

    }

    /**
     * 根据intent中的VIN或packageID启动云诊断
     *
     * @param intent
     */
    public void launchCloudDiag(Intent intent) {
        // Ignored while a diagnosis runs. Without a package ID it starts the VIN auto search,
        // otherwise it opens the package directly.
        if (MainActivity.isDiagFlag()) return;

        String vin = intent.getStringExtra("VIN");
        String mSoftPackageId = intent.getStringExtra("package_id");
        if (TextUtils.isEmpty(mSoftPackageId)) {
            Tools.gotoAutoSearchByVIN(diagnoseActivity, vin);
        } else {
            MLog.i("XEE", "通过packageID启动2:" + mSoftPackageId);
            Tools.gotoDiagnoseByPackageID(diagnoseActivity, mSoftPackageId);
        }
    }

    /**
     * 接收到网页端的webremote,跳转到诊断的判断条件
     *
     * @param intent
     */
    public void launchWebRemoteDiag(Intent intent) {
        // Diagnosis identity is set to 0 even when no package ID arrived; navigation happens only
        // with one, after the remote serial is saved.
        String packageId = intent.getStringExtra("package_id");
        DiagnoseConstants.setDiagIdentity(0);
        // the screens of this session also go to the technician over the remote socket
        RemoteConstants.DIAGNOSE_TYPE = 1;
        //诊断跳转的条件
        if (!TextUtils.isEmpty(packageId)) {
            // Replaces the shared serialNo preference, which initRepoteInfo later puts into
            // reports.
            PreferencesManager.getInstance(mContext).put("serialNo", intent.getStringExtra("remote_sn"));//此处设置远程诊断端的序列号
            Tools.gotoDiagnoseByPackageID(diagnoseActivity, packageId);
        }
    }

    /**
     * Returns the live record, not a copy made here, so callers' changes affect uploads.
     */
    public DiagCarInfo getmDiagCarInfo() {
        return mDiagCarInfo;
    }

    /**
     * 替换诊断界面的fragment
     *
     * @param fragmentName
     */
    private void replaceFragment(String fragmentName) {
        // 1.通过字符串获取该页面
        // 判断StackFragment中是否存有未被销毁的Fragment
        Fragment mFragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(fragmentName);
        // Reuses a fragment already registered under the tag and otherwise instantiates the class
        // by name.
        if (mFragment == null) {
            mFragment = Fragment.instantiate(diagnoseActivity, fragmentName);
        }

        // 2.获取事务管理器
        FragmentManager manager = diagnoseActivity.getSupportFragmentManager();
        // 3.开始事务
        FragmentTransaction transaction = manager.beginTransaction();
        // 4.替代
        transaction.replace(R.id.layout_fragment_contanier, mFragment, fragmentName);
        transaction.commitAllowingStateLoss();

    }

    /**
     * 删除并重新添加fragment
     *
     * @param fragmentName
     */
    public void deleteAndAddFragment(String fragmentName, Bundle bundle, boolean addToBackStack) {
        // A fresh instance is created every time. An existing fragment under the tag is detached
        // first in its own transaction. The class must extend BaseFragment, since the bundle is
        // set through that cast.
        Fragment mFragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (mFragment == null) {
            mFragment = Fragment.instantiate(diagnoseActivity, fragmentName);
        } else {
            diagnoseActivity.getSupportFragmentManager().beginTransaction().detach(mFragment).commitAllowingStateLoss();
            mFragment = Fragment.instantiate(diagnoseActivity, fragmentName);
        }
        ((BaseFragment) mFragment).setBundle(bundle);
        FragmentManager manager = diagnoseActivity.getSupportFragmentManager();
        // 3.开始事务
        FragmentTransaction transaction = manager.beginTransaction();
        // 4.替代
        transaction.replace(R.id.layout_fragment_contanier, mFragment, fragmentName);
        // Callers in this class pass false, so their screens never enter the back stack.
        if (addToBackStack) {
            transaction.addToBackStack(fragmentName);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Set by setDiagnoseActivity; methods that use it fail before that call.
     */
    private PreferencesManager preferManager;

    public void clearReportInfo() {
        // Blanks the stored report form values and sets the fault-code and special-function
        // refresh flags. The comment and vehicle-info keys are blanked only when Tools.isRED is
        // true.
        preferManager.put("car_owner_name", "");
        preferManager.put("car_tester", "");
        preferManager.put("car_remark", "");
        preferManager.put("remote_report_url", "");
        preferManager.put("licensePlateNumberDiagnew", "");
        preferManager.put("car_vin", "");

        preferManager.put("report_customer_name", "");
        DiagnoseConstants.FAULTCODE_REFRESH = true;
        DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH = true;
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        preferManager.put("report_sensing_html", "");
        preferManager.put("report_select_image_path", "");
        preferManager.put("report_sensing_normal", "");
        preferManager.put("repair_type", 0);
        if (Tools.isRED(mContext)) {
            preferManager.put("report_comment", "");
            preferManager.put("report_vehicle_info", "");
        }
    }

    /**
     * 收到vin码后更新车辆信息并查询车型
     *
     * @param vinCode
     */
    public void getVehiclesInfoByVIN(String vinCode) {
        // Spaces are stripped before use. A VIN is ignored when empty, when running status is 1,
        // with no record, or when the record already has a VIN, so only the first VIN of a session
        // is applied.
        if (!MyTools.isEmpty(vinCode))
            vinCode = vinCode.replace(" ", "");

        if (MyTools.isEmpty(vinCode) || diagnoseActivity.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) return;

        //只在还没有vin时处理
        if (mDiagCarInfo == null || !MyTools.isEmpty(mDiagCarInfo.getVin())) return;

        // The VIN goes into both the record and the static, then to the technician, and then into
        // a model lookup whose result updates the record.
        NLog.i("XEE", "获取到VIN码的广播 VIN:" + vinCode);
        mDiagCarInfo.setVin(vinCode);
        DiagnoseConstants.VIN_CODE = vinCode;
        if (diagnoseActivity.getDiagnoseRunningInfo().getDiagnoseStatue() == 0 || MainActivity.isWebRemoteFlag()) {
            sendRemoteVehiclesInfoToTech();
        }
        // Failure is ignored, so the record keeps the VIN without lookup details.
        startAutoCodeSearch(diagnoseActivity, DiagnoseConstants.VIN_CODE, new IAutoCodeResult() {
            @Override
            public void onSuccess(Bundle bundle) {
                if (null != mDiagCarInfo) {
                    updataDiagInfo(bundle);
                }

            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 收到里程数后更新并上传CCC报告
     *
     * @param odo
     */
    public void getODO(String odo) {
        // "0" and a single space are treated as no reading. A usable mileage is stored and
        // triggers uploadCCCReport, which can then mark the CCC upload complete.
        if (TextUtils.isEmpty(odo)) return;
        NLog.i("XEE", "获取到里程广播:" + odo);
        if ("0".equals(odo) || TextUtils.isEmpty(odo) || " ".equals(odo)) {
            return;
        } else {
            if (mDiagCarInfo != null && diagnoseActivity.getDiagnoseRunningInfo().getDiagnoseStatue() != 1) {
                mDiagCarInfo.setMileage(odo);
                uploadCCCReport();
            }
        }
    }

    /**
     * 发送远程消息其他类型的消息
     *
     * @param type
     */
    public void sendRemoteOtherMessage(String type) {
        // Passes the type straight to the host activity.
        diagnoseActivity.sendRemoteOtherMessage(type);
    }

    /**
     * 获取诊断运行信息
     *
     * @return
     */
    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        // Null before setDiagnoseActivity. Some methods here call
        // diagnoseActivity.getDiagnoseRunningInfo() directly instead.
        if (diagnoseActivity != null) {
            return diagnoseActivity.getDiagnoseRunningInfo();
        }
        return null;
    }

    /**
     * 获取远程诊断运行信息
     *
     * @return
     */
    public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {
        if (diagnoseActivity != null) {
            return diagnoseActivity.getRemoteDiagRunningInfo();
        }
        return null;
    }

    /**
     * 删除诊断软件so(libs/cnlaunch目录)
     *
     * @param mContext
     */
    public static void deleteTempSo(Context mContext) {
        // Deletes the libs/renvenix folder under the app's data directory; any exception is
        // printed and swallowed.
        try {

            PackageManager pm = mContext.getPackageManager();
            String dataDir = null;
            try {
                dataDir = pm.getApplicationInfo(mContext.getPackageName(), 0).dataDir;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            CopyFile.delectFile(dataDir + "/libs/renvenix/");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Systems added during diagnosis; ClearSystemScanList empties it with the full-scan list.
     */
    private ArrayList<BasicSystemStatusBean> m_BasicSystemStatusBeanList = new ArrayList<>();

    public void addSystemStatusBean(BasicSystemStatusBean mSystemStatusBean) {
        m_BasicSystemStatusBeanList.add(mSystemStatusBean);
    }

    public ArrayList<BasicSystemStatusBean> getM_BasicSystemStatusBeanList() {
        return m_BasicSystemStatusBeanList;
    }

    /**
     * 读取已保存的序列号
     *
     * @param activity
     * @param callback
     */
    public void showSelectSNDiaglog(Context activity, ISelectSNCallback callback) {
        showSelectSNDiaglog(activity, false, callback);
    }

    /***
     * 读取已保存的序列号
     * @param activity
     * @param callback
     */
    public void showSelectSNDiaglog(Context activity, boolean needCheck, ISelectSNCallback callback) {
        // No dialog is shown here. The serial is chosen as the car serial, else the heavy-duty
        // serial, else serialNo, and passed to the callback. The callback is not called when all
        // three are empty.
        String serialNumberDiag = PreferencesManager.getInstance(activity).get("serialNo");
        String realCarSerialNumber = PreferencesManager.getInstance(activity).get("carSerialNo");
        String realHdSerialNumber = PreferencesManager.getInstance(activity).get("heavydutySerialNo");
        String serialNumber = !TextUtils.isEmpty(realCarSerialNumber) ? realCarSerialNumber
                : !TextUtils.isEmpty(realHdSerialNumber) ? realHdSerialNumber : serialNumberDiag;
        if (callback != null && !TextUtils.isEmpty(serialNumber)) {
            callback.getSelectSN(serialNumber);
        }
    }

    /**
     * 启动智能诊断
     *
     * @param activity
     * @return
     */
    public int startAIDiagnose(Activity activity) {
        // Plain AI diagnosis, with mode 0 and request code 0.
        int start = startAIDiagnose(activity, 0, 0);
        return start;
    }

    /**
     * 启动智能诊断
     *
     * @param activity
     * @param model         0:智能诊断 1:扫描牌照 2:ADAS
     * @param requestScanIc
     * @return 结果码，160为启动成功
     */
    public int startAIDiagnose(Activity activity, int model, int requestScanIc) {
        // Result codes: 160 started, 161 not supported, 162 serial selection, 163 needs login, 164
        // auto search missing, 165 plate scan while diagnosing.
        return startAIDiag(activity, model, requestScanIc);
    }

    /**
     * Checks run in this order, and the first failing one decides the code.
     */
    private int startAIDiag(final Activity activity, final int model, final int requestScanIc) {
        //扫描牌照模式且正在诊断中
        if (model == 1 && MainActivity.isDiagFlag()) {
            showIsDiagMessageBox(activity);
            return 165;
        }
        //不支持的授权提示
        if (Tools.isRemoteDiagnose(mContext) || Tools.isNotSupportAutoSearchBySN(activity)) {
            return 161;
        }
        //需要选择序列号
        if (!Tools.checkCarOrHdSerialNumber(activity)) {
            // The serial callback can run synchronously and start diagnosis already, yet 162 is
            // returned regardless of gotoAIDiagnose's result.
            DiagnoseUtils.getInstance().showSelectSNDiaglog(activity, new ISelectSNCallback() {
                @Override
                public void getSelectSN(String data) {
                    gotoAIDiagnose(activity, model, requestScanIc);
                }
            });
            return 162;
        }
        return gotoAIDiagnose(activity, model, requestScanIc);
    }

    private int gotoAIDiagnose(final Activity activity, final int model, final int requestScanIc) {
        // Login is required only while online; offline use skips the check.
        if (CommonUtils.isNetworkConnected(activity) && !Tools.isLogin(activity)) {
            return 163;
        }
        // 160 means a branch was taken for modes 0 to 2. Other modes also return 160 without doing
        // anything.
        if (Tools.isAutoseachExist(activity)) {
            if (model == 0) {
                DiagnoseUtils.getInstance().startDiagnoseActivity(activity, DiagnoseUtils.AUTO_DIAG);
            } else if (model == 1) {
                startScanPlate(activity, requestScanIc);
            } else if (model == 2) {
                DiagnoseUtils.getInstance().startDiagnoseActivity(activity, DiagnoseUtils.ADAS_DIAG);
            }
            return 160;
        } else {
            return 164;
        }
    }

    /**
     * 扫描车牌
     * @param activity
     * @param requestScanIc
     */
    public void startScanPlate(Activity activity, int requestScanIc){
            // Mode 1 asks the scanner for a plate; on failure the user is prompted to download the
            // plate-scan app.
            boolean isSuccess = MyTools.scanVinOrPlateNumber(activity,requestScanIc, 1);
            if (!isSuccess) {
                Tools.showNeedDownLoadVehiclesDialog(activity, activity.getString(R.string.license_plate_scanapk));
            }
    }

    /**
     * 扫描VIN码
     * @param activity
     * @param requestScanIc
     */
    public void startScanVIN(final Activity activity, final int requestScanIc){
        // Unsupported devices return silently. Without a car or heavy-duty serial, the scan starts
        // only if showSelectSNDiaglog finds a stored serial.
        if (Tools.isNotSupportAutoSearchBySN(activity)) return;
            if (!Tools.checkCarOrHdSerialNumber(activity)) {
                DiagnoseUtils.getInstance().showSelectSNDiaglog(activity, new ISelectSNCallback() {
                    @Override
                    public void getSelectSN(String data) {
                        scanVin(activity,requestScanIc);
                    }
                });
            } else {
                scanVin(activity,requestScanIc);
            }

    }

    private void scanVin(Activity activity, int requestScanIc){
        // Mode 0 asks the scanner for a VIN.
        boolean isSuccess = MyTools.scanVinOrPlateNumber(activity,requestScanIc, 0);
        if (!isSuccess) {
            Tools.showNeedDownLoadVehiclesDialog(activity, activity.getString(R.string.vin_scanapk));
        }
    }

    /**
     * 当前下载的软件
     */
    private String mCurrentDownloadSoft = "";
    /**
     * 记录诊断软件是否下完finish
     */
    private boolean isDiagSoftDownLoadFinished = true;

    /**
     * Initialised to "" and only read here in this class.
     */
    public String getmCurrentDownloadSoft() {
        return mCurrentDownloadSoft;
    }

    public boolean isDiagSoftDownLoadFinished() {
        return isDiagSoftDownLoadFinished;
    }

    /**
     * Only marks a download as pending; clearDiagInfo sets it back to finished.
     */
    public void setDiagSoftDownLoadingFlag() {
        this.isDiagSoftDownLoadFinished = false;
    }

    /**
     * 智能诊断-自动搜索接口返回车型时的等待框
     */
    private WaitDialog waitDialog;

    //未在自动诊断、诊断中和OBD诊断时才显示加载框
    public void startAutoCodeSearch(final Context mContext, String vin, final IAutoCodeResult listener) {
        // The loading dialog shows only when not in auto diagnosis, not diagnosing and not in OBD
        // mode; the static plate goes into the lookup.
        boolean isPlayLoading = !isAutoDiagnose() && !MainActivity.isDiagFlag() && !isOBD_diagnsoe();
        startAutoCodeSearch(mContext, vin, DiagnoseConstants.LICENSEPLATE, isPlayLoading, listener);
    }

    public void startAutoCodeSearch(final Context mContext, String vin, String plate, boolean isPlayLoading, final IAutoCodeResult listener) {
        // Any earlier dialog is dismissed first. A new non-cancelable one is created even when not
        // shown, so both callbacks can dismiss it safely.
        if (null != waitDialog) waitDialog.dismiss();
        waitDialog = new WaitDialog(mContext, false, mContext.getResources().getString(R.string.common_title_tips), mContext.getString(R.string.identify_now),false);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        if (isPlayLoading) {
            waitDialog.show();
        }
        // Both flags are reset before the request, so until the reply the bottom text uses
        // DiagnoseInfo values. The reply sets each flag only for a non-empty field.
        isModelInfoFromService = false;
        isYearInfoFromService = false;
        new AutoCodePresenter(mContext).getAutoCodeByVin(vin, "", plate, new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                waitDialog.dismiss();
                if (!MyTools.isEmpty(bundle.getString("market_car_model"))) {
                    isModelInfoFromService = true;
                    NLog.i("hhz", "力洋已经返回车型:" + bundle.getString("market_car_model"));
                }
                if (!MyTools.isEmpty(bundle.getString("year"))) {
                    isYearInfoFromService = true;
                    NLog.i("hhz", "力洋已经返回年款:" + bundle.getString("year"));
                }

                // The listener must not be null; it is called without a check.
                listener.onSuccess(bundle);
            }


            @Override
            public void onFailure(int errorCode) {
                waitDialog.dismiss();

                listener.onFailed();
            }
        });
    }

    /**
     * VIN  车型  packageid记录进表
     *
     * @param data
     * @param packageId
     */
    public void updateAutoSearchResultToVinDao(ResultFromAutoSearch data, String packageId) {
        // Needs a non-null result with at least one entry and a VIN. The VIN is put in the static
        // even if no entry matches, and only the first entry whose soft ID equals packageId is
        // stored.
        if (null != data && data.getAutoSearchSoftInfoArrayList().size() > 0 && !MyTools.isEmpty(data.getVin())) {
            DiagnoseConstants.VIN_CODE = data.getVin();
            for (AutoSearchSoftInfo temp : data.getAutoSearchSoftInfoArrayList()) {
                if (temp.getSoftID().equals(packageId)) {
                    CloudVINInfo vinInfo = new CloudVINInfo();
                    vinInfo.setVin(data.getVin());
                    vinInfo.setPackage_id(packageId);
                    vinInfo.setModel(temp.getModel());
                    vinInfo.setYear(temp.getYear());
                    NLog.i("XEE", "车辆信息界面更新VIN库：" + DiagnoseConstants.VIN_CODE + " packageid:" + packageId + "  model" + temp.getModel() + "  year" + temp.getYear());
                    VINInfoDao.getInstance(mContext).insertVINData(vinInfo);
                    break;
                }
            }
        }
    }

    public Bundle getUserSelectVehicleInfoBundle() {
        return userSelectVehicleInfoBundle;
    }


    /**
     * 保存用户选择的车辆信息
     *
     * @param userSelectVehicleInfoBundle
     */
    public void setUserSelectVehicleInfoBundle(Bundle userSelectVehicleInfoBundle) {
        this.userSelectVehicleInfoBundle = userSelectVehicleInfoBundle;
    }

    /**
     * 扫描车牌后回调
     *
     * @param data
     */
    public void getScanPlate(final Activity activity, String data) {
        // The plate is stored before the lookup. Success and failure both open auto diagnosis;
        // only success stores the lookup bundle and clears any earlier user vehicle choice.
        DiagnoseConstants.LICENSEPLATE = data;
        setScanPlate(DiagnoseConstants.LICENSEPLATE);
        new VinByPlatePresenter(activity).getVinByPlate(DiagnoseConstants.LICENSEPLATE, new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                setBundle(bundle);
                setUserSelectVehicleInfoBundle(null);
                startDiagnoseActivity(activity, DiagnoseUtils.AUTO_DIAG);
            }

            @Override
            public void onFailure(int errorCode) {
                startDiagnoseActivity(activity, DiagnoseUtils.AUTO_DIAG);

            }
        });
    }

    /***
     * 设置SysFunSrv，走这个增强诊断需要加上配置
     * @param enable
     */
    public void setStdConfigSysFunSrvEnable(Context mContext, boolean enable){
        // Opens StdCfg.ini in the assets path and sets SysFunSrv to "1;" or removes it before
        // saving; errors are printed and swallowed.
        try {
            String StdCfgFilePath = PathUtils.getAssetsPath(mContext) + File.separator + "StdCfg.ini";
            File file = new File(StdCfgFilePath);
            IniFile iniFile = new IniFile(file, true);
            if (enable) {
                NLog.i(TAG, "*******************增加配置**************");
                iniFile.set("STD_CFG", "SysFunSrv", "1;");
            } else {
                NLog.e(TAG, "*******************去掉配置**************");
                iniFile.remove("STD_CFG", "SysFunSrv");
            }
            iniFile.save();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 返回列表中第一个已下载的车型
     *
     * @param mContext
     * @param mReplaceCarSeries
     * @return
     */
    private String getZYTYPackageidByDownloaded(Context mContext, List<String> mReplaceCarSeries) {

        // Returns the first package in list order whose icon is marked downloaded, or "" when none
        // is.
        for (String packageId : mReplaceCarSeries) {
            if (CarIconUtils.getInstance(mContext).getCarIconForDownLoad(packageId).getIsDownload()) {
                NLog.i(TAG, packageId + " 已经下载--");
                return packageId;
            } else {
                NLog.i(TAG, packageId + " 未下载--");
            }
        }
        return "";
    }

    /**
     * 专用通用版本车型包处理，根据传入的packageID
     * 返回已经下载的专用通用软件包，或者不属于专用通用的软件包
     * 多个packageID以逗号分隔，如：TCK,DIAGNOSE
     */
    public String getDealZyOrTyPackageID(Context mContext, String packageID) {
        // Swaps packages that have dedicated or general counterparts for a downloaded one.
        // Example: "A,B" where A maps to [A1, A2] and B to nothing gives replace [A, A1, A2] and
        // keep [B]. If A1 is the first downloaded, the result is "B,A1". With nothing downloaded,
        // or no counterparts, the input is returned unchanged. Empty input is returned as is.
        String mPackageID = "";

        if (MyTools.isEmpty(packageID)) return packageID;


        //是否包含多个车型
        if (packageID.contains(",")) {

            String[] packageIDList = packageID.split(",");
            //需要替换的车型
            List<String> mReplaceCarSeries = new ArrayList<>();
            //需要保留的车型
            List<String> mReserveCarSeries = new ArrayList<>();
            for (String itemPackageID:packageIDList) {

                if (!MyTools.isEmpty(itemPackageID)) {
                    List<String> mTheCorresSoftPackageId = CommonTools.getTheCorresSoftPackageId(itemPackageID.toUpperCase());
                    if (mTheCorresSoftPackageId.size()==0){
                        mReserveCarSeries.add(itemPackageID);
                    }else {
                        // The list keeps input order and holds each ID once, which sets the
                        // download check's order.
                        if (!mReplaceCarSeries.contains(itemPackageID)) {
                            mReplaceCarSeries.add(itemPackageID);
                        }
                        for (String mPackageId : mTheCorresSoftPackageId) {
                            if (!mReplaceCarSeries.contains(mPackageId)) {
                                mReplaceCarSeries.add(mPackageId);
                            }
                        }
                    }
                }
            }

            if (mReplaceCarSeries.size() <= 0) {
                NLog.i(TAG, "--没有专用和通用软件，按原有逻辑走---:" + packageID);
                return packageID;
            } else {
                for (String mPackageid : mReplaceCarSeries) {
                    NLog.i(TAG, "--专用通用的车型列表---" + mPackageid);
                }
            }

            String mDownloadedZYTYPackageId = getZYTYPackageidByDownloaded(mContext, mReplaceCarSeries);
            if (TextUtils.isEmpty(mDownloadedZYTYPackageId)) {
                NLog.i(TAG, "--专用和通用都没有下载，按原有逻辑走---:" + packageID);
                return packageID;
            } else {
                //有包含专用通用和其他的车型
                if (mReserveCarSeries.size() > 0) {
                    // The downloaded package goes at the end, after the kept packages in input
                    // order.
                    mReserveCarSeries.add(mDownloadedZYTYPackageId);
                    //重新组装
                    String newPackage = "";
                    // Joins with commas and no trailing comma.
                    for (int i = 0, size = mReserveCarSeries.size(); i < size; i++) {
                        if (i == (size - 1)) {
                            newPackage = newPackage + mReserveCarSeries.get(i);
                        } else {
                            newPackage = newPackage + mReserveCarSeries.get(i)+",";
                        }
                    }
                    NLog.i(TAG, "--返回了专用通用和其他类型的软件包，重新组装的软件包ID---:" + newPackage);
                    return newPackage;
                } else {
                    NLog.i(TAG, "--只返回了专用和通用软件包，其中已经下载的是---:" + mDownloadedZYTYPackageId);
                    return mDownloadedZYTYPackageId;
                }
            }
        } else {
            // A single ID checks only its counterparts, not itself, for a download.
            List<String> list = CommonTools.getTheCorresSoftPackageId(packageID.toUpperCase());
            if (list.size() == 0) {
                NLog.i(TAG, "不存在专用通用的车型,按原有逻辑处理---" + packageID);
                return packageID;
            }

            String mDownloadedPackageId = getZYTYPackageidByDownloaded(mContext, list);
            if (TextUtils.isEmpty(mDownloadedPackageId)) {
                NLog.i(TAG, "--只返回一个通用或专用软件包,都没下载，按原有逻辑走----:" + packageID);
                return packageID;
            } else {
                mPackageID = mDownloadedPackageId;
                NLog.i(TAG, "--只返回一个通用或专用软件包,其中已经下载的是----:" + mPackageID);
            }
        }
        return mPackageID;
    }

    /**
     * 首页智能诊断入口
     *
     * @param currentActivity
     */
    public void gotoAutoDiagnose(Activity currentActivity) {
        // Does nothing when the auto-search software is missing.
        if (Tools.isAutoseachExist(currentActivity)) {
            gotoAutoDiagnose();
        }
    }

    private void gotoAutoDiagnose() {
        // The AUTO_DIAG screen is shown only when no diagnosis is running.
        if (!isDiagMessage(AUTO_DIAG)) {
            getInstance().showIconFragment(AUTO_DIAG);
        }
    }


    /**
     * 正在诊断时，切换到其他模块需要弹窗提示
     * @param type 需要跳转的模块
     * @return true：正在诊断中
     *         false：未在诊断
     */
    public boolean isDiagMessage(String type) {

        // Returns true whenever a diagnosis runs, even for the same type; the warning appears only
        // for a different type. The dialog is built on mContext, so it needs a context that can
        // show dialogs.
        NLog.i(TAG, "isDiagMessage 开始进入:" + type + ",diagnoseType:" + diagnoseType);
        if (MainActivity.isDiagFlag()) {
            NLog.i(TAG, "正在诊断中...");
            if (!isDiagType(type)) {
                final MessageDialog noticeDialog = new MessageDialog(mContext,
                        R.string.dialog_title_default,
                        R.string.exit_current_diagnose_frist, true);
                noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.show();
            }
            return true;
        }
        return false;
    }



    /**
     * 系统扫描的系统状态
     */
    private BasicSystemStatusBean mSystemScanBean;
    /**
     * Holds the status bean set by callers; this class only stores and returns it.
     */
    public BasicSystemStatusBean getmSystemScanBean() {
        return mSystemScanBean;
    }
    public void setmSystemScanBean(BasicSystemStatusBean mSystemScanBean) {
        this.mSystemScanBean = mSystemScanBean;
    }

    /**
     * 保存完整诊断全部系统
     */
    private ArrayList<BasicSystemStatusBean> mSystemScanList = new ArrayList<BasicSystemStatusBean>();
    public ArrayList<BasicSystemStatusBean> getmSystemScanList() {
        return mSystemScanList;
    }
    /**
     * Appends without duplicate checks; initDiagInfo empties the list at the start of a full scan.
     */
    public void addSystemScanBean(BasicSystemStatusBean mSystemScanBean) {
        this.mSystemScanList.add(mSystemScanBean);
    }
    /**
     * Empties both the full-scan list and the added system list.
     */
    public void ClearSystemScanList() {

        if (mSystemScanList != null) {
            mSystemScanList.clear();
        }
        if (m_BasicSystemStatusBeanList != null) {
            m_BasicSystemStatusBeanList.clear();
        }
    }

    public void exitWebRemote(){
        // Restores the default identity, closes the socket, stops waiting, clears the web remote
        // flag and type, and clears the mode. The exit message is sent only when
        // IS_WEB_REMOTE_ONLY is set. The report record is not cleared here.
        DiagnoseConstants.setDiagIdentity(MConfiguration.getDefaultDiagnoseType());
        RemoteSocketControler.getInstance().closeConnect();
        WebRemoteHandler.getInstance().stopWebRemoteWaiting();
        MainActivity.setIsWebRemoteFlag(false);
        RemoteConstants.DIAGNOSE_TYPE = 0;
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        if (DealDiagMessageHandler.IS_WEB_REMOTE_ONLY) {
            WebRemoteUtils.getInstance().sendExitWebRemoteMessage();
        }
    }

}
