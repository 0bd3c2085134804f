/*
 * Saves and loads sampled data-stream records as Base64-encoded JSON files in one folder. A
 * SampleDSFileInfo holds vehicle and system details plus a list of stream beans. Saving turns it
 * into JSON, with the list as a nested array, encodes the text and writes it to a .DAT file.
 * Loading lists that folder, decodes and parses each .DAT file into a new info, keeps those that
 * match the optional filters, and sorts them newest first. toSampleDSInfo copies one record into
 * the upload model, with its stream list as a JSON string.
 */
package com.renvenix.diagnose.Common;

import android.text.TextUtils;
import android.util.Base64;

import com.renvenix.diagnose.module.diagnose.model.SampleDSInfo;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.framework.network.http.HttpException;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleDSUtils {
    /**
     * SAMPLE_DS_FILEPATH is built from this once, when the class is initialised, so changing this
     * field later does not move the folder.
     */
    static String Sample_PATH = "sample_datastream";
    /**
     * The same suffix is added when saving and stripped when loading, so changing it between a
     * save and a load hides files written earlier.
     */
    public static String FileSuffix = ".DAT";

    public static final String SAMPLE_DS_FILEPATH = PathUtils.getPath(
            PathUtils.getPackagePath(), Sample_PATH);

    /**
     * One sample file's contents; two instances are equal when they have the same file name,
     * whatever else they hold.
     */
    public static class SampleDSFileInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String mVehicleSoftname;
        private String mFilename;
        private String dataVersion;
        private String softPackageid;
        private String mModel;
        private String mYear;
        private String mVIN;
        private String mSysNameID;
        private String mSysName;
        private long mCreateDate;
        private ArrayList<BasicSampleDataStreamBean> arData;

        /**
         * UI selection flag only: it is never written to JSON, and every new instance starts
         * unchecked.
         */
        private boolean isCheck;

        /**
         * The list starts empty, and the setter ignores null, so the save and load code can call
         * size() and add() without a null check.
         */
        public SampleDSFileInfo() {
            isCheck = false;
            arData = new ArrayList<BasicSampleDataStreamBean>();
        }

        public void setArSampleDataStream(
                ArrayList<BasicSampleDataStreamBean> ar) {
            if (ar != null) {
                arData = ar;
            }
        }

        public ArrayList<BasicSampleDataStreamBean> getArSampleDataStream() {
            return arData;
        }

        public void setDataVersion(String version) {
            dataVersion = version;
        }

        public String getDataVersion() {
            return dataVersion;
        }

        public void setSoftPackageid(String pSoftpackageid) {
            softPackageid = pSoftpackageid;
        }

        public String getSoftPackageid() {
            return softPackageid;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setFilename(String pFilename) {
            mFilename = pFilename;
        }

        public void setmSysNameID(String sysNameId) {
            mSysNameID = sysNameId;
        }

        public void setVehicleSoftname(String VehicleSoftname) {
            mVehicleSoftname = VehicleSoftname;
        }

        public void setCreateDate(long createDate) {
            mCreateDate = createDate;
        }

        public void setSysName(String SysName) {
            mSysName = SysName;
        }

        public String getFilename() {
            return mFilename;
        }

        public String getSysNameID() {
            return mSysNameID;
        }

        public String getVehicleSoftname() {
            return mVehicleSoftname;
        }

        public long getCreateDate() {
            return mCreateDate;
        }

        public String getSysName() {
            return mSysName;
        }

        public synchronized String getModel() {
            return mModel;
        }

        public synchronized void setModel(String model) {
            mModel = model;
        }

        public synchronized String getYear() {
            return mYear;
        }

        public synchronized void setYear(String year) {
            mYear = year;
        }

        public synchronized String getVIN() {
            return mVIN;
        }

        public synchronized void setVIN(String VIN) {
            mVIN = VIN;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            SampleDSFileInfo that = (SampleDSFileInfo) o;

            // Two records with null names are equal, so the equality test and hashCode agree.
            return mFilename != null ? mFilename.equals(that.mFilename) : that.mFilename == null;
        }

        @Override
        public int hashCode() {
            return mFilename != null ? mFilename.hashCode() : 0;
        }

        /**
         * Data version, create date and file name are not copied. The stream list goes through the
         * same converter the save path uses.
         */
        public SampleDSInfo toSampleDSInfo(String serialNo) throws HttpException {
            SampleDSInfo info = new SampleDSInfo();
            info.setSerial_no(serialNo);
            info.setVehicle_softname(getVehicleSoftname());
            info.setSystem_name(getSysName());
            info.setModel(getModel());
            info.setYear(getYear());
            info.setVin(getVIN());
            info.setSoftpackage_id(getSoftPackageid());
            info.setSystem_name_id(getSysNameID());
            JSONArray sampleDs = new JSONArray();
            setListSampleDS2JsonArray(sampleDs, getArSampleDataStream());
            info.setSimple_ds_file(sampleDs.toString());
            return info;
        }
    }

    /**
     * Fills the given info from parsed JSON. A missing key leaves that field as it was. A
     * JSONException stops the copying but is swallowed, so the caller still gets a partly filled
     * record.
     */
    private static void setJsonData2SampDSFileInfo(JSONObject jObjSampleDS,
                                                   SampleDSFileInfo sampDSFileInfo, String pFileName) {
        try {
            if (sampDSFileInfo == null) {
                sampDSFileInfo = new SampleDSFileInfo();
            }
            sampDSFileInfo.setFilename(pFileName);
            if (jObjSampleDS.has("soft_package_id"))
                sampDSFileInfo.setSoftPackageid(jObjSampleDS
                        .getString("soft_package_id"));
            if (jObjSampleDS.has("data_version"))
                sampDSFileInfo.setDataVersion(jObjSampleDS
                        .getString("data_version"));
            if (jObjSampleDS.has("soft_name"))
                sampDSFileInfo.setVehicleSoftname(jObjSampleDS
                        .getString("soft_name"));
            if (jObjSampleDS.has("model"))
                sampDSFileInfo.setModel(jObjSampleDS.getString("model"));
            if (jObjSampleDS.has("year"))
                sampDSFileInfo.setYear(jObjSampleDS.getString("year"));
            if (jObjSampleDS.has("vin"))
                sampDSFileInfo.setVIN(jObjSampleDS.getString("vin"));
            if (jObjSampleDS.has("sys_id"))
                sampDSFileInfo.setmSysNameID(jObjSampleDS.getString("sys_id"));
            if (jObjSampleDS.has("sys_name"))
                sampDSFileInfo.setSysName(jObjSampleDS.getString("sys_name"));
            if (jObjSampleDS.has("create_time"))
                sampDSFileInfo.setCreateDate(jObjSampleDS
                        .getLong("create_time"));
            //读取采样数据流列表
            if (jObjSampleDS.has("sample_ds_data")) {
                JSONArray jsAr = jObjSampleDS.getJSONArray("sample_ds_data");
                setJsonArray2ListSampDS(jsAr,
                        sampDSFileInfo.getArSampleDataStream(),
                        sampDSFileInfo.getDataVersion());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文件信息
     */
    private static boolean setSampDSFileInfo2Json(SampleDSFileInfo pSampDSFileInfo,
                                                  JSONObject pJObj) {
        // The version written is the first bean's version, or "0" for an empty list, not the
        // info's own dataVersion field.
        try {
            //数据版本
            pJObj.put("data_version", (pSampDSFileInfo.getArSampleDataStream()
                    .size() == 0 ? "0" : (pSampDSFileInfo
                    .getArSampleDataStream().get(0).getDataVersion())));
            // 车型名称
            pJObj.put("soft_name", pSampDSFileInfo.getVehicleSoftname());
            //软件包Id
            pJObj.put("soft_package_id", pSampDSFileInfo.getSoftPackageid());
            // 型号
            pJObj.put("model", pSampDSFileInfo.getModel());
            // 年代
            pJObj.put("year", pSampDSFileInfo.getYear());
            // VIN
            pJObj.put("vin", pSampDSFileInfo.getVIN());
            // 系统ID
            pJObj.put("sys_id", pSampDSFileInfo.getSysNameID());
            // 系统名称
            pJObj.put("sys_name", pSampDSFileInfo.getSysName());
            // 创建时间
            pJObj.put("create_time", pSampDSFileInfo.getCreateDate());
            // 采样数据流文件
            JSONArray jsAr = new JSONArray();
            setListSampleDS2JsonArray(jsAr,
                    pSampDSFileInfo.getArSampleDataStream());
            pJObj.put("sample_ds_data", jsAr);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            // A false result makes saveSampleDSFile write nothing.
            return false;
        }
    }

    /**
     * JsonArray转List<采样数据流>
     */
    private static void setJsonArray2ListSampDS(JSONArray pJsAr,
                                                ArrayList<BasicSampleDataStreamBean> pAr, String dataVersion) {
        try {
            BasicSampleDataStreamBean sampleDS;
            for (int i = 0; i < pJsAr.length(); i++) {
                sampleDS = new BasicSampleDataStreamBean();
                sampleDS.setDataVersion(dataVersion);
                JSONObject jOj = pJsAr.getJSONObject(i);
                // Id
                if (jOj.has("id"))
                    sampleDS.setId(jOj.getString("id"));
                // 标题
                if (jOj.has("title"))
                    sampleDS.setTitle(jOj.getString("title"));
                // 单位
                if (jOj.has("unit"))
                    sampleDS.setUnit(jOj.getString("unit"));
                //最大值
                if (jOj.has("maximal")) {
                    sampleDS.setMaximal_value(jOj.getDouble("maximal"));
                }
                //最小值
                if (jOj.has("least")) {
                    sampleDS.setLeast_value(jOj.getDouble("least"));
                }
                pAr.add(sampleDS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject.put rejects NaN or infinite doubles. A bean with a NaN maximum stops the loop and
     * returns false, and only the objects already put remain in pJsAr.
     */
    private static boolean setListSampleDS2JsonArray(JSONArray pJsAr,
                                                     ArrayList<BasicSampleDataStreamBean> pAr) {
        BasicSampleDataStreamBean sampleDS;
        JSONObject jOj;
        try {
            for (int i = 0; i < pAr.size(); i++) {
                sampleDS = pAr.get(i);
                jOj = new JSONObject();
                jOj.put("id", sampleDS.getId());
                jOj.put("title", sampleDS.getTitle());
                jOj.put("unit", sampleDS.getUnit());
                jOj.put("maximal", sampleDS.getDbMaximalValue());
                jOj.put("least", sampleDS.getDbLeastValue());
                pJsAr.put(jOj);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存采样数据流数据
     */
    public static boolean saveSampleDSFile(SampleDSFileInfo pSampDSFileInfo,
                                           String pFilename) {
        JSONObject jObjSampleDS = new JSONObject();
        if (setSampDSFileInfo2Json(pSampDSFileInfo, jObjSampleDS)) {
            // The file holds the JSON as UTF-8 Base64 on one line, since NO_WRAP adds no line
            // breaks. The directory constant and the name are joined with no separator added.
            // The folder is made on the first save.
            new File(SAMPLE_DS_FILEPATH).mkdirs();
            return FileUtils.saveFile(Base64encrypt(jObjSampleDS.toString()),
                    SAMPLE_DS_FILEPATH + pFilename + FileSuffix);
        }
        return false;
    }

    /**
     * 加载采样数据流
     */
    public static Vector<SampleDSFileInfo> getSampleDSFileList(
            String pSoftPackageId, String pModel, String pYear,
            String pSystemId) {
        Vector<SampleDSFileInfo> vtSampDS = new Vector<SampleDSFileInfo>();

        File path = new File(SAMPLE_DS_FILEPATH);
        // Before the first save the folder does not exist, so the result is an empty vector.
        if (!path.isDirectory())
            return vtSampDS;
        File[] files = path.listFiles();
        File file;
        SampleDSFileInfo sampleDSFileInfo;
        for (int i = 0; i < files.length; i++) {
            file = files[i];
            // Any non-directory name containing the suffix is read. The name passed on drops as
            // many trailing characters as the suffix has, so "car01.DAT" gives "car01".
            if (!file.isDirectory() && file.getName().contains(FileSuffix)) {
                sampleDSFileInfo = analysisSampleDSFile(file.getAbsolutePath(),
                        file.getName().substring(
                                0,
                                file.getName().length() - FileSuffix.length()));
                // Null means the file could not be read, decoded or parsed, and that file is
                // skipped.
                if (sampleDSFileInfo != null) {
                    if ((TextUtils.isEmpty(pSoftPackageId) || pSoftPackageId
                            .equals(sampleDSFileInfo.getSoftPackageid()))
                            && (TextUtils.isEmpty(pModel) || pModel.equals(
                            sampleDSFileInfo.getModel()))
                            && (TextUtils.isEmpty(pYear) || pYear.equals(
                            sampleDSFileInfo.getYear()))
                            && (TextUtils.isEmpty(pSystemId) || pSystemId
                            .equals(sampleDSFileInfo.getSysNameID()))) {
                        vtSampDS.add(sampleDSFileInfo);
                    }
                }
            }
        }
        // Comparing instead of subtracting keeps long dates from overflowing an int.
        // Collections.sort is stable, so equal dates keep the order listFiles returned.
        Collections.sort(vtSampDS, new Comparator<SampleDSFileInfo>() {

            @Override
            public int compare(SampleDSFileInfo lhs, SampleDSFileInfo rhs) {
                //按时间降序
                if (lhs.getCreateDate() > rhs.getCreateDate())
                    return -1;
                else if (lhs.getCreateDate() == rhs.getCreateDate())
                    return 0;
                else
                    return 1;
            }
        });
        return vtSampDS;
    }

    /**
     * Reads, decodes and parses one file. Empty decoded text gives a non-null info with no fields
     * set and date 0; it passes only when every filter is empty, and it sorts last. A read
     * failure, bad Base64 (IllegalArgumentException) or invalid JSON returns null.
     */
    private static SampleDSFileInfo analysisSampleDSFile(String pPath,
                                                         String pFileName) {
        SampleDSFileInfo sampleDSFileInfo = new SampleDSFileInfo();
        try {
            String content = FileUtils.readFile(pPath);
            content = Base64decrypt(content);
            if (!TextUtils.isEmpty(content))
                setJsonData2SampDSFileInfo(new JSONObject(content),
                        sampleDSFileInfo, pFileName);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sampleDSFileInfo;
    }

    /**
     * Null input gives an empty string. UTF-8 is a standard charset, so the encoding exception
     * does not occur in practice.
     */
    private static String Base64encrypt(String str) {
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.encode(str.getBytes("utf-8"),
                        Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Null input gives an empty string, which the caller treats as an empty file. Bytes that are
     * not valid UTF-8 are replaced, not reported.
     */
    private static String Base64decrypt(String str) {
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.decode(str, Base64.NO_WRAP),
                        "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
