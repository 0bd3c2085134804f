/*
 * Runs a license exchange between the connected diagnostic device and a server, with each View
 * handler doing its work as a background task. getLicenseFromConn asks the device for a license
 * and keeps element 1 of the reply in connLicense. getLicenseFromServer sends that value, together
 * with the serial number, the VIN and a local license file's hex content, through LicenseAction,
 * and keeps the returned data. licenseCheck writes that data back to the device. These handlers
 * share fields across worker tasks, so they must run in that order, and their results only reach
 * the log.
 */
package com.renvenix.diagnose.activity.license;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.module.upgrade.action.LicenseAction;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.diagnose.utils.LicenseUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;
import com.hw.golocar.R;

public class LicenseActivity extends Activity {
    /**
     * Hex payload returned by the server in getLicenseFromServer; licenseCheck halves its length
     * to get a byte count, so it must be set before that handler runs.
     */
    private String data;

    LicenseAction licenseAction;
    /**
     * Element at index 1 of a device reply; written by getLicenseFromConn and again by
     * licenseCheck, and read by getLicenseFromServer.
     */
    private String connLicense;
    private String[] orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        // Every server call in getLicenseFromServer goes through this single instance, built with
        // the activity as its argument.
        licenseAction = new LicenseAction(this);
    }


    public void smartBoxMode(View view) {
        // Runs off the main thread on the pool named after this class, so the sleep and device I/O
        // below do not block the UI.
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(() -> {
            NLog.i("ykw", "开始判断并切换接头模式");
            IPhysics  device = DeviceFactoryManager.getInstance().getCurrentDevice();
            String[] infos = TcarCommandUtils.SwitchMode2109(device, "01");
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    NLog.i("ykw", "infos=" + infos[i]);
                }
            } else {
                NLog.i("ykw", "infos is null");
            }
            try {
                // Waits two seconds after the mode switch before reading device info; if
                // interrupted, the trace is printed and the read still goes ahead.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Inside the lambda, this refers to the activity itself, not to the task.
            TcarCommandUtils.readDPUInfo270160(device,this);

        });
    }


    public void getLicenseFromConn(View view) {
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(() -> {
            NLog.i("ykw", "开始判断并切换接头模式");
            IPhysics  device = DeviceFactoryManager.getInstance().getCurrentDevice();
            orders = TcarCommandUtils.RequestEncry27016001(device);
            if (orders != null) {
                for (int i = 0; i < orders.length; i++) {
                    NLog.i("ykw", "infos=" + orders[i]);
                    // Only index 1 is kept; a reply with fewer than two elements leaves
                    // connLicense at its previous value, which is null on first use.
                    if (i == 1) {
                        connLicense = orders[i];
                    }
                }
            }else {
                NLog.i("ykw", "infos is null");
            }

        });
    }

    public void getLicenseFromServer(View view) {
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(() -> {
            String serialNo = PreferencesManager.getInstance(LicenseActivity.this).get("serialNo");
            String vin = PreferencesManager.getInstance(LicenseActivity.this).get("current_mvin");
            NLog.i("ykw", "serialNo=" + serialNo+" ,vin="+vin);

            String licenseData = LicenseUtils.getFileByteHexString("/storage/emulated/0/cnlaunch/Thinkcar/"+serialNo+"/DIAGNOSTIC/VEHICLES/MAZDA/V41.60/LICENSE.DAT");
            // The two length arguments are the character counts of connLicense and licenseData as
            // strings. connLicense must already hold a value from getLicenseFromConn, since its
            // length() is read here. When bean is null, data keeps its earlier value.
            LicenseNewBean bean = licenseAction.getNewLicense(serialNo, vin, "MAZDA",  connLicense,  String.valueOf(connLicense.length()), licenseData, String.valueOf(licenseData.length()), "501609645");
            if (bean != null) {
                Log.e("ykw", "bean=" + bean.toString());
                data = bean.getData();
                Log.e("ykw", "data=" + data);
            } else {
                Log.e("ykw", "bean is null");
            }
        });
    }

    public void licenseCheck(View view) {
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(() -> {
            NLog.i("ykw", "开始校验");
            IPhysics  device = DeviceFactoryManager.getInstance().getCurrentDevice();
            // data.length()/2 turns the hex character count into a byte count, which
            // intToHexString then formats: 600 hex characters give 300, sent as "012c".
            orders = TcarCommandUtils.CheckEncry27016002(device, intToHexString(data.length()/2), data);
            if (orders != null) {
                for (int i = 0; i < orders.length; i++) {
                    NLog.i("ykw", "infos=" + orders[i]);
                    if (i == 1) {
                        connLicense = orders[i];
                    }
                }
            }else {
                NLog.i("ykw", "infos is null");
            }

        });
    }


    // Hex string left-padded with zeros to at least 4 digits
    public String intToHexString(int value) {
        // Integer.toHexString gives lowercase digits with no sign, so 300 becomes "12c" and is
        // then padded to "012c". Values of four or more digits, such as 70000 ("11170"), pass
        // unchanged, and a negative input yields eight digits.
        String hexString = Integer.toHexString(value);
        while (hexString.length() < 4) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}
