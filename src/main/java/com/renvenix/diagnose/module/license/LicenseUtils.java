/*
 * Gets license data for a diagnostic software package and keeps it in files under that package's
 * folder on external storage. getLicense can use an offline "lx" file, whose first two hex-text
 * characters are read as a remaining-use count. Otherwise it asks the server through
 * getLicenseFromServer, which uploads LICENSE.DAT as hex text. getDLicenseFromServer downloads a
 * set of named files, writes each one into the folder and lists their names in a "d" file.
 * isExitDlicen checks that list so the download is skipped once every file is present. The
 * original license code is taken from preferences, or else read from the connected device and then
 * cached.
 */
package com.renvenix.diagnose.module.license;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.utils.ByteHexHelper;
import com.orhanobut.logger.Logger;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

public class LicenseUtils {


    private static LicenseUtils mInstance;// 单例
    private Context mContext;
    /**
     * Sends the server requests made by getLicenseFromServer and getDLicenseFromServer.
     */
    LicenseAction licenseAction;

    /**
     * The context is used for every PreferencesManager lookup, such as the "serialNo" value and
     * the cached original license codes.
     */
    public LicenseUtils(Context context) {
        this.mContext = context;
        licenseAction = new LicenseAction(context);
    }

    /**
     * 读取文件
     *
     * @param path 文件路径
     * @return 文件内容的十六进制字符串，文件不存在或读取失败时为 null
     */
    public static String getFileByteHexString(String path) {
        try {
            // Callers build paths as SD path + "/" + folder, so doubled slashes are collapsed.
            // Each pair is replaced left to right, so "a///b" becomes "a//b", not "a/b".
            path = path.replace("//", "/");

            File file = new File(path);
            // A missing file gives null, and getLicense takes that to mean there is no offline
            // license.
            if (!file.exists())
                return null;
            FileInputStream is = new FileInputStream(file);

            // Reads the whole file in 1000-byte chunks until read returns -1 at end of stream.
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1000);
            byte[] temp = new byte[1000];
            while (true) {
                int size = is.read(temp);
                if (size == -1) {
                    break;
                }
                bytestream.write(temp, 0, size);
            }
            is.close();
            bytestream.close();
            byte[] datas = bytestream.toByteArray();
            return ByteHexHelper.bytesToHexString(datas);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IO error, so callers cannot tell a read failure from a missing
        // file.
        return null;
    }


