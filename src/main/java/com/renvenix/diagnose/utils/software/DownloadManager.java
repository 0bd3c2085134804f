/*
 * Downloads a list of software packages for one device serial number, keeps each package's state
 * and progress on the package objects themselves, and unpacks or installs each finished file.
 * startDownload or continueDownload queue every package not already done with the framework
 * download manager. Its callback marks packages as downloaded, failed or out of space, and hands
 * each finished file to a single-thread pool running ZipThread. ZipThread unzips vehicle packages,
 * makes their license, keeps only the newest version and updates the car database, or it handles
 * bin and firmware packages. Success and failure counters are recounted after each package and
 * changes are posted on the EventBus with the finished count; event 32 follows once every package
 * is counted.
 */
package com.renvenix.diagnose.utils.software;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.UnZipListener;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.download.DownLoadCallback;
import com.renvenix.framework.network.download.DownloadParam;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.utils.Tools;
import com.hw.baseproject.eventbus.CommonEvent;
import com.ifoer.expedition.ndk.MakeLicense;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.simple.eventbus.EventBus;

/**
 * Process-wide singleton: the download list, the framework manager, the thread pool and the
 * counters are shared by the network callbacks and the unzip thread.
 */
public class DownloadManager {

    private String tag = DownloadManager.class.getSimpleName();
    /**
     * One thread in the pool, so downloaded files are unpacked one at a time in the order their
     * downloads finished.
     */
    private static final int DEFAULT_MAX_CONNECTIONS = 1;

    /**
     * Counters start at zero; after this they are reset only by continueDownload(serialNo, list)
     * and release.
     */
    private DownloadManager(Context context) {
        mContext = context;
        carIconUtils = CarIconUtils.getInstance(context);
        pathUtils = new PathUtils(context);
        upgradeUtils = new UpgradeUtils(context);
        mDownloadCount = 0;
        mDownloadOK = 0;
        mDownloadFailed = 0;
    }

    private static DownloadManager mInstance = null;

    /**
     * Only the context of the first call is kept; later calls return the same instance until
     * release clears it.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Shuts down the pool, then detaches and closes the download manager, and drops the singleton
     * so the next getInstance builds a fresh one. downloadList holds the caller's list by
     * reference, so clear() also empties the list that was passed in.
     */
    public void release() {
        closeDownloadMgr();
        mInstance = null;

        if (downloadList != null)
            downloadList.clear();
        downloadList = null;

        mDownloadCount = 0;
        mDownloadOK = 0;
        mDownloadFailed = 0;
    }

    // 当前下载队列
    private List<X431PadDtoSoft> downloadList;
    /**
     * Created anew by initManager on each continueDownload; its callback receives every download
     * result.
     */
    private com.renvenix.framework.network.download.DownloadManager downloadMgr;
    private ThreadPoolExecutor threadPool;
    private CarIconUtils carIconUtils;
    private PathUtils pathUtils;            //  路径工具
    private Context mContext;
    //  下载完成计数
    private volatile Integer mDownloadCount;
    /**
     * Boxed volatile counters: ++ replaces the object, so updates go through the synchronized add
     * methods, and mDownloadOK is recounted from package states rather than incremented.
     */
    private volatile Integer mDownloadOK;
    private volatile Integer mDownloadFailed;

    /**
     * Sent with every download request and used to build the vehicle and zip paths; empty until a
     * start or continue call sets it.
     */
    private String serialNo = "";           //  当前设备SN

    /**
     * Set by the first startDownload and not cleared in this class, so later startDownload calls
     * return at once; continueDownload(serialNo, list) does not check it.
     */
    boolean isStart = false;
    private MakeLicense makeLicense = new MakeLicense(); // 生成License工具类
    private UpgradeUtils upgradeUtils;

    /**
     * 开始下载
     *
     * @param downLoadSoftWareList 将要被下载的软件列表
     */
    public void startDownload(String serialNo, List<X431PadDtoSoft> downLoadSoftWareList) {
        if (isStart) {
            return;
        }

        if (!isStart) {
            isStart = true;
        }

        this.serialNo = serialNo;

        // The caller's list is kept by reference; states and progress are written into its items
        // as downloads advance.
        downloadList = downLoadSoftWareList;
        continueDownload();
    }

    public void continueDownload(String serialNo, List<X431PadDtoSoft> downLoadSoftWareList) {

        this.serialNo = serialNo;

        downloadList = downLoadSoftWareList;
        // Unlike startDownload, this overload resets the counters, so a retry counts the list from
        // zero.
        mDownloadCount = 0;
        mDownloadOK = 0;
        mDownloadFailed = 0;
        continueDownload();
    }

