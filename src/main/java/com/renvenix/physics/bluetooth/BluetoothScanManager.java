/*
 * Builds the list of connectors a user can pick from. The list starts with the bonded devices at
 * construction, and scanBluetoothList then adds devices found by classic discovery or by a
 * 12-second LE scan. Entries are unique by address, and every change is reported as 110 with a
 * copy of the list. The same receiver also takes this app's connect success and fail broadcasts
 * and uses them to mark the entry being connected. stopScan ends the scan and unregisters the
 * receiver, so those results stop arriving until the next scan.
 */
package com.renvenix.physics.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.bluetooth.R;
import com.renvenix.physics.entity.BluetoothListDto;
import com.renvenix.physics.listener.OnBluetoothListener;

import java.util.ArrayList;

/**
 * Finds connectors: the bonded devices first, then a scan (classic discovery, or a Bluetooth LE
 * scan in BLE mode). Reports to its listener: 110 when the list changes, 180 when a connection
 * failed, the scan start and finish, and a connection made.
 */
public class BluetoothScanManager {
    public static final int BT_DEVICE_LIST_REFERSH = 110;
    public static final int BT_DEVICE_MORE_CON_FAIL = 180;
    /**
     * Milliseconds an LE scan runs before stopLeScan ends it.
     */
    private static final long LE_SCAN_TIME = 12000;

    /** The name of the device being connected, marked in the list. */
    public String currentConnectName;
    private final Context mContext;
    private final boolean isBLEMode;
    private final BluetoothAdapter mAdapter;
    private final ArrayList<BluetoothListDto> mList = new ArrayList<>();
    /**
     * Posts only the LE scan timeout, so stopLeScan can remove every pending callback.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnBluetoothListener mListener;
    /**
     * Keeps the receiver registered at most once, and stops an unregister when none is registered,
     * which Android rejects.
     */
    private boolean registered;
    /**
     * Stops a second startScan and makes a repeated stopLeScan do nothing.
     */
    private boolean leScanning;

    public BluetoothScanManager(Context context) {
        this(context, false);
    }

    public BluetoothScanManager(Context context, boolean isBLEMode) {
        // Application context, so the registered receiver is not tied to an activity.
        mContext = context.getApplicationContext();
        this.isBLEMode = isBLEMode;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter != null) {
            for (BluetoothDevice device : mAdapter.getBondedDevices()) {
                add(device);
            }
        }
    }

    public void setOnBluetoothListener(OnBluetoothListener listener) {
        mListener = listener;
    }

    public ArrayList<BluetoothListDto> getBluetoothList() {
        synchronized (mList) {
            // Returns a copy taken under the lock, so callers can iterate while scan results are
            // being added.
            return new ArrayList<>(mList);
        }
    }

    public void scanBluetoothList() {
        // With no adapter, or with Bluetooth off, nothing starts and the listener hears nothing.
        if (mAdapter == null || !mAdapter.isEnabled()) {
            return;
        }
        // Registers in both modes, because the connect results arrive as broadcasts.
        register();
        if (isBLEMode) {
            BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
            // A running LE scan is neither restarted nor given a longer timer.
            if (scanner != null && !leScanning) {
                leScanning = true;
                scanner.startScan(leCallback);
                if (mListener != null) {
                    mListener.onBluetoothScanStart();
                }
                // For example, a scan started at time t is stopped at t+12000 ms, which reports
                // onBluetoothScanFinish.
                mHandler.postDelayed(this::stopLeScan, LE_SCAN_TIME);
            }
        } else if (!mAdapter.isDiscovering()) {
            // Classic start and finish reach the listener through the receiver's discovery
            // actions, not directly.
            mAdapter.startDiscovery();
        }
    }

    /** Forgets the devices found and scans again. */
    public void reScanBluetooth() {
        stopScan();
        synchronized (mList) {
            mList.clear();
        }
        if (mAdapter != null) {
            for (BluetoothDevice device : mAdapter.getBondedDevices()) {
                add(device);
            }
        }
        // stopScan has unregistered the receiver, so this call registers it again.
        scanBluetoothList();
    }

    public void stopScan() {
        if (mAdapter != null) {
            if (isBLEMode) {
                stopLeScan();
            } else if (mAdapter.isDiscovering()) {
                mAdapter.cancelDiscovery();
            }
        }
        if (registered) {
            registered = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void stopLeScan() {
        if (!leScanning) {
            return;
        }
        leScanning = false;
        // Cancels the pending timeout so that a manual stop is not followed by a second one.
        mHandler.removeCallbacksAndMessages(null);
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(leCallback);
        }
        if (mListener != null) {
            mListener.onBluetoothScanFinish();
        }
    }

    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // LE results repeat for the same device, and add reports a refresh only for a new
            // address.
            if (add(result.getDevice())) {
                report(BT_DEVICE_LIST_REFERSH);
            }
        }
    };

    private void register() {
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction("DPUDeviceConnectSuccess");
        filter.addAction("DPUDeviceConnectFail");
        // RECEIVER_NOT_EXPORTED exists from API 33, and such a receiver still gets system
        // Bluetooth broadcasts and this app's own ones.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    /** Adds the device unless it is listed already; true when it was added. */
    private boolean add(BluetoothDevice device) {
        // Nameless devices are never listed, which also keeps getBluetoothName non-null for mark.
        if (device == null || device.getName() == null) {
            return false;
        }
        synchronized (mList) {
            for (BluetoothListDto dto : mList) {
                // For example, a connector that is both bonded and found by discovery keeps its
                // first entry, and no refresh is reported for it.
                if (device.getAddress().equals(dto.getBluetoothAddress())) {
                    return false;
                }
            }
            BluetoothListDto dto = new BluetoothListDto();
            dto.setBluetoothName(device.getName());
            dto.setBluetoothAddress(device.getAddress());
            dto.setBluetoothDevice(device);
            mList.add(dto);
        }
        return true;
    }

    private void mark(String name, String text) {
        synchronized (mList) {
            for (BluetoothListDto dto : mList) {
                // Marks every entry with this name and clears all the others; a null name clears
                // every mark.
                dto.setBluetoothConnWait(dto.getBluetoothName().equals(name) ? text : "");
            }
        }
    }

    private void report(int state) {
        if (mListener != null) {
            mListener.onBluetooth(mAdapter, state, getBluetoothList(), null);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (add(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))) {
                    report(BT_DEVICE_LIST_REFERSH);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                if (mListener != null) {
                    mListener.onBluetoothScanStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (mListener != null) {
                    mListener.onBluetoothScanFinish();
                }
            } else if ("DPUDeviceConnectSuccess".equals(action)) {
                String name = intent.getStringExtra("name");
                // The name comes from BluetoothManager's intent, which carries the device's own
                // name.
                mark(name, mContext.getString(R.string.bluetooth_connected));
                if (mListener != null) {
                    mListener.onBluetoothConnSuccess(intent.getStringExtra("address"), name);
                }
            } else if ("DPUDeviceConnectFail".equals(action)) {
                // Clears marks using currentConnectName, not the intent's name, and reports 180
                // with the list.
                mark(currentConnectName, "");
                report(BT_DEVICE_MORE_CON_FAIL);
            }
        }
    };
}
