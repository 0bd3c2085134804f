/*
 * Shows one battery test result: resting voltage, cold-cranking amps (CCA) under the configured
 * standard, rated value, internal resistance, and SOC and SOH progress bars. Under TEST_ACTION it
 * binds BleService, connects to the device passed in the intent and waits for the
 * "DCJCUIUPDATEACTION" broadcast. That broadcast reads voltage and CCA from CmdUtils, redraws the
 * screen and saves a history record. Under HISTORY_ACTION it fills the same fields from a saved
 * record and redraws at once. updateView1, updateView2 and updateView3 all read the shared fields,
 * so those must be set first.
 */
package com.renvenix.golo.partner.battery.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BBlueResultLayoutBinding;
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
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.tools.WindowUtils;
import com.renvenix.golo3.view.fail.LoadFailView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * 电池检测结果界面
 */
public class BatteryResultActivity extends BaseActivity implements OnBleStatusListener, OnDeviceConnectListener {
    /**
     * Inflated once in onCreate; every update method writes into views reached through it.
     */
    private BBlueResultLayoutBinding binding;

    /**
     * onCreate compares the intent action with these two values to choose between a live test and
     * replaying a saved record; any other action leaves the screen empty.
     */
    public static final String TEST_ACTION = "test_action"; // 数据来源于：检测
    public static final String HISTORY_ACTION = "history_action"; // 数据来源于：历史
    /**
     * View ids given to the four result TextViews that updateView2 creates in resultItemLayout; it
     * also uses id arithmetic (id - 1, id - 2) to find neighbours, so the four values must stay
     * consecutive.
     */
    private static final int ID1 = 0x0100, ID2 = 0x0101, ID3 = 0x0102, ID4 = 0x0103;

    /**
     * Voltage kept as text with '.' as separator; updateView1 and initSOCAnim parse it with
     * Float.parseFloat.
     */
    private String dcjcVCur = "0";
    /**
     * CCA after conversion to the selected standard and rounding down to a multiple of 5; it is
     * compared against the parsed ratedCapacityStr.
     */
    private int ccaValueCur;
    private String dcjcNeiZu = "0";
    /**
     * Raw SOC fraction from initSOCAnim; it may fall outside 0..1 because only the progress bar
     * value is clamped.
     */
    private float socValue;
    private float sohValue;
    private long checkTime;

    /**
     * Rated value as text; updateView1 and initSOHAnim parse it as a float, and in the "Ah"
     * standard it is replaced by a CCA figure.
     */
    private String ratedCapacityStr; // 电池规格
    /**
     * Unit label shown after the CCA and rated values and saved with the record.
     */
    private String ccaType;

    private int currentColor;
    private int noramlColor;
    private int exceptionColor;
    private int errorColor;
    /**
     * Result label shown by updateView3; it starts as the exception text and only the normal
     * branch of updateView1 replaces it.
     */
    private String resultFlag;
    /**
     * Internal resistance from a saved record; when non-blank, updateView2 shows it in place of
     * the computed value.
     */
    private String dcjcNeiZuHis;

    private BatterySettingEntity settingEntity; // 设置数据
    private BleScanDeviceEntity myBlueDevice; // 需要检测的设备

