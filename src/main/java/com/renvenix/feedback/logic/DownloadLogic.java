/*
 * Runs one vehicle software upgrade at a time for the feedback screen. oneKeyDownloadSpecialSoft
 * claims the shared download state and starts a thread. download asks UpgradeAction for the latest
 * version, then DownloadManager loads the zip, and its success starts a second thread that unpacks
 * it into the device's vehicle folder. finish clears the state and reports the last result, so the
 * state stays claimed from the start through unpacking. Every step reports to the single current
 * listener, which any later start or setDownloadListener replaces.
 */
package com.renvenix.feedback.logic;

import android.content.Context;

import com.renvenix.config.db.ConfigDBManager;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.UnZipListener;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.action.UpgradeAction;
import com.renvenix.feedback.listener.OnDownloadListener;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.network.download.DownLoadCallback;
import com.renvenix.framework.network.download.DownloadManager;
import com.renvenix.framework.network.download.DownloadParam;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;

import java.io.File;

/**
 * The one-key upgrade of one vehicle software from the feedback screen: the latest version is
 * asked of the software service, its package loaded from the download server and unpacked into
 * the device's vehicle folder. One upgrade runs at a time (another device's start gets -10); the
 * listener hears each step by parent software package id, with 0 for success.
 */
public class DownloadLogic {
    public static final int ERR_OTHER_SERIAL_DOWNLOADING = -10;
    private static final String TAG = "DownloadLogic";
    private static DownloadLogic instance;

    private final Context mContext;
    /**
     * An empty string means no upgrade is running. These fields are volatile because the worker
     * threads and callers on other threads read and write them.
     */
    private volatile String downloadingSerialNo = "";
    private volatile String downloadingPackageId = "";
    private volatile OnDownloadListener listener;

    private DownloadLogic(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadLogic getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadLogic(context);
        }
        return instance;
    }

    /** The device whose software is loading, or "". */
    public String getDownloadingSerialNo() {
        return downloadingSerialNo;
    }

    public boolean isDownLoading(String parentSoftPackageId) {
        return parentSoftPackageId != null && parentSoftPackageId.equals(downloadingPackageId);
    }

    public void setDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * While an upgrade runs, a start for another device gets -10 at once, and a start for the same
     * device, for any package, just returns. In both cases the new listener has already replaced
     * the old one, so it hears the running upgrade's progress.
     */
    public synchronized void oneKeyDownloadSpecialSoft(final String serialNo, final String parentSoftPackageId,
                                                       OnDownloadListener l) {
        listener = l;
        if (!downloadingSerialNo.isEmpty()) {
            if (!downloadingSerialNo.equals(serialNo)) {
                l.onDownloadResult(parentSoftPackageId, ERR_OTHER_SERIAL_DOWNLOADING);
            }
            return;
        }
        // The state is claimed inside the synchronized method before the thread starts, so a
        // second call cannot start a parallel upgrade.
        downloadingSerialNo = serialNo;
        downloadingPackageId = parentSoftPackageId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(serialNo, parentSoftPackageId);
            }
        }, "one-key-download").start();
    }

    private void download(final String serialNo, final String pkg) {
        listener.onStartDownLoad(pkg);
        X431PadDtoSoft soft;
        final String url;
        try {
            SoftMaxVersionResponse latest = new UpgradeAction(mContext).getDiagSoftLatestInfoBySoftName(serialNo, pkg,
                    LangManager.getLangId(LangManager.getLanguage(mContext)), LangManager.getLangId(Lang.EN));
            soft = latest == null ? null : latest.getSoftMaxVersionByName();
            if (soft == null) {
                // A missing answer, or a success code with no version in it, reports -1. Otherwise
                // the service's own error code is passed on.
                finish(pkg, latest == null || latest.getCode() == 0 ? -1 : latest.getCode(), false);
                return;
            }
            url = ConfigDBManager.getInstance(mContext).getUrlByKey(KeyConstant.diagsoft_download_ex);
        } catch (HttpException e) {
            NLog.e(TAG, "no latest version of " + pkg + ": " + e.getMessage());
            finish(pkg, -1, false);
            return;
        }
        RequestParams params = new RequestParams("serialNo", serialNo);
        params.put("versionDetailId", soft.getVersionDetailId());
        DownloadParam param = new DownloadParam();
        param.setContext(mContext);
        param.setParams(params);
        param.setUrl(url);
        // The zip name joins the package id and the version number with an underscore.
        param.setFileName(pkg + "_" + soft.getVersionNo() + ".zip");
        param.setDownPath(PathUtils.getDownloadZipPath());
        final DownloadManager manager = DownloadManager.getInstance(1);
        manager.setDownLoadCallback(new DownLoadCallback() {
            @Override
            public void onLoading(String fileName, int downLoadSize, int fileSum) {
                // The product is taken in long so large files do not overflow before the division.
                // For example, 15,000,000 of 30,000,000 bytes gives 1,500,000,000 / 30,000,000 =
                // 50. An unknown size shows 0.
                listener.onDownloading(pkg, fileSum <= 0 ? 0 : (int) (100L * downLoadSize / fileSum));
            }

            @Override
            public void onSuccess(String fileName, final String filePath) {
                // The download result 0 is sent here directly, without finish, so the state stays
                // claimed while the unpacking runs on its own thread.
                manager.close();
                listener.onDownloadResult(pkg, 0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        unzip(serialNo, pkg, filePath);
                    }
                }, "one-key-unzip").start();
            }

            @Override
            public void onFailure(String fileName, String strMsg) {
                manager.close();
                NLog.e(TAG, "download of " + pkg + " failed: " + strMsg);
                finish(pkg, -1, false);
            }
        });
        manager.addHandler(param);
        manager.startManage();
    }

    private void unzip(String serialNo, final String pkg, String zipPath) {
        // A one-element array lets the listener's error callback store a code; it stays 0 when no
        // error is reported. finish passes it as the unzip result once unZipEx returns.
        final int[] result = {0};
        FileUtils.unZipEx(zipPath, PathUtils.getVehiclesZipPath(mContext, serialNo) + File.separator, true, new UnZipListener() {
            @Override
            public void start() {
                listener.onStartUnZip(pkg);
            }

            @Override
            public void progress(int done, int total) {
                // Progress is an int percentage of done over total, and 0 when the total is
                // unknown.
                listener.onUnzipping(pkg, total <= 0 ? 0 : 100 * done / total);
            }

            @Override
            public void finished() {
            }

            @Override
            public void error(int code, Throwable e) {
                result[0] = code;
            }
        });
        finish(pkg, result[0], true);
    }

    private void finish(String pkg, int code, boolean unzipped) {
        // The state is cleared before the listener is told, so a listener may start the next
        // upgrade from its callback.
        downloadingSerialNo = "";
        downloadingPackageId = "";
        if (unzipped) {
            listener.onUnzipResult(pkg, code);
        } else {
            listener.onDownloadResult(pkg, code);
        }
    }
}
