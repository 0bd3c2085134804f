/*
 * Shows a battery test result as two pointer gauges, a coloured verdict and a timestamp, filled
 * either from a live Bluetooth test or from a saved history record, as chosen by the intent
 * action. For TEST_ACTION it loads the saved settings, registers a receiver for two test
 * broadcasts and binds BleService; once bound it connects to the device passed in the intent, asks
 * the service to check five seconds after a successful connection, and on the update broadcast
 * reads voltage and CCA from CmdUtils, converts them by the configured standard and battery type,
 * draws the result and saves a history entry. For HISTORY_ACTION it fills the same fields from the
 * stored entity and draws them at once.
 */
package com.renvenix.golo.partner.battery.activity;

import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BBlueResult1LayoutBinding;
import com.renvenix.golo.partner.battery.databinding.BCheckingViewLayoutBinding;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;
import com.renvenix.golo.partner.battery.logic.BatteryTestHistoryLogic;
import com.renvenix.golo.partner.battery.logic.CmdUtils;
import com.renvenix.golo.partner.battery.service.BleService;
import com.renvenix.golo.partner.battery.service.OnBleStatusListener;
import com.renvenix.golo.partner.battery.service.OnDeviceConnectListener;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.BroadCastRegistUtils;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.view.fail.LoadFailView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BatteryResult1Activity extends BaseActivity implements OnBleStatusListener, OnDeviceConnectListener {

    private BBlueResult1LayoutBinding binding;
    private BleService bleService;
    private BCheckingViewLayoutBinding loadBinding;
    /**
     * Readings are kept as text because they are shown and stored that way; updateView parses
     * dcjcVCur and ratedCapacityStr as floats, so both must hold plain decimal numbers.
     */
    private String dcjcVCur = "0", dcjcNeiZu = "0", ratedCapacityStr, dcjcNeiZuHis;
    private BatterySettingEntity settingEntity;
    /*检测完成的时间*/
    private long checkTime;
    public static final String TEST_ACTION = "test_action";
    public static final String HISTORY_ACTION = "history_action";
    private int errorColor, exceptionColor, noramlColor;
    private float sohValue, socValue;
    private BleScanDeviceEntity myBlueDevice;
    /**
     * Converted CCA value, rounded down to a multiple of 5, and compared against the rated value.
     */
    private int ccaValueCur;
    private String ccaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.b_blue_result1_layout, null, false);
        initView(R.drawable.six_back, R.string.b_check, binding.getRoot());
        errorColor = Color.parseColor("#EC4B4B");
        exceptionColor = Color.parseColor("#FFBE00");
        noramlColor = Color.parseColor("#03B097");
        String action = getIntent().getAction();
        // Any other action fills nothing and draws nothing.
        if (TEST_ACTION.equals(action)) {
            settingEntity = BatterySettingManager.getInstance().getLocalEntity();
            ratedCapacityStr = settingEntity.ratecapactiy;
            // The device is required in test mode because the connection and the saved history
            // entry both use its address and name.
            myBlueDevice = (BleScanDeviceEntity) getIntent().getSerializableExtra("data");
            if (myBlueDevice == null) {
                showToast(R.string.b_no_found_use_device);
                finishActivity();
                return;
            }
            // The receiver is registered before the service is bound, so the broadcasts of the
            // test started through the service can be caught.
            BroadCastRegistUtils.register(this, receiver, "DCJCERROR", "DCJCUIUPDATEACTION");
            bindService(new Intent(this, BleService.class), conn, BIND_AUTO_CREATE);
        } else if (HISTORY_ACTION.equals(action)) {
            BatteryTestHistoryEntity entity = (BatteryTestHistoryEntity) getIntent().getSerializableExtra("data");
            // History fields may be null and are replaced by "0" before parsing; the CCA field
            // must hold an integer string, since it goes through Integer.parseInt.
            String ccaValueCur = entity.getDcjcCcaValueCur();
            String sohValue = entity.getSohValue();
            String socValue = entity.getSocValue();
            dcjcVCur = entity.getDcjcDcdy_valCur();
            ratedCapacityStr = entity.getDcjcRatedCapacityStr();
            checkTime = entity.getCheck_time();
            ccaType = entity.getCcaType();
            checkTime = entity.getCheck_time();
            // Records without a CCA type are shown with the default label.
            if (ccaType == null)
                ccaType = "CCA(A)";
            sohValue = sohValue == null ? "0" : sohValue;
            socValue = socValue == null ? "0" : socValue;
            ccaValueCur = ccaValueCur == null ? "0" : ccaValueCur;
            this.ccaValueCur = Integer.parseInt(ccaValueCur);
            ratedCapacityStr = entity.getDcjcRatedCapacityStr();
            dcjcNeiZu = dcjcNeiZuHis = entity.getDcjcNeiZu();
            this.sohValue = Float.parseFloat(sohValue);
            this.socValue = Float.parseFloat(socValue);
            updateView();
        }
    }

    /**
     * DCJCERROR replaces the loading view with a failure view whose retry button reconnects;
     * DCJCUIUPDATEACTION reads the measured values, draws them and stores one history entry per
     * broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DCJCERROR":
                    ApplicationConfig.handler.post(() -> loadFail(new LoadFailView.Builder(context).errorMsg(R.string.b_battery_test_check_fail)
                            .errorBtnMsg(R.string.b_try).onCLick(v -> connection()).build()));
                    break;
                case "DCJCUIUPDATEACTION":
                    ApplicationConfig.handler.post(() -> {
                        dismissLoadView();
                        getV();
                        getCCA();
                        // The check time is set before updateView, so the date shown matches the
                        // one saved in the entry below.
                        checkTime = System.currentTimeMillis();
                        updateView();
                        BatteryTestHistoryEntity e = new BatteryTestHistoryEntity(null, System.currentTimeMillis(),
                                "TYPE_DCJC", checkTime, myBlueDevice.getDeviceAddress(),
                                myBlueDevice.getDeviceName(), dcjcVCur, ccaValueCur + "", ratedCapacityStr, dcjcNeiZu,
                                sohValue + "", socValue + "", ccaType);
                        new BatteryTestHistoryLogic().save(e);
                    });
                    break;

            }
        }
    };

    /**
     * Set once a result has been drawn, so that a later disconnect does not cover the result with
     * a failure view.
     */
    private boolean isUpdateView;

    /**
     * The verdict comes from the ratio of ccaValueCur to the rated value: above 0.9 with at least
     * 12.3 V keeps the normal colour, above 0.9 with lower voltage or 0.75 to 0.9 gives the
     * exception colour, and anything else gives the error colour. Example: rated 600, CCA 570,
     * 12.5 V gives a ratio of 0.95 and the normal text.
     */
    private void updateView() {
        if (loadBinding != null)
            loadBinding.progress.clearAnimation();
        isUpdateView = true;
        // With a rated value of 0, a positive CCA gives an infinite ratio and takes the first
        // branch, while a CCA of 0 gives NaN, which fails every comparison and lands in the error
        // branch.
        float dcdy = Float.parseFloat(dcjcVCur);
        float ratedC = Float.parseFloat(ratedCapacityStr);
        String updateStr = null;
        int colorId = noramlColor;
        if (ccaValueCur / ratedC > 0.9) {
            if (dcdy >= 12.3) {
                updateStr = resources.getString(R.string.b_battery_test_tip);
            } else {
                colorId = exceptionColor;
                updateStr = resources.getString(R.string.b_battery_test_tip1);
            }
        } else if (ccaValueCur / ratedC >= 0.75 && ccaValueCur / ratedC <= 0.9) {
            colorId = exceptionColor;
            updateStr = resources.getString(R.string.b_battery_test_tip2);
        } else {
            colorId = errorColor;
            updateStr = resources.getString(R.string.b_battery_test_tip4);
        }
        String dateStr = DateUtil.getString4Date(checkTime, "yyyy-MM-dd HH:mm:ss");
        binding.dateText.setText(dateStr);
        binding.resultText.setBackgroundColor(colorId);
        binding.resultText.setText(updateStr);//电阻文字改变，更新UI
        // map the voltage onto the 0..180 pointer arc
        double socD;
        // Voltage bands map piecewise: 12.3 to 13.5 V onto 120 to 180, 12.1 to 12.3 V onto 60 to
        // 120, and 11 to 12.1 V onto 0 to 60, clamped at both ends. Example: 12.9 V gives 0.6 /
        // 1.2 = 0.5, so 120 + 30 = 150. The last else is reached only for NaN.
        if (dcdy >= 12.3) {
            socD = dcdy - 12.3;
            socD /= (13.5 - 12.3);
            if (socD > 1) {
                socD = 1;
            }
            socD = 120 + 60 * socD;
        } else if (dcdy >= 12.1 && dcdy < 12.3) {
            socD = dcdy - 12.1;
            socD /= (12.3 - 12.1);
            socD = 60 + 60 * socD;
        } else if (dcdy < 12.1) {
            socD = dcdy - 11;
            socD /= (12.1 - 11);
            if (socD < 0) {
                socD = 0;
            }
            socD = 60 * socD;
        } else {
            socD = 0;
        }
        binding.socView.setPointArc((int) socD);
        double sohD;
        // The same three bands apply to the CCA ratio: 0.9 to 1.0 maps onto 120 to 180 and is
        // clamped above, 0.75 to 0.9 onto 60 to 120, and below 0.75 scales linearly onto 0 to 60,
        // with non-positive ratios giving 0. Example: 0.8 gives 0.05 / 0.15 ≈ 0.333, so 80.
        double sohVCur = ccaValueCur / ratedC;
        if (sohVCur >= 0.9) {
            sohD = sohVCur - 0.9;
            sohD /= (1 - 0.9);
            if (sohD > 1) {
                sohD = 1;
            }
            sohD = 120 + 60 * sohD;
        } else if (sohVCur < 0.9 && sohVCur >= 0.75) {
            sohD = sohVCur - 0.75;
            sohD /= (0.9 - 0.75);
            sohD = 60 + 60 * sohD;
        } else if (sohVCur < 0.75) {
            if (sohVCur <= 0) {
                sohD = 0;
            } else {
                sohD = sohVCur / 0.75;
            }
            sohD = 60 * sohD;
        } else {
            sohD = 0;
        }
        binding.sohView.setPointArc((int) sohD);
        // Once a live result is drawn the service is released, and conn is nulled so that
        // onDestroy does not unbind it a second time.
        if (bleService != null && conn != null) {
            unbindService(conn);
            conn = null;
        }
    }

    @Override
    public void bleStatus(int status) {

    }

    @Override
    public void onConnectStatus(boolean connect) {
        // A successful connection schedules the check five seconds later on the shared handler.
        if (connect)
            ApplicationConfig.handler.postDelayed(checkTask, 5000);
        else {
            // After a failed connection, retry reconnects if the Bluetooth adapter is enabled and
            // otherwise switches to the scan screen.
            if (!isUpdateView)
                runOnUiThread(() -> {
                    loadFail(new LoadFailView.Builder(context).errorMsg(R.string.b_device_connection_fali)
                            .errorBtnMsg(R.string.b_try).onCLick(v -> {
                        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(BLUETOOTH_SERVICE);
                        if (bluetoothManager.getAdapter().isEnabled()) {
                            connection();
                        } else {
                            skipActivity(BlueScanActivity.class);
                        }
                    }).build());
                });
        }
    }

    /**
     * Kept as a field so that onDestroy can remove this same Runnable from the handler.
     */
    private final Runnable checkTask = () -> bleService.check();

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder hands back the service for this activity, and both listeners are set
            // before the first connect.
            bleService = ((BleService.BleBinder) service).getBleService(BatteryResult1Activity.this);
            bleService.setOnBleStatusListener(BatteryResult1Activity.this);
            bleService.setOnDeviceConnectListener(BatteryResult1Activity.this);
            connection();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Each attempt builds a fresh loading view with a running animation before asking the service
     * to connect; posting to the handler lets the service callback and the retry buttons share
     * this path.
     */
    private void connection() {
        ApplicationConfig.handler.post(() -> {
            loadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.b_checking_view_layout, null, false);
            Animation ania = AnimationUtils.loadAnimation(this, R.anim.b_checking_ania);
            loadBinding.progress.startAnimation(ania);
            showLoadView(loadBinding.getRoot());
            bleService.connect(context, myBlueDevice.getDeviceAddress());
        });
    }

    private void getV() {
        // The decimal separator is forced to '.', so updateView's Float.parseFloat reads the text
        // whatever the device locale is.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        // The raw m_vol reading is divided by 1000 and formatted with two decimals.
        float voltages = CmdUtils.getInstance().m_vol / 1000;
        Log.e("=====ooooooooo===", voltages + "");
        dcjcVCur = decimalFormat.format(voltages);
        Log.e("====eeeeee===", dcjcVCur);

    }

    private void getCCA() {
        int ccaV = (int) CmdUtils.getInstance().m_cca;
        // Integer division rounds down to a multiple of 5, so 587 becomes 585.
        int ccaVCur = (ccaV / 5) * 5;
        if (ccaVCur != 0) {
            DecimalFormat df = new DecimalFormat("#0.00");
            // Internal resistance is 3000 divided by the rounded CCA, so 600 gives "5.00"; a
            // rounded CCA of 0 is guarded and gives "0.0".
            double neizu = (double) 3000 / ccaVCur;
            dcjcNeiZu = df.format(neizu);
            Log.e("dcjcNeiZu", "neizuCur=" + neizu + ",dcjcNeiZu=" + dcjcNeiZu + ",ccaValueCur=" + ccaValueCur);
        } else {
            dcjcNeiZu = "0.0";
        }
        // The standard conversion runs first, and the battery-type scaling then works on its
        // result.
        initConutCCA(settingEntity.standar_name, ccaV);//计算电池测试结果CCA
        initCountBatterType(settingEntity.type_name);//计算电池的CCA值
    }

    /**
     * 计算电池测试结果CCA
     *
     * @param standar_name 标准的值
     */
    private void initConutCCA(String standar_name, int ccaValue) {
        // Divides the raw value by a per-standard factor, truncates it and rounds it down to a
        // multiple of 5, while also setting the label. Example: DIN with 600 gives 600 / 1.78 =
        // 337.07, so 337, then 335. A null, empty or unknown standard leaves ccaValueCur and
        // ccaType unchanged.
        if (standar_name != null && !standar_name.isEmpty()) {
            switch (standar_name) {
                case "DIN":
                    ccaValueCur = (int) (ccaValue / 1.78);
                    ccaType = "DIN(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "EN":
                    ccaValueCur = (int) (ccaValue / 1.08);
                    ccaType = "EN(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "IEC":
                    ccaValueCur = (int) (ccaValue / 1.58);
                    ccaType = "IEC(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "SAE":
                    ccaValueCur = (int) (ccaValue / 1.0);
                    ccaType = "SAE(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "BCI":
                    ccaValueCur = (int) (ccaValue / 1.0);
                    ccaType = "BCI(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "MCA":
                    ccaValueCur = (int) (ccaValue / 0.77);
                    ccaType = "MCA(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "CA":
                    ccaValueCur = (int) (ccaValue / 0.8);
                    ccaType = "CA(A)";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "Ah":
                    ccaValueCur = ccaValue;
                    // The rated value is turned into a CCA figure so the ratio in updateView
                    // compares like with like. The saved rated value must hold an integer here.
                    ratedCapacityStr = changeAh(Integer.parseInt(settingEntity.ratecapactiy));
                    ccaType = "CCA";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
                case "CCA":
                    ccaValueCur = ccaValue;
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    ccaType = "CCA";
                    break;
                case "JIS":
                    ccaValueCur = ccaValue;
                    ccaType = "CCA";
                    ccaValueCur = (ccaValueCur / 5) * 5;
                    break;
            }
        }
    }

    /**
     * Ah转换CCA冷启动电流
     *
     * @param ahCur 电流
     * @return String 返回转换情况
     */
    private String changeAh(int ahCur) {
        // Below 90 Ah the result is eight times the capacity, so 60 gives "480"; from 90 up to 200
        // fixed bands apply, and 200 or more falls through to "1100".
        String cca = "1100";
        if (ahCur < 90) {
            cca = (ahCur * 8) + "";
        } else if (ahCur >= 90 && ahCur < 100) {
            cca = "660";
        } else if (ahCur >= 100 && ahCur < 120) {
            cca = "700";
        } else if (ahCur >= 120 && ahCur < 135) {
            cca = "760";
        } else if (ahCur >= 135 && ahCur < 150) {
            cca = "820";
        } else if (ahCur >= 150 && ahCur < 165) {
            cca = "900";
        } else if (ahCur >= 165 && ahCur < 180) {
            cca = "950";
        } else if (ahCur >= 180 && ahCur < 195) {
            cca = "1000";
        } else if (ahCur >= 195 && ahCur < 200) {
            cca = "1050";
        }
        return cca;
    }

    /**
     * 计算电池CCA
     */
    private void initCountBatterType(String type_name) {
        // Any non-empty type other than the normal-battery string scales the CCA by 0.826.
        // DecimalFormat rounds to a whole number half-even, and the result is then rounded down to
        // a multiple of 5. Example: 600 gives 495.6, so 496, then 495. A null or empty type leaves
        // the value unchanged.
        if (type_name != null && !type_name.isEmpty()) {
            if (!type_name.equals(getString(R.string.b_normalBattery))) {
                double data = ccaValueCur * 0.826;
                DecimalFormat decimalFormat = new DecimalFormat("0");
                String p = decimalFormat.format(data);//format 返回的是字符串
                ccaValueCur = Integer.parseInt(p);
                ccaValueCur = (ccaValueCur / 5) * 5;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadBinding != null)
            loadBinding.progress.clearAnimation();
        if (receiver != null)
            BroadCastRegistUtils.unRegister(receiver);
        // myBlueDevice is null in history mode, where nothing was bound, and conn is already null
        // if updateView has unbound it.
        if (myBlueDevice != null && conn != null) {
            unbindService(conn);
        }
        // Both gauges are released along with the activity.
        binding.sohView.onDestroy();
        binding.socView.onDestroy();
        // Drops the delayed check of this screen; other screens' posts on the shared handler stay.
        ApplicationConfig.handler.removeCallbacks(checkTask);
    }
}