    private BleService bleService;
    /**
     * Lets onDestroy unbind only when this instance asked to bind; the history path never binds.
     */
    private boolean serviceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.b_blue_result_layout, null, false);
        initView(R.drawable.six_back, R.string.b_check, binding.getRoot());

        noramlColor = ContextCompat.getColor(this, R.color.b_color_03B097);
        exceptionColor = ContextCompat.getColor(this, R.color.b_color_f7b500);
        errorColor = ContextCompat.getColor(this, R.color.b_color_EC4B4B);

        // Default label, used unless updateView1 reaches its normal branch.
        resultFlag = getString(R.string.b_exception);

        // 处理数据
        String action = getIntent().getAction();
        // Live test: settings supply the rated value and standard, and the screen is first drawn
        // when the update broadcast arrives.
        if (TEST_ACTION.equals(action)) {
            settingEntity = BatterySettingManager.getInstance().getLocalEntity();
            ratedCapacityStr = settingEntity.ratecapactiy;
            // The scanned device whose address connection() passes to BleService.connect; without
            // it the activity closes.
            myBlueDevice = (BleScanDeviceEntity) getIntent().getSerializableExtra("data");

            if (myBlueDevice == null) {
                showToast(R.string.b_no_found_use_device);
                finishActivity();
                return;
            }

            //注册广播
            BroadCastRegistUtils.register(this, receiver, "DCJCERROR", "DCJCUIUPDATEACTION");
            // 绑定蓝牙服务
            bindService(new Intent(this, BleService.class), conn, Context.BIND_AUTO_CREATE);
            // Set right after bindService so onDestroy can match it with unbindService.
            serviceBound = true;

        } else if (HISTORY_ACTION.equals(action)) {
            // Replay of a saved test; the record is expected as a Serializable extra under "data".
            BatteryTestHistoryEntity historyEntity = (BatteryTestHistoryEntity) getIntent().getSerializableExtra("data");
            String dcjcCcaValueCur = historyEntity.getDcjcCcaValueCur();
            String sohStr = historyEntity.getSohValue();
            String socStr = historyEntity.getSocValue();

            dcjcVCur = historyEntity.getDcjcDcdy_valCur();
            ratedCapacityStr = historyEntity.getDcjcRatedCapacityStr();
            checkTime = historyEntity.getCheck_time();
            ccaType = historyEntity.getCcaType();

            checkTime = historyEntity.getCheck_time();
            // Older records may lack a unit label, so the CCA label is assumed.
            if (ccaType == null) {
                ccaType = "CCA(A)";
            }
            // Missing numbers become "0"; dcjcVCur and ratedCapacityStr get no default and must
            // hold parseable floats for updateView1.
            sohStr = sohStr == null ? "0" : sohStr;
            socStr = socStr == null ? "0" : socStr;
            dcjcCcaValueCur = dcjcCcaValueCur == null ? "0" : dcjcCcaValueCur;

            // The stored CCA must be an integer string, since Integer.parseInt rejects decimals.
            ccaValueCur = Integer.parseInt(dcjcCcaValueCur);
            ratedCapacityStr = historyEntity.getDcjcRatedCapacityStr();
            dcjcNeiZu = historyEntity.getDcjcNeiZu();
            // Copied so updateView2 keeps showing the stored resistance.
            dcjcNeiZuHis = dcjcNeiZu;

            sohValue = Float.parseFloat(sohStr);
            socValue = Float.parseFloat(socStr);

            // Recomputes SOH and SOC from voltage and CCA, so the sohValue and socValue parsed
            // above are replaced.
            updateView();
        }

    }

    /**
     * Bound in the test path; on connect it registers this activity for status callbacks and
     * starts the device connection.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BleService.BleBinder binder = (BleService.BleBinder) service;
            // The binder hands back the service tied to this activity, which both listener setters
            // below then use.
            bleService = binder.getBleService(BatteryResultActivity.this);

            bleService.setOnBleStatusListener(BatteryResultActivity.this);
            bleService.setOnDeviceConnectListener(BatteryResultActivity.this);

            // 连接设备
            connection();
        }
    };

    /**
     * 连接设备
     */
    private void connection() {
        // Posted to the shared handler so the loading view is shown before connect starts; the
        // retry buttons reuse this method.
        ApplicationConfig.handler.post(() -> {
            BCheckingViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(BatteryResultActivity.this), R.layout.b_checking_view_layout, null, false);
            showLoadView(binding.getRoot());
            bleService.connect(context, myBlueDevice.getDeviceAddress());
        });
    }

    /**
     * 更新显示View
     */
    private void updateView() {
        // The order matters: updateView1 sets currentColor and resultFlag, which updateView3 then
        // applies to the result text.
        updateView1();
        updateView2();
        updateView3();
    }

    /**
     * 更新结果tip
     */
    private void updateView1() {
        // Both strings must parse; a comma decimal separator or null would throw here.
        float dcjcVCurFloat = Float.parseFloat(dcjcVCur);
        float ratedCapacityFloat = Float.parseFloat(ratedCapacityStr);

        String tipStr;

        // ccaValueCur is an int divided by a float, so the ratio is fractional. Example: 450 CCA
        // at 12.2 V with rated 600 gives 0.75, failing the first test; the voltage lies in (12.0,
        // 12.4), so the exception colour is used and tip4 is chosen because the ratio is below
        // 0.8.
        if (dcjcVCurFloat >= 12.4 && (ccaValueCur / ratedCapacityFloat) >= 0.8) {
            currentColor = noramlColor;
            tipStr = resources.getString(R.string.b_battery_test_tip);
            resultFlag = getString(R.string.b_normal);
        } else if ((dcjcVCurFloat < 12.4 && dcjcVCurFloat > 12.0) || ((ccaValueCur / ratedCapacityFloat) < 0.8 && (ccaValueCur / ratedCapacityFloat) > 0.75)) {
            currentColor = exceptionColor;
            // tip1 only when voltage alone is low and the CCA ratio is still at least 0.8; all
            // other exception cases use tip4.
            if (dcjcVCurFloat < 12.4 && dcjcVCurFloat > 12.0 && (ccaValueCur / ratedCapacityFloat) >= 0.8) {
                tipStr = resources.getString(R.string.b_battery_test_tip1);
            } else {
                tipStr = resources.getString(R.string.b_battery_test_tip4);
            }
        } else {
            currentColor = errorColor;
            tipStr = resources.getString(R.string.b_battery_test_tip2);
        }
        binding.resultTipText.setBackgroundColor(currentColor);
        // The chosen tip is a format string with one placeholder that receives the check time
        // text.
        String format = DateUtil.getString4Date(checkTime, "yyyy-MM-dd HH:mm:ss");
        tipStr = String.format(tipStr, format);
        int sp_12 = resources.getDimensionPixelSize(R.dimen.b_sp_12);
        SpannableText spannableText = new SpannableText(tipStr);
        // Only the time substring is resized to 12sp; the rest keeps the view's text size.
        spannableText.getSizeSpannable(sp_12, format);
        binding.resultTipText.setText(spannableText.builder());
    }

    /**
     * 获取电压参数
     */
    private void getV() {
        // The separator is forced to '.' so the result can be parsed with Float.parseFloat under
        // any locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        // 获取电压参数
        float dcjcVCurFloat = CmdUtils.getInstance().m_vol / 1000.0f;
        Log.e("=====ooooooooo===", dcjcVCurFloat + "");
        dcjcVCur = df.format(dcjcVCurFloat);
        Log.e("====eeeeee===", dcjcVCur);
    }

    /**
     * 获取CCA参数
     */
    private void getCCA() {
        // 通过内阻跟CCA计算得出数据
        double neizuCur;
        // Truncates the device value, then rounds down to a multiple of 5: 487 becomes 485.
        int cca = (int) CmdUtils.getInstance().m_cca;
        int ccaVal = (cca / 5) * 5;
        if (ccaVal != 0) {
            DecimalFormat df = new DecimalFormat("#0.00");
            // Resistance is derived from CCA alone: 3000 / 485 = 6.185..., shown as "6.19"; a zero
            // value skips the division.
            neizuCur = 3000.0 / ccaVal;
            dcjcNeiZu = df.format(neizuCur);
            Log.e("dcjcNeiZu", "neizuCur=" + neizuCur + ",dcjcNeiZu=" + dcjcNeiZu + ",ccaValueCur=" + ccaValueCur);
        } else {
            // Used when the rounded CCA is 0, so no division by zero occurs.
            dcjcNeiZu = "0.0";
        }
        // 计算出正确的ccaValueCur
        initConutCCA(settingEntity.standar_name, cca);

        // 计算出电池类型ccaValueCur
        initCountBatterType(settingEntity.type_name);
    }

    /**
     * 自动匹配电池类型 ccaValueCur
     *
     * @param type_name
     */
    private void initCountBatterType(String type_name) {
        // With no battery type set, ccaValueCur keeps the value from initConutCCA.
        if (type_name == null || type_name.isEmpty()) {
            return;
        }
        // Any type other than the normal battery scales CCA by 0.826: 500 gives 413, then rounds
        // down to 410.
        if (!type_name.equals(getString(R.string.b_normalBattery))) {
            double tmpDouble = ccaValueCur * 0.826;
            // DecimalFormat("0") rounds to a whole number string so Integer.parseInt can read it.
            ccaValueCur = Integer.parseInt(new DecimalFormat("0").format(tmpDouble));
            ccaValueCur = (ccaValueCur / 5) * 5;
        }
    }

    /**
     * 根据设置的标准转换 CCA数据
     *
     * @param standar_name 标准
     */
    private void initConutCCA(String standar_name, int cca) {
        // With no standard set, ccaValueCur and ccaType keep their earlier values.
        if (standar_name == null || standar_name.isEmpty()) {
            return;
        }
        // Each standard divides the raw CCA by its factor, truncates, rounds down to a multiple of
        // 5 and sets the unit label; an unlisted name changes nothing.
        switch (standar_name) {
            case "CCA":
                ccaValueCur = cca;
                ccaValueCur = (ccaValueCur / 5) * 5;
                ccaType = "CCA";
                break;
            case "JIS":
                ccaValueCur = cca;
                ccaType = "CCA";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "DIN":
                // Example: raw 487 / 1.78 = 273.6, truncated to 273, rounded down to 270.
                ccaValueCur = (int) (cca / 1.78);
                ccaType = "DIN(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "EN":
                ccaValueCur = (int) (cca / 1.08);
                ccaType = "EN(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "IEC":
                ccaValueCur = (int) (cca / 1.58);
                ccaType = "IEC(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "SAE":
                ccaValueCur = (int) (cca / 1.0);
                ccaType = "SAE(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "BCI":
                ccaValueCur = (int) (cca / 1.0);
                ccaType = "BCI(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "MCA":
                ccaValueCur = (int) (cca / 0.77);
                ccaType = "MCA(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            case "CA":
                ccaValueCur = (int) (cca / 0.8);
                ccaType = "CA(A)";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
            // For "Ah", the value is reported as CCA and the rated Ah setting is converted to a
            // CCA figure through changeAh.
            case "Ah":
                ccaValueCur = cca;
                // The saved rated value must hold an integer here. ratedCapacityStr is replaced by
                // its CCA equivalent, and that equivalent is what gets displayed and saved.
                ratedCapacityStr = changeAh(Integer.parseInt(settingEntity.ratecapactiy));
                ccaType = "CCA";
                ccaValueCur = (ccaValueCur / 5) * 5;
                break;
        }
    }

    /**
     * Ah匹配CCA
     */
    private String changeAh(int data) {
        String ccaStr;
        // Below 90 Ah the CCA is eight times the Ah value: 70 Ah gives "560". From 90 Ah up, fixed
        // steps apply: 95 gives "660", 130 gives "760".
        if (data < 90) {
            ccaStr = data * 8 + "";
        } else if (data >= 90 && data < 100) {
            ccaStr = "660";
        } else if (data >= 100 && data < 120) {
            ccaStr = "700";
        } else if (data >= 120 && data < 135) {
            ccaStr = "760";
        } else if (data >= 135 && data < 150) {
            ccaStr = "820";
        } else if (data >= 150 && data < 165) {
            ccaStr = "900";
        } else if (data >= 165 && data < 180) {
            ccaStr = "950";
        } else if (data >= 180 && data < 195) {
            ccaStr = "1000";
        } else if (data >= 195 && data < 200) {
            ccaStr = "1050";
        } else {
            // Reached for 200 Ah and above.
            ccaStr = "1100";
        }
        return ccaStr;
    }

    /**
     * 更新结果item
     */
    private void updateView2() {
        // In the test path dcjcNeiZuHis is null, so the value from getCCA is shown.
        if (dcjcNeiZuHis != null && !TextUtils.isEmpty(dcjcNeiZuHis.trim())) {
            dcjcNeiZu = dcjcNeiZuHis;
        }

        // Before the first layout pass the width is 0, so it is estimated from the screen width
        // minus the parent's horizontal padding.
        int layoutWidth = binding.resultItemLayout.getWidth();
        if (layoutWidth == 0) {
            ViewGroup parent = (ViewGroup) binding.resultItemLayout.getParent();
            int horizontal = parent.getPaddingLeft() + parent.getPaddingRight();

            int[] screenWidthAndHeight = WindowUtils.getScreenWidthAndHeight();
            layoutWidth = screenWidthAndHeight[0] - horizontal;
        }

        int level = (int) resources.getDimension(R.dimen.b_dp_20);

        TypedArray array = resources.obtainTypedArray(R.array.b_test_values);
        // Two columns separated by one gap of b_dp_20: each item gets half of what is left.
        int width = (layoutWidth - level) / 2;
        int length = array.length();
        // b_test_values must have no more than four entries, since each index picks an id from
        // this array.
        int[] ids = {ID1, ID2, ID3, ID4};
        final int dp_24 = (int) resources.getDimension(R.dimen.b_dp_24);
        int color = ContextCompat.getColor(this, R.color.b_color_black);

        TextView textView;
        RelativeLayout.LayoutParams params;
        for (int i = 0; i < length; i++) {
            // On later calls the items already exist; only their template text is reset so setSpan
            // can format it again.
            textView = binding.resultItemLayout.findViewById(ids[i]);
            if (textView != null) {
                textView.setText(array.getResourceId(i, 0));
                continue;
            }
            textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.b_text_un_select_bg1);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, dp_24, 0, dp_24);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_12));
            textView.setId(ids[i]);
            textView.setText(array.getResourceId(i, 0));
            params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The grid is 2×2: item 0 top-left, 1 to its right, 2 below 0, 3 below 1.
            if (i > 0) {
                int topId;
                int leftId;
                // Even indexes go under the item two places before, in the same column.
                if (i % 2 == 0) {
                    topId = ids[i] - 2;
                    params.addRule(RelativeLayout.BELOW, topId);
                    params.addRule(RelativeLayout.ALIGN_LEFT, topId);
                    params.topMargin = level;
                } else {
                    // Item 1 sits right of item 0 with the column gap as left margin.
                    if (i < 2) {
                        leftId = ids[i] - 1;
                        params.addRule(RelativeLayout.RIGHT_OF, leftId);
                        params.addRule(RelativeLayout.ALIGN_TOP, leftId);
                        params.leftMargin = level;
                    } else {
                        // Item 3 goes under item 1 and aligns its top with item 2 so the bottom
                        // row lines up.
                        topId = ids[i] - 2;
                        params.addRule(RelativeLayout.BELOW, topId);
                        params.addRule(RelativeLayout.ALIGN_LEFT, topId);
                        params.addRule(RelativeLayout.ALIGN_TOP, ids[i] - 1);
                    }

                }
            }
            // New items are added only once, since later calls find them by id and skip creation.
            binding.resultItemLayout.addView(textView, params);
        }
        array.recycle();

        // Each value fills its item's template; the text must still be the unformatted template,
        // which the loop above ensures.
        setSpan(ID1, dcjcVCur + " V");
        setSpan(ID2, ccaValueCur + " " + ccaType);
        setSpan(ID3, ratedCapacityStr + " " + ccaType);
        setSpan(ID4, dcjcNeiZu + " m\u03a9");
    }

    /**
     * Inserts value into the TextView's current text, which must contain one placeholder, and
     * sizes only the value at 18sp.
     */
    private void setSpan(int id, String value) {
        TextView result2Id = binding.resultItemLayout.findViewById(id);
        int sp_18 = resources.getDimensionPixelSize(R.dimen.b_sp_18);
        String tmpStr = String.format(result2Id.getText().toString(), value);
        SpannableText v1 = new SpannableText(tmpStr);
        v1.getSizeSpannable(sp_18, value);
        result2Id.setText(v1.builder());
    }

    /**
     * 更新SOH SOC View
     */
    private void updateView3() {
        // Uses the colour and label chosen by updateView1, so it must run after it.
        binding.resultText.setTextColor(currentColor);
        binding.resultText.setText(resultFlag);

        binding.socLayout.prgressTitleText.setText("SOC");
        binding.sohLayout.prgressTitleText.setText("SOH");

        // Both methods recompute the stored sohValue and socValue, which the broadcast handler
        // then saves.
        initSOHAnim();
        initSOCAnim();
    }

    public void initSOHAnim() {
        if (ratedCapacityStr == null) {
            ratedCapacityStr = "0";
        }
        // soh当前计算的值
        sohValue = (ccaValueCur / Float.parseFloat(ratedCapacityStr)) * (ccaValueCur / Float.parseFloat(ratedCapacityStr));

        // 限制在0到100%之间
        if (sohValue >= 1) {
            // SOH is the squared CCA ratio, so 480 CCA against 600 gives 0.8² = 0.64 and a bar
            // that animates to 64%.
            sohValue = 1;
        }
        if (sohValue < 0) {
            sohValue = 0;
        }
        // The bar and percent text animate from 0 to the value over two seconds.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, sohValue * 100).setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            Float o = (Float) valueAnimator.getAnimatedValue();
            binding.sohLayout.progressbar.setProgress(o.intValue());
            binding.sohLayout.percentText.setText(o.intValue() + "%");
        });
        valueAnimator.start();
    }

    /**
     * 根据当前电压  计算出当前soc 进度
     */
    private void initSOCAnim() {
        if (dcjcVCur == null) {
            dcjcVCur = "0";
        }
        float tmpV = Float.parseFloat(dcjcVCur);
        // Linear from 12.0 V (0) to 12.6 V (1): 12.3 V gives 1 - 0.3 / 0.6 = 0.5, i.e. 50%.
        double socSocutate = 1 - ((12.6 - tmpV) / 0.6);
        socValue = (float) (socSocutate);
        // 只限制进度显示，socValue保留原值
        float socSize = socValue;
        // Only the displayed copy is clamped; 12.9 V gives a raw 1.5 that is saved while the bar
        // shows 100%.
        if (socSize >= 1) {
            socSize = 1;
        }
        if (socSize < 0) {
            socSize = 0;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, socSize * 100).setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            Float o = (Float) valueAnimator.getAnimatedValue();
            binding.socLayout.progressbar.setProgress(o.intValue());
            binding.socLayout.percentText.setText(o.intValue() + "%");
        });
        valueAnimator.start();

    }

    /**
     * Called by BleService once the connection attempt ends.
     */
    @Override
    public void onConnectStatus(boolean connect) {
        if (connect) {
            // On success the service starts the check; results are handled through the receiver's
            // broadcasts.
            bleService.check();
        } else {
            // On failure a retry view is shown whose button runs connection() again.
            loadFail(new LoadFailView
                    .Builder(context)
                    .errorMsg(R.string.b_device_connection_fali)
                    .errorBtnMsg(R.string.b_try)
                    .onCLick(view -> connection())
                    .build());
        }
    }

    /**
     * Registered in the test path for the result and failure actions; posts all work to the shared
     * handler.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "DCJCUIUPDATEACTION": // 接收到测试数据后返回ui层更新
                    // Order matters: getV and getCCA fill the fields, updateView derives SOH and
                    // SOC, then the record saves those values.
                    ApplicationConfig.handler.post(() -> {
                        // 更新UI
                        dismissLoadView();
                        // The loading view is removed first so the result screen is visible.
                        getV();
                        getCCA();
                        // Set before updateView so the tip shows this test's time.
                        checkTime = System.currentTimeMillis();
                        updateView();
                        // 保存电池检测数据
                        BatteryTestHistoryEntity testHistoryEntity = new BatteryTestHistoryEntity(
                                null,
                                System.currentTimeMillis(),
                                "TYPE_DCJC",
                                checkTime,
                                myBlueDevice.getDeviceAddress(),
                                myBlueDevice.getDeviceName(),
                                dcjcVCur,
                                ccaValueCur + "",
                                ratedCapacityStr,
                                dcjcNeiZu,
                                sohValue + "",
                                socValue + "",
                                ccaType
                        );
                        // The record stores the display strings computed above, which the history
                        // path later parses again.
                        BatteryTestHistoryLogic testHistoryLogic = new BatteryTestHistoryLogic();
                        testHistoryLogic.save(testHistoryEntity);
                    });
                    break;
                case "DCJCERROR": // 电池检测失败重试广播
                    // A failed check shows a retry view that reconnects from the start.
                    ApplicationConfig.handler.post(() -> {
                        loadFail(new LoadFailView
                                .Builder(context)
                                .errorMsg(R.string.b_battery_test_check_fail)
                                .errorBtnMsg(R.string.b_try)
                                .onCLick(view -> connection())
                                .build());
                    });
                    break;
            }
        }
    };

    @Override
    public void bleStatus(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from both paths; in the history path it was never registered.
        if (receiver != null) {
            BroadCastRegistUtils.unRegister(receiver);
        }
        // serviceBound is set once the binding has been requested.
        if (serviceBound) {
            // Only when onCreate requested the binding, so a history view does not unbind.
            unbindService(conn);
        }
    }

}
