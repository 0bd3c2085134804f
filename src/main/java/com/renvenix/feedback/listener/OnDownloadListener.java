package com.renvenix.feedback.listener;

/** Progress of a vehicle software download and install, by parent software package id. */
public interface OnDownloadListener {
    void onStartDownLoad(String parentSoftPackageId);

    void onDownloading(String parentSoftPackageId, int progress);

    void onDownloadResult(String parentSoftPackageId, int errCode);

    void onStartUnZip(String parentSoftPackageId);

    void onUnzipping(String parentSoftPackageId, int progress);

    void onUnzipResult(String parentSoftPackageId, int errCode);
}
