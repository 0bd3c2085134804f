package com.renvenix.physics.utils;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.downloadbin.util.MyFactory;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.impl.IPhysics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Writing commands to the connector, and the connector checks built on them. */
public class Tools {
    private static final String TAG = "PhysicsTools";
    private static final int TRIES = 3;

    /** Writes a command, waiting the default time for its answer. */
    public static boolean writeDPUCommand(byte[] command, IPhysics device) {
        return writeDPUCommand(command, device, com.renvenix.physics.impl.StreamPhysics.DEFAULT_WAIT_TIME);
    }

    /** Writes a command; the next getCommand waits up to waitMillis for its answer. */
    public static boolean writeDPUCommand(byte[] command, IPhysics device, int waitMillis) {
        if (device == null || command == null) {
            return false;
        }
        OutputStream out = device.getOutputStream();
        if (out == null) {
            return false;
        }
        device.clearCommand();
        device.setCommandWaitTime(waitMillis);
        try {
            synchronized (device) {
                out.write(command);
                out.flush();
            }
            if (MLog.isDebug) {
                MLog.d(TAG, "sent " + ByteHexHelper.bytesToHexString(command));
            }
            return true;
        } catch (IOException e) {
            MLog.e(TAG, "write failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Sends the command word with its data, up to three times, and returns the checked answer, or
     * null when none came.
     */
    public static AnalysisData sendCommand(IPhysics device, String commandWord, byte[] data, int waitMillis) {
        byte[] frame = MyFactory.creatorForOrderMontage()
                .generateSmartbox30LinuxCommonCommand(ByteHexHelper.hexStringToBytes(commandWord), data);
        for (int i = 0; i < TRIES; i++) {
            if (!writeDPUCommand(frame, device, waitMillis)) {
                return null;
            }
            String answer = device.getCommand();
            if (answer != null && !answer.isEmpty()) {
                AnalysisData result = MyFactory.creatorForAnalysis().analysis(frame, ByteHexHelper.hexStringToBytes(answer));
                if (result.getState()) {
                    return result;
                }
            }
        }
        return null;
    }

    /** Resets the connector (2505); true when it answered. */
    public static boolean resetDPUDevice2505(IPhysics device) {
        return sendCommand(device, "2505", null, com.renvenix.physics.impl.StreamPhysics.DEFAULT_WAIT_TIME) != null;
    }

    /** Reads the ECU data block 211801 (what the OBD licence is made from); null when unread. */
    public static byte[] readECU211801(IPhysics device) {
        AnalysisData answer = sendCommand(device, "2118", new byte[]{0x01}, com.renvenix.physics.impl.StreamPhysics.DEFAULT_WAIT_TIME);
        return answer == null || answer.getpReceiveBuffer().length == 0 ? null : answer.getpReceiveBuffer();
    }

    /**
     * Unpacks the downloaded connector firmware package into binPath; true when it held a firmware
     * (.bin) file.
     */
    public static boolean easyDiag30DownloadbinGenerate(String versionNo, String zipFile, String binPath) {
        if (zipFile == null || binPath == null) {
            return false;
        }
        File dir = new File(binPath);
        boolean found = false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            byte[] buf = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
                found |= entry.getName().toLowerCase().endsWith(".bin");
            }
        } catch (IOException e) {
            MLog.e(TAG, "downloadbin " + versionNo + " not unpacked: " + e.getMessage());
            return false;
        }
        return found;
    }

    public static boolean checkClassExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** True when the serial number is a heavy-duty connector's (setting heavyduty_serialNo_Prefix). */
    public static boolean isTruck(Context context, String serialNo) {
        return hasPrefix(PreferencesManager.getInstance(context).get("heavyduty_serialNo_Prefix", ""), serialNo);
    }

    /** True when the serial number is a car and heavy-duty connector's (setting car_and_heavyduty_prefix). */
    public static boolean isCarAndHeavyduty(Context context, String serialNo) {
        return hasPrefix(PreferencesManager.getInstance(context).get("car_and_heavyduty_prefix", ""), serialNo);
    }

    static boolean hasPrefix(String prefixes, String serialNo) {
        if (prefixes == null || serialNo == null) {
            return false;
        }
        for (String prefix : prefixes.split(",")) {
            if (!prefix.trim().isEmpty() && serialNo.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }
}
