package com.renvenix.framework.network.download;

/**
 * What DownloadManager reports about each file, on the main thread. Override what is needed.
 */
public class DownLoadCallback {
    public static final int TYPE_HTTP = 1;

    public void onLoading(String fileName, int downLoadSize, int fileSum) {
    }

    public void onSuccess(String fileName, String filePath) {
    }

    public void onFailure(String fileName, String strMsg) {
    }

    /** A finished file: nType 1 when it loaded, 0 when it failed. */
    public void onSaveDownLoadLog(int downLoadType, int nType, String downLoadPath, String fileName) {
    }
}
