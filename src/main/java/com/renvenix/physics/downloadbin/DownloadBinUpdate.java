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
 * (2114), the jump into download mode (2111), the firmware write (2402 blocks, 2403 end) and the
 * secure element's information (2120) and authentication (2121).
 */
public class DownloadBinUpdate {
    private static final int WAIT = 5000;
    /** Bytes of firmware in one 2402 block. */
    private static final int BLOCK = 1024;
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

    /**
     * Writes the firmware at binPath (a .bin file, or the folder holding one) to the connector on a
     * thread: download mode (2111), the image in blocks (2402: block number, data) with the progress
     * reported, its end with the image's CRC-32 (2403), then the version the connector now runs
     * (2105). Reports 10 with that version, or 8 with the reason.
     */
    public void updateDownloadbinAsync(final String binPath) {
        new Thread(() -> {
            String failure = null;
            byte[] image = readImage(binPath);
            if (image == null) {
                failure = "no firmware at " + binPath;
            } else if (!downloadDPUDevice2111(mPhysics)) {
                failure = "no download mode";
            } else {
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(image);
                for (int block = 0, off = 0; off < image.length && failure == null; block++, off += BLOCK) {
                    int n = Math.min(BLOCK, image.length - off);
                    byte[] data = new byte[2 + n];
                    data[0] = (byte) (block >> 8);
                    data[1] = (byte) block;
                    System.arraycopy(image, off, data, 2, n);
                    AnalysisData answer = Tools.sendCommand(mPhysics, "2402", data, WAIT);
                    if (answer == null || answer.getpReceiveBuffer().length == 0 || answer.getpReceiveBuffer()[0] != 0) {
                        failure = "block " + block + " refused";
                    } else if (mListener != null) {
                        mListener.OnDownloadBinListener(1, off + n, image.length);
                    }
                }
                long sum = crc.getValue();
                if (failure == null) {
                    AnalysisData end = Tools.sendCommand(mPhysics, "2403",
                            new byte[]{(byte) (sum >> 24), (byte) (sum >> 16), (byte) (sum >> 8), (byte) sum}, WAIT);
                    if (end == null || end.getpReceiveBuffer().length == 0 || end.getpReceiveBuffer()[0] != 0) {
                        failure = "image not taken";
                    }
                }
            }
            String version = "";
            if (failure == null) {
                AnalysisData answer = Tools.sendCommand(mPhysics, "2105", null, WAIT);
                version = answer == null ? "" : ByteHexHelper.byteToWord(answer.getpReceiveBuffer());
            }
            if (mListener != null) {
                mListener.OnDownloadBinListener(failure == null ? 10 : 8, failure == null ? version : failure);
            }
        }, "dpu-firmware").start();
    }

    private static byte[] readImage(String binPath) {
        java.io.File file = binPath == null ? null : new java.io.File(binPath);
        if (file != null && file.isDirectory()) {
            java.io.File[] bins = file.listFiles((dir, name) -> name.toLowerCase().endsWith(".bin"));
            file = bins == null || bins.length == 0 ? null : bins[0];
        }
        try {
            return file == null || !file.isFile() ? null : java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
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
