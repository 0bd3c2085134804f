/*
 * Drives the shared entry into diagnosis as an app-wide singleton. startDiag or startBlackbox
 * records the diagnosis type and model, then either reuses a live connector or opens the Bluetooth
 * screen. A broadcast receiver registered at construction reacts to the connect-success broadcast:
 * it posts an event, or for ordinary types it runs SwitchCurrentStatus on a pool thread. The same
 * receiver clears the shared connection flag when the link drops or the adapter turns off.
 * SwitchCurrentStatus reads the connector mode and device info, may switch the mode to "01", then
 * checks a cached activation marker in preferences or sends a registration request through
 * AsyncTaskManager. Results reach listeners as CommonEvent posts on EventBus that carry diagType
 * and diagModel.
 */
package com.renvenix.diagnose.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.action.ConnectorAction;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.statistical.AppStatisticalBean;

import org.simple.eventbus.EventBus;

/**
 * 进入诊断公共流程类
 * 连接蓝牙-->切换模式-->211c-->注册
 */
public class DiagnoseWaitUtils implements OnDataListener{
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     * unregister resets it to null.
     */
    private static volatile DiagnoseWaitUtils mInstance;
    private AsyncTaskManager mAsyncTaskManager;
    private Context mContext;

    /**
     * saveDPUinfo fills these from preferences, and doInBackground and dealActivation read them
     * later, so saveDPUinfo must run before request(100).
     */
    private String serialno;
    private String imei;

    /**
     * Starts empty rather than null, so the string switch in onReceive and the equals call in
     * SwitchCurrentStatus do not throw if a broadcast arrives before any start call.
     */
    private String diagType = "";
    private String diagModel;

