package com.renvenix.physics.listener;

/**
 * What DownloadBinUpdate reports: a result with its text (9 = firmware version read, 10 = firmware
 * written, 18 = vehicle voltage in millivolts as hex, 8 = failed), each command sent, and the
 * progress of a firmware write.
 */
public interface OnDownloadBinListener {
    void OnDownloadBinListener(int state, String message);

    void OnDownloadBinCmdListener(String command);

    void OnDownloadBinListener(int state, long received, long total);
}