    public void continueDownload() {
        // Detaches the previous callback and shuts down the previous pool before new ones are made
        // for this run.
        closeDownloadMgr();
        if (downloadList == null) {
            return;
        }
        initManager();

        if (downloadList != null) {

            for (X431PadDtoSoft data : downloadList) {

                // Packages in state 4, and type-1 packages already in state 2, are not queued
                // again; they still count as done when addDownloadOK recounts.
                if (4 == data.getState()) // 已安装完成
                    continue;
                if (2 == data.getState()
                        && 1 == data.getType()) // 终身使用已下载完成
                    continue;

                RequestParams params = new RequestParams();
                params.put("serialNo", serialNo);
                params.put("versionDetailId", data.getVersionDetailId());

                // 设置下载路径和文件名称
                String fileName = upgradeUtils.getDownloadFileName(data);
                data.setFileName(fileName);
                // Every queued package restarts at state 0 with zero progress, including packages
                // that failed earlier.
                data.setState(0);
                data.setProgress(0);

                DownloadParam param = new DownloadParam();
                param.setContext(mContext);
                param.setParams(params);
                param.setFileSize(data.getFileSize());
                param.setUrl(data.getUrl());
                param.setFileName(data.getFileName());
                param.setVersionNo(data.getVersionNo());

                String path = PathUtils.getDownloadZipPath();
                param.setDownPath(path);

                // Files whose upper-cased name contains DOWNLOAD or BLE_OTA always download from
                // the start; others resume only if the enable_breakpointresume preference is on,
                // which defaults to off.
                if (data.getFileName().toUpperCase().contains("DOWNLOAD") || data.getFileName().toUpperCase().contains("BLE_OTA")) {
                    param.setEnableBreakpoint(false);
                } else {
                    param.setEnableBreakpoint(PreferencesManager.getInstance(mContext).get("enable_breakpointresume", false));
                }

                downloadMgr.addHandler(param);
            }

            // The framework manager starts only after every handler has been added.
            downloadMgr.startManage();
        } else {
            postEvent(24, null);
        }
    }

    /**
     * Detaches the callback, then closes the manager and interrupts any running unzip. The list
     * and counters are kept, so continueDownload() can queue the unfinished packages again.
     */
    public void stopDownlaod() {
        if (null != downloadMgr) {
            downloadMgr.setDownLoadCallback(null);
            downloadMgr.close();
            threadPool.shutdownNow();
        }
    }

    // 初始化下载管理
    private void initManager() {
        threadPool = (ThreadPoolExecutor) Executors
                .newFixedThreadPool(DEFAULT_MAX_CONNECTIONS);
        downloadMgr = com.renvenix.framework.network.download.DownloadManager
                .getInstance(1);
        downloadMgr.setDownLoadCallback(new DownLoadCallback() {
            @Override
            public void onSuccess(final String fileName, final String filePath) {
                super.onSuccess(fileName, filePath);
                Log.e("weige", "onSuccess fileName=" + fileName + " ,filePath=" + filePath);
                // Only the first package with a matching file name is updated and unpacked.
                for (X431PadDtoSoft soft : downloadList) {
                    if (!fileName.equals(soft.getFileName()))
                        continue;
                    // State 2 marks the file as downloaded; unpacking is handed to the pool, so
                    // the callback returns without waiting for it.
                    soft.setState(2);
                    postEvent(25, soft);

                    try {
                        threadPool.submit(new ZipThread(fileName, filePath, soft.getSoftPackageID()));
                    } catch (RejectedExecutionException e) {
                        e.printStackTrace();
                    }

                    break;
                }
            }

            @Override
            public void onFailure(final String fileName, final String strMsg) {
                super.onFailure(fileName, strMsg);

                NLog.e(tag, "onFailure: " + fileName + ", strMsg: " + strMsg);

                X431PadDtoSoft item = null;
                boolean isNoSpace = false;

                // ENOSPC in the message marks a full disk.
                if (null != strMsg && strMsg.contains("ENOSPC")) { // 磁盘不足
                    isNoSpace = true;
                } else if (null != strMsg && (strMsg.contains("ETIMEDOUT") || strMsg.contains("UnknownHostException"))) {
                    downloadMgr.setDownLoadCallback(null);
                    if (mContext != null && downloadMgr.isRunning()) {
                        downloadMgr.close();

                        postEvent(19, item);
                        return;
                    }
                }

                for (X431PadDtoSoft soft : downloadList) {
                    if (!fileName.equals(soft.getFileName())) {
                        continue;
                    }

                    // 磁盘不足
                    if (isNoSpace) {
                        // State 7 marks no space, state 3 an ordinary download failure.
                        soft.setState(7);
                    } else {
                        soft.setState(3);
                    }

                    item = soft;
                    break;
                }

                // 当TOKEN失效时，停止下载
                if (strMsg != null && strMsg.equals("Token is invalid!") && downloadMgr.isRunning()) {
                    closeDownloadMgr();
                    postEvent(22, item);

                } else if (isNoSpace) {
                    closeDownloadMgr();
                    postEvent(23, item);
                } else {
                    addDownloadFailed();
                }
                // Event 24 is posted after every failure that reaches here, including the two stop
                // cases.
                postEvent(24, item);

            }

            @Override
            public void onLoading(String fileName, int downLoadSize, int fileSum) {
                super.onLoading(fileName, downLoadSize, fileSum);
                // Progress that arrives after release, which nulls the list, is ignored.
                if (null == downloadList)
                    return;
                for (X431PadDtoSoft soft : downloadList) {
                    if (fileName.equals(soft.getFileName())) {
                        // The percentage is rounded up: 150 of 400 bytes gives 37.5, and ceil
                        // makes it 38.
                        soft.setProgress((int) Math
                                .round(Math.ceil((float) downLoadSize / fileSum * 100f)));
                        // State 1 marks a download in progress.
                        soft.setState(1);
                        postEvent(25, soft);
                        break;
                    }
                }
            }

            @Override
            public void onSaveDownLoadLog(int downLoadType, int nType,
                                          String downLoadPath, String fileName) {
                super.onSaveDownLoadLog(downLoadType, nType, downLoadPath,
                        fileName);
            }

        });
    }

