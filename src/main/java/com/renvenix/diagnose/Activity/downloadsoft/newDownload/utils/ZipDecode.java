/*
 * Unpacks a downloaded software package for one serial number and registers the result. The
 * constructor stores the package identity and creates license and path helpers. Then unzip
 * branches on type. Type 3 clears old icon data, extracts the archive into the serial's zip
 * directory, builds a license from the extracted license path, removes other versions of the same
 * package, and records the new one in the icon database and preferences. Type 2 hands the file to
 * one generation call. Progress and outcome reach the caller through the ZipListener kept on the
 * instance.
 */
package com.renvenix.diagnose.Activity.downloadsoft.newDownload.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.UnZipListener;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.utils.Tools;
import com.hw.baseproject.base.TSApplication;
import com.ifoer.expedition.ndk.EasyDiagMakeLicense;
import com.ifoer.expedition.ndk.MakeLicense;

import java.io.File;
import java.util.List;

/**
 * 解压或生成Lisensce
 */
public class ZipDecode {

    /**
     * Package identity captured by the constructor; unzip reads these fields and never changes
     * them.
     */
    private String fileName;
    private String filePath;
    private String serialNo;
    private String versionNo;
    private String softPackageID;
    private String tag = "unzip";
    private MakeLicense makeLicense;
    private PathUtils pathUtils;
    private EasyDiagMakeLicense easyDiagMakeLicense;

