package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Download states of the vehicle software during a remote diagnosis.
 */
public interface IRemoteDownloadListener {
    void startDownLoad();
    void downloadFinished();
    void downloadFailed();
    void downloading();
    void downloadConfirm();
    void downloadCancel();
}