    /**
     * Both fields are null-checked, so this can run before the first initManager. shutdownNow
     * interrupts a running unzip and drops queued ones, and the callback is detached before close.
     */
    private void closeDownloadMgr() {
        if (threadPool != null)
            threadPool.shutdownNow();

        if (downloadMgr != null) {
            downloadMgr.setDownLoadCallback(null);
            downloadMgr.close();
        }
    }

    // 软件更新下载完成进度
    private void addDownloadCount() {
        // The finished count is successes plus failures, and once it reaches the list size, event
        // 32 is posted. Example: a list of 5 with 3 done and 2 failed gives 5 and finishes.
        mDownloadCount = mDownloadOK + mDownloadFailed;
        if (mDownloadCount >= downloadList.size()) {
            finishDownload();
        }
    }

    // 软件更新下载失败数量
    private synchronized void addDownloadFailed() {
        // Increments failures, then recounts successes so that the finished total and event stay
        // current.
        mDownloadFailed++;
        addDownloadOK();
    }

    // 软件更新下载成功数量
    private synchronized void addDownloadOKEx(X431PadDtoSoft item) {
        // Marks the package installed before the recount so that it is included.
        item.setState(4); // 设置已完成
        addDownloadOK();
    }

    // 软件更新下载成功数量
    private synchronized void addDownloadOK() {
        // Recounts from the item states: states 4 and 9, and type-1 items in state 2, count as
        // successes, so packages skipped when queuing are counted too. Example: 4 items with 1
        // already in state 4; if the other 3 end as 2 installed and 1 failed, OK is 3 and failed
        // is 1, so the total of 4 finishes.
        int tempOK = 0;
        if (downloadList != null) {
            for (X431PadDtoSoft bean : downloadList) {
                if ((4 == bean.getState() || 9 == bean.getState()) // 已安装完成
                        || (2 == bean.getState() && 1 == bean.getType()) // 终身使用已下载完成
                ) {
                    tempOK++;
                }
            }
        }
        mDownloadOK = tempOK;

        postEvent(25, null);
        addDownloadCount();
    }

    public boolean isDownloadOK() {
        // True while no failure has been counted since the last counter reset.
        return mDownloadFailed == 0;
    }

    //  更新结束
    private void finishDownload() {
        postEvent(32, null);

    }

    /**
     * 发送事件
     */
    private void postEvent(int eventKey, X431PadDtoSoft item) {
        // Every event carries the finished count as its data and is marked successful; the item
        // argument is not put into the event.
        CommonEvent<Integer> event = new CommonEvent();
        event.setEventType(eventKey);
        event.setSuccessful(true);
        event.setData(mDownloadCount);

        EventBus.getDefault().post(event);
    }

    // 下载后的ZIP文件解压
    class ZipThread implements Runnable {

