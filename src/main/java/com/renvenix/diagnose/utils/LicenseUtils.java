/*
 * Checks the license of a vehicle software package against the connected device and reports the
 * outcome to a caller's Handler as message 8 or 9, with EventBus events for each step. startCheck
 * stores the package id, path and Handler, then smartBoxMode runs on a worker thread: it puts the
 * device in mode "01" and calls getLicenseFromConn. That first tries a cached "license_count"
 * value from preferences, verifying it with the device. If there is no usable cache or the check
 * fails, it asks the device for a fresh value, sends it with LICENSE.DAT to the server, and
 * verifies the server's reply with the device. The steps pass results through shared fields, so
 * serialno and currentVIN must be read before any cache write.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Handler;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.upgrade.action.LicenseAction;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.ByteHexHelper;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.StringUtils;
import com.hw.common.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.simple.eventbus.EventBus;

public class LicenseUtils {

    /**
     * Created once from the first Context passed in; Context arguments to later getInstance calls
     * are ignored.
     */
    private static LicenseUtils mInstance;
    private Context mContext;
    /**
     * Use count parsed from the first element of the device's last verify reply; it is stored
     * after the license as "_count".
     */
    private int userNum = 0;
    /**
     * License payload returned by the server, kept as a hex string and sent to the device by
     * checkWithConn.
     */
    private String data;
    /**
     * Reply elements of the most recent device command, reused by every step.
     */
    private String[] orders;
    private final String softId_eobd = "EOBD2";
    private String currentVIN;
    private String serialno;
    private String vehiclePath;
    private String softPackageId;
    private Handler mHandler;
    /**
     * License string from the device: element 1 of the request reply, then element 2 of a verify
     * reply.
     */
    private String connLicense;
    LicenseAction licenseAction;
    private PreferencesManager preferencesManager;

    private LicenseUtils(Context context) {
        this.mContext = context;
        licenseAction = new LicenseAction(context);
        preferencesManager = PreferencesManager.getInstance(mContext);
    }

    public static LicenseUtils getInstance(Context context) {
        synchronized (LicenseUtils.class) {
            if (mInstance == null) {
                synchronized (LicenseUtils.class) {
                    if (mInstance == null) {
                        mInstance = new LicenseUtils(context);
                    }
                }
            }
            return mInstance;
        }
    }

    /**
     * 验证流程
     */
    public void startCheck(String softPackageId, String vehiclePath, Handler mHandler) {
        this.softPackageId = softPackageId;
        // For example, "ABC_SF" becomes "ABC", so cache keys and server requests use the stripped
        // id.
        if (softPackageId != null && softPackageId.contains("_SF") && !softId_eobd.equals(this.softPackageId)) {
            this.softPackageId = softPackageId.replace("_SF", "");
        }
        // Used as a directory prefix: getLicenseFromServer appends "LICENSE.DAT" directly to it.
        this.vehiclePath = PathUtils.getSDCardPath() + vehiclePath;
        this.mHandler = mHandler;
        smartBoxMode(softPackageId);
    }

    /**
     * Resets the device, waits one second, then sends the switch command with "00". It returns
     * element 0 as the current mode only when element 1 is "00"; otherwise, or if the reset fails,
     * it returns null.
     */
    public String getCurrentStatus(IPhysics instance){
        if (TcarCommandUtils.resetTcarDPU2505(instance)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 发送切换模式命令2109, 模式0
            String[] infos = TcarCommandUtils.SwitchMode2109(instance, "00");
            if (infos != null && infos.length > 1) {
                if (infos[1].equals("00")) {
                    String curStatus = infos[0];
                    return curStatus;
                }
            }
        }
        return null;
    }
    /**
     * 验证smartboxMode模式
     */
    public void smartBoxMode(final String softpackId) {

        // Runs off the calling thread because the device commands and the sleeps block.
        ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                com.renvenix.framework.utils.NLog.i("ykw", "开始判断并切换接头模式");
                final IPhysics instance = DeviceFactoryManager.getInstance().getCurrentDevice();
                String currentStatus = getCurrentStatus(instance);

                if (!StringUtils.isEmpty(currentStatus)) {
                    com.renvenix.framework.utils.NLog.i("ykw", "当前接头状态  curStatus == " + currentStatus);
                    if (currentStatus.equals("01")) {//1统一诊断蓝牙模式 0自动检测模式
                        if (softpackId.equals(softId_eobd)) {
                            // EOBD2 skips reading the connection info; every other package needs
                            // readDPUInfo270160 to succeed before the license check.
                            mHandler.sendEmptyMessage(getLicenseFromConn() ? 8 : 9);
                            return;
                        } else {
                            if (TcarCommandUtils.readDPUInfo270160(instance, mContext)) { //2701读连接信息
                                mHandler.sendEmptyMessage(getLicenseFromConn() ? 8 : 9);
                                return;
                            }
                        }
                    } else {//切换到蓝牙模式
                        // After a successful switch (element 1 "00"), the thread waits two seconds
                        // before talking to the device again.
                        String[] setResult = TcarCommandUtils.SwitchMode2109(instance, "01");
                        if (setResult != null && setResult.length > 1) {
                            NLog.i("ykw", "setResult != Null   setResult[1] == " + setResult[1]);
                            if (setResult[1].equals("00")) {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (softpackId.equals(softId_eobd)) {
                                    mHandler.sendEmptyMessage(getLicenseFromConn() ? 8 : 9);
                                    return;
                                } else {
                                    if (TcarCommandUtils.readDPUInfo270160(instance, mContext)) { //2701读连接信息
                                        mHandler.sendEmptyMessage(getLicenseFromConn() ? 8 : 9);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when the mode can't be read, the switch fails, or the connection-info
                // read fails, so the caller always gets either 8 or 9.
                postEvent(66, "get current state failed");
                mHandler.sendEmptyMessage(9);
            }
        });
    }


    /**
     * 检测License
     * 通过加密狗获取
     */
    private boolean getLicenseFromConn() {
        // These must be set before savaDataForFile runs, since the cache key is built from them.
        currentVIN = PreferencesManager.getInstance(mContext).get("current_mvin");
        serialno = PreferencesManager.getInstance(mContext).get("serialNo");
        String mlicense = "";
        int no = 0;
        if (softPackageId.equals(softId_eobd)) {
            mlicense = preferencesManager.get(serialno + "EOBD2LICENSE");
        } else {
            // Example: serial "S1", VIN "V1", package "P" gives key "S1V1PLICENSE". EOBD2 uses
            // only the serial, so it is not tied to a vehicle.
            mlicense = preferencesManager.get(serialno + currentVIN + softPackageId + "LICENSE");
        }
        String[] user;
        // A cached value such as "ABCD_3" splits into license "ABCD" and count 3. A value without
        // "_" is treated as no cache.
        if (!StringUtils.isEmpty(mlicense) && (user = mlicense.split("_")).length > 1) {
            mlicense = user[0];
            no = Integer.parseInt(user[1]);
        } else {
            mlicense = "";
        }

        NLog.e("ykw", "加密接口请求  useNo == " + no + ",license:" + mlicense);

        // A count of 0 or an empty license skips the check and goes straight to the device and
        // server request.
        if (no > 0 && !StringUtils.isEmpty(mlicense)) {
            // 直接用这个
            boolean b = checkOldLicenseWithConn(mlicense);
            if (b) {
                postEvent(71);
                return true;
            } else {
                NLog.e("ykw", "lincese 接头校验license失败  调用regetLicenseFormConn方法");
                // If the cached license fails the check, the same full request path runs as when
                // there is no cache.
                return regetLicenseFormConn();
            }
        } else {
            // 调用重新获取
            return regetLicenseFormConn();
        }
    }

    private boolean regetLicenseFormConn() {// 重新请求
        NLog.e("ykw", "regetLicenseFormConn 清空缓存数据,重新请求");
        // Clears the cache first, so a failure below leaves no stale license to reuse next time.
        savaDataForFile("", 0);
        orders = TcarCommandUtils.RequestEncry27016001(DeviceFactoryManager.getInstance().getCurrentDevice());

        if (orders != null) {
            for (int i = 0; i < orders.length; i++) {
                NLog.e("ykw", "RequestEncry27016001 orders[" + i + "] == " + orders[i]);
                if (i == 1) {
                    // Only element 1 of the reply is kept as the license value sent to the server.
                    connLicense = orders[i];
                }
            }
            // Also stores the raw device value under the package id plus "ORIGNALLICENSE", but
            // only when it is non-empty.
            saveOrignalLicense(connLicense);
            if (!StringUtils.isEmpty(connLicense)) {
                return getLicenseFromServer();
            } else {
                postEvent(67, "get license from connect is null");
            }
        } else {
            NLog.e("ykw", "RequestEncry27016001 infos is null");
            postEvent(67, "get license from connect failed");
        }

        return false;
    }

    /**
     * 获取 License
     */
    private boolean getLicenseFromServer() {

        if (!CommonUtils.isNetworkConnected(mContext)) {
            NLog.i("ykw", "网络不可用");
            postEvent(73, "get license from server network not available");
            return false;
        }

        // Sends serial, VIN, package, the device value with its length in characters as a decimal
        // string, the hex of LICENSE.DAT with its length, and a fixed string.
        NLog.i("ykw", "getLicenseFromServer()  <<<<<<< serialNo=" + serialno + " ,vin=" + currentVIN + ",softPackageId:"
                + softPackageId + ",vehiclePath:" + vehiclePath);
        String fileByteHexString = getFileByteHexString(vehiclePath + "LICENSE.DAT");
        LicenseNewBean newLicense = licenseAction.getNewLicense(serialno, currentVIN, softPackageId, connLicense,
                String.valueOf(connLicense.length()), fileByteHexString, String.valueOf(fileByteHexString.length()),
                "501609645");

        // Only response code 0 counts as success. Any other code is posted with event 68.
        if (newLicense != null && newLicense.getCode() == 0) { // 请求成功

            NLog.e("ykw", "LicenseNewBean == " + newLicense.toString());

            data = newLicense.getData();
            return checkWithConn();

        } else {
            NLog.e("ykw", "LicenseNewBean is null");
            if (newLicense == null) {
                postEvent(68, "get license from server response bean is null");
            } else {
                postEvent(68, String.valueOf(newLicense.getCode()));
            }
        }

        return false;
    }

    /**
     * 跟接头校验获取到的license
     */
    private boolean checkWithConn() {

        NLog.i("ykw", "跟接头校验license  <<<<<<<<<<<<<< 开始校验");
        // The length argument is the byte count of the hex payload: 40 hex characters give 20
        // bytes, sent as "0014".
        String[] result = TcarCommandUtils.CheckEncry27016002(DeviceFactoryManager.getInstance().getCurrentDevice(),
                intToHexString(data.length() / 2), data);
        orders = result;

        // A reply with at least three elements returns true even when element 0 is "00". In that
        // case nothing is cached and event 71 is not posted.
        if (orders != null && orders.length > 2) {

            for (int i = 0; i < orders.length; i++) {

                NLog.i("ykw", "checkWithConn() <<<<<<<<<<<  orders[" + i + "] == " + orders[i]);

                if (i == 0) {
                    // Element 0 is a single hex byte read as the count, for example "03" gives 3.
                    userNum = ByteHexHelper.byteToInt(ByteHexHelper.hexStringToByte(orders[i]));
                }
                if (i == 2) {
                    connLicense = orders[i];
                }
            }

            NLog.e("ykw", "checkWithConn() <<<<<<<<<<<   orders[0] == " + orders[0]);

            if (!orders[0].equals("00")) {
                postEvent(71);
                savaDataForFile(connLicense, userNum);
            }

            return true;
        } else {
            // With fewer than three elements, the elements are shown in a toast, event 69 is
            // posted and the cache is cleared.
            if (orders != null) {
                postEvent(69, orders.toString());
                String string = "跟接头校验license失败:";
                for (String str : orders) {
                    string += " " + str;
                }
                ToastUtils.showToastThread(string);
                NLog.e("ykw", string);
            } else {
                postEvent(69, "check license with device response orders is null");
            }
            savaDataForFile("", 0);
            return false;
        }


    }

    /**
     * Sends the cached license to the device with the same command as checkWithConn. Unlike
     * checkWithConn, it returns true only when element 0 is not "00", and a short reply returns
     * false without clearing the cache.
     */
    private boolean checkOldLicenseWithConn(String license) {
        NLog.i("ykw", "复用的lisense 开始校验");
        String[] result = TcarCommandUtils.CheckEncry27016002(DeviceFactoryManager.getInstance().getCurrentDevice(),
                intToHexString(license.length() / 2), license);
        orders = result;

        if (orders != null && orders.length > 2) {
            NLog.i("ykw", "checkOldLicenseWithConn  >>>>>>>>>>>   orders.length == " + orders.length);
            for (int i = 0; i < orders.length; i++) {

                NLog.i("ykw", "checkOldLicenseWithConn() <<<<<<<<<<<  orders[" + i + "] == " + orders[i]);

                if (i == 0) {
                    userNum = ByteHexHelper.byteToInt(ByteHexHelper.hexStringToByte(orders[i]));
                    NLog.i("ykw", "orders[0] = userNum = " + userNum);
                }
                if (i == 2) {
                    connLicense = orders[i];
                }
            }

            NLog.e("ykw", "checkOldLicenseWithConn() <<<<<<<<<<<   orders[0] == " + orders[0]);

            if (!orders[0].equals("00")) {
                // The refreshed license is cached only with a non-zero count and a non-empty
                // value; EOBD2 also posts event 84.
                if (userNum != 0 && !StringUtils.isEmpty(connLicense)) {
                    NLog.i("ykw", "infos save connLicense userNum=" + userNum);
                    savaDataForFile(connLicense, userNum);
                    if (softPackageId.equals(softId_eobd)) {
                        postEvent(84);
                    }
                }
                return true;
            } else {
                return false;
            }

        }
        return false;

    }


    /**
     * 返回至少4位的十六进制字符串
     */
    public String intToHexString(int value) {

        // Pads with leading zeros to at least four digits: 20 gives "14", then "0014". Values
        // needing more digits are not cut, so 70000 gives "11170".
        String hexString = Integer.toHexString(value);
        while (hexString.length() < 4) {
            hexString = "0" + hexString;
        }
        return hexString;
    }


    private void postEvent(int eventType) {
        postEvent(eventType, "");
    }

    /**
     * Every event is marked successful; the event type alone tells the receiver which outcome
     * happened.
     */
    private void postEvent(int eventType, String data) {
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    public static String getFileByteHexString(String filepath) {

        byte[] buffer = null;
        try {
            File file = new File(filepath);
            FileInputStream fis = new FileInputStream(file);
            // Reads the whole file in 1000-byte chunks. I/O errors are only printed, so the hex
            // conversion is then given a null buffer.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String readString = ByteHexHelper.bytesToHexString(buffer);
        return readString;
    }

    private void saveOrignalLicense(String connLicense) {
        if (!StringUtils.isEmpty(connLicense)) {
            preferencesManager.put(softPackageId + "ORIGNALLICENSE", connLicense);
        }
    }

    /**
     * Writes to the same key getLicenseFromConn reads, for example "ABCD" with 3 becomes "ABCD_3".
     * A zero count or an empty license writes "" instead, which the reader treats as no cache.
     */
    private void savaDataForFile(String license, int useNo) {

        if (useNo != 0 && !StringUtils.isEmpty(license)) {
            if (softPackageId.equals(softId_eobd)) {
                preferencesManager.put(serialno + "EOBD2LICENSE", license + "_" + useNo);
            } else {
                preferencesManager.put(serialno + currentVIN + softPackageId + "LICENSE", license + "_" + useNo);
            }
        } else {
            if (softPackageId.equals(softId_eobd)) {
                preferencesManager.put(serialno + "EOBD2LICENSE", "");
            } else {
                preferencesManager.put(serialno + currentVIN + softPackageId + "LICENSE", "");
            }
        }
    }

}
