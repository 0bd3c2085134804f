/*
 * Decides whether the encrypted VIN list for the current vehicle software must be fetched, then
 * fetches, checks and unpacks it. download resolves the software version and library folder and
 * runs downLoadVinFile on a pool thread. That method asks the server for the latest list version
 * and compares it with the VIN and level captured at construction. When the vehicle differs, the
 * remote version is newer or bForceDownload is set, getLicenseDwonUrl reads ECU data from the
 * connected device, obtains a signed license, requests the file URL and starts an asynchronous
 * OkHttp download. The download is saved, its zip entries are checked against the target folder,
 * and the archive is unzipped. Outcomes go to the listener as SUCESS, QEQUEST_FAIL, DOWNLOAD_FAIL
 * or NEED_UPDATA, from the pool thread or the OkHttp callback thread.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.SignUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BaseAction;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * VIN码列表下载
 *
 */
public class VinListDownloadLogic extends BaseAction {
    /**
     * Both values are copied from DiagnoseConstants when the object is built, so later changes to
     * those statics are not seen by this instance.
     */
    private String VIN = DiagnoseConstants.CurrentOBD_CFG_VIN;
    private String LEVEl = DiagnoseConstants.CurrentOBD_CFG_Version;
    private boolean bForceDownload;
    private VinListDownLoadListener listDownLoadListener;
    private VinListGetLicenseListener getLicenseListener;
    /**
     * Status codes passed to VinListDownLoadListener.OnVinListDownLoad.
     */
    public static int SUCESS = 0;
    public static int QEQUEST_FAIL = 2;
    public static int DOWNLOAD_FAIL = 3;
    public static int NEED_UPDATA = 4;

    public boolean isbForceDownload() {
        return bForceDownload;
    }

    public void setbForceDownload(boolean bForceDownload) {
        this.bForceDownload = bForceDownload;
    }

    /**
     * softID and currentVersionNo are set by download and read later by getLicenseDwonUrl, so that
     * call must come first.
     */
    String sn;
    String softID;
    String currentVersionNo;

    public VinListDownloadLogic(Context context) {
        super(context);
        sn = Tools.getCurrentSerialNo(context);
    }

    String vinBinPath;