        /**
         * Set from onSuccess; fileName is matched against the packages in downloadList.
         */
        private String fileName = "";
        private String filePath = "";
        private String softPackageID = "";
        public ZipThread(String fileNameTemp, String filePathTemp,
                         String softPackageIDTemp) {
            fileName = fileNameTemp;
            filePath = filePathTemp;
            softPackageID = softPackageIDTemp;
        }

        @Override
        public void run() {
            Log.e("weige", "run fileName=" + fileName + " ,filePath=" + filePath);
            // Unpacking runs at the lowest thread priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

            for (X431PadDtoSoft model : downloadList) {

                // An empty file name matches nothing, so the loop ends without handling any
                // package.
                if (TextUtils.isEmpty(fileName))
                    continue;
                if (!fileName.equals(model.getFileName()))
                    continue;


                // Type 3 is unzipped, licensed and registered in the car database.
                if (3 == model.getType()) {
                    // 清除原来的ICON.INI文件  新的文件夹的iCON.INI文件通过License重新生成
                    String folderPathSrc = PathUtils.getVehiclesPath(mContext, serialNo) + File.separator + softPackageID;
                    String fileNameSrc = folderPathSrc + File.separator + "ICON.INI";

                    NLog.d("yhx", "softPath="+folderPathSrc);

                    File folderSrc = new File(folderPathSrc);
                    File iconIni = new File(fileNameSrc);
                    // Only when the package folder and its ICON.INI both exist are the old child
                    // vehicles, ICON.INI and icon PNGs removed before the new data is unpacked.
                    if (folderSrc.exists() && iconIni.exists()) {  //  如果文件已经存在
                        carIconUtils.deleteAllChildVehicle(folderPathSrc, serialNo);
                        FileUtils.deleteIconIniFile(folderPathSrc);
                        // 清除原来的ICON.INI文件 End
                        FileUtils.deleteIconPngFile(folderPathSrc);
                    }

                    String decrypTempPath = PathUtils.getVehiclesZipPath(mContext, serialNo);

                    NLog.d(tag, "filePath: " + filePath);

                    // One-element array used as an out parameter: unZipEx can fill its first slot
                    // with the path used below for the license, and the slot stays empty
                    // otherwise.
                    String[] versionsPath = new String[]{""};
                    String descMsg = FileUtils.unZipEx(filePath, decrypTempPath,
                            false, new UnZipCallBack(model), versionsPath);


                    NLog.d(tag, "filePath: " + filePath + " message: " + descMsg + " versionsPath: " + versionsPath[0]);

                    // Any result other than success counts as a failure here; the unzip callback's
                    // error handler sets the state.
                    if ("success".equals(descMsg)) {

                        if (!versionsPath[0].isEmpty()) {
                            NLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath[0]);

                            boolean succeedMakeLicense = makeLicense.autoMakeLicense(filePath, versionsPath[0]);

                            NLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath[0] + " succeedMakeLicense: " + succeedMakeLicense);

                            // The zip is deleted and the old version data is replaced only after
                            // the license is made; if making it fails, the package goes to state 5
                            // and is counted as failed.
                            if (succeedMakeLicense) {
                                FileUtils.deleteFile(filePath);

                                // 只保留最新的版本数据 start
                                List<CarVersion> carVersions = carIconUtils.getMatchedVersionListByLanguage(serialNo, softPackageID);

                                if (carVersions != null && carVersions.size() > 0) {

                                    // Every version of this package except the one just installed,
                                    // compared ignoring case, has its folder deleted and its
                                    // database entry removed or updated.
                                    for (int i = 0, count = carVersions.size(); i < count; ++i) {
                                        if (carVersions.get(i).getVersionNo().equalsIgnoreCase(model.getVersionNo())) {
                                            continue;
                                        }

                                        String oldVersion = carVersions.get(i).getVersionNo();
                                        // 删除文件夹
                                        String path = pathUtils.getVersionPath(mContext, serialNo, softPackageID, oldVersion);

                                        FileUtils.deleteDirectory(path);

                                        NLog.i(tag, "delet file softPackageId =" + softPackageID + ", path =" + path);

                                        // 删除或更新数据库
                                        carIconUtils.deleteOrUpdateTheCar(serialNo, softPackageID, path, oldVersion);

                                        //  删除已用车型文件夹通知刷新
                                        if (DiagnoseConstants.DIAGNOSE_LIB_PATH != null && !DiagnoseConstants.DIAGNOSE_LIB_PATH.equalsIgnoreCase("")) {
                                            // If a deleted folder lies under the library path in
                                            // use, a com.renvenix.diagnose.exit broadcast is sent.
                                            if (path.contains(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
                                                Intent insTestState = new Intent("com.renvenix.diagnose.exit");
                                                mContext.sendBroadcast(insTestState);
                                            }
                                        }
                                    }
                                }
                                // 只保留最新的版本数据 end

                                boolean enable_delet_png = PreferencesManager.getInstance(mContext).get("enable_delete_png", false);
                                // With enable_delete_png on, icon PNGs are removed from the folder
                                // above the version folder: for a path such as
                                // /a/CAR/V1.00/LICENSE.DAT, the text before the last /V is /a/CAR.
                                if (enable_delet_png) {
                                    int indexV = versionsPath[0].lastIndexOf(File.separator + "V");
                                    String folderPathPng = versionsPath[0].substring(0, indexV);
                                    FileUtils.deleteDirecoryIconPng(folderPathPng);
                                }

                                // The database gets the version folder, so the /LICENSE.DAT suffix
                                // is removed.
                                String versionsPathTemp = versionsPath[0].replace(File.separator + "LICENSE.DAT", "");
                                // A database error is only printed; the package is still marked
                                // done below.
                                try {
                                    NLog.d(tag, "insert begin");
                                    carIconUtils.insertOrUpdateTheCar(serialNo, softPackageID, versionsPathTemp, model.getSoftId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Sets need_refresh and records the current time as both
                                // update_time and remind_update_time.
                                PreferencesManager.getInstance(mContext).put("need_refresh", true);

                                long updateTime = System.currentTimeMillis();
                                PreferencesManager.getInstance(mContext).put("update_time", updateTime);
                                PreferencesManager.getInstance(mContext).put("remind_update_time", updateTime);

                                NLog.d(tag, "filePath: " + filePath);

                                addDownloadOKEx(model);

                            } else {
                                model.setState(5);
                                addDownloadFailed();
                            }
                        } else {
                            NLog.e(tag, "getLicensePath: isEmpty!");
                            model.setState(5);
                            addDownloadFailed();
                        }
                    } else {
                        addDownloadFailed();
                    }
                } else if (2 == model.getType()) {
                    // Type 2: a bin is generated from the zip into the vehicles zip folder, and
                    // the zip is deleted only after success.
                    String binpath = PathUtils.getVehiclesZipPath(mContext, serialNo);

                    if (Tools.easyDiag30DownloadbinGenerate(model.getVersionNo(), filePath, binpath)) {
                        addDownloadOKEx(model);

                        FileUtils.deleteFile(filePath);
                    } else {
                        addDownloadFailed();
                    }

                } else if (4 == model.getType()) {
                    // Type 4: the file is not unpacked; its path is stored under the serial number
                    // plus tcar_firware_file, and the package counts as done at once.
                    PreferencesManager.getInstance(mContext).put(serialNo + "tcar_firware_file", filePath);

                    addDownloadOKEx(model);
                }
                // Progress 100 and event 25 follow for every matched package, whether it succeeded
                // or failed; types other than 2, 3 and 4 reach here without changing any counter.
                model.setProgress(100);
                postEvent(25, model);
                break;
            }
        }
    }

