/*
 * Base class for Bluetooth LE device discovery; subclasses receive each new device through
 * scanResult and the end of a scan through scanTimeOut. startScan checks LE support and finds the
 * adapter, then either starts a scan or first asks the user to turn Bluetooth on with request code
 * 1000, whose result must be forwarded to onActivityResultHandler4OpenBlue. scan asks for fine
 * location on the top activity, checks location services, starts the LE scan and posts
 * stopScanTask after the chosen duration. Each failure is passed to fireEvent as one of the codes
 * below or as the scanner's own error code.
 */
package com.renvenix.golo3.blue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.Utils;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BlueManager extends PropertyObservable {

    //当前手机不支持BLE
    public final static int NO_SUPPORT = 0XFFF0,
    //未找到蓝牙适配器
    NO_ADAPTER = 0xFFF1,
    //当前手机打开蓝牙被取消了
    OPEN_BLUE_ERROR = 0xFFF2,
    //当前蓝牙搜索未找到设备
    SCAN_NO_RESULT = 0xFFF3,
    //当前没有打开位置服务，不能使用扫描
    OPEN_LOCATION = 0XFFF4,
    //当前没有获取到扫描需要的定位权限
    NO_GET_SCAN_BLUE_PERMISSION = 0XFFF5,
    //只扫描到一个设备
    SCAN_SINGLE_RESULT=0XFFF7;

    /**
     * 20 seconds in milliseconds, the default handed to postDelayed.
     */
    private static final long SCAN_DURATION = 20 * 1000;
    //保存搜索到的扫描结果
    private List<ScanResult> scanResults;

    /**
     * True from a started scan until stopLeScan runs; guards stopLeScan so each scan ends only
     * once.
     */
    private boolean scanning;

    /**
     * Set as a side effect of check, which must succeed before anything uses it.
     */
    private BluetoothAdapter mBluetoothAdapter;
    //扫描时间，默认扫描20秒钟，可以外部传递时间
    private long scan_duration_time;

    public BlueManager() {
        scanResults = new ArrayList<>();
    }

    /**
     * 开启蓝牙响应事件
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onActivityResultHandler4OpenBlue(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // A granted request continues straight into the permission and scan step, skipping
                // check because the adapter is already set.
                scan();
            } else {
                fireEvent(OPEN_BLUE_ERROR);
            }
        }
    }

    /**
     * 开始扫描设备
     *
     * @param context context
     */
    public void startScan(Context context) {
        startScan(context, SCAN_DURATION);
    }

    /**
     * 开始扫描设备
     *
     * @param scan_duration_time
     */
    public void startScan(Context context, long scan_duration_time) {
        this.scan_duration_time = scan_duration_time;
        // A failed check has already shown a toast and fired its code, so the caller needs nothing
        // more.
        if (!check(context)) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // The context must be an Activity here, since the cast below is used to start the
            // enable request.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) context).startActivityForResult(enableBtIntent, 1000);
        } else {
            scan();
        }
    }

    /**
     * 开始扫描设备
     *
     * @param fragment
     */
    public void startScan(Fragment fragment) {
        startScan(fragment, SCAN_DURATION);
    }

    /**
     * 开始扫描设备
     *
     * @param fragment
     */
    public void startScan(Fragment fragment, long scan_duration_time) {
        this.scan_duration_time = scan_duration_time;
        if (!check(fragment.getContext())) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Going through the fragment sends the result to the fragment's onActivityResult,
            // which must forward it to onActivityResultHandler4OpenBlue.
            fragment.startActivityForResult(enableBtIntent, 1000);
        } else {
            scan();
        }
    }

    /**
     * 检测蓝牙搜索时的环境兼容性
     *
     * @return
     */
    private boolean check(Context context) {
        //1、检测当前手机是否支持蓝牙设备
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Utils.showToast(context, "The current mobile phone does not support Bluetooth technology");
            fireEvent(NO_SUPPORT);
            return false;
        }
        // 2、检测当前手机是否有蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is stored here so startScan and scan can use it after check returns.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Utils.showToast(context, "No Bluetooth adapter found");
            fireEvent(NO_ADAPTER);
            return false;
        }
        return true;
    }

    /**
     * 申请定位权限后扫描BLE蓝牙
     */
    private void scan() {
        // The permission request uses the top activity of the app's stack, not the context that
        // began the scan.
        Activity activity= ActivityStackUtils.topActivity();
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (Utils.isOpenLocation(activity)) {
                                bleScanner = mBluetoothAdapter.getBluetoothLeScanner();
                                // Starting the scan leaves bleScanner set, so stopLeScan can stop
                                // this same scanner later.
                                bleScanner.startScan(startCallback);
                                // Stops scanning after a pre-defined scan period.
                                ApplicationConfig.handler.postDelayed(stopScanTask, scan_duration_time);
                                // The flag is set only once the scan is running; a denied
                                // permission or location being off leaves it false, so stopLeScan
                                // does nothing.
                                scanning = true;
                            } else {
                                fireEvent(OPEN_LOCATION);
                            }
                        } else {
                            fireEvent(NO_GET_SCAN_BLUE_PERMISSION);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * BLE蓝牙扫描回调
     */
    private ScanCallback startCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            L.i(TAG, "onScanResult", "result=" + result);
            // Uniqueness is by device, so repeated advertisements of one device are reported once.
            // The list is cleared only in destory, so later scans do not repeat
            // results already stored.
            if (!containsDevice(result)) {
                scanResults.add(result);
                scanResult(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results are not stored or passed to scanResult.
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // The platform's scan failure codes are small numbers, well below the 0xFFF0 range
            // used by this class.
            fireEvent(errorCode);
        }
    };

    //扫描到数据，子类实现这个方法来处理扫描结果
    public abstract void scanResult(ScanResult result);

    /**
     * Linear search by device equality; the cost grows with the number of devices found.
     */
    private boolean containsDevice(ScanResult result) {
        for (ScanResult stored : scanResults) {
            if (stored.getDevice().equals(result.getDevice())) {
                return true;
            }
        }
        return false;
    }

    //超时停止扫描
    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            // Runs on ApplicationConfig.handler once the scan duration ends.
            stopLeScan();
        }
    };


    /**
     * 超时处理，子类实现处理超时UI
     */
    public abstract void scanTimeOut();

    /**
     * 停止扫描
     */
    public synchronized void stopLeScan() {
        // Ending a scan twice, by timeout and by hand, reaches scanTimeOut only once.
        if (!scanning) {
            return;
        }
        if (bleScanner != null) {
            bleScanner.stopScan(startCallback);
        }
        // Stops scanning after a pre-defined scan period.
        ApplicationConfig.handler.removeCallbacks(stopScanTask);
        scanning = false;
        // Called on every stop, not only on timeout, so subclasses see it after a manual stop or
        // destory too.
        scanTimeOut();
    }

    public boolean isScanStatus() {
        return scanning;
    }

    public void destory() {
        if (scanResults != null) {
            scanResults.clear();
        }
        stopLeScan();
    }

    /**
     * Null until the first scan starts; stopLeScan checks it before use.
     */
    private BluetoothLeScanner bleScanner;

}
