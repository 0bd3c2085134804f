/*
 * Reads a vehicle's VIN through the diagnostic connector, animates it into a row of character
 * cells, decodes it online into a software package code, make and year, and then leads the user on
 * to full-scan diagnosis. Reading starts in initVinView through DiagnoseWaitUtils, and the result
 * comes back as event 48 on the event bus. The decoded VIN is then checked against the device
 * serial for binding and purchase, through the overridden View callbacks. Tapping the main button
 * either retries, downloads missing software or starts DiagnoseActivity. Bluetooth broadcasts and
 * bus events can close the screen or reconnect the device at any stage.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.Activity.CloudDiagnose.AutoCodePresenter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.VinTools;
import com.renvenix.diagnose.utils.WindowUtils;
import com.renvenix.diagnose.utils.software.UpgradeManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.view.UpDownTextview;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.common.utils.DeviceUtils;
import com.hw.common.utils.ToastUtils;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.CheckResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The overridden contract callbacks below assume that m_VIN, serialNo and m_PackageID have already
 * been filled in by ansyncVINFromWeb. Every presenter request sends those fields along with m_Year
 * and m_Brand.
 */
public class VehicleInfoVINFragment extends TSFragment<VehicleInfoVINContract.Presenter> implements VehicleInfoVINContract.View {
    @BindView(R.id.vehicle_info_vin_view_make)
    TextView mTvBrand;
    @BindView(R.id.vehicle_info_vin_view_model)
    TextView mTvModel;
    @BindView(R.id.vehicle_info_vin_view_year)
    TextView mTvYear;
    @BindView(R.id.tv_vin_show)
    LinearLayout tv_vin_show;
    @BindView(R.id.read_vin_next)
    TextView mTvOK;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_ing)
    TextView tv_ing;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.goto_obd)
    TextView tv_goto_obd;
    @BindView(R.id.vehicle_info_vin_car_layout)
    RelativeLayout rl_carinfo;
    /**
     * Holds the 17 scrolling placeholder cells made by initVinView, in display order. mVinRunnable
     * uses VinCount as an index into this list to find the cell to take down.
     */
    private ArrayList<UpDownTextview> tvList = new ArrayList<>();
    /**
     * The same cell size is used for the placeholders and the final characters, so the row keeps
     * its width while characters replace placeholders. It is null until initVinView runs, and the
     * adding steps check for that.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private VinTools mVinTools;
    private Handler mHandler = new Handler();
    /**
     * Index of the next VIN character to reveal. It goes from 0 up to m_VIN.length() over repeated
     * runs, then goes back to 0 so a later animation starts from the first character.
     */
    private int VinCount = 0;
    protected String m_VIN = "";
    private String m_PackageID;
    private String m_Brand;
    private String m_Year;
    /**
     * Together with diagType, this marks the reading session this screen started. isNeedDiag
     * compares the event payloads against this pair to drop events that belong to other sessions.
     */
    private String diagModel = "5";
    private String diagType = "fullscan";
    AlertDialog dialogInputVin;
    private MessageDialog readVinErrorDialog;
    /**
     * Cached purchase status for the current serial and VIN; only "1000" lets showPurchaseResult
     * show the next button without placing a sale order.
     */
    private String resultCode = "-1";
    /**
     * Set when online decoding fails. The retry button then re-runs decoding instead of reading
     * the VIN from the car again.
     */
    boolean isVINDecodingFailed = false;
    /**
     * Read from the "targetmodeltype" argument, with 1 as the default. A value of -1 makes the
     * main button post event 4369 and close the screen instead of diagnosing.
     */
    private int targrtType;
    /**
     * Stays empty until a successful decode reads "serialNo" from preferences. Until then, the
     * preference keys built from it contain only the package ID.
     */
    private String serialNo = "";
    /**
     * Reveals one VIN character per run, 100 ms apart. Each run takes down the scrolling cell at
     * VinCount and appends a static character cell, until the whole VIN has been shown.
     */
    private Runnable mVinRunnable = new Runnable() {
        @Override
        public void run() {
            if (tv_vin_show == null) return;
            if (!StringUtils.isEmpty(m_VIN)) {
                char[] chars = m_VIN.toCharArray();
                // The bounds check lets a VIN longer than the 17 placeholders keep appending
                // characters without indexing past tvList.
                if (tvList.size() > VinCount) {
                    UpDownTextview tv = tvList.get(VinCount);
                    tv.stopAutoScroll();
                    tv_vin_show.removeView(tv);
                }
                // Example: for VIN "1HGCM82633A004352", the third run has VinCount 2, removes
                // placeholder 2 and appends a static '1'… wait, it appends chars[2], which is 'G'.
                TextView mTvShow = mVinTools.createVinTextView(getActivity(), chars[VinCount], R.color.color_4a4a4a_text, 16);
                if (layoutParams != null) {
                    tv_vin_show.addView(mTvShow, layoutParams);
                }
                VinCount += 1;
                // Self-reposting is what drives the animation. For a 17-character VIN it stops
                // after the 17th run, and VinCount is reset to 0.
                if (VinCount < m_VIN.length()) {
                    mHandler.postDelayed(mVinRunnable, 100L);
                } else {
                    VinCount = 0;
                }
            }
        }
    };

    public static VehicleInfoVINFragment newInstance(Bundle bundle) {
        VehicleInfoVINFragment fragment = new VehicleInfoVINFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments without the key fall back to 1, so only callers that pass -1 explicitly
            // get the close-and-notify behaviour of the main button.
            targrtType = getArguments().getInt("targetmodeltype", 1);
        }
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.read_vin_info);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_read_vin_info_new;
    }

    @Override
    protected void initData() {
        super.initData();
        // The button stays disabled until a decode succeeds or fails, so it cannot be tapped while
        // package and VIN are still empty.
        mTvOK.setEnabled(false);
        initVinView();
        // At this point the fields are still null, so this only makes the empty make, model and
        // year views visible.
        resetViews(true);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.read_vin_next, R.id.goto_obd, R.id.tv_select_brand})
    public void onClick(View view) {
        // Ignores rapid repeat taps so that downloads, dialogs or diagnose activities are not
        // started twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.read_vin_next:
                // In this mode the screen only tells other subscribers that it is done, through
                // event 4369, and closes without checking software.
                if (targrtType == -1) {
                    postEvent(4369);
                    finishActivity();
                    return;
                }
                // The button text tells retry mode apart from next mode. Only the failure paths
                // set the text to retry, and showNext sets it back to next.
                if (mTvOK.getText().toString().equals(getString(R.string.retry))) {
                    tv_goto_obd.setVisibility(View.GONE);
                    // If decoding failed, the VIN is already known, so the row is cleared, the
                    // animation is restarted from index 0 and only the web lookup is repeated.
                    // Otherwise reading starts again through the connector.
                    if (isVINDecodingFailed) {
                        tv_vin_show.removeAllViews();
                        mHandler.removeCallbacks(mVinRunnable);
                        VinCount = 0;
                        mHandler.postDelayed(mVinRunnable, 100);
                        ansyncVINFromWeb();
                    } else {
                        DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel);
                    }
                    return;
                }
                // Both values come from a successful decode. Without them, no local software can
                // be matched.
                if (StringUtils.isEmpty(m_PackageID) || StringUtils.isEmpty(m_VIN)) {
                    showSnackErrorMessage(getString(R.string.not_support_vehicle));
                    return;
                }
                //查找本机已有的车型软件
                CarIcon carIcon = CarIconUtils.getInstance(getActivity()).getCarIconBySoftId(serialNo, m_PackageID);
                // A record whose vehicle folder has gone from disk counts as not installed, so the
                // software is downloaded again.
                if (carIcon != null) {
                    File file = new File(carIcon.getVehiclePath());
                    if (!file.exists()) {
                        goToDownload();
                        return;
                    }
                }
                List<CarVersion> carVersions = CarIconUtils.getInstance(getActivity()).getMatchedVersionListByLanguage(serialNo, m_PackageID);
                // Download is also needed when no version matches the current language, when no
                // record exists, or when the record is not flagged as downloaded.
                if (carVersions == null || carVersions.size() <= 0 || carIcon == null || !carIcon.getIsDownload()) {
                    goToDownload();
                    return;
                }
                // This flag is written by event 17 (true when the versions list is non-empty) and
                // by events 18 and 19 (false). Its key uses the same serial and package as the
                // lookup above.
                boolean isUpgrade = PreferencesManager.getInstance(getActivity()).get("tcar_software_has_upgrade" + serialNo + m_PackageID, false);
                Log.e(TAG, "isUpgrade=" + isUpgrade);
                if (isUpgrade) {
                    showUpgradeDiaglog();
                } else {
                    startFullscan();
                    //每次点击下一步进行一次升级校验
                    if (DeviceUtils.hasInternet(getActivity()))
                        UpgradeManager.getInstance(getActivity()).startRequest(serialNo, m_PackageID, true, false);
                }
                break;
            case R.id.goto_obd:
                // The installer is opened with target type 0, and this screen closes rather than
                // waiting for a result.
                startActivity(new Intent(getActivity(), InstallDeviceActivity.class)
                        .putExtra("targetmodeltype", 0));
                finishActivity();
                break;
        }
    }

    /**
     * 下载软件
     */
    private void goToDownload() {
        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", m_PackageID);
        // Request code 101 is handled in onActivityResult, which starts the full scan once the
        // download activity reports RESULT_OK.
        startActivityForResult(intent, 101);
    }

    /**
     * 启动全车扫描诊断
     */
    private void startFullscan() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
            Bundle bundle = new Bundle();
            // The diagnose model here is written as "5" directly, matching the default of
            // diagModel.
            bundle.putString("diagnose_id", "thinkcar_fullscan");
            bundle.putString("diag_model", "5");
            bundle.putString("vin_code", m_VIN);
            bundle.putString("softpackage_id", m_PackageID);
            intent.putExtra("soft_data", bundle);
            getActivity().startActivity(intent);
        }
    }

    private void initVinView() {
        mVinTools = new VinTools();
        registerBroadcastReceiver();
        ApplicationConfig.setAppInfo(getActivity());
        int[] wh = WindowUtils.getDisplayScreenWidthAndHeight(getActivity());
        int VIN_LENGTH = 17;
        // Each of the 17 cells gets an equal share of the screen width, after taking off 5 × dp_10
        // and 17 × dp_2. For example, at 1080 px with dp_10 = 30 px and dp_2 = 6 px, that is 1080
        // − 150 − 102 = 828, and 828 / 17 gives 48 px per cell after integer division.
        int width = (wh[0] - (int) getResources().getDimension(R.dimen.dp_10) * 5) - (int) getResources().getDimension(R.dimen.dp_2) * VIN_LENGTH;
        int viewHeight = (int) getResources().getDimension(R.dimen.scroll_vin_height);
        layoutParams = new RelativeLayout.LayoutParams(width / VIN_LENGTH, viewHeight);
        layoutParams.setMargins(2, 0, 2, 0);
        if (tvList != null) {
            tvList.clear();
        }
        for (int i = 0; i < VIN_LENGTH; i++) {
            // Each placeholder cycles through 10 random strings from VinTools while the real VIN
            // is being read.
            ArrayList<String> arrayList = mVinTools.getStringRandom(10);
            UpDownTextview mTvShow = mVinTools.createScrollTextView(getActivity(), arrayList, R.color.color_4a4a4a_text, 16);
            tvList.add(mTvShow);
            //开启滚动
            mTvShow.startAutoScroll();
            if (layoutParams != null) {
                tv_vin_show.addView(mTvShow, layoutParams);
            }
        }
        // Starts VIN reading with this screen's model and type. The matching events later pass the
        // isNeedDiag check.
        DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel);
    }

    @Override
    public boolean isAlive() {
        // Reports the fragment as alive while it is attached to an activity that is not finishing.
        return (getActivity() != null && !getActivity().isFinishing());
    }

    private void ansyncVINFromWeb() {
        Log.i("ykw", "m_VIN-----" + m_VIN);
        AutoCodePresenter autoCodePresenter = new AutoCodePresenter(getActivity());
        // The two empty strings are sent as the extra lookup arguments. Only the VIN identifies
        // the car.
        autoCodePresenter.getAutoCodeByVin(m_VIN, "", "", new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                m_PackageID = bundle.getString("autoCode");
                m_Brand = bundle.getString("market_car_model");
                m_Year = bundle.getString("year");
                Log.i("ykw", "autoCode:" + m_PackageID + " , " + m_Brand + " , " + m_Year);
                isVINDecodingFailed = false;
                // Fills the make, model and year views before the lifecycle check, which only
                // guards the steps that follow.
                resetViews(true);
                // The callback can arrive after the user has left. The later views and preferences
                // need a live activity.
                if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                if (mTvOK != null) {
                    mTvOK.setEnabled(true);
                }
                progressBar.setVisibility(View.GONE);
                tv_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                // The serial is loaded only after a successful decode. checkSnBindVin then asks
                // whether this serial and VIN pairing may go on, and the answer comes back through
                // showOver3Vin or showConfirmBind.
                serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
                if (mPresenter != null) {
                    mPresenter.checkSnBindVin(serialNo);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                Log.e("ykw", "autoCode err:" + errorCode);
                if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                // This puts the button into retry mode. With isVINDecodingFailed set, the next tap
                // repeats only the web lookup.
                mTvOK.setVisibility(View.VISIBLE);
                mTvOK.setText(R.string.retry);
                isVINDecodingFailed = true;
                mTvOK.setEnabled(true);
                tv_goto_obd.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tv_ing.setVisibility(View.VISIBLE);
                tv_ing.setText(getString(R.string.vin_decoding_failed));
                tv_select_brand.setVisibility(View.VISIBLE);
                rl_carinfo.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onFailure(String message) {
        // The toast is posted to the UI thread because this callback may arrive off the main
        // thread. The screen then closes.
        hideLoading();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToast(message));
            finishActivity();
        }
    }

    @Override
    public void showOver3Vin(int bindSnCount, int bindVinCount) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        // The dialog cannot be cancelled and has only a confirm button, so the only way forward is
        // to leave the screen.
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, v -> finishActivity());
        messageDialog.setMessage(R.string.bindvin_vinover3);
        messageDialog.show();
    }

    @Override
    public void showConfirmBind(int bindSnCount, int bindVinCount) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, v -> {
            // The VIN is checked again at tap time. Binding with an empty VIN sends the user back
            // to read it again.
            if (TextUtils.isEmpty(m_VIN)) {
                ToastUtils.showToast(getString(R.string.retryvin));
                finishActivity();
                return;
            }
            if (mPresenter != null) {
                showLoadingView();
                mPresenter.bindSnVin(m_VIN, serialNo, m_PackageID, m_Year, m_Brand);
            }
        });
        messageDialog.setBetaOnClickListener(R.string.cancel_img, true, v -> finishActivity());
        // The format string takes the two counts in the order serial count, then VIN count.
        messageDialog.setMessage(String.format(getString(R.string.bindvin_tip3), bindSnCount, bindVinCount));
        messageDialog.show();
    }

    @Override
    public void bindSnVinResult(boolean success) {
        if (success) {
            // A successful binding goes straight on to the purchase check, whose answer comes
            // through showPurchaseResult. A failed binding leaves the screen as it is.
            mPresenter.checkOrder(m_VIN, serialNo, m_PackageID, m_Year, m_Brand);
        }
    }

    private void resetViews(boolean isShow) {
        // INVISIBLE keeps the views' space in the layout, so hiding them does not move the rest of
        // the layout.
        int showFlag = isShow ? View.VISIBLE : View.INVISIBLE;
        if (mTvBrand != null) {
            mTvBrand.setText(m_PackageID);
            mTvYear.setText(m_Year);
            mTvModel.setText(m_Brand);
            mTvBrand.setVisibility(showFlag);
            mTvYear.setVisibility(showFlag);
            mTvModel.setVisibility(showFlag);
        }
    }

    private boolean isNeedDiag(CommonEvent event) {
        Bundle bundle = (Bundle) event.getData();
        String model = bundle.getString("diagModel");
        String type = bundle.getString("diagType");
        NLog.i("ykw", "model-----" + model + ",type:" + type + "\n diagModel:" + diagModel + ",diagType:" + diagType);
        // An event counts as this screen's own only when both its model and its type are present
        // and equal "5" and "fullscan". Any missing or different value returns true, and the
        // caller ignores the event.
        boolean verifyModel = model != null && type != null && model.equals(diagModel) && type.equals(diagType);
        return !verifyModel;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null) {
            return;
        }
        NLog.i("ykw", "read vin fragment eventbus 监听:" + event.getEventType());
        // Failed events and events that arrive after the activity has finished are dropped before
        // any case is looked at.
        if (!event.isSuccessful()) {
            return;
        }
        if (Tools.isFinished(getActivity())) {
            return;
        }
        switch (event.getEventType()) {
            case 48://读取VIN码成功
                if (isNeedDiag(event)) {
                    return;
                }
                // The connector-reading code is expected to have stored the VIN under
                // "current_mvin" before sending event 48.
                m_VIN = PreferencesManager.getInstance(getActivity()).get("current_mvin");
                mHandler.postDelayed(mVinRunnable, 100);
                ansyncVINFromWeb();
                break;
            case 54:
                if (isNeedDiag(event)) {
                    return;
                }
                NLog.i("ykw", "read vin 读取接头信息失败,复位并退出当前界面");
                String errorMsg = getString(R.string.readinfo_failed_dialog_message);
                // The dialog is built only once while the field is null, so repeated failure
                // events do not stack dialogs. The input button leaves it open until a valid VIN
                // clears it.
                if (readVinErrorDialog == null) {
                    readVinErrorDialog = new MessageDialog(getActivity());
                    readVinErrorDialog.setCancelable(false);
                    readVinErrorDialog.setAlphaOnClickListener(R.string.exitbtn, true, v ->
                            finishActivity());
                    readVinErrorDialog.setBetaOnClickListener(getString(R.string.input_vin), false, v -> showVinInputDialog());
                    readVinErrorDialog.setMessage(errorMsg);
                    if (!Tools.isFinished(getActivity()))
                        readVinErrorDialog.show();
                }
                break;
            case 17:
                // The payload of event 17 is taken to be the list of upgradable versions. Its size
                // decides the upgrade flag for the current serial and package.
                List<CarVersion> carVersions = (List<CarVersion>) event.getData();
                if (carVersions != null && carVersions.size() > 0) {
                    PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, true);
                } else {
                    PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, false);
                }
                break;
            case 18:
            case 19:
                PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade" + serialNo + m_PackageID, false);
                break;
            // When the Bluetooth connection is cancelled, the screen is closed straight away.
            case TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL:
                NLog.i("ykw", "read vin fragment eventbus 蓝牙连接取消");
                finishActivity();
                break;
            case 52:
                /*
                 * 退出诊断时该界面一起退出
                 */
                NLog.i("ykw", "退出诊断时该界面一起退出");
                finishActivity();
                break;
            case 49:
                if (isNeedDiag(event)) {
                    return;
                }
                final String message = getString(R.string.exit_dialog_message);
                MessageDialog messageDialog = new MessageDialog(getActivity());
                messageDialog.setCancelable(false);
                messageDialog.setAlphaOnClickListener(R.string.exitbtn, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });
                messageDialog.setMessage(message);
                messageDialog.show();
                break;
        }
    }

    private void showVinInputDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_inputvin, null);
        EditText editText = view.findViewById(R.id.et_input);
        editText.setText(PreferencesManager.getInstance(getActivity()).get("current_mvin"));
        view.findViewById(R.id.bn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vin = editText.getText().toString();
                // Anything other than exactly 17 characters is ignored without feedback, and the
                // dialog stays open.
                if (TextUtils.isEmpty(vin) || vin.length() != 17) {
                    return;
                }
                // The typed VIN is saved under the same key that event 48 reads from, so later
                // reads and the prefill see the typed value.
                PreferencesManager.getInstance(getActivity()).put("current_mvin", vin);
                m_VIN = vin;
                Log.i("ykw", "input VIN-----" + m_VIN);
                progressBar.setVisibility(View.GONE);
                tv_ing.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                mHandler.postDelayed(mVinRunnable, 100);
                // Both dialogs are closed before decoding. The error dialog is set to null so that
                // a later failure event can build it again.
                dialogInputVin.dismiss();
                if (readVinErrorDialog != null) {
                    readVinErrorDialog.dismiss();
                    readVinErrorDialog = null;
                }
                ansyncVINFromWeb();


            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCancelable(true)
                .setView(view);
        dialogInputVin = builder.create();
        dialogInputVin.show();
    }

    private void finishActivity() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void showPurchaseResult(CheckResult result) {
        hideLoading();
        if (result == null) {
            mTvOK.setVisibility(View.VISIBLE);
            // With no result, the cached status for this serial and VIN is used. If nothing is
            // cached, it defaults to "1002", which leads to a sale order.
            resultCode = PreferencesManager.getInstance(getActivity()).get(serialNo + m_VIN + "resultCode", "1002");
        } else {
            resultCode = result.getStatus();
            PreferencesManager.getInstance(getActivity()).put(serialNo + m_VIN + "resultCode", resultCode);
        }
        // Only status "1000" counts as purchased. Any other code, including the default, asks the
        // presenter to make a sale order.
        if (resultCode.equals("1000")) {
            showNext();
        } else {
            mPresenter.makeSaleOrder(m_VIN, serialNo, m_PackageID, m_Year, m_Brand);
        }
    }

    @Override
    public void showNext() {
        mTvOK.setText(R.string.next);
        mTvOK.setTextColor(getColor(com.hw.common.R.color.white));
        mTvOK.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
        mTvOK.setVisibility(View.VISIBLE);
    }

    @Override
    public void makeSaleOrderSuccess() {
        // Caching "1000" means a later purchase check that returns no result still shows the next
        // button.
        PreferencesManager.getInstance(getActivity()).put(serialNo + m_VIN + "resultCode", "1000");
        showNext();
    }

    @Override
    public void checkSnBindVinResult(String result) {

    }

    /**
     * 购买及软件下载结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here resultCode is the method parameter, not the purchase-status field of the same name.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 100 goes back to the purchase check after a purchase screen. Code 101 comes from
        // goToDownload and starts the scan.
        if (requestCode == 100) {
            if (mPresenter != null)
                mPresenter.checkOrder(m_VIN, serialNo, m_PackageID, m_Year, m_Brand);
        } else if (requestCode == 101) {
            startFullscan();
        }
    }

    private void showUpgradeDiaglog() {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, v -> goToDownload());
        messageDialog.setBetaOnClickListener(R.string.cancel_img, true, v -> startFullscan());
        messageDialog.setMessage(getString(R.string.software_has_upgrade));
        messageDialog.show();
    }

    @Override
    public void onVinOCRResult(String vinResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared helpers used by this screen when it is destroyed.
        UpgradeManager.getInstance(getActivity()).release();
        if (mReceiver != null) {
            // The receiver was registered on the activity in initVinView, so it is unregistered
            // from the same activity here.
            getActivity().unregisterReceiver(mReceiver);
        }
        BluetoothHelpUtils.getInstance(getActivity()).onDestroy();
        AsyncTaskManager.getInstance(getActivity()).release();
    }


    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for loss of a device link and for changes in the adapter's state.
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mReceiver, filter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            showConnectLost(getString(R.string.bluetooth_connect_tips2));
                            break;
                        case BluetoothAdapter.STATE_ON:
                            dealWithConnectLost();
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // The connection flag is cleared on every link drop. A reconnect is attempted
                    // only while the VIN has not been read yet.
                    DiagnoseConstants.driviceConnStatus = false;
                    if (StringUtils.isEmpty(m_VIN))
                        dealWithConnectLost();
                    break;
            }
        }
    };

    private void showConnectLost(String message) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, v -> finishActivity());
        messageDialog.setMessage(message);
        messageDialog.show();
    }

    private void dealWithConnectLost() {
        // The current device is stopped and closed first, so the automatic reconnect starts from a
        // clean state.
        DeviceFactoryManager.getInstance().stopConnectThread();
        DeviceFactoryManager.getInstance().closeCurrentDevice();
        NLog.e("weige", "isUserVisibleHint=" + getUserVisibleHint());
        // The reconnect is attempted only while the fragment's user-visible hint is true.
        if (getUserVisibleHint()) autoConnect();
    }

    private void autoConnect() {
        // The name and address of the last device come from preferences and are used for the
        // automatic reconnect.
        String mBtName = PreferencesManager.getInstance(getActivity()).get("bluetooth_name");
        String address = PreferencesManager.getInstance(getActivity()).get("bluetooth_address");
        NLog.e("weige", "mBtName=" + mBtName);
        BluetoothHelpUtils.getInstance(getActivity()).autoConnectWithAddress(mBtName, address, new BTConnectCallback() {
            @Override
            public void onSucc(String msg) {
                NLog.e("weige", "startAutoConnect onSucc=" + mBtName);
                DiagnoseConstants.driviceConnStatus = true;
                // After reconnecting, VIN reading restarts if no VIN was read yet. Otherwise only
                // the online decoding is repeated.
                if (StringUtils.isEmpty(m_VIN))
                    DiagnoseWaitUtils.getInstance(getActivity()).startDiag(diagType, diagModel);
                else
                    ansyncVINFromWeb();
            }

            @Override
            public void onFailed(int errorCode) {
                // A failed reconnect shows a non-cancellable dialog whose confirm button closes
                // the screen.
                showConnectLost(getString(R.string.bluetooth_connect_lost));
            }
        });
    }

    private void postEvent(int eventId) {
        // The event is marked successful, so subscribers that drop failed events still receive it.
        CommonEvent msgEvent = new CommonEvent();
        msgEvent.setEventType(eventId);
        msgEvent.setSuccessful(true);
        EventBus.getDefault().post(msgEvent);
    }
}