    // 文件解压回调
    class UnZipCallBack implements UnZipListener {

        private X431PadDtoSoft bean = null;

        UnZipCallBack(X431PadDtoSoft beanTemp) {
            bean = beanTemp;
        }

        @Override
        public void start() {
            // State 6 marks unpacking.
            if (null != bean) {
                bean.setProgress(0);
                bean.setState(6);
                postEvent(25, bean);
            }
        }

        @Override
        public void progress(int cur, int max) {
            if (null != bean) {
                // Integer percentage: 3 of 8 gives 37.
                bean.setProgress((cur * 100) / max);
                postEvent(25, bean);
            }
        }

        @Override
        public void finished() {
            if (null != bean) {
                bean.setProgress(100);
                postEvent(25, bean);
            }
        }

        @Override
        public void error(int type, Throwable ex) {
            NLog.e(tag, "Error code: " + type);

            String strMsg = null;
            boolean isNoSpace = false;
            if (ex != null) {
                strMsg = ex.getMessage();
                NLog.e(tag, "Error code: " + type + " strMsg: " + strMsg);

                if (strMsg != null && strMsg.contains("ENOSPC")) { // 磁盘不足
                    isNoSpace = true;
                }
            }


            // Only the state and event are set here; the failure counter is not touched.
            if (null != bean) {
                // 磁盘不足
                if (isNoSpace) {
                    // A full disk stops all downloads and posts 23; other errors set state 5 and
                    // post 24.
                    bean.setState(7);
                    closeDownloadMgr();
                    postEvent(23, bean);
                } else {
                    bean.setState(5);
                    postEvent(24, bean);
                }
            }
        }
    }
}
