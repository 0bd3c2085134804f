package com.renvenix.physics.utils;

import android.os.Environment;

import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.entity.DPUHardwareInfo;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.impl.StreamPhysics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * What is known of each connector, kept in the file "dpuinfo.properties" in the folder of its
 * serial number under the package path: the hardware information it reported and its serial
 * state ("1" or "2": refused by the server).
 */
public class DeviceUtils {
    private static final DeviceUtils INSTANCE = new DeviceUtils();

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    /** Reads the connector's serial number and versions (2103) and keeps them; true when read. */
    public boolean readDPUHardwareInfo(IPhysics device, String serialNo, String packagePath) {
        AnalysisData answer = Tools.sendCommand(device, "2103", null, StreamPhysics.DEFAULT_WAIT_TIME);
        if (answer == null) {
            return false;
        }
        List<String> fields = lengthPrefixed(answer.getpReceiveBuffer());
        if (fields.size() < 3) {
            return false;
        }
        Properties p = load(serialNo, packagePath);
        p.setProperty("hardware_serialno", fields.get(0));
        p.setProperty("boot_version", fields.get(1));
        p.setProperty("downloadbin_version", fields.get(2));
        return save(serialNo, packagePath, p);
    }

    /** The hardware information last read from the connector, or null. */
    public DPUHardwareInfo getDPUHardwareInfo(String serialNo, String packagePath) {
        Properties p = load(serialNo, packagePath);
        if (!p.containsKey("hardware_serialno")) {
            return null;
        }
        return new DPUHardwareInfo(p.getProperty("hardware_serialno"), p.getProperty("boot_version"),
                p.getProperty("downloadbin_version"));
    }

    /** The connector's firmware version last read, or "". */
    public String getDPUSoftInfo(String serialNo, String packagePath) {
        return load(serialNo, packagePath).getProperty("downloadbin_version", "");
    }

    public void saveSerialState(String serialNo, String state) {
        Properties p = load(serialNo, null);
        p.setProperty("serial_state", state);
        save(serialNo, null, p);
    }

    public String getSerialState(String serialNo) {
        return load(serialNo, null).getProperty("serial_state", "");
    }

    /** The strings of data, each written as its length byte then its bytes. */
    public static List<String> lengthPrefixed(byte[] data) {
        List<String> fields = new ArrayList<>();
        int pos = 0;
        while (pos < data.length) {
            int n = data[pos] & 0xff;
            if (pos + 1 + n > data.length) {
                break;
            }
            fields.add(new String(data, pos + 1, n));
            pos += 1 + n;
        }
        return fields;
    }

    private File file(String serialNo, String packagePath) {
        String base = packagePath != null ? packagePath
                : new File(Environment.getExternalStorageDirectory(), DeviceProperties.getPACKAGE_PATH()).getPath();
        return new File(new File(base, serialNo == null ? "" : serialNo), "dpuinfo.properties");
    }

    private synchronized Properties load(String serialNo, String packagePath) {
        Properties p = new Properties();
        File f = file(serialNo, packagePath);
        if (f.exists()) {
            try (FileInputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                MLog.e("DeviceUtils", "read " + f + ": " + e.getMessage());
            }
        }
        return p;
    }

    private synchronized boolean save(String serialNo, String packagePath, Properties p) {
        File f = file(serialNo, packagePath);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
            return true;
        } catch (IOException e) {
            MLog.e("DeviceUtils", "write " + f + ": " + e.getMessage());
            return false;
        }
    }
}
