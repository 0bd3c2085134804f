/*
 * Finds a Bluetooth device whose scanned name matches a requested name or the stored serial
 * number, connects it through the device factory, and reports the outcome through a
 * BTConnectCallback. Scan-manager callbacks become messages on one Handler, which refreshes the
 * cached device list and runs the match. A match goes to connectDevice, which picks a direct
 * connect, a link reset or a deferred check before the two-argument connectDevice starts the link.
 * Each scan arms a 10-second timeout that rescans until three scans have run, then reports
 * failure. autoConnectWithAddress enters the same connect path without scanning. State is shared
 * through this singleton's fields, the global connected flag and preferences, and onDestroy clears
 * the singleton.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.bluetooth.BluetoothScanManager;
import com.renvenix.physics.entity.BluetoothListDto;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.listener.OnBluetoothListener;
import com.renvenix.physics.utils.Tools;

import java.util.ArrayList;

public class BluetoothHelpUtils {
    /**
     * Built on the first getInstance call and cleared by onDestroy, so the next call builds a
     * fresh helper with the new context.
     */
    private static BluetoothHelpUtils mInstance;

    /**
     * Compared for exact equality with each scanned entry's name in AutoConnectBluet.
     */
    private String mBTName;

    private Context mContext;

    /**
     * Read from the preferences key "serialNo" on each startAutoConnect; a scanned name equal to
     * it also counts as a match.
     */
    private String serialNo;

    private BluetoothScanManager mBluetoothScanManager;

    /**
     * Set by the first match; once true, later list refreshes return early, and timeout messages
     * neither rescan nor report failure.
     */
    boolean isFind = false;

    /**
     * When false, a match only hands its address to onSucc without connecting. The two-argument
     * startAutoConnect leaves it as the last three-argument call set it.
     */
    boolean autoConnected = true;

    BluetoothAdapter mBluetoothAdapter;

    /**
     * findDevice clears and refills this from the scan manager, while startSearchBT appends
     * without clearing.
     */
    private ArrayList<BluetoothListDto> mBluetoothListAdapterArrayList = null;

    /**
     * Every listener callback and the scan timeout pass through this handler, so matching and
     * connecting run on its looper thread.
     */
    private final Handler mHandler;

    /**
     * Replaced by each startAutoConnect or autoConnectWithAddress call, so only the latest caller
     * is notified.
     */
    private BTConnectCallback callback;

    /**
     * The handler message that connects to a device found in the list.
     */
    private        final int MESSAGE_DEVICE_CONNECTED_CHECK_ID = 20502;

    private BluetoothHelpUtils(Context context) {
        this.mContext = context;
        // BLE mode selects the two-argument scan manager constructor.
        if (!DeviceFactoryManager.getInstance().getIsBLEMode()) {
            mBluetoothScanManager = new BluetoothScanManager(mContext.getApplicationContext());
        } else {
            mBluetoothScanManager = new BluetoothScanManager(mContext.getApplicationContext(),
                    true);
        }
        // The listener field's initializer runs before this constructor body, so the listener
        // registered here is non-null.
        mBluetoothScanManager.setOnBluetoothListener(onBluetoothListener);
        // The no-argument Handler binds to the looper of the thread that runs the first
        // getInstance, so that thread must have a looper.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        // Posted by onBluetooth for every state other than 180; re-reads the scan
                        // list and tries to match.
                        case 110:
                            Log.d("weige", "hanlderMessage BluetoothManager" +
                                    ".BT_DEVICE_LIST_REFERSH");
                            findDevice();
                            break;
                        // Posted by onBluetoothScanFinish.
                        case 170:
                            Log.d("weige", "hanlderMessage BluetoothManager" +
                                    ".BT_DEVICE_SCAN_FINISH");
                            findDevice();
                            break;
                        // Posted by deviceConnectedCheck from a worker thread, so the connect
                        // below runs on the handler's thread.
                        case MESSAGE_DEVICE_CONNECTED_CHECK_ID:
                            Log.d("weige", "hanlderMessage BluetoothManager" +
                                    ".MESSAGE_DEVICE_CONNECTED_CHECK_ID");
                            BluetoothListDto listDto = (BluetoothListDto) msg.obj;

                            // deviceConnectedCheck sends the remote flag in arg1; when it is not
                            // set, this path closes the current physical link before reconnecting.
                            if (msg.arg1 <= 0) {
                                disconnectBluetoothPhysicalLink();
                            }

                            if (listDto != null) {
                                // Reuses the device the factory already holds and creates one for
                                // this entry's name only when none exists. If the result is not a
                                // BluetoothManager, connectDevice gets null and only logs.
                                IPhysics device = DeviceFactoryManager.getInstance()
                                        .getCurrentDevice();
                                if (device == null) {
                                    device = DeviceFactoryManager.getInstance()
                                            .CreateDeviceManager(mContext, true,
                                                    listDto.getBluetoothDevice().getName());
                                }
                                BluetoothManager bluetoothManager = null;
                                if (device instanceof BluetoothManager) {
                                    bluetoothManager = (BluetoothManager) device;
                                }
                                connectDevice(bluetoothManager, listDto);
                            }

                            break;
                        // Posted by onBluetoothScanStart; only logged.
                        case 160:
                            Log.d("weige","hanlderMessage BluetoothManager.BT_DEVICE_SCAN");
                            break;

                        // Posted by onBluetooth when the state is 180; handled like a list
                        // refresh.
                        case 180:
                            Log.d("weige", "hanlderMessage BluetoothManager" +
                                    ".BT_DEVICE_MORE_CON_FAIL");
                            findDevice();
                            break;
                        case 1:
                            // scan timeout: stop and retry while attempts remain
                            count++;
                            // The timeout is not removed on a match, so it still arrives after
                            // success; it then stops the scan and, with isFind true, does nothing
                            // else. Counts above 3 take no action.
                            if (mBluetoothScanManager != null) {
                                mBluetoothScanManager.stopScan();
                                if (count <= 2 && !isFind) {
                                    startScan();
                                } else if (count == 3 && !isFind) {
                                    // The last scan timed out and no list entry matched, so the
                                    // caller gets onFailed(1) once.
                                    connectFailed(1);
                                }
                            }
                            break;
                        default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mBluetoothListAdapterArrayList = new ArrayList<>();
    }

    /**
     * Double-checked singleton; the context from the first call is kept and contexts passed later
     * are ignored.
     */
    public static BluetoothHelpUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BluetoothHelpUtils.class) {
                if (mInstance == null) {
                    mInstance = new BluetoothHelpUtils(context);
                }
            }
        }
        return mInstance;
    }


    public void startAutoConnect(String mBTName, boolean autoConnected, BTConnectCallback callback) {
        this.autoConnected = autoConnected;
        startAutoConnect(mBTName, callback);
    }


    /**
     * Resets count and isFind so each run gets three fresh scans. With the adapter off it returns
     * without calling the callback, so the caller hears nothing.
     */
    public void startAutoConnect(String mBTName, BTConnectCallback callback) {
        serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        this.mBTName = mBTName;
        this.callback = callback;
        count = 0;
        isFind = false;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }
        startSearchBT();
    }

    /**
     * Starts at 3 so a stray scan-timeout message before startAutoConnect triggers no rescan.
     * startAutoConnect resets it to 0, giving three scans in all: timeouts 1 and 2 rescan, timeout
     * 3 (count 3) stops and, with no match, reports the failure.
     */
    private int count = 3;

    /**
     * Seeds the list with what the scan manager already holds; nothing is matched until a handler
     * message calls findDevice.
     */
    private void startSearchBT() {
        mBluetoothListAdapterArrayList.addAll(mBluetoothScanManager.getBluetoothList());

        NLog.i("weige", "start search bt mBluetoothListAdapterArrayList:" + mBluetoothListAdapterArrayList.size());
        startScan();
    }


    private void startScan() {
        if (mBluetoothScanManager != null) {
            mBluetoothScanManager.scanBluetoothList();
            // Each scan arms its own timeout, so with no match the failure comes about 30 seconds
            // after start: timeouts at 10 s and 20 s rescan, the one at 30 s reports.
            mHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    /**
     * Runs for refresh, scan-finish and state-180 messages; clearing first drops the entries
     * startSearchBT appended so none linger.
     */
    private void findDevice() {
        if (mBluetoothListAdapterArrayList == null) {
            mBluetoothListAdapterArrayList = new ArrayList<>();
        }
        mBluetoothListAdapterArrayList.clear();
        mBluetoothListAdapterArrayList.addAll(mBluetoothScanManager.getBluetoothList());
        AutoConnectBluet();
    }


    /**
     * Picks the connect path for a matched entry. With the global connected flag already set it
     * reports success at once. Otherwise the factory builds a manager for the entry's name; if it
     * is a BluetoothManager in state 3, names that Tools.isTruck accepts and isCarAndHeavyduty
     * rejects get the link closed and a fresh manager, and other names go through
     * deviceConnectedCheck. Any other state connects directly.
     */
    private void connectDevice(BluetoothListDto bluetoothListDto) {
        if (bluetoothListDto != null) {
            if (DiagnoseConstants.driviceConnStatus) {   //设备已连接
                if (null != callback) {
                    callback.onSucc(bluetoothListDto.getBluetoothAddress());
                }
                return;
            }
            String name = bluetoothListDto.getBluetoothDevice().getName();
            IPhysics device = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext,
                    true, name);
            BluetoothManager bluetoothManager = null;
            if (device instanceof BluetoothManager) {
                bluetoothManager = (BluetoothManager) device;
            }
            if (bluetoothManager != null) {
                if (bluetoothManager.getState() == 3) {
                    if (Tools.isTruck(mContext, name) && !Tools.isCarAndHeavyduty(mContext,
                            name)) {
                        disconnectBluetoothPhysicalLink();
                        IPhysics physics = DeviceFactoryManager.getInstance().CreateDeviceManager
                                (mContext, true, name);
                        bluetoothManager = physics instanceof BluetoothManager
                                ? (BluetoothManager) physics : null;
                        connectDevice(bluetoothManager, bluetoothListDto);
                    } else {
                        // Passing 1 makes the handler keep the current link and reuse the
                        // factory's current device.
                        deviceConnectedCheck(1,
                                bluetoothListDto);
                    }
                } else {
                    connectDevice(bluetoothManager, bluetoothListDto);
                }
            } else {
                // 当前不是蓝牙连接模式 需关闭当前设备
                NLog.d("weige", "当前不是蓝牙连接模式 需关闭当前设备");
            }
        }
    }


    /**
     * Asks the factory to close its current device; called before a manager is rebuilt or reused
     * for a new connection.
     */
    private void disconnectBluetoothPhysicalLink() {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
    }


    /**
     * Starts the connection and reports success straight after, without waiting for
     * onBluetoothConnSuccess. It also sets the global connected flag and stores the address and
     * name under "bluetooth_address" and "bluetooth_name", so a later
     * connectDevice(BluetoothListDto) goes straight to onSucc. A null manager only logs and the
     * callback is not told.
     */
    void connectDevice(BluetoothManager blueTM, BluetoothListDto blueTL) {
        if (blueTM != null) {
            blueTM.connectBluetoothDevice(blueTL.getBluetoothDevice());
            DiagnoseConstants.driviceConnStatus = true;
            String deviceName = blueTL.getBluetoothName();
            String deviceAddress = blueTL.getBluetoothAddress();
            PreferencesManager manager = PreferencesManager.getInstance(mContext);
            manager.put("bluetooth_address", deviceAddress);
            manager.put("bluetooth_name", deviceName);
            if (null != callback) {
                callback.onSucc(blueTL.getBluetoothAddress());
            }
        } else {
            // 当前不是蓝牙连接模式 需关闭当前设备
            NLog.d("weige", "当前不是蓝牙连接模式 需关闭当前设备");
        }

    }


    /**
     * Its only caller passes 1. The message carries the flag in arg1 and the entry in obj; sending
     * from a new thread defers the connect to the handler's looper.
     */
    void deviceConnectedCheck(final int isRemoteConnected, final BluetoothListDto bluetoothListDto) {
        new Thread() {
            @Override
            public void run() {
                NLog.d("weige", "device Connected Check");
                Message m = mHandler.obtainMessage(MESSAGE_DEVICE_CONNECTED_CHECK_ID,
                        isRemoteConnected, 0, bluetoothListDto);
                mHandler.sendMessage(m);
            }
        }.start();
    }

    /**
     * Walks the list in order and acts on the first entry whose name equals mBTName or serialNo
     * exactly. Entries with a null name are skipped, and if both targets are null nothing matches.
     * A match stops the scan, and isFind makes later refreshes return early.
     */
    private void AutoConnectBluet() {
        if (this.isFind) {
            return;
        }
        if (mBluetoothListAdapterArrayList != null) {
            for (int i = 0; i < mBluetoothListAdapterArrayList.size(); i++) {
                BluetoothListDto item = mBluetoothListAdapterArrayList.get(i);
                if (item.getBluetoothName() == null) {
                    continue;
                }
                NLog.d("weige", "item.name=" + item.getBluetoothName());
                if (item.getBluetoothName().equals(mBTName) ||
                        item.getBluetoothName().equals(serialNo)) {
                    isFind = true;
                    if (autoConnected) {
                        connectDevice(item);
                    } else {
                        if (null != callback) {
                            callback.onSucc(item.getBluetoothAddress());
                        }
                    }
                    if (mBluetoothScanManager != null) {
                        mBluetoothScanManager.stopScan();
                    }
                    break;
                }
            }
        }
    }


    /**
     * True when no context is held or the held context, cast to Activity, is finishing; the cast
     * needs the context given to getInstance to be an Activity.
     */
    public boolean isFinishing() {
        return null == mContext || ((Activity) mContext).isFinishing();
    }

    /**
     * Turns scan-manager callbacks into handler messages so they are handled on the handler's
     * thread.
     */
    OnBluetoothListener onBluetoothListener = new OnBluetoothListener() {

        @Override
        public void onBluetoothScanStart() {
            Log.e("weige", "onBluetoothScanStart()");
            mHandler.sendEmptyMessage(160);
        }

        @Override
        public void onBluetoothScanFinish() {
            Log.e("weige", "onBluetoothScanFinish()");
            mHandler.sendEmptyMessage(170);
        }

        // Only stops scanning and logs; the callback is not notified here.
        @Override
        public void onBluetoothConnSuccess(String bluetoothName,
                                           String bluetoothAddress) {
            Log.e("weige", "onBluetoothConnSuccess()");
            if (null != mBluetoothScanManager) {
                mBluetoothScanManager.stopScan();
            }
            NLog.e("weige", "蓝牙连接成功");
        }

        @Override
        public void onBluetooth(BluetoothAdapter bluetoothAdapter, int state,
                                ArrayList<BluetoothListDto> bluetoothList, Object msg) {
            Log.e("weige", "onBluetoothListener onBluetooth callback");
            Message m = null;
            // State 180 keeps its own code and every other state becomes 110. Both reach
            // findDevice, and the handler does not read the Integer state in obj.
            switch (state) {
                case 180:
                    m = mHandler.obtainMessage(180, Integer.valueOf(state));
                    mHandler.sendMessage(m);
                    break;
                default:
                    m = mHandler.obtainMessage(110, Integer.valueOf(state));
                    mHandler.sendMessage(m);
                    break;
            }
        }
    };


    /**
     * Removing all handler messages drops pending scan timeouts, so no failure is reported after
     * teardown. Nulling mInstance makes the next getInstance build a new helper with its own list
     * and handler.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (null != mBluetoothScanManager) {
            mBluetoothScanManager.stopScan();
        }
        if (mBluetoothListAdapterArrayList != null) {
            mBluetoothListAdapterArrayList.clear();
            mBluetoothListAdapterArrayList = null;
        }
        mInstance=null;
    }


    /**
     * Connects to a known address without scanning, so no timeout or retry applies. A null
     * callback returns without acting, an empty name or address gives onFailed(-1), and a disabled
     * adapter returns without calling back. The entry built from getRemoteDevice takes the same
     * connect path as a scan match.
     */
    public void autoConnectWithAddress(String bluetoothName,String bluetoothAddress,BTConnectCallback callback){
        if (null == callback){
            return ;
        }
        if (StringUtils.isEmpty(bluetoothName) ||
            StringUtils.isEmpty(bluetoothAddress)){
            callback.onFailed(-1);
            return ;
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }
        this.callback = callback;
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);

        BluetoothListDto bluetoothListDto = new BluetoothListDto();
        bluetoothListDto.setBluetoothAddress(bluetoothAddress);
        bluetoothListDto.setBluetoothName(bluetoothName);
        bluetoothListDto.setBluetoothDevice(device);

        connectDevice(bluetoothListDto);
    }

    /**
     * Its only call passes 1, from the third scan timeout without a match.
     */
    private void connectFailed(int errorCode) {
        if (null != callback) {
            callback.onFailed(errorCode);
        }
    }
}
