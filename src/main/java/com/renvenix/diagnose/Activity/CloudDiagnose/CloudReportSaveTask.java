package com.renvenix.diagnose.Activity.CloudDiagnose;

import com.google.gson.Gson;
import com.hw.baseproject.base.TSApplication;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.framework.utils.NLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Keeps the cloud data of a diagnosis that could not be uploaded (no network) in the cache that
 * CloudDataManager.startUploadCacheReport sends again later: one file, a JSON list of CloudData.
 * Given a report sub type, each item's content carries it as "sub_report_type", where an upload reads it.
 */
public class CloudReportSaveTask implements Runnable {
    private final List<CloudData> mListCloudData;
    private String mSubType;

    public CloudReportSaveTask(List<CloudData> listCloudData) {
        this.mListCloudData = listCloudData;
    }

    public CloudReportSaveTask(List<CloudData> listCloudData, String subType) {
        this(listCloudData);
        this.mSubType = subType;
    }

    @Override
    public void run() {
        if (mListCloudData == null || mListCloudData.isEmpty()) {
            return;
        }
        if (mSubType != null) {
            for (CloudData data : mListCloudData) {
                try {
                    data.setContent(new JSONObject(data.getContent()).put("sub_report_type", mSubType).toString());
                } catch (JSONException e) {
                    NLog.e("CloudReportSaveTask", "sub type not kept: " + e.getMessage());
                }
            }
        }
        File dir = new File(TSApplication.getContext().getFilesDir(), "cloud_report_cache");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".json");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(mListCloudData, out);
        } catch (IOException e) {
            NLog.e("CloudReportSaveTask", "save failed: " + e.getMessage());
        }
    }
}