    public void download(String vin, String mSoftId, VinListDownLoadListener listener) {
        listDownLoadListener = listener;
        this.softID = mSoftId;
        PathUtils pathUtils = new PathUtils(mContext);
        currentVersionNo = Tools.getVehicleVersion(mContext, mSoftId);
        String cfgPath = pathUtils.getSoftLibPath(mContext, sn, mSoftId, currentVersionNo);
        // The regex "//" collapses doubled slashes left by the concatenation, for example "/a//b"
        // to "/a/b"; matches do not overlap, so "///" becomes "//".
        vinBinPath = (PathUtils.getSDCardPath() + cfgPath).replaceAll("//", "/");
        // The blocking HTTP calls run on this pool thread, so the listener is not called on the
        // caller's thread.
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                downLoadVinFile(sn, vin, currentVersionNo, vinBinPath);
            }
        });

    }

    public void downLoadVinFile(String serial_number, String vin, String software_version, String oldPath) {
        try {
            String url = getUrlByKey("query_vin_list_info");
            // The fallback endpoint is used when no URL is configured under the key.
            if (StringUtils.isEmpty(url))
                url = "http://vin-service.example/VinList/Index/query_vin_list_info";
            RequestParams params = new RequestParams();
            params.put("vin", vin);
            params.put("serial_number", serial_number);
            params.put("software_version", software_version);
            String response = httpManager.get(url, params);
            if (response != null) {
                JSONObject resultObject = new JSONObject(response);
                if (resultObject.optInt("code") == 0) {
                    JSONObject data = resultObject.optJSONObject("data");
                    // A missing data object means the server has no list for this VIN yet.
                    if (data == null) {//如果为null 代表需要上传数据
                        listDownLoadListener.OnVinListDownLoad(NEED_UPDATA);
                        return;
                    }
                    String vinListVersion = data.optString("vinlist_version", null);
                    if (StringUtils.isEmpty(vinListVersion)) {//如果返回的list version 为null  则代表需要上传数据
                        listDownLoadListener.OnVinListDownLoad(NEED_UPDATA);
                        Log.v("xlc", "config_file_url 为空 需要上传数据");
                        return;
                    }
                    // Only an unforced request for the same VIN compares versions. Example: remote
                    // "5" against local "3" downloads, while equal versions report SUCESS. A
                    // non-numeric or null version throws and lands in the catch as QEQUEST_FAIL.
                    if (VIN.equals(vin) && !bForceDownload) {
                        String localLevel = this.LEVEl;
                        if (Integer.valueOf(vinListVersion) > Integer.valueOf(localLevel)) {
                            getLicenseDwonUrl(serial_number, vin, vinListVersion, oldPath);
                            Log.v("xlc", "本地的vin_level 比远程的小 重新下载");
                        } else {
                            listDownLoadListener.OnVinListDownLoad(SUCESS);
                        }
                    } else {
                        // A different VIN, or a forced run, always downloads the remote version.
                        getLicenseDwonUrl(serial_number, vin, vinListVersion, oldPath);
                        Log.v("xlc", "不是同一辆车 或者 还没有下载过bin文件");
                    }
                } else {
                    listDownLoadListener.OnVinListDownLoad(QEQUEST_FAIL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listDownLoadListener.OnVinListDownLoad(QEQUEST_FAIL);
        }

    }

    /**
     * 根据ECU211801文件获取
     */
    public String getOBDLicenceByCarModeAndVersion(IPhysics device, String carType, String version, VinListGetLicenseListener listener) {
        // When the ECU read returns null, the license is the empty string.
        byte[] UI03029D10_DATA = com.renvenix.physics.utils.Tools.readECU211801(device);
        if (UI03029D10_DATA == null) {
            return "";
        }
        // A separate instance issues the license request, so the listener passed here is stored on
        // that instance, not on this one.
        VinListDownloadLogic logic = new VinListDownloadLogic(mContext);
        try {
            // The bytes are hex-encoded, and getLicense sends half the string length as the byte
            // count, for example 16 bytes become 32 hex characters with length 16.
            String license = logic.getLicense(version, carType, ByteHexHelper.bytesToHexString(UI03029D10_DATA), listener);
            if (license == null) {
                return "";
            }
            return license;
        } catch (HttpException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void getLicenseDwonUrl(String serialNO, String carModule, String versionNO, String oldPath) {
        // The license uses softID as the car type and currentVersionNo as the version, both set by
        // download; the carModule and versionNO parameters go only into the file URL request.
        String lisence = getOBDLicenceByCarModeAndVersion(DeviceFactoryManager.getInstance().getCurrentDevice(), softID, currentVersionNo, null);
        try {
            String url = getUrlByKey("encrypt_vin_list_file");
            if (StringUtils.isEmpty(url))
                url = "http://vin-service.example/VinList/Index/encrypt_vin_list_file";
            RequestParams params = new RequestParams();
            params.put("vin", carModule);
            params.put("serial_number", serialNO);
            // The value may be the empty string when the ECU read or the license request failed.
            params.put("license", lisence);
            params.put("vinlist_version", versionNO);
            String response = httpManager.get(url, params);
            if (response != null) {
                JSONObject resultObject = new JSONObject(response);
                if (resultObject.optInt("code") == 0) {
                    JSONObject data = resultObject.optJSONObject("data");
                    if (data != null) {
                        String mDownUrl = data.optString("encrypt_vin_list_file_url");
                        download(mDownUrl, oldPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listDownLoadListener.OnVinListDownLoad(QEQUEST_FAIL);
        }


    }

    OkHttpClient okHttpClient = new OkHttpClient();

    private void download(String url, String oldPath) {
        Log.v("xlc", "开始下载");
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once; the file is handled later on OkHttp's callback thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                Log.v("xlc", "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                // OkHttp reports -1 when the length is unknown, so a response without a declared
                // length is treated as a failed download.
                long total = response.body().contentLength();
                if (total > 0) {
                    InputStream is = response.body().byteStream();
                    // The file name is the last URL path segment, for example ".../vin_1.zip"
                    // gives "vin_1.zip".
                    String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                    // Names that could leave oldPath or write into it oddly are rejected before
                    // anything is saved.
                    if (name.isEmpty() || name.equals(".") || name.equals("..") || name.contains("\\")) {
                        Log.v("xlc", "保存文件失败");
                        listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                        return;
                    }
                    // oldPath is joined with no separator, so it must already end with one.
                    String savePath = oldPath + name;
                    if (FileUtils.saveFile(is, savePath)) {
                        String fileName = name.substring(0, name.lastIndexOf("."));//文件夹的目录 与zip名字
                        // Every entry is checked to resolve inside oldPath before anything is
                        // extracted.
                        if (!isZipInsideFolder(savePath, oldPath)) {
                            Log.v("xlc", "文件解压失败");
                            listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                            return;
                        }
                        String unZipResult = FileUtils.unZip(savePath, oldPath, true);
                        // FileUtils.unZip signals success with the exact string "success"; any
                        // other text counts as a failed unzip.
                        if (unZipResult.equals("success")) {
                            listDownLoadListener.OnVinListDownLoad(SUCESS);
                            Log.v("xlc", "下载成功");
                        } else {
                            Log.v("xlc", "文件解压失败");
                            listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                        }
                    } else {
                        Log.v("xlc", "保存文件失败");
                        listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                    }

                } else {
                    listDownLoadListener.OnVinListDownLoad(DOWNLOAD_FAIL);
                }
                } finally {
                    // The finally block closes the response on every path, including the early
                    // returns.
                    response.close();
                }
            }
        });
    }

    /**
     * Returns true only when every entry, resolved against the canonical folder, stays inside it
     * or equals it. The trailing separator on base stops "/data/vin" from accepting
     * "/data/vinX/a". Example: entry "../x" under "/data/vin" resolves to "/data/x" and fails. An
     * unreadable zip also yields false.
     */
    private static boolean isZipInsideFolder(String zipPath, String folder) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            File baseDir = new File(folder).getCanonicalFile();
            String base = baseDir.getPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryPath = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!entryPath.startsWith(base) && !entryPath.equals(baseDir.getPath())) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the failure listener used by the five-argument overload, then returns only the
     * license string, which is null when the server code is not 0.
     */
    public String getLicense(String versionNo, String carModel, String licenseData, VinListGetLicenseListener listener) throws HttpException {
        getLicenseListener = listener;
        LicenseNetResponseData data = getLicense(sn, versionNo, carModel, licenseData, licenseData.length() / 2);
        if (data == null) {
            return null;
        } else {
            return data.getData();
        }
    }


    /**
     * Returns the whole result so callers can read the code; the last stored listener, if any, is
     * still notified.
     */
    public LicenseNetResponseData getLicense(String versionNo, String carModel, String licenseData) throws HttpException {
        return getLicense(sn, versionNo, carModel, licenseData, licenseData.length() / 2);
    }


    /**
     * The five values are signed together with the saved token and also sent as form fields, along
     * with the saved user id as cc and the signature as sign.
     */
    private LicenseNetResponseData getLicense(String serialNo, String versionNo, String carModel, String licenseData, int licenseLength) throws HttpException {
        final String LICENSE_URL = "http://license-server.example:8000/rest/syscode/getCarGeniusLogin.json";
        // TextUtils.isEmpty(null) is true, so the URL is always LICENSE_URL.
        String url = TextUtils.isEmpty(null) ? LICENSE_URL : null;
        RequestParams params = new RequestParams();
        HashMap<String, String> map = new HashMap<String, String>();
        String userId = PreferencesManager.getInstance(mContext).get("user_id");
        String userTokenFromSP = PreferencesManager.getInstance(mContext).get("token");
        map.put("serialNo", serialNo);
        map.put("versionNo", versionNo);
        map.put("carModel", carModel);
        map.put("licenseData", licenseData);
        map.put("licenseLength", String.format("%d", licenseLength));
        String sign = SignUtils.getSignWithoutKey(userTokenFromSP, map);
        params.put("serialNo", serialNo);
        params.put("versionNo", versionNo);
        params.put("carModel", carModel);
        params.put("licenseData", licenseData);
        params.put("licenseLength", String.format("%d", licenseLength));
        params.put("cc", userId);
        params.put("sign", sign);
        String response = httpManager.post(url, params);
        LicenseNetResponseData responseData = new LicenseNetResponseData();
        if (!TextUtils.isEmpty(response)) {
            CommonResponse responseData1 = jsonToBean(response, CommonResponse.class);
            if (responseData1 != null) {
                LicenseNetResponseData data = new LicenseNetResponseData();
                data.setCode(responseData1.getCode());
                // Code 0 carries the license string; any other code notifies the listener with
                // that code and leaves the data null.
                if (responseData1.getCode() == 0) {
                    data.setData((String) responseData1.getData());
                } else {
                    if (getLicenseListener != null) {
                        getLicenseListener.onGetLicenseFail(responseData1.getCode());
                    }
                    data.setData(null);
                }
                return data;
            }
        }
        // Reached for an empty or unparseable response, which is reported as code -2.
        if (getLicenseListener != null) {
            getLicenseListener.onGetLicenseFail(-2);
        }
        responseData.setCode(-2);
        responseData.setData(null);
        return responseData;
    }

    /**
     * Holds a license request's result code and, when the code is 0, the license string.
     */
    public static class LicenseNetResponseData {
        private String data;
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public interface VinListDownLoadListener {
        /**
         * Receives one of the status constants declared above.
         */
        void OnVinListDownLoad(int falg);
    }

    public interface VinListGetLicenseListener {
        /**
         * Receives the server's non-zero code, or -2 when there was no usable response.
         */
        void onGetLicenseFail(int code);
    }
}
