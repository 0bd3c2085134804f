/*
 * Shows live engine data from an OBD Bluetooth device on a landscape dashboard, either in the
 * normal layout or in a head-up (HUD) layer whose texts are drawn flipped. When the screen resumes
 * with a device connected, a worker thread switches the device mode, reads its status and requests
 * condition data. Each reply is posted as an event tagged with a read-session number. The
 * main-thread subscriber redraws the gauges and starts the next read, so reads run as a
 * self-sustaining loop. onPause advances the session so late replies stop that loop. A broadcast
 * receiver follows the Bluetooth link and adapter state, updating the shared connection flag and
 * reconnecting while the screen is resumed.
 */
package com.hw.golocar.modules.home.car;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.golocar.R;
import com.hw.golocar.widget.MyProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Plain FragmentActivity: views are injected by ButterKnife, and device replies come back to this
 * same instance through the event bus.
 */
public class DashboardLandScapeActivity extends FragmentActivity {

    @BindView(R.id.exit_btn)
    TextView bnExit;

    /**
     * Speed unit preference loaded in initView: 0 selects the km/h dial and label, any other value
     * (default 1 when unset) selects mph.
     */
    int Measuresion;
    @BindView(R.id.progress_speed)
    MyProgressView progressSpeed;
    @BindView(R.id.progress_rmp)
    MyProgressView progressRmp;
    @BindView(R.id.iv_speed_back)
    ImageView IvSpeedBackGround;
    @BindView(R.id.new_car_main_tvcarspeed)
    TextView tvSpeed;//时速
    @BindView(R.id.tv_rmp)
    TextView tvRmp;//转速
    @BindView(R.id.water_temperature_tv)
    TextView tvTempValue;//水温
    @BindView(R.id.voltage_tv)
    TextView tvValValue;//电压
    @BindView(R.id.car_engine_time)
    TextView tvEngineTime;//发动机运行时间
    @BindView(R.id.car_throttle_position)
    TextView tvPosition;//节气门绝对位置
    @BindView(R.id.car_load_percentage)
    TextView tvLoadP;//绝对负荷值
    @BindView(R.id.car_mas)
    TextView tvMas;//空气流量
    @BindView(R.id.tv_inairtemp)
    TextView tvInairtemp;//进气温度
    @BindView(R.id.tv_inairpressure)
    TextView tvInairpressure;//进气压力
    @BindView(R.id.tv_oiltemp)
    TextView tvOiltemp;//机油温度
    @BindView(R.id.tv_milstate)
    TextView tvMilstate;//故障灯状态
    @BindView(R.id.dash_board_view_bt_toast)
    TextView mBtTips;
    @BindView(R.id.hud)
    ImageView hud;
    Context mContext;
    @BindView(R.id.hud_power)
    ImageView hudPower;
    @BindView(R.id.hud_tvcarspeed)
    TextView hudTvcarspeed;
    @BindView(R.id.hud_speed_unit)
    TextView hudSpeedUnit;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.hud_enginetime)
    TextView hudEnginetime;
    @BindView(R.id.hud_position)
    TextView hudPosition;
    @BindView(R.id.hud_rpm)
    TextView hudRpm;
    @BindView(R.id.hud_fuel_cosumpatiom)
    TextView hudFuelCosumpatiom;
    @BindView(R.id.hud_voltage)
    TextView hudVoltage;
    @BindView(R.id.hud_water_temperature)
    TextView hudWaterTemperature;
    @BindView(R.id.hud_enginetime_img)
    ImageView hud_enginetime_img;
    @BindView(R.id.hud_fuel_cosumpatiom_img)
    ImageView hud_fuel_cosumpatiom_img;
    @BindView(R.id.hud_fuel_cosumpatiom_text)
    TextView hud_fuel_cosumpatiom_text;
    @BindView(R.id.hud_fuel_cosumpatiom_text_img)
    ImageView hud_fuel_cosumpatiom_text_img;
    @BindView(R.id.hud_fuel_cosumpatiom_unit)
    TextView hud_fuel_cosumpatiom_unit;
    @BindView(R.id.hud_fuel_cosumpatiom_unit_img)
    ImageView hud_fuel_cosumpatiom_unit_img;
    @BindView(R.id.hud_position_img)
    ImageView hud_position_img;
    @BindView(R.id.hud_position_text)
    TextView hud_position_text;
    @BindView(R.id.hud_position_text_img)
    ImageView hud_position_text_img;
    @BindView(R.id.hud_position_unit)
    TextView hud_position_unit;
    @BindView(R.id.hud_position_unit_img)
    ImageView hud_position_unit_img;
    @BindView(R.id.hud_rpm_img)
    ImageView hud_rpm_img;
    @BindView(R.id.hud_rpm_text)
    TextView hud_rpm_text;
    @BindView(R.id.hud_rpm_text_img)
    ImageView hud_rpm_text_img;
    @BindView(R.id.hud_rpm_unit)
    TextView hud_rpm_unit;
    @BindView(R.id.hud_rpm_unit_img)
    ImageView hud_rpm_unit_img;
    @BindView(R.id.hud_speed_unit_img)
    ImageView hud_speed_unit_img;
    @BindView(R.id.hud_tvcarspeed_img)
    ImageView hud_tvcarspeed_img;
    @BindView(R.id.hud_voltage_img)
    ImageView hud_voltage_img;
    @BindView(R.id.hud_voltage_text)
    TextView hud_voltage_text;
    @BindView(R.id.hud_voltage_text_img)
    ImageView hud_voltage_text_img;
    @BindView(R.id.hud_voltage_unit)
    TextView hud_voltage_unit;
    @BindView(R.id.hud_voltage_unit_img)
    ImageView hud_voltage_unit_img;
    @BindView(R.id.hud_water_temperature_img)
    ImageView hud_water_temperature_img;
    @BindView(R.id.hud_water_temperature_text)
    TextView hud_water_temperature_text;
    @BindView(R.id.hud_water_temperature_text_img)
    ImageView hud_water_temperature_text_img;
    @BindView(R.id.hud_water_temperature_unit_img)
    ImageView hud_water_temperature_unit_img;
    @BindView(R.id.time_text_img)
    ImageView time_text_img;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.rl_hud)
    RelativeLayout rlHud;
    /**
     * Created with the activity on the main thread, so delayed tasks posted here run on the main
     * looper. The mVinRunnable read retries are posted here, and onPause removes them.
     */
    private Handler mHandler = new Handler();
    /**
     * Volatile because worker threads in getCarconsData and the read-loop task check it. Set in
     * onResume and cleared in onPause.
     */
    private volatile boolean isOnresume = false;
    /**
     * Set true in onResume. Checked together with isOnresume before every read and every
     * auto-reconnect.
     */
    private volatile boolean isUserVisibleHint = false;
    /**
     * Generation counter that onPause increments. A read captures it before the blocking device
     * call, and its reply only continues the loop while the number still matches.
     */
    private volatile int mReadSession;
    /**
     * Passed as the command argument to carStatus290112. getStatusBlackbox and getCarconsData set
     * it to "04" or "12" depending on the status the device reports, and they do this from worker
     * threads.
     */
    private String orderModel = "12";//默认进入车况数据的读取模式

    /**
     * Holds the most recent reply list, cleared and refilled on each event before refreshData.
     */
    ArrayList<CarConsInfomationBean> listData = new ArrayList<CarConsInfomationBean>();

    /**
     * The cached readings below outlive a single reply. When a reply lacks a PID or has empty data
     * for it, refreshData leaves the earlier value and the gauges keep showing it.
     */
    private String mRmpUnit;
    private int mRmpValue;
    private String mSpeedUnit;
    private int mSpeedValue;
    private String mTempUnit = "";
    private String mTempValue = "";
    private String mValtageUnit = "";
    private String mValtageValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView touches them. The event bus and receiver registered
        // here are released in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_landscape);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        registerBroadcastReceiver();
        initView();
    }

    /**
     * 设置文本控件的旋转角度，完成镜像效果
     *
     * @param view
     * @param rotation
     */
    private void setTextRotation(View view, float rotation) {
        // Walks the view tree recursively and rotates only TextViews. Image views and other leaf
        // views keep their orientation, while every text nested at any depth inside a group is
        // rotated.
        if (view instanceof TextView) {
            view.setRotation(rotation);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                setTextRotation(child, rotation);
            }
        }

    }

    /**
     * Sets brightness for this window only, to the maximum value 1.0. Nothing in this class lowers
     * it again when the HUD is closed.
     */
    public void setSreenBright() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = 1f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Rebuilds the flipped image of every HUD text. refreshData calls it after each update so the
     * images follow the new values.
     */
    private void initRotation() {
        // 等待视图绘制完成，进入条件
        rlHud.post(new Runnable() {
            @Override
            public void run() {

                loadBitmapRotation(hud_tvcarspeed_img, hudTvcarspeed);
                loadBitmapRotation(hud_speed_unit_img, hudSpeedUnit);
                loadBitmapRotation(time_text_img, time_text);
                loadBitmapRotation(hud_enginetime_img, hudEnginetime);
                loadBitmapRotation(hud_position_text_img, hud_position_text);
                loadBitmapRotation(hud_position_img, hudPosition);
                loadBitmapRotation(hud_position_unit_img, hud_position_unit);
                loadBitmapRotation(hud_rpm_text_img, hud_rpm_text);
                loadBitmapRotation(hud_rpm_img, hudRpm);
                loadBitmapRotation(hud_rpm_unit_img, hud_rpm_unit);
                loadBitmapRotation(hud_fuel_cosumpatiom_text_img, hud_fuel_cosumpatiom_text);
                loadBitmapRotation(hud_fuel_cosumpatiom_img, hudFuelCosumpatiom);
                loadBitmapRotation(hud_fuel_cosumpatiom_unit_img, hud_fuel_cosumpatiom_unit);
                loadBitmapRotation(hud_voltage_text_img, hud_voltage_text);
                loadBitmapRotation(hud_voltage_img, hudVoltage);
                loadBitmapRotation(hud_voltage_unit_img, hud_voltage_unit);
                loadBitmapRotation(hud_water_temperature_text_img, hud_water_temperature_text);
                loadBitmapRotation(hud_water_temperature_img, hudWaterTemperature);

            }
        });
    }

    /**
     * 得到镜像之后的图，并显示在ImageView上
     *
     * @param imageView 要显示图片的ImageView
     * @param text      镜像的TextView
     */
    public static void loadBitmapRotation(ImageView imageView, View text) {
        // The text is made visible before capture. If it has no measured size yet, the method
        // returns early and leaves it visible, so a layout pass can size it for a later call.
        text.setVisibility(View.VISIBLE);
        // Create a Bitmap with the same dimensions
        final int width = text.getWidth();
        final int height = text.getHeight();
        if (height == 0 || width == 0) {
            return;
        }
        //宽高自适应textview宽高
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 控制在textview上
        Canvas canvas = new Canvas(bitmap);
        // Laying the view out at the origin makes draw() paint it into the bitmap at (0,0),
        // whatever its position inside its parent.
        text.layout(0, 0, width, height);
        text.draw(canvas);
        // The four source corners (top-left, top-right, bottom-right, bottom-left) map to
        // bottom-left, bottom-right, top-right, top-left, which is a vertical flip y' = height -
        // y. For a 100x40 bitmap, the point (10,5) lands at (10,35).
        Matrix matrix = new Matrix();
        float[] src = new float[]{0, 0, bitmap.getWidth(), 0,
                bitmap.getWidth(), bitmap.getHeight(), 0,
                bitmap.getHeight()};
        float[] dest = new float[]{
                0, bitmap.getHeight(),
                bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getWidth(), 0, 0, 0};
        matrix.setPolyToPoly(src, 0, dest, 0, 4);
        // Produces a new filtered bitmap through the flip matrix, and the ImageView shows that
        // copy.
        Bitmap bitmap_temp = Bitmap.createBitmap(bitmap,
                0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        imageView.setImageBitmap(bitmap_temp);
        // The source text is hidden afterwards so only its flipped image is on screen.
        text.setVisibility(View.GONE);
    }

    /**
     * Forces the window out of the fullscreen mode set in initView before the activity finishes.
     */
    private void landscapeExitPre() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @OnClick({R.id.dash_board_view_bt_toast, R.id.exit_btn, R.id.hud, R.id.hud_power})
    public void onViewClicked(View view) {
        // Single ButterKnife handler for the four clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.dash_board_view_bt_toast:
                // The Bluetooth tip view doubles as a connect button: it resumes the read chain or
                // opens the wait dialog.
                startConnectBlue();
                break;
            case R.id.exit_btn:
                landscapeExitPre();
                finish();
                break;
            case R.id.hud:
                // The HUD layer is made visible before rotating and capturing, so the posted
                // capture in initRotation runs after it has been laid out with real sizes.
                rlHud.setVisibility(View.VISIBLE);
                setTextRotation(rlHud, 180);
                //调亮
                setSreenBright();
                initRotation();
                llNormal.setVisibility(View.GONE);
                break;
            case R.id.hud_power:
                // Leaves HUD mode by swapping the layers back. Window brightness stays as
                // setSreenBright left it.
                rlHud.setVisibility(View.GONE);
                llNormal.setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void initView() {
        // Enters fullscreen for the dashboard. landscapeExitPre reverses this on exit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With no stored value the default 1 applies, so the mph dial and label are shown.
        Measuresion = PreferencesManager.getInstance(mContext).get("Measuresion", 1);
        if (Measuresion == 0) {//公制km/h
            IvSpeedBackGround.setImageResource(R.drawable.new_car_main_motormeter_right);
            hudSpeedUnit.setText("km/h");
        } else {//英制 mph
            IvSpeedBackGround.setImageResource(R.drawable.new_car_main_motormeter_right_m);
            hudSpeedUnit.setText("mph");
        }

        // Starts in the normal layout with the HUD layer hidden.
        rlHud.setVisibility(View.GONE);
        llNormal.setVisibility(View.VISIBLE);

    }

    private void startConnectBlue() {
        // With the shared flag set and a device present, the mode switch runs off the main thread
        // because it blocks on device I/O. A set flag with no device is treated as stale: the flag
        // is cleared, the device is closed, and control falls through to the wait dialog.
        if (DiagnoseConstants.driviceConnStatus) {
            if (DeviceFactoryManager.getInstance().getCurrentDevice() != null) {
                ThreadPoolManager.getInstance(getClass().getName())
                        .startTaskThread(() -> {
                            NLog.i("ykw", "开始判断并切换接头模式carMain1");
                            changeBoxMode();
                        });
                return;
            }
            //当前设备为空时重置连接状态
            DiagnoseConstants.driviceConnStatus = false;
            DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        }
        //等待蓝牙连接等待框
        DiagnoseWaitUtils.getInstance(mContext).startBlackbox("Tcar_status");
    }

    /**
     * 切换模式
     */
    private void changeBoxMode() {
        // Runs on a worker thread. The device replies as a string array: result[1] equal to "00"
        // is taken as acceptance and result[0] as the current mode. Any other reply, or null, ends
        // the chain here with no data read started.
        String[] result;
        IPhysics device = DeviceFactoryManager.getInstance().getCurrentDevice();
        result = TcarCommandUtils.SwitchMode2109(device, "00");
        //判断返回数据的正确性
        if (result != null && result.length > 1 && result[1].equals("00")) {
            // If the device is not already in mode "05", it is switched there and the thread
            // sleeps one second before the status query. If it is already there, the query follows
            // at once.
            if (!result[0].equals("05")) {
                //切换到05模式，成功后等待1秒
                result = TcarCommandUtils.SwitchMode2109(device, "05");
                if (result != null && result.length > 1 && result[1].equals("00")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getStatusBlackbox(device);
                }
            } else {
                getStatusBlackbox(device);
            }
        }

    }

    /**
     * 获取当前Blackbox所处的状态
     *
     * @param device
     */
    private void getStatusBlackbox(IPhysics device) {
        // Reads the device status. result[0] equal to "00" means the reply is valid and result[1]
        // is the status code, which decides both orderModel and whether a mode start is needed
        // first.
        String[] result;
        //读取Blackbox状态
        result = TcarCommandUtils.ReadAndSetBlackbox2901(device, "00");
        if (result != null && result.length > 1) {
            if (result[0].equals("00")) {
                //当前OBD工作状态
                String statusCode = result[1];
                NLog.i("ykw", "当前OBD模式所处的状态:" + statusCode);
                // Status "01" reads with command "04" and status "11" reads with "12".
                // getCarconsData switches to "12" itself if a "04" read comes back empty.
                if (statusCode.equals("01")) {
                    //当前OBD处于车况数据待读取状态
                    orderModel = "04";//将命令改为读取车况数据
                    getCarconsData(device);
                } else if (statusCode.equals("11")) {
                    //当前OBD处于车况读取状态
                    orderModel = "12";//将命令改为读取车况数据(点火开启时的车况数据)
                    //直接开始读取车况动作
                    getCarconsData(device);
                } else {
                    //获取当前时间的16进制
                    String hexTime = Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000));
                    // The start command gets the current Unix time in seconds as lowercase hex,
                    // for example 4096 seconds gives "1000".
                    NLog.i("ykw", "当前时间:" + hexTime);
                    //切换到车况数据读取模式
                    result = TcarCommandUtils.startBlackbox290111(device, hexTime);
                    orderModel = "12";//将命令改为读取车况数据(点火开启时的车况数据)
                    if (result != null && result.length > 1) {
                        NLog.i("ykw", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                        //等待500毫秒，去读取车况数据
                        mHandler.postDelayed(mVinRunnable, 500);
                    }
                }
            }
        }
    }

    /**
     * 多次进行请求读取数据
     */
    private Runnable mVinRunnable = () -> ThreadPoolManager.getInstance(getClass().getName())
            .startTaskThread(
                    () -> getCarconsData(DeviceFactoryManager.getInstance()
                            .getCurrentDevice()));

    /**
     * 开始请求车况数据命令
     */
    private void getCarconsData(IPhysics device) {
        // Nothing is read unless the screen is resumed. This is the only check made before the
        // blocking device call.
        if (!isUserVisibleHint || !isOnresume) {
            return;
        }
        // The session is captured before carStatus290112 blocks. If onPause runs meanwhile, the
        // numbers differ and the reply is dropped, which ends the loop.
        int session = mReadSession;
        ArrayList<CarConsInfomationBean> result = TcarCommandUtils.carStatus290112(device, orderModel, mContext);
        // A null reply also ends the loop: no event is posted and no retry is scheduled.
        if (result != null && session == mReadSession) {
            NLog.i("ykw", "车况数据个数:" + result.size());
            //当前是待机模式,而且没有读取到车况数据,需要切换模式
            if (result.size() == 0 && orderModel.equals("04")) {
                orderModel = "12";//将命令改为读取车况数据
                String hexTime = Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000));
                //切换到车况数据读取模式
                String[] modeSwitchReply = TcarCommandUtils.startBlackbox290111(device, hexTime);
                if (modeSwitchReply != null && modeSwitchReply.length > 1) {
                    NLog.i("ykw", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                    //等待500毫秒，去读取车况数据
                    mHandler.postDelayed(mVinRunnable, 500);
                }
            } else {
                // The reply travels with its session number so receiveEvent can tell whether it
                // belongs to the current resume.
                Bundle data = new Bundle();
                data.putSerializable("carconsList", result);
                data.putInt("readSession", session);
                postEvent(TcarEventType.UPDATA_CARCONS_DATA_STATUS, data);
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including after onPause bumped the session. A fresh
        // chain starts only when the shared flag says a device is connected.
        super.onResume();
        isOnresume = true;
        isUserVisibleHint = true;
        if (DiagnoseConstants.driviceConnStatus) {
            mBtTips.setVisibility(View.GONE);
            startConnectBlue();
        } else {
            mBtTips.setVisibility(View.VISIBLE);
            // Without a connection the tip view is shown and the texts are blanked.
            resetDashboard();
        }
        NLog.i("kevin", "carMainFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // isOnresume is cleared and the read session advanced; that stops further reads and reconnects.
        isOnresume = false;
        mReadSession++;
        // Cancels a queued delayed read. A read already running on a worker thread is stopped
        // instead by the session mismatch.
        mHandler.removeCallbacks(mVinRunnable);
        NLog.i("kevin", "carMainFragment onPause");
    }

    /**
     * 数据恢复
     */
    private void resetDashboard() {
        // Clears only the text views. The cached m* readings remain, so the next refresh shows
        // them again for any PID the new reply lacks.
        tvSpeed.setText("");
        tvRmp.setText("");
        tvTempValue.setText("");
        tvValValue.setText("");
        tvEngineTime.setText("");
        tvPosition.setText("");
        tvLoadP.setText("");
        tvMas.setText("");
        tvInairtemp.setText("");
        tvInairpressure.setText("");
        tvOiltemp.setText("");
        tvMilstate.setText("");
        hudTvcarspeed.setText("");
        hudRpm.setText("");
        hudVoltage.setText("");
        hudWaterTemperature.setText("");
        hudEnginetime.setText("");
    }

    /**
     * Marks the event successful so it passes receiveEvent's first check. The bus delivers it to
     * every registered subscriber, this activity included.
     */
    private void postEvent(int eventType, Bundle bundle) {
        NLog.i("ykw", "carmian util 将事件发送给监听者:" + eventType);
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(bundle);
        EventBus.getDefault().post(event);
    }

    /**
     * 接收到车况数据后刷新界面,并继续请求车况数据命令
     *
     * @param event
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Runs on the main thread (ThreadMode.MAIN), so refreshData can touch views directly.
        if (event == null || !event.isSuccessful()) {
            return;
        }
        NLog.i("ykw", "carmain fragment eventbus 监听:" + event.getEventType());
        if (event.getEventType() == TcarEventType.UPDATA_CARCONS_DATA_STATUS) {
            Bundle bundle = (Bundle) event.getData();
            if (bundle != null) {
                // A bundle without a session yields -1, which does not match mReadSession while
                // the counter is non-negative, so no follow-up read starts.
                int session = bundle.getInt("readSession", -1);
                // The next device read is dispatched before the UI refresh. The worker rechecks
                // visibility, resume state and session, because onPause may run between posting
                // and execution.
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
                    NLog.i("ykw", "开始判断并切换接头模式carMain2");
                    if (isUserVisibleHint && isOnresume && session == mReadSession) {
                        getCarconsData(DeviceFactoryManager.getInstance().getCurrentDevice());
                    }
                });
                // Unchecked cast of the serialized ArrayList placed by getCarconsData.
                ArrayList<CarConsInfomationBean> carconsList = (ArrayList<CarConsInfomationBean>) bundle.getSerializable("carconsList");
                if (carconsList != null) {
                    listData.clear();
                    listData.addAll(carconsList);
                    refreshData(listData);
                }
            }
        } else if (event.getEventType() == TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL) {
            NLog.i("kevin", "carmain fragment 蓝牙连接取消");
        }
    }

    /**
     * Matches each entry by numeric PID. Speed, rpm, coolant and voltage only update cached
     * fields, which are written to the views after the loop. The other PIDs write their views
     * directly, as data followed by unit.
     */
    private void refreshData(ArrayList<CarConsInfomationBean> carconsList) {
        if (carconsList == null) {
            return;
        }
        try {
            for (int i = 0; i < carconsList.size(); i++) {
                CarConsInfomationBean carConsInfomationBean = carconsList.get(i);
                // 车速pid=13
                if (carConsInfomationBean.getPid() == 13) {
                    NLog.e("ykw", "车速" + carConsInfomationBean.getCarData() + ",油耗:" + carConsInfomationBean.getFuelConsforkm());
                    if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                        //只取整数部分
                        mSpeedValue = (int) Float.parseFloat(carConsInfomationBean.getCarData());
                    }
                    // The unit is stored even when the data string is empty.
                    mSpeedUnit = carConsInfomationBean.getDataUnit();
                    if (!TextUtils.isEmpty(carConsInfomationBean.getFuelConsforkm())) {
                        hudFuelCosumpatiom.setText(carConsInfomationBean.getFuelConsforkm());
                    }
                    // 转速pid=12
                } else if (carConsInfomationBean.getPid() == 12) {
                    NLog.e("ykw", "转速" + carConsInfomationBean.getCarData());
                    if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                        mRmpValue = (int) Float.parseFloat(carConsInfomationBean.getCarData());
                        mRmpUnit = carConsInfomationBean.getDataUnit();
                    }
                    // 冷却液温度pid=0X05
                } else if (carConsInfomationBean.getPid() == 5) {
                    NLog.e("ykw", "冷却液温度" + carConsInfomationBean.getCarData());
                    if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                        mTempValue = carConsInfomationBean.getCarData();
                        mTempUnit = carConsInfomationBean.getDataUnit();
                    }
                    // 电池电压pid=0x42
                } else if (carConsInfomationBean.getPid() == 66) {
                    NLog.e("ykw", "电池电压" + carConsInfomationBean.getCarData());
                    // This inner try means a bad voltage string skips only the voltage, and the
                    // loop goes on with the next entry.
                    try {

                        if (!StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                            float voltage = Float.parseFloat(carConsInfomationBean.getCarData());
                            BigDecimal bigDecimal = new BigDecimal(voltage);
                            // BigDecimal rounds the float's exact value half-up to two decimals,
                            // so a parsed 12.3456 becomes 12.35.
                            float roundedVoltage = (bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)).floatValue();
                            mValtageValue = String.valueOf(roundedVoltage);
                            mValtageUnit = carConsInfomationBean.getDataUnit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 节气门绝对位置 pid=0x11
                } else if (carConsInfomationBean.getPid() == 17) {
                    NLog.e("ykw", "节气门绝对位置" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());
                    tvPosition.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());
                    hudPosition.setText( carConsInfomationBean.getCarData());
                    //燃料系统2状态 pid=0x03
                } else if (carConsInfomationBean.getPid() == 3) {
                    NLog.e("ykw",
                            "燃料系统2状态" + carConsInfomationBean.getFuelStatus1() + " , " + carConsInfomationBean.getFuelStatus2());
                }
                // 发动机运行时间 pid=0X1F
                else if (carConsInfomationBean.getPid() == 31 && !StringUtils.isEmpty(carConsInfomationBean.getCarData())) {
                    NLog.e("ykw", "发动机运行时间" + carConsInfomationBean.getCarData());
                    // Entries with empty data are skipped. A parse failure jumps to the
                    // outer catch, which skips the remaining entries and the gauge updates after
                    // the loop.
                    int time = (int) Float.parseFloat(carConsInfomationBean.getCarData());
                    //时
                    int h = time / 3600;
                    //分
                    int m = (time % 3600) / 60;
                    //秒
                    int s = (time % 3600) % 60;
                    // Leading zero-valued parts are dropped. For example, 3725 s gives h=1, m=2,
                    // s=5 and prints "01:02:05", 65 s prints "01:05", 3600 s prints "01:00:00",
                    // and 0 s prints an empty string.
                    StringBuffer timeBuffer = new StringBuffer();
                    if (h != 0) {
                        timeBuffer.append((h >= 10 ? h : "0" + h) + ":");
                    }
                    if (h != 0 || m != 0) {
                        timeBuffer.append((m >= 10 ? m : "0" + m) + ":");
                    }
                    if (h != 0 || m != 0 || s != 0) {
                        timeBuffer.append(s >= 10 ? s : "0" + s);
                    }
                    tvEngineTime.setText(timeBuffer.toString());
                    hudEnginetime.setText(timeBuffer.toString());
                    //空气流量 pid=0x10
                } else if (carConsInfomationBean.getPid() == 16) {
                    NLog.e("ykw", " 进气流量" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());
                    tvMas.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());
                    //绝对负荷值 pid=0x43
                } else if (carConsInfomationBean.getPid() == 67) {
                    NLog.e("ykw", " 绝对负荷值" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());

                    tvLoadP.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());
                    //进气温度 pid=0x0f
                } else if (carConsInfomationBean.getPid() == 15) {
                    NLog.e("ykw", " 进气温度" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());
                    tvInairtemp.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());
                    //进气压力 pid=0x0b
                } else if (carConsInfomationBean.getPid() == 11) {
                    NLog.e("ykw", " 进气压力" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());
                    tvInairpressure.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());
                    //机油温度 pid=0x5c
                } else if (carConsInfomationBean.getPid() == 92) {
                    NLog.e("ykw", " 机油温度" + carConsInfomationBean.getCarData() + " ,unit="
                            + carConsInfomationBean.getDataUnit());
                    tvOiltemp.setText(carConsInfomationBean.getCarData() + carConsInfomationBean.getDataUnit());

                    //故障灯状态
                } else if (carConsInfomationBean.getPid() == 257) {
                    NLog.e("ykw", " Milstate:" + carConsInfomationBean.getMILStatus());
                    tvMilstate.setText(carConsInfomationBean.getMILStatus());
                }
            }
            // Gauges take the cached values, so any reading missing from this reply keeps its last
            // shown value. The two progress views get the integer speed and rpm.
            tvSpeed.setText(mSpeedValue + "");
            hudTvcarspeed.setText(mSpeedValue + "");
            tvRmp.setText(mRmpValue + "");
            hudRpm.setText(mRmpValue + "");
            tvTempValue.setText(mTempValue + mTempUnit);
            hudWaterTemperature.setText(mTempValue + mTempUnit);
            tvValValue.setText(mValtageValue + mValtageUnit);
            hudVoltage.setText(mValtageValue);
            progressRmp.setProgress(mRmpValue);
            progressSpeed.setProgress(mSpeedValue);
            // Re-captures the flipped HUD images so they show the values just set.
            initRotation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Anonymous receiver that updates DiagnoseConstants.driviceConnStatus, which startConnectBlue
     * and onResume read, and reconnects only while the screen is resumed.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // This literal is the value of BluetoothDevice.ACTION_ACL_DISCONNECTED, the
                // constant used when registering. A lost link clears the flag, stops the connect
                // thread and closes the device before any reconnect.
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    DiagnoseConstants.driviceConnStatus = false;
                    mBtTips.setVisibility(View.VISIBLE);
                    DeviceFactoryManager.getInstance().stopConnectThread();
                    DeviceFactoryManager.getInstance().closeCurrentDevice();
                    if (isUserVisibleHint && isOnresume) {
                        autoConnect();
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        // Turning on is ignored. Only the final ON state triggers a reconnect.
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            if (isUserVisibleHint && isOnresume) {
                                autoConnect();
                            }
                            break;
                        // Turning off and off share the teardown, and neither one tries to
                        // reconnect.
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            DeviceFactoryManager.getInstance().stopConnectThread();
                            DeviceFactoryManager.getInstance().closeCurrentDevice();
                            mBtTips.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                // App-defined action sent after a successful connection. It marks the device
                // connected, but it does not start a read.
                case "action.bt.device.con.success":
                    DiagnoseConstants.driviceConnStatus = true;
                    if (mBtTips != null) {
                        mBtTips.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate and releases the Bluetooth helper's resources.
        super.onDestroy();
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        EventBus.getDefault().unregister(this);
        BluetoothHelpUtils.getInstance(mContext).onDestroy();
    }

    private void registerBroadcastReceiver() {
        // The three actions match the cases handled in mReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//断开蓝牙
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("action.bt.device.con.success");//连接成功
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Same decision as onResume, but only while the screen is resumed. This lets a late connect
     * callback avoid starting reads on a paused screen.
     */
    private void startRefresh() {
        if (!isUserVisibleHint || !isOnresume) {
            return;
        }
        if (DiagnoseConstants.driviceConnStatus) {
            mBtTips.setVisibility(View.GONE);
            startConnectBlue();
        } else {
            mBtTips.setVisibility(View.VISIBLE);
        }
    }

    private void autoConnect() {
        // Uses the name and address saved in preferences under "bluetooth_name" and
        // "bluetooth_address".
        String mBtName = PreferencesManager.getInstance(mContext).get("bluetooth_name");
        String mBtAddress = PreferencesManager.getInstance(mContext).get("bluetooth_address");
        BluetoothHelpUtils.getInstance(mContext).autoConnectWithAddress(mBtName, mBtAddress, new BTConnectCallback() {
            @Override
            public void onSucc(String address) {
                NLog.e("weige", " onSucc mBtName=" + mBtName + " ,address=" + address);

                // On success, the shared flag is set and the read chain starts through
                // startRefresh.
                DiagnoseConstants.driviceConnStatus = true;
                mBtTips.setVisibility(View.GONE);
                startRefresh();
            }

            @Override
            public void onFailed(int result) {
            }
        });
    }

}