    private DiagnoseWaitUtils(Context context) {
        // Keeps the application context, because this singleton outlives its callers and holds the
        // receiver registration.
        mContext = context.getApplicationContext();
        mAsyncTaskManager = AsyncTaskManager.getInstance(context);
        // The receiver is registered once per instance. unregister is the matching call, and after
        // it getInstance builds a new instance that registers again.
        registerBroadcastReceiver();
    }

    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static DiagnoseWaitUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DiagnoseWaitUtils.class) {
                if (mInstance == null) {
                    mInstance = new DiagnoseWaitUtils(context);
                }
            }
        }
        return mInstance;
    }

    public void startDiag(String type, String model) {
        this.diagType = type;
        diagModel = model;

        // The shared flag is not trusted alone. If it says connected but no current device exists,
        // the flag is cleared and the device closed before the user is sent to reconnect.
        if(DiagnoseConstants.driviceConnStatus){
            //若连接成功
            if(DeviceFactoryManager.getInstance().getCurrentDevice()!=null){
                SwitchCurrentStatus();
            }else{
                DiagnoseConstants.driviceConnStatus=false;
                DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
                startBluetoothActivity();
            }
        }else{
            startBluetoothActivity();
        }
    }
    /**
     * 开始黑匣子模式
     * @param type 诊断类型
     */
    public void startBlackbox(String type) {
        // Skips the mode check: the later connect-success broadcast sees diagType "blackbox" and
        // posts event 50 instead of calling SwitchCurrentStatus.
        this.diagType = type;
        startBluetoothActivity();
    }

    private void startBluetoothActivity(){
        DiagnoseHelpUtils.jumpToBluetoothActivity(mContext);
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so call this once per instance.
     */
    public void unregister() {
        mContext.unregisterReceiver(mReceiver);
        DiagnoseConstants.driviceConnStatus=false;
        DeviceFactoryManager.getInstance().closeDeviceOnApplicationExit(mContext);
        // Clearing the singleton lets the next getInstance register a fresh receiver.
        mInstance = null;
    }

    private void registerBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("device_bluetooth_connect_success");
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);  // 蓝牙断开广播
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);    //蓝牙开关广播
        // On API 33 and above the receiver is registered as not exported, so the custom
        // connect-success action is taken only from within the app, while system Bluetooth
        // broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            NLog.i("ykw", "action===="+action);
            if(action!=null)
                switch (action) {
                    case "device_bluetooth_connect_success":  // 蓝牙连接成功广播
                        String sn = intent.getStringExtra("name");
                        NLog.i("ykw", "蓝牙连接成功===="+sn);
                        // The last connected serial is stored only when the broadcast carries a
                        // non-empty "name" extra.
                        if(!TextUtils.isEmpty(sn)){
                            ((AppApplication) mContext.getApplicationContext()).setLastConnectSn(sn);
                        }
                        // Set before dispatching, so a later startDiag treats the connector as
                        // connected.
                        DiagnoseConstants.driviceConnStatus=true;

                        // Example: "Tcar_status" posts 56 without touching the connector mode,
                        // while "eobd2" or any unlisted type falls to default and starts the mode
                        // check.
                        switch (diagType) {
                            case "blackbox":
                                NLog.i("ykw", "黑匣子模式====");
                                postEvent(50);
                                break;
                            case "Tcar_status":
                                NLog.i("ykw", "车况模式====");
                                postEvent(56);
                                break;
                            default:
                                NLog.i("ykw", "开始211c指令读取接头vin码序列号等信息");
                                SwitchCurrentStatus();
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED: // 蓝牙断开广播
                        // This path and the adapter-off path both clear the flag and stop the
                        // factory's connect thread and current device, so the next startDiag goes
                        // to the Bluetooth screen.
                        DiagnoseConstants.driviceConnStatus=false;

                        BluetoothDevice bluetoothDevice=intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        DeviceFactoryManager.getInstance().stopConnectThread();
                        DeviceFactoryManager.getInstance().closeCurrentDevice();//关闭当前设备工厂连接线程

                        NLog.i("ykw", bluetoothDevice.getName()+"蓝牙连接监听 ACTION_ACL_DISCONNECTED");
                        break;
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // When the extra is missing, the default 0 matches no handled state, so
                        // nothing happens.
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        NLog.i("ykw", "蓝牙开关监听 ACTION_STATE_CHANGED");
                        switch (state) {
                            case BluetoothAdapter.STATE_OFF:
                                // 蓝牙关闭
                                DiagnoseConstants.driviceConnStatus=false;
                                DeviceFactoryManager.getInstance().stopConnectThread();
                                DeviceFactoryManager.getInstance().closeCurrentDevice();//关闭当前设备工厂连接线程
                                break;
                            default:
                                break;
                        }
                        break;

                }
        }
    };

    /**
     * Sends SwitchMode2109 with "00" and reads back an array where index 1 is the status and index
     * 0 is the mode. Example: {"05","00"} gives "05", while {"05","01"}, null or a one-element
     * array gives null.
     */
    public String getCurrentStatus() {
        String[] result= TcarCommandUtils.SwitchMode2109(DeviceFactoryManager.getInstance().getCurrentDevice(),"00");

        if (result != null && result.length > 1 && result[1].equals("00")) {
            //通讯成功，返回当前模式
            return result[0];
        }

        return null;
    }

    /**
     * Uses the same command with the target mode as its argument. On a "00" status it pauses 500
     * ms and returns true, even if that sleep is interrupted.
     */
    public boolean ChangeSmartBoxMode(String value) {
        boolean isSwitched=true;
        String[] result= TcarCommandUtils.SwitchMode2109(DeviceFactoryManager.getInstance().getCurrentDevice(),value);

        if (result != null && result.length > 1 && result[1].equals("00")) {
            //通讯成功 进行切换操作
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }else{
            isSwitched=false;
        }
        return isSwitched;
    }

    /**
     * Runs the connector commands on a pool thread named after this class, away from the
     * receiver's main thread.
     */
    private void SwitchCurrentStatus() {
        ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> {
            NLog.i("ykw", "开始判断并切换接头模式dw");
            //获取接头当前模式，
            String status = getCurrentStatus();
            // Any path that does not return (null status, a failed read, or a mode other than "01"
            // or "05") falls through to postEvent(54) at the end.
            if (!StringUtils.isEmpty(status)) {
                NLog.i("ykw", "当前接头所处模式:" + status);
                // For "eobd2" the 211c read comes before the mode is checked. Other types pick
                // their read by mode: 270160 for "01" and 290121 for "05".
                if(diagType.equals("eobd2")){
                    boolean isSuccess= TcarCommandUtils.readDPUInfo211c(DeviceFactoryManager.getInstance().getCurrentDevice(),mContext);
                    if(isSuccess){
                        if (status.equals("01")) {
                            // Mode "01" needs no switch, so saveDPUinfo(false) goes straight to
                            // the activation check.
                            saveDPUinfo(false);
                            return;
                        } else if(status.equals("05")){
                            // 若已为OBD模式，
                            boolean isSwitched=saveDPUinfo(true);
                            if(!isSwitched){
                                postEvent(54);
                            }
                            return;
                        }
                    }
                }else{
                    if (status.equals("01")) {
                        boolean isSuccess= TcarCommandUtils.readDPUInfo270160(DeviceFactoryManager.getInstance().getCurrentDevice(),mContext);
                        if(isSuccess){
                            saveDPUinfo(false);
                            return;
                        }
                    } else if(status.equals("05")){
                        // 若已为OBD模式，
                        boolean isSuccess=TcarCommandUtils.readDPUInfo290121(DeviceFactoryManager.getInstance().getCurrentDevice(),mContext);
                        if(isSuccess){
                            boolean isSwitched=saveDPUinfo(true);
                            if(!isSwitched){
                                postEvent(54);
                            }
                            return;
                        }
                    }
                }
            }
            postEvent(54);
        });
    }

    private boolean saveDPUinfo(boolean isSwitchState){
        // Loads serial and IMEI into fields for doInBackground. The activation entry holds serial
        // plus "true" or "false", as written by dealActivation.
        serialno = PreferencesManager.getInstance(mContext).get("serialNo");
        imei = PreferencesManager.getInstance(mContext).get("current_imei");
        String activation = PreferencesManager.getInstance(mContext).get("device_serialnum_activation");
        if(isSwitchState){
            //先切换模式，成功后再判断激活状态
            boolean isSwitch=ChangeSmartBoxMode("01");
            if(isSwitch){
                // Activation is cached per device. Example: with serial "123", a stored "123true"
                // posts 48 with no network call, while "123false" or "456true" leads to
                // request(100).
                if (!StringUtils.isEmpty(activation) && activation.equals(serialno + "true")) {
                    postEvent(48);
                } else {
                    request(100);
                }
            }else{
                return false;
            }
        }else{
            if (!StringUtils.isEmpty(activation) && activation.equals(serialno + "true")) {
                postEvent(48);
            } else {
                request(100);
            }
        }
        // True also covers the request path, whose result arrives later through onSuccess or
        // onFailure.
        return true;
    }

    public void request(int requestCode) {
        // Passes this class as the listener, so its doInBackground, onSuccess and onFailure handle
        // the request code.
        mAsyncTaskManager.request(requestCode, true, this);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == 100) {//激活
            ConnectorAction connectorAction = new ConnectorAction(mContext);
            // Without both a serial and an IMEI, no registration call is made and null is
            // returned.
            if(!StringUtils.isEmpty(serialno)&&!StringUtils.isEmpty(imei)){
                String dpuappversion="86X";
                String registerImei = imei;
                // Two specific serials register with a fixed IMEI in place of the stored one;
                // every other serial uses the stored IMEI.
                switch (serialno){
                    case "989636001306":
                        registerImei="43735839";
                        break;
                    case "989636001325":
                        registerImei="19474107";
                        break;
                    default:
                        break;
                }
                return connectorAction.registerProductForPad(serialno, dpuappversion, registerImei);
            }else{
                return null;
            }
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 100) {
            dealActivation(result);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object error) {
        if (requestCode == 100) {
            dealActivation(error);
        }
    }

    /**
     * Codes 0 and 651 store serial plus "true" and post 48. Every other outcome (a null result, a
     * non-CommonResponse, or another code, which also shows a toast) stores serial plus "false",
     * posts 49 and logs a statistic when the serial is non-empty.
     */
    private void dealActivation(Object result) {
        if (result != null) {
            NLog.e("ykw", result.toString());
        }
        if (result instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) result;
            NLog.e("ykw", "激活 <code>:" + response.getCode() + ",<message>:" + response.getMessage());
            if (response.getCode() == 0) {
                NLog.e("ykw", "激活 <active success2>");
                PreferencesManager.getInstance(mContext).put("device_serialnum_activation", serialno + "true");
                postEvent(48);
                return;
            } else if (response.getCode() == 651) {//此值代表已经激活成功
                NLog.e("ykw", "激活 <active success2>");
                PreferencesManager.getInstance(mContext).put("device_serialnum_activation", serialno + "true");
                postEvent(48);
                return;
            } else {
                // This callback may run off a Looper thread. The toast is posted to the main
                // Looper so it can be shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext, response.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        // A "false" marker never matches the check in saveDPUinfo, so the next entry tries
        // registration again.
        PreferencesManager.getInstance(mContext).put("device_serialnum_activation", serialno + "false");
        postEvent(49);
        if (!TextUtils.isEmpty(serialno))
            addAppStatisticalTask(serialno, 2, false);
    }

    /**
     * Maps status true to 1 and false to 0, then posts under the tag "event_add_app_statistical"
     * for subscribers of that tag. Here it is called only with type 2 and false.
     */
    void addAppStatisticalTask(String SN, int DiagReportModuleType, boolean status) {
        AppStatisticalBean bean = new AppStatisticalBean();
        bean.setDevice_sn(SN);
        bean.setOperation_type(DiagReportModuleType);
        if (status) {
            bean.setStatus(1);
        } else {
            bean.setStatus(0);
        }
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(bean, "event_add_app_statistical");
    }

    /**
     * setSuccessful is always true, so the outcome is carried by eventType alone. startBlackbox
     * leaves diagModel at whatever startDiag last set, or null if startDiag never ran.
     */
    private void postEvent(int eventType) {
        NLog.i("ykw", "wait util 将事件发送给监听者:" + eventType);
        CommonEvent commomEvent = new CommonEvent();
        commomEvent.setEventType(eventType);
        commomEvent.setSuccessful(true);

        Bundle bundle = new Bundle();
        bundle.putString("diagModel", diagModel);
        bundle.putString("diagType", diagType);
        commomEvent.setData(bundle);

        EventBus eventBus = EventBus.getDefault();
        eventBus.post(commomEvent);
    }

}