    /**
     * @param versionNo
     * @param serialNo
     * @param fileName
     * @param filePath
     * @param softPackageID
     */
    public ZipDecode(String versionNo, String serialNo, String fileName, String filePath, String softPackageID) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.serialNo = serialNo;
        this.versionNo = versionNo;
        this.softPackageID = softPackageID;
        easyDiagMakeLicense = new EasyDiagMakeLicense();
        makeLicense = new MakeLicense();
        pathUtils = new PathUtils(TSApplication.getContext());
    }

    /**
     * Caller callbacks. unzip forwards the archive's start, progress, finished and error events to
     * them, then calls unzipSucess or unzipFail after licensing or generation.
     */
    public interface ZipListener {

        void unzipSucess();

        void unzipFail(Throwable e);

        void startUnZip();

        void zipUnfinish();

        void zipProgress(int progress, int total);
    }

    /**
     * Set by unzip so the anonymous UnZipListener can reach it through ZipDecode.this; a later
     * unzip call replaces it.
     */
    ZipListener listener;
    /**
     * 解压软件包
     *
     * @param listener
     * @param type     3：diagnose解压处理；2：easydiag3.0解压处理
     */
    public void unzip(final ZipListener listener, final int type) {
        this.listener = listener;
        final CarIconUtils carIconUtil = CarIconUtils.getInstance(TSApplication.getContext());
        // With an empty fileName, or a type other than 2 or 3, unzip returns without calling any
        // listener method.
        if (!TextUtils.isEmpty(fileName)) {
            if (3 == type) {
                String path = PathUtils.getVehiclesPath(TSApplication.getContext(), serialNo) + File.separator + softPackageID;
                //在路径后加上ICON.INI，再判断
                String iconPath = path + File.separator + "ICON.INI";
                NLog.d("softPath", "softPath=" + path);
                File softFile = new File(path);
                File iconFile = new File(iconPath);
                // Old icon rows and icon files are removed, and a refresh is flagged, only when
                // both the package directory and its ICON.INI already exist, so a first install
                // skips this step.
                if (softFile.exists() && iconFile.exists()) {
                    //先删除图标数据库的原有数据
                    carIconUtil.deleteAllChildVehicle(path, serialNo);
                    FileUtils.deleteIconIniFile(path);
                    FileUtils.deleteIconPngFile(path);
                    PreferencesManager.getInstance(TSApplication.getContext()).put(
                            "need_refresh", true);
                }

                final String strSerialNo = serialNo;
                String softPackageFile = filePath;
                String unZipPath = PathUtils.getVehiclesZipPath(TSApplication.getContext(), strSerialNo);
                /**解压之前不删除目录**/
                NLog.d(tag, "filePath: " + filePath);
                // One-element array used as an out-parameter for unZipEx. Later code treats slot 0
                // as the license file path and strips a LICENSE.DAT segment from it. The empty
                // start value is how a missing path is detected below.
                final String[] versionsPath = new String[1];
                versionsPath[0] = "";
                /**解压到zip目录下，成功后再授权**/
                String message = FileUtils.unZipEx(softPackageFile, unZipPath, false, new UnZipListener() {
                    @Override
                    public void start() {
                        ZipDecode.this.listener.startUnZip();
                    }

                    @Override
                    public void progress(int totalLength, int posLength) {
                        ZipDecode.this.listener.zipProgress(totalLength, posLength);
                    }

                    @Override
                    public void finished() {
                        ZipDecode.this.listener.zipUnfinish();
                    }

                    @Override
                    public void error(int errorCode, Throwable e) {
                        ZipDecode.this.listener.unzipFail(e);
                    }
                }, versionsPath);

                NLog.d(tag, "filePath: " + filePath + " message: " + message + " versionsPath: " + versionsPath[0]);

                /**解压成功**/
                if ("success".equals(message)) {
//判断授权文件路径，如果为空则失败
                    if (!versionsPath[0].isEmpty()) {
                        NLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath[0]);
                        // The license is built from the original package file and the extracted
                        // license path. The package file is deleted only after this succeeds, so a
                        // failed license leaves it on disk.
                        boolean succeedMakeLicense = easyDiagMakeLicense.autoMakeLicense(filePath, versionsPath[0]);
                        NLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath + " succeedMakeLicense: " + succeedMakeLicense);
                        if (succeedMakeLicense) {
                            this.listener.unzipSucess();
                            FileUtils.deleteFile(filePath);

                            // Every other version of this package recorded for the serial is
                            // removed: its directory is deleted and its database entry deleted or
                            // updated. Versions are compared case-insensitively, so "V1.00" and
                            // "v1.00" count as the same version and are kept.
                            List<CarVersion> listCarVersion = carIconUtil.getMatchedVersionListByLanguage(serialNo, softPackageID);
                            if (listCarVersion != null && listCarVersion.size() > 0) {
                                int size = listCarVersion.size();
                                for (int i = 0; i < size; i++) {
                                    if (!listCarVersion.get(i).getVersionNo().equalsIgnoreCase(versionNo)) {
                                        String newversionNo = listCarVersion.get(i).getVersionNo();
                                        String newVersionNoPath = pathUtils.getVersionPath(TSApplication.getContext(), serialNo, softPackageID, newversionNo);
                                        FileUtils.deleteDirectory(newVersionNoPath);
                                        NLog.i(tag, "delet file softPackageId =" + softPackageID + ", path =" + newVersionNoPath);
                                        carIconUtil.deleteOrUpdateTheCar(serialNo, softPackageID, newVersionNoPath, newversionNo);
                                        // If a removed directory path contains the currently set
                                        // diagnose library path, a broadcast asks the diagnose
                                        // screen to exit, because the files it uses have just been
                                        // deleted.
                                        if (DiagnoseConstants.DIAGNOSE_LIB_PATH != null && !DiagnoseConstants.DIAGNOSE_LIB_PATH.equalsIgnoreCase("")) {
                                            if (newVersionNoPath.contains(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
                                                //需要退出诊断界面
                                                Intent intent = new Intent("com.renvenix.diagnose.exit");
                                                TSApplication.getContext().sendBroadcast(intent);
                                            }
                                        }
                                    }
                                }
                            }

                            // Turns the license file path into its version directory, for example
                            // .../PKG/V1.00/LICENSE.DAT becomes .../PKG/V1.00. Any other
                            // occurrence of the separator followed by LICENSE.DAT in the path is
                            // removed as well.
                            String versionFile = versionsPath[0].replace(File.separator + "LICENSE.DAT", "");
                            // A database failure here is only printed. Success has already been
                            // reported, and the preferences below are still written.
                            try {
                                NLog.d(tag, "insert begin");
                                // 将版本添加到数据库中
                                carIconUtil.insertOrUpdateTheCar(serialNo, softPackageID, versionFile, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesManager.getInstance(TSApplication.getContext()).put(
                                    "need_refresh", true);
                            // The same timestamp is stored under both update_time and
                            // remind_update_time.
                            long currentTime = System.currentTimeMillis();
                            PreferencesManager.getInstance(TSApplication.getContext()).put(
                                    "update_time", currentTime);
                            PreferencesManager.getInstance(TSApplication.getContext()).put(
                                    "remind_update_time", currentTime);
                            NLog.d(tag, "filePath: " + filePath);
                        } else {
                            // License generation failed; the callback receives null rather than an
                            // exception, so listeners must accept a null Throwable.
                            this.listener.unzipFail(null);
                        }
                    } else {
                        NLog.e(tag, "getLicensePath: isEmpty!");
                        this.listener.unzipFail(new Exception("getLicensePath: isEmpty!"));
                    }
                } else {
                    this.listener.unzipFail(new Exception());
                }
            } else if (2 == type) {
                String unZipPath = PathUtils.getVehiclesZipPath(TSApplication.getContext(), serialNo);
                // Type 2 skips directory extraction and licensing. One call produces output in the
                // serial's zip directory from versionNo and the package file. The package file is
                // deleted only when that call returns true.
                boolean result = Tools.easyDiag30DownloadbinGenerate(versionNo, filePath, unZipPath);
                if (result) {
                    this.listener.unzipSucess();
                    FileUtils.deleteFile(filePath);
                } else {
                    this.listener.unzipFail(null);
                }
            }
        }
    }
}
