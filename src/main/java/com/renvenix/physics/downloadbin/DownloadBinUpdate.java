package com.renvenix.physics.downloadbin;

import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.entity.DPUHardwareInfo;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.physics.utils.Tools;

/**
 * Connector firmware (downloadbin) commands: its version (2105), the vehicle voltage it measures
 * (2114), the jump into download mode (2111) and the secure element's information (2120) and
 * authentication (2121).
 */
public class DownloadBinUpdate {
    private static final int WAIT = 5000;
    private final OnDownloadBinListener mListener;
    private final IPhysics mPhysics;

    public DownloadBinUpdate(OnDownloadBinListener listener, IPhysics physics) {
        mListener = listener;
        mPhysics = physics;
    }

    /** Reads the firmware version on a thread; reports 9 with it, or 8 when unread. */
    public void getDPUVersionAsync(final String serialNo, final String packagePath) {
        new Thread(() -> {
            AnalysisData answer = Tools.sendCommand(mPhysics, "2105", null, WAIT);
            String version = answer == null ? "" : ByteHexHelper.byteToWord(answer.getpReceiveBuffer());
            if (mListener != null) {
                mListener.OnDownloadBinListener(version.isEmpty() ? 8 : 9, version);
            }
        }, "dpu-version").start();
    }

    /** Reads the vehicle voltage on a thread; reports 18 with the millivolts as hex. */
    public void getVehicleVoltage() {
        new Thread(() -> {
            AnalysisData answer = Tools.sendCommand(mPhysics, "2114", null, WAIT);
            if (mListener != null && answer != null && answer.getpReceiveBuffer().length >= 2) {
                mListener.OnDownloadBinListener(18, ByteHexHelper.bytesToHexString(answer.getpReceiveBuffer()).substring(0, 4));
            }
        }, "dpu-voltage").start();
    }

    /**
     * True when the connector's boot version, as last read from it, is at least minBootVersion:
     * only then can it measure the vehicle voltage.
     */
    public static boolean IsSuppVehicleVotageByReadBootVersion(IPhysics physics, String serialNo, String packagePath, String minBootVersion) {
        DPUHardwareInfo info = DeviceUtils.getInstance().getDPUHardwareInfo(serialNo, packagePath);
        if (info == null && DeviceUtils.getInstance().readDPUHardwareInfo(physics, serialNo, packagePath)) {
            info = DeviceUtils.getInstance().getDPUHardwareInfo(serialNo, packagePath);
        }
        return info != null && info.getBootVersion() != null
                && compareVersion(info.getBootVersion(), minBootVersion) >= 0;
    }

    /** Puts the connector into download mode; true when it agreed. */
    public static boolean downloadDPUDevice2111(IPhysics physics) {
        AnalysisData answer = Tools.sendCommand(physics, "2111", null, WAIT);
        return answer != null && (answer.getpReceiveBuffer().length == 0 || answer.getpReceiveBuffer()[0] == 0);
    }

    /** The secure element's information: status byte, four-byte length, data; null when unread. */
    public static byte[] getSEInformation(IPhysics physics) {
        AnalysisData answer = Tools.sendCommand(physics, "2120", null, WAIT);
        return answer == null ? null : answer.getpReceiveBuffer();
    }

    /** Hands an authentication (four-byte length, data) to the secure element; its answer or null. */
    public static byte[] seSecurityAuthenticationRequest(IPhysics physics, byte[] request) {
        AnalysisData answer = Tools.sendCommand(physics, "2121", request, WAIT);
        return answer == null || answer.getpReceiveBuffer().length == 0 ? null : answer.getpReceiveBuffer();
    }

    /** Compares versions such as "V1.22.006" number by number. */
    static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