    /**
     * 写入文件
     */
    public static boolean whiteFileText(byte[] v, String path, String name) {
        // Nothing is written unless external storage is mounted, and false is returned in that
        // case.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File pathFile = new File(path);
                if (!pathFile.exists()) {
                    // mkdir creates only the last level of the path. If a parent is missing, the
                    // RandomAccessFile open below throws, and the method returns false.
                    pathFile.mkdir();
                }
                File dataFile = new File(pathFile.getAbsolutePath() + "/" + name);
                // The name comes from server map keys in getDLicenseFromServer. A name that
                // resolves outside the folder, such as "../x", is refused before anything is
                // deleted or written.
                if (!isInsideDir(pathFile, dataFile)) {
                    return false;
                }
                // The old file is deleted first, so the seek below starts at length 0 and the new
                // bytes replace the old content instead of being added after it.
                if (dataFile.exists()) {
                    dataFile.delete();
                }
                dataFile = new File(pathFile.getAbsolutePath() + "/" + name);
                if (!isInsideDir(pathFile, dataFile)) {
                    return false;
                }
                RandomAccessFile mm = null;
                mm = new RandomAccessFile(dataFile, "rw");
                mm.seek(dataFile.length());
                mm.write(v);
                mm.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            // True means every byte in v was written and the file was closed.
            return true;
        }
        return false;

    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The added separator
     * stops a sibling such as "/sd/pkg2/x" from matching the folder "/sd/pkg".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Replaces the text file at path with v. Unlike the byte version, it does not create the
     * parent folder, so a missing folder makes createNewFile throw and the method returns false.
     */
    public static boolean whiteFileText(String v, String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dataFile = null;
            BufferedWriter bw = null;
            try {
                dataFile = new File(path);
                // The file is recreated empty because the FileWriter below opens in append mode.
                if (!dataFile.exists()) {
                    dataFile.createNewFile();
                } else {
                    dataFile.delete();
                    dataFile.createNewFile();
                }
                FileWriter fstream = new FileWriter(dataFile, true);
                bw = new BufferedWriter(fstream);
                bw.write(v);
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * useLocal only permits the offline file to be used; if "lx" is absent, the server is asked.
     */
    public LicenseNewBean getLicense(String path, String samBoxVector, String packageId, boolean useLocal) {
        LicenseNewBean licenseBean = null;
        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        NLog.i("xlc", "path=" + path + " ,softPackId=" + packageId);
        NLog.i("xlc", "开始请求license");
        String licenceCount = LicenseUtils.getFileByteHexString(PathUtils.getSDCardPath() + "/" + path + "/lx");
        if (licenceCount != null && useLocal) {
            NLog.i("xlc", "使用本地离线license");
            // 前两位为剩余使用次数，其后为license数据
            int count = Integer.valueOf(licenceCount.substring(0, 2));
            // A zero count means the offline license is used up. The server is then tried up to
            // three times (num 0, 1, 2).
            if (count == 0) {
                int num = 0;
                while (num < 3) {
                    Log.v("xlc", "加载" + num);
                    licenseBean = getLicenseFromServer(serialNo, path, samBoxVector, packageId);
                    if (licenseBean != null && licenseBean.getData() != null) {
                        break;
                    }
                    num++;
                }
            } else {
                licenseBean = new LicenseNewBean();
                licenseBean.setCode(0);
                // The count is only passed on in useNum; it is not lowered or written back here.
                licenseBean.useNum = count;
                licenseBean.setData(licenceCount.substring(2, licenceCount.length()));
                licenseBean.isLocal = true;
                NLog.i("xlc", "离线license=" + licenseBean.getData());
            }
        } else {
            NLog.i("xlc", "开始请求服务器license");
            int num = 0;
            // The "<= 3" bound allows up to four server attempts.
            while (num <= 3) {
                licenseBean = getLicenseFromServer(serialNo, path, samBoxVector, packageId);
                if (licenseBean != null && licenseBean.getData() != null) {
                    break;
                }
                num++;
            }
        }
        // May be null, or a bean with null data, when every attempt failed.
        return licenseBean;
    }


    /**
     * Removing "lx" makes the next getLicense call go to the server.
     */
    public void deleteLicense(String path) {
        File file = new File(PathUtils.getSDCardPath() + "/" + path + "/lx");
        if (file.exists())
            file.delete();
    }


    /**
     * The whole LICENSE.DAT is sent as hex text together with its character count. Every "V" is
     * removed from the version, so "V1.02" becomes "1.02".
     */
    public LicenseNewBean getLicenseFromServer(String serialNo, String path, String samVersion, String packageId) {

        String demo = getFileByteHexString(PathUtils.getSDCardPath() + "/" + path + "/LICENSE.DAT");
        samVersion = samVersion.replace("V", "");
        LicenseNewBean authBean = licenseAction.getNewLicense(serialNo, samVersion,
                MyTools.getDownLoadPackageID(packageId), demo, String.valueOf(demo.length()));
        return authBean;
    }

    /**
     * Returns code 0 with no map when all files listed in "d" already exist. Returns code 222 when
     * the server gives no bean or an empty map.
     */
    public LicenseNewBean getDLicenseFromServer(String path, String samVserion, String packageId) {
        NLog.i("xlc", "开始请求Dlicense");
        Logger.d("开始请求Dlicense");
        String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        LicenseNewBean dLicenseNewBean;
        String dLicnes = "";
        samVserion = samVserion.replace("V", "");
        if (isExitDlicen(path)) {
            NLog.i("xlc", "已下载过Dlicense");
            Logger.d("已下载过Dlicense");
            dLicenseNewBean = new LicenseNewBean();
            dLicenseNewBean.setCode(0);
            return dLicenseNewBean;
        } else {
            NLog.i("xlc", "下载Dlicense");
            Logger.d("下载Dlicense");
            //原始授权码
            String licensePackageId = MyTools.getDownLoadPackageID(packageId);
            // This preference key is the same one saveOrignalLicense writes.
            String licenseData = PreferencesManager.getInstance(mContext).get(licensePackageId + "ORIGNALLICENSE");

            if (StringUtils.isEmpty(licenseData)) {
                // The device query also saves a non-empty result, so later calls read it from
                // preferences.
                licenseData = getLicenseFromConn(licensePackageId);
            }

            dLicenseNewBean = licenseAction.getTCarDLicense(serialNo, samVserion, licensePackageId, licenseData);
            if (dLicenseNewBean != null) {
                if (dLicenseNewBean.dLicense != null && !dLicenseNewBean.dLicense.isEmpty()) {
                    // Each entry maps a file name to its hex content. Empty values are neither
                    // written nor listed in "d".
                    for (Map.Entry<String, String> content : dLicenseNewBean.dLicense.entrySet()) {

                        if (!StringUtils.isEmpty(content.getValue())) {
                            LicenseUtils.whiteFileText(ByteHexHelper.hexStringToBytes(content.getValue()),
                                    PathUtils.getSDCardPath() + "/" + path, content.getKey());
                            // Names are joined with a trailing comma, for example "a.dat,b.dat,".
                            // When isExitDlicen splits this, the trailing empty element is
                            // dropped.
                            dLicnes += content.getKey() + ",";
                        }
                    }
                    Log.v("xlc", "dLicnes下载成功=" + dLicnes);
                    Logger.d("dLicnes下载成功=" + dLicnes);
                    // The "d" list is written after the files. The result of each file write is
                    // not checked, so a name can be listed even if its file failed to write.
                    LicenseUtils.whiteFileText(dLicnes, PathUtils.getSDCardPath() + "/" + path + "/d");
                } else {
                    dLicenseNewBean = new LicenseNewBean();
                    dLicenseNewBean.setCode(222);
                }
            } else {
                dLicenseNewBean = new LicenseNewBean();
                dLicenseNewBean.setCode(222);
            }

            // On success the server bean is returned unchanged.
            return dLicenseNewBean;
        }
    }

    /**
     * True only when "d" exists and every name in it exists as a file in the package folder. A
     * missing "d" gives false.
     */
    public boolean isExitDlicen(String path) {
        boolean flag = false;

        Log.v("xlc", "判断Dlicense");
        Logger.d("判断Dlicense");
        String lcensePath = PathUtils.getSDCardPath() + "/" + path + "/d";
        Logger.d("Dlicense 路径: " + lcensePath);
        if (FileUtils.isFileExits(lcensePath)) {
            String dLicenseName = FileUtils.readFile(lcensePath);
            Log.v("xlc", "Dlicense名称" + dLicenseName);
            Logger.d("Dlicense名称" + dLicenseName);
            String[] dLicenseNames = dLicenseName.split(",");
            if (dLicenseNames != null && dLicenseNames.length > 0) {
                for (int i = 0; i < dLicenseNames.length; i++) {
                    if (!FileUtils.isFileExits(PathUtils.getSDCardPath() + "/" + path + "/" + dLicenseNames[i])) {
                        Log.v("xlc", "dlcense 更新");
                        Logger.d("dlcense 更新" + dLicenseName);
                        // The first missing file ends the check with false, and
                        // getDLicenseFromServer then downloads the whole set again.
                        flag = false;
                        break;
                    } else
                        flag = true;
                }
            }
        }
        return flag;
    }


    /**
     * 从连接获取原始授权码信息
     *
     * @param packgeId
     * @return 原始授权码，获取失败时为空字符串
     */
    private String getLicenseFromConn(String packgeId) {
        String data = "";
        // Only the element at index 1 of the device reply is used as the original license code.
        String[] infos = TcarCommandUtils.RequestEncry27016001(DeviceFactoryManager.getInstance().getCurrentDevice());

        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                NLog.i("ykw", "RequestEncry27016001 infos=" + infos[i]);
                // Entries 0 and 1 are logged before the return. A reply with fewer than two
                // entries gives "", and nothing is saved.
                if (i == 1) {
                    //保存到本地
                    data = infos[i];
                    saveOrignalLicense(packgeId, data);
                    return data;
                }
            }
        }

        return data;
    }

    /**
     * 保存原始密钥
     *
     * @param packageId 软件包ID
     * @param licence   原始授权码
     */
    private void saveOrignalLicense(String packageId, String licence) {
        // Empty codes are not stored, so a later call will query the device again.
        if (!com.hw.common.utils.StringUtils.isEmpty(licence)) {
            PreferencesManager.getInstance(mContext)
                    .put(packageId + "ORIGNALLICENSE", licence);
        }
    }

}
