/*
 * Lists nearby Bluetooth adapters whose names match a serial filter, and connects to the one the
 * user taps, or on its own to the only match. Scan callbacks from BluetoothScanManager become
 * numbered messages on mHandler, which refreshes and filters the list, toggles the scan button and
 * schedules the auto-connect. Connecting goes through DeviceFactoryManager. When the device
 * already reports state 3, a background hardware check may run first and post its result back to
 * mHandler before connecting. A successful connection broadcasts the device name and finishes the
 * activity, while back or the left title action posts a cancel event instead.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.Activity.diagnose.adapter.BluetoothListAdapter;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.bluetooth.BluetoothScanManager;
import com.renvenix.physics.entity.BluetoothListDto;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.listener.OnBluetoothListener;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

public class BluetoothTcarFragment extends TSFragment {
    @BindView(R.id.listview_show)
    ListView listview_show;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    /**
     * True from the moment a connection is started, by tap or by auto-connect, until it succeeds;
     * it blocks further auto-connects and keeps the scan button disabled when a scan finishes.
     */
    private boolean isAutoConnectDevice;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothScanManager mBluetoothScanManager;
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Pool of serial prefixes matched by saveSupportSerial; it comes from the "device_sn"
     * argument, or from the default supported serial when that argument is absent or empty.
     */
    String mDeviceFiltter = "";
    private BluetoothListAdapter mBluetoothListAdapter = null;
    private ArrayList<BluetoothListDto> mBluetoothListAdapterArrayList = null;
    /**
     * Message code for the result of deviceConnectedCheck, kept apart from the scan codes 110,
     * 160, 170 and 180 handled by the same handler.
     */
    private final int MESSAGE_DEVICE_CONNECTED_CHECK_ID = 0x5016;
    /**
     * Set by the location permission result; the STATE_ON receiver starts a scan only when it is
     * true, and onResume checks location services only then.
     */
    private boolean isGetLocationPermission = false;

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_bluetooth_connect;
    }

    public BluetoothTcarFragment() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDeviceFiltter = getArguments().getString("device_sn");
        }
        if (StringUtils.isEmpty(mDeviceFiltter)) {
            mDeviceFiltter = ApplicationConfig.getDefaultSupportSn();
        }

        // Registered here so that a Bluetooth state change is heard once initView switches the
        // adapter on; unregistered in onDestroy.
        registerBroadcast();

    }

    /**
     * Arguments are attached only when given; without them onCreate falls back to the default
     * serial filter.
     */
    public static BluetoothTcarFragment newInstance(Bundle args) {

        BluetoothTcarFragment fragment = new BluetoothTcarFragment();

        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.tv_bluetoothlist_title);
    }

    @Override
    protected void setLeftClick() {
        // Listeners receive the cancel event before the activity closes.
        postEvent(TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL);
        getActivity().finish();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        isAutoConnectDevice = false;
        mBluetoothListAdapterArrayList = new ArrayList<BluetoothListDto>();
        mBluetoothListAdapterArrayList.clear();
        mBluetoothListAdapter = new BluetoothListAdapter(mBluetoothListAdapterArrayList, getActivity());
        listview_show.addFooterView(new ViewStub(getActivity()));
        listview_show.setAdapter(mBluetoothListAdapter);
        listview_show.setDivider(null);
        listview_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeated taps are ignored, and any open device is closed before
                // connectDevice builds a manager for the chosen name.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                DeviceFactoryManager.getInstance().closeCurrentDevice();
                if (mBluetoothListAdapter.getItem(position) != null) {
                    // Setting the flag before connecting stops the delayed auto-connect from also
                    // firing for the same list.
                    isAutoConnectDevice = true;
                    BluetoothListDto dto = (BluetoothListDto) mBluetoothListAdapter.getItem(position);
                    mBluetoothScanManager.currentConnectName = dto.getBluetoothName();
                    NLog.i("ykw", "frag135currentConnectName:" + mBluetoothScanManager.currentConnectName);
                    connectDevice(dto);
                }
            }
        });
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // 获取手机本地的蓝牙适配器
        // If Bluetooth is off, enabling it leads to a STATE_ON broadcast whose receiver calls
        // startSearchBT; only when it is already on is the scan manager created right here.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        } else {
            startSearchBT();

        }
        // The scan waits for this permission. When it is granted, the scan starts at once if the
        // manager exists, and otherwise the STATE_ON receiver starts it later; when it is denied,
        // the screen closes.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    isGetLocationPermission = true;
                    if (mBluetoothScanManager != null) {
                        mBluetoothScanManager.scanBluetoothList();
                    }
                } else {
                    isGetLocationPermission = false;
                    if (!Tools.isFinished(getActivity()))
                        getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds the scan manager, in BLE form when the device factory is in BLE mode, attaches the
     * listener and seeds the list with the manager's current devices after filtering; each call
     * replaces any earlier manager.
     */
    private void startSearchBT() {
        if (!DeviceFactoryManager.getInstance().getIsBLEMode()) {
            mBluetoothScanManager = new BluetoothScanManager(getActivity().getApplicationContext());
        } else {
            mBluetoothScanManager = new BluetoothScanManager(getActivity().getApplicationContext(), true);
        }
        mBluetoothScanManager.setOnBluetoothListener(onBluetoothListener);
        mBluetoothListAdapterArrayList.addAll(mBluetoothScanManager
                .getBluetoothList());
        mBluetoothListAdapterArrayList = saveSupportSerial(mBluetoothListAdapterArrayList);
        NLog.i("ykw", "start search bt mBluetoothListAdapterArrayList:" + mBluetoothListAdapterArrayList.size());
    }
    /**
     * Forwards every scan callback to mHandler as a message code, so list and button updates run
     * on the thread that created the fragment rather than on the caller's thread.
     */
    OnBluetoothListener onBluetoothListener = new OnBluetoothListener() {

        /**
         * 蓝牙更新广播接收回调函数
         */
        @Override
        public void onBluetooth(BluetoothAdapter mBluetoothAdapter, int state, ArrayList<BluetoothListDto> BTDeviceList, Object obj) {

            // State 180 is posted as message 180 and any other state as 110; both cases in
            // mHandler rebuild the list in the same way and carry the state as msg.obj.
            if (state != 180) {
                Message message = mHandler.obtainMessage(
                        110, state);
                mHandler.sendMessage(message);
            } else {
                Message message = mHandler.obtainMessage(
                        180, state);
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onBluetoothScanFinish() {
            mHandler.sendEmptyMessage(170);
        }

        @Override
        public void onBluetoothScanStart() {
            mHandler.sendEmptyMessage(160);

        }

        @Override
        public void onBluetoothConnSuccess(String address, String name) {
            // Scanning stops and the flag clears before the success broadcast; the broadcast and
            // the finish happen only while the activity is attached and not finishing.
            if (mBluetoothScanManager != null) {
                mBluetoothScanManager.stopScan();
            }
            isAutoConnectDevice = false;
            NLog.e("ykw", "蓝牙连接成功 address:" + address + ", name:" + name);
            Intent bluetoothSuccess = new Intent(
                    "device_bluetooth_connect_success");
            bluetoothSuccess.putExtra("name", name);
            if (null != BluetoothTcarFragment.this.getActivity() &&
                    !BluetoothTcarFragment.this.getActivity().isFinishing()) {
                BluetoothTcarFragment.this.getActivity().sendBroadcast(bluetoothSuccess);
                BluetoothTcarFragment.this.getActivity().finish();
            }
        }
    };
    /**
     * Runs all list, button and connect steps in one place; an exception in any case is printed
     * and swallowed, so one bad message does not stop later ones.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                switch (msg.what) {
                    case 110:
                        // Rebuilds from the scan manager's full list and filters again, because
                        // saveSupportSerial removes entries in place; every refresh also schedules
                        // another delayed auto-connect.
                        mBluetoothListAdapterArrayList.clear();
                        mBluetoothListAdapterArrayList
                                .addAll(mBluetoothScanManager.getBluetoothList());
                       mBluetoothListAdapterArrayList = saveSupportSerial(mBluetoothListAdapterArrayList);
                        mBluetoothListAdapter.refreshdata(mBluetoothListAdapterArrayList);
                        AutoConnectBluet();
                        break;
                    case 160:
                        if (mBtnScan != null) {
                            // Scan start disables the button and shows the scanning text.
                            mBtnScan.setEnabled(false);
                            mBtnScan.setText(R.string.bluetooth_scaning);
                        }
                        break;
                    case 170:
                        if (mBtnScan != null) {
                            // When a scan finishes during a connection, only the text resets; the
                            // button stays disabled while the connection is in progress.
                            if (!isAutoConnectDevice) {
                                mBtnScan.setEnabled(true);
                            }
                            mBtnScan.setText(R.string.bluetooth_scan_start);
                        }
                        break;
                    case 180:
                        mBluetoothListAdapterArrayList.clear();
                        mBluetoothListAdapterArrayList
                                .addAll(mBluetoothScanManager.getBluetoothList());
                        mBluetoothListAdapterArrayList = saveSupportSerial(mBluetoothListAdapterArrayList);
                        mBluetoothListAdapter
                                .refreshdata(mBluetoothListAdapterArrayList);
                        AutoConnectBluet();
                        break;
                    case MESSAGE_DEVICE_CONNECTED_CHECK_ID:
                        BluetoothListDto bluetoothListDto = (BluetoothListDto) msg.obj;
                        // arg1 is 1 when the hardware info read succeeded and 0 otherwise; on 0
                        // the physical link is closed before reconnecting.
                        if (1 > msg.arg1) {
                            disconnectBluetoothPhysicalLink();
                        }

                        if (bluetoothListDto != null) {

                            // Reuses the current device, creating a Bluetooth device manager for
                            // the chosen name only when none is current; a non-Bluetooth device
                            // yields null and the error toast in connectDevice.
                            IPhysics currentDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
                            if (currentDevice == null) {
                                currentDevice = DeviceFactoryManager.getInstance().CreateDeviceManager(
                                        getActivity(),
                                        true,
                                        bluetoothListDto.getBluetoothDevice()
                                                .getName());
                            }

                            BluetoothManager currentBluetoothManager = currentDevice instanceof BluetoothManager ? (BluetoothManager) currentDevice
                                    : null;
                            connectDevice(currentBluetoothManager, bluetoothListDto);

                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /***
     * 只保留名称与当前设备支持的序列号相符的蓝牙设备
     *
     * @param bluetoothListAdapterArrayList
     * @return 过滤后的列表
     */
    private ArrayList<BluetoothListDto> saveSupportSerial(
            ArrayList<BluetoothListDto> bluetoothListAdapterArrayList) {
        // Keeps an entry only when its name is exactly 12 characters long and its first 5
        // characters occur anywhere in mDeviceFiltter. For example, "ABCDE1234567" survives when
        // the filter contains "ABCDE", while "ABCDE123" or a null name is removed. The list is
        // changed in place and the same list is returned; null or empty input comes back
        // unchanged.
        if (bluetoothListAdapterArrayList != null
                && bluetoothListAdapterArrayList.size() > 0) {
            Iterator<BluetoothListDto> it = bluetoothListAdapterArrayList.iterator();
            while (it.hasNext()) {
                BluetoothListDto dto = it.next();
                String bluetoothname = dto.getBluetoothName();
                if (bluetoothname != null && bluetoothname.length() == 12 &&
                        mDeviceFiltter.contains(bluetoothname.substring(0, 5))) {
                    continue;
                }
                it.remove();
            }
        }
        return bluetoothListAdapterArrayList;
    }
    /**
     * Waits 3000 ms, then connects on its own only if exactly one filtered device is listed, no
     * connection is under way, the last click was not too recent and the fragment is still
     * attached. Each list refresh schedules another run; the first run that connects sets the
     * flag, so later runs skip.
     */
    private void AutoConnectBluet(){
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                NLog.i("ykw", "BT_DEVICE_LIST_REFERSH mBluetoothListAdapterArrayList:" + mBluetoothListAdapterArrayList.size() + ",isAutoConnectDevice:" + isAutoConnectDevice);
                if (mBluetoothListAdapterArrayList.size() == 1 && !isAutoConnectDevice && !CommonUtils.isFastClick() && getActivity() != null) {
                    isAutoConnectDevice = true;
                    BluetoothListDto dto = mBluetoothListAdapterArrayList.get(0);
                    mBluetoothScanManager.currentConnectName = dto.getBluetoothName();
                    NLog.i("ykw", "frag327currentConnectName:" + mBluetoothScanManager.currentConnectName);
                    connectDevice(dto);
                }
            }
        }, 3000);
    }

    /**
     * Finishes the screen without connecting when DiagnoseConstants already marks a device as
     * connected. Otherwise it asks DeviceFactoryManager for a Bluetooth manager for the device
     * name. In state 3, a name that isTruck accepts but isCarAndHeavyduty rejects gets its
     * physical link closed and a new manager built before connecting, while any other name goes
     * through deviceConnectedCheck first. In other states it connects directly.
     */
    private void connectDevice(BluetoothListDto bluetoothListDto) {

        if (bluetoothListDto == null) {
            return;
        }
        if (DiagnoseConstants.driviceConnStatus) {
            getActivity().finish();
            return;
        }

        String bluetoothName = bluetoothListDto.getBluetoothDevice().getName();
        IPhysics currentDevice = DeviceFactoryManager.getInstance().CreateDeviceManager(getActivity(), true, bluetoothName);

        BluetoothManager currentBluetoothManager = currentDevice instanceof BluetoothManager ? (BluetoothManager) currentDevice
                : null;

        if (currentBluetoothManager != null) {
            if (currentBluetoothManager.getState() == 3) {
                if (com.renvenix.physics.utils.Tools.isTruck(getActivity(), bluetoothName)
                        && !com.renvenix.physics.utils.Tools.isCarAndHeavyduty(getActivity(), bluetoothName)) {
                    disconnectBluetoothPhysicalLink();
                    currentDevice = DeviceFactoryManager.getInstance().CreateDeviceManager(getActivity(), true, bluetoothName);
                    currentBluetoothManager = currentDevice instanceof BluetoothManager ? (BluetoothManager) currentDevice
                            : null;
                    connectDevice(currentBluetoothManager, bluetoothListDto);
                } else {
                    deviceConnectedCheck(1, bluetoothListDto);
                }
            } else {
                connectDevice(currentBluetoothManager, bluetoothListDto);
            }
        } else {
            NLog.d("BluetoothActivity", "当前不是蓝牙连接模式 需关闭当前设备");
            NToast.shortToast(getActivity(), "Communication mode error!");
        }

    }

    /**
     * Starts the link, then disables the list and the scan button so no second device is picked
     * while connecting; btn_confirm re-enables both. The chosen name and address are also stored
     * in preferences under "bluetooth_name" and "bluetooth_address".
     */
    void connectDevice(BluetoothManager currentBluetoothManager,
                       BluetoothListDto bluetoothListDto) {
        if (currentBluetoothManager != null) {
            currentBluetoothManager
                    .connectBluetoothDevice(bluetoothListDto.getBluetoothDevice());
            listview_show.setEnabled(false);
            if (mBtnScan != null) {
                mBtnScan.setEnabled(false);
            }

            String bluetoothName = bluetoothListDto.getBluetoothName();
            mBluetoothScanManager.currentConnectName = bluetoothName;
            NLog.i("ykw", "frag384currentConnectName:" + mBluetoothScanManager.currentConnectName);
            String bluetoothAddress = bluetoothListDto.getBluetoothAddress();
            PreferencesManager preferences = PreferencesManager
                    .getInstance(getActivity());
            preferences.put("bluetooth_address", bluetoothAddress);
            preferences.put("bluetooth_name", bluetoothName);

        } else {
            NLog.d("BluetoothActivity", "当前不是蓝牙连接模式 需关闭当前设备");
            NToast.shortToast(getActivity(), "Communication mode error!");
        }
    }

    /***
     * 设备是否已连接检查
     *
     * @param isRemoteConnected
     * @param bluetoothListDto
     */
    void deviceConnectedCheck(final int isRemoteConnected,
                              final BluetoothListDto bluetoothListDto) {
        // Reads the hardware info on a new thread and reports the outcome as a
        // MESSAGE_DEVICE_CONNECTED_CHECK_ID message: arg1 is 1 when the read returned true and 0
        // when it returned false, arg2 is the passed flag, and obj is the device entry.
        new Thread() {
            @Override
            public void run() {
                NLog.d("BluetoothActivity", "device Connected Check");

                boolean apkExists = CommonUtils.readDPUHardwareInfo(DeviceFactoryManager
                                .getInstance().getCurrentDevice(),
                        bluetoothListDto.getBluetoothDevice().getName(),
                        PathUtils.getPackagePath());

                if (apkExists) {
                    Message message = mHandler.obtainMessage(
                            MESSAGE_DEVICE_CONNECTED_CHECK_ID, 1,
                            isRemoteConnected, bluetoothListDto);
                    mHandler.sendMessage(message);
                } else {
                    Message message = mHandler.obtainMessage(
                            MESSAGE_DEVICE_CONNECTED_CHECK_ID, 0,
                            isRemoteConnected, bluetoothListDto);
                    mHandler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 关闭蓝牙设备底层连接链路
     */
    private void disconnectBluetoothPhysicalLink() {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
    }


    @OnClick({R.id.btn_scan, R.id.btn_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // Scan re-enables the list and starts a new scan; confirm re-enables both the list and the
        // scan button after a connect attempt disabled them.
        if (id == R.id.btn_scan) {
            listview_show.setEnabled(true);
            if (mBluetoothScanManager != null) {
                mBluetoothScanManager.reScanBluetooth();
            }

        } else if (id == R.id.btn_confirm) {
            if (listview_show != null) {
                listview_show.setEnabled(true);
            }
            if (mBtnScan != null) {
                mBtnScan.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Scanning is stopped and the manager dropped only while Bluetooth is on; the receiver
        // registered in onCreate is unregistered here whenever it exists.
        if (mBluetoothListAdapter != null && mBluetoothAdapter.isEnabled()) {
            if (mBluetoothScanManager != null) {
                mBluetoothScanManager.stopScan();
                mBluetoothScanManager = null;
            }
        }

        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press finishes the activity, posts the cancel event and consumes the key; with no
        // activity, the key goes to the parent handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getActivity() != null) {
                getActivity().finish();
                postEvent(TcarEventType.TCAR_BLUETOOTH_CONNECT_CANCEL);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once permission is granted, each resume re-checks that location services are on and
        // prompts the user when they are off.
        if (isGetLocationPermission) {
            if (!Tools.isLocationEnabled(getActivity())) {
                Tools.showLocationDialog(getActivity());
            }
        }
    }

    /**
     * Posts a CommonEvent carrying only a type and a success flag on the default EventBus; both
     * the back key and the left title action use it for the cancel event.
     */
    private void postEvent(int eventType) {
        NLog.i("ykw", "bluetooth 将事件发送给监听者:" + eventType);
        CommonEvent<String> event = new CommonEvent<>();
        event.setEventType(eventType);
        event.setSuccessful(true);
        EventBus.getDefault().post(event);
    }

    private void registerBroadcast() {
        // 注册蓝牙打开关闭状态广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        myBroadcastReceiver = new MyBroadcastReceiver();
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

                // A missing extra reads as -99 and, like every state other than STATE_ON, is
                // ignored; STATE_ON recreates the scan manager and scans when location permission
                // is held.
                int blueState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, -99);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        startSearchBT();
                        if (isGetLocationPermission) {
                            mBluetoothScanManager.scanBluetoothList();
                        }
                        break;
                }
            }

        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
