package com.renvenix.diagnosemodule.diagnoselog;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The diagnostic-log feedbacks kept offline under the package path, in the folder
 * OfflineFeedback/: each one is a zip with a description beside it (the zip's name plus ".json").
 */
public class DiagnoseLogOfflineFeedbackManager {
    private static final String FOLDER = "OfflineFeedback";
    private static final String INFO_SUFFIX = ".json";
    private final File folder;

    public DiagnoseLogOfflineFeedbackManager(Context context, String packagePath) {
        folder = new File(packagePath, FOLDER);
    }

    public String getOfflineFeedbackZipFullFilename(String zipFilename) {
        return new File(folder, zipFilename).getAbsolutePath();
    }

    public boolean hasOfflineFeedbackItems() {
        return !buildOfflineFeedbackItems(null).isEmpty();
    }

    /**
     * The kept feedbacks of a connector serial number (all of them for null), newest first.
     */
    public List<OfflineFeedbackItem> buildOfflineFeedbackItems(String serialNo) {
        List<OfflineFeedbackItem> items = new ArrayList<OfflineFeedbackItem>();
        File[] files = folder.listFiles();
        if (files == null) {
            return items;
        }
        for (File file : files) {
            if (!file.getName().endsWith(INFO_SUFFIX)) {
                continue;
            }
            OfflineFeedbackItem item = read(file);
            if (item != null && (serialNo == null || serialNo.equals(item.getDeviceSN()))) {
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<OfflineFeedbackItem>() {
            @Override
            public int compare(OfflineFeedbackItem a, OfflineFeedbackItem b) {
                return Long.compare(b.getCreateDate(), a.getCreateDate());
            }
        });
        return items;
    }

    public void deleteOfflineFeedbackItem(String zipFilename) {
        new File(folder, zipFilename + INFO_SUFFIX).delete();
        new File(folder, zipFilename).delete();
    }

    private static OfflineFeedbackItem read(File info) {
        try (FileInputStream in = new FileInputStream(info)) {
            byte[] bytes = new byte[(int) info.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
            OfflineFeedbackItem item = new OfflineFeedbackItem();
            String name = info.getName();
            item.setZipFilename(name.substring(0, name.length() - INFO_SUFFIX.length()));
            item.setDeviceSN(json.optString("deviceSN"));
            item.setVehicleType(json.optString("vehicleType"));
            item.setCreateDate(json.optLong("createDate"));
            item.setModel(json.optString("model"));
            item.setYear(json.optString("year"));
            item.setVin(json.optString("vin"));
            item.setRemark(json.optString("remark"));
            item.setLogType(json.optString("logType"));
            item.setLang(json.optString("lang"));
            item.setSubLogType(json.optString("subLogType"));
            item.setDiagnoseLogFullFilePath(json.optString("diagnoseLogFullFilePath"));
            return item;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
