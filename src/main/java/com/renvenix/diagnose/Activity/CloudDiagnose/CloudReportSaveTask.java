package com.renvenix.diagnose.Activity.CloudDiagnose;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.framework.utils.NLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Keeps the cloud data of a diagnosis that could not be uploaded (no network) as one JSON file,
 * {"sub_type": ..., "list": [...]}, under the package path's cloud_report folder.
 */
public class CloudReportSaveTask implements Runnable {
    private final List<CloudData> mListCloudData;
    private final String mSubType;

    public CloudReportSaveTask(List<CloudData> listCloudData) {
        this(listCloudData, null);
    }

    public CloudReportSaveTask(List<CloudData> listCloudData, String subType) {
        this.mListCloudData = listCloudData;
        this.mSubType = subType;
    }

    @Override
    public void run() {
        if (mListCloudData == null || mListCloudData.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        JsonObject report = new JsonObject();
        report.addProperty("sub_type", mSubType);
        report.add("list", gson.toJsonTree(mListCloudData));
        File dir = new File(PathUtils.getPackagePath(), "cloud_report");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".json");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(report, out);
        } catch (IOException e) {
            NLog.e("CloudReportSaveTask", "save failed: " + e.getMessage());
        }
    }
}
