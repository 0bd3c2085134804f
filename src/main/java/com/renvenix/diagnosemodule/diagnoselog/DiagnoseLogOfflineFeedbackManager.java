/*
 * Keeps diagnostic-log feedback on the device for later sending. A save copies the log's zip into
 * the OfflineFeedback folder and appends its details to a JSON array in offline_feedback.json.
 * Listing reads that array back as OfflineFeedbackItem objects for one device serial, and deleting
 * removes the entry and the zip. Each public method except the path lookup re-reads the whole
 * index, and save and delete rewrite it whole. Synchronization keeps those steps from interleaving
 * on one instance, and failures are logged, not thrown.
 */
package com.renvenix.diagnosemodule.diagnoselog;

import android.content.Context;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.framework.utils.NLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback kept on the device until it can be sent: each zipped diagnostic log is copied to
 * OfflineFeedback/ under the package path, and OfflineFeedback/offline_feedback.json lists them
 * with what they are to be sent with.
 */
public class DiagnoseLogOfflineFeedbackManager {
    /**
     * Log tag for every failure this class reports.
     */
    private static final String TAG = "OfflineFeedback";
    private final File dir;
    private final File index;

    /**
     * Only packagePath sets the two locations; nothing is created on disk until a save or write.
     */
    public DiagnoseLogOfflineFeedbackManager(Context context, String packagePath) {
        dir = new File(packagePath, "OfflineFeedback");
        index = new File(dir, "offline_feedback.json");
    }

    /** Keeps the log's zip and what it was to be sent with; a log kept already stays once. */
    public synchronized void saveOfflineFeedbackItem(DiagnoseLogFileInfo info, String remark, String logType,
                                                     String lang, String subLogType) {
        // Example: a zip at /logs/a.zip is kept as OfflineFeedback/a.zip, and "a.zip" becomes the
        // entry's key.
        File zip = new File(info.getZipFilePath());
        File kept = new File(dir, zip.getName());
        // The index is read before copying; if it is unreadable, read returns an empty array and
        // the write below replaces the old file with just this entry.
        JSONArray items = read();
        try {
            // Canonical paths are compared so a zip already inside the folder is not copied onto
            // itself, which would truncate it before it is read.
            if (!zip.getCanonicalPath().equals(kept.getCanonicalPath())) {
                dir.mkdirs();
                copy(zip, kept);
            }
            // Entries match by file name only. By now the copy has already overwritten any kept
            // zip of that name, and a match returns without touching the index.
            for (int i = 0; i < items.length(); i++) {
                if (kept.getName().equals(items.getJSONObject(i).optString("zipFilename"))) {
                    return;
                }
            }
            // JSONObject.put drops a key whose value is null, so a missing field later reads back
            // as empty text through optString.
            items.put(new JSONObject().put("deviceSN", info.getDeviceSN()).put("zipFilename", kept.getName())
                    .put("vehicleType", info.getVehicleSoftname()).put("createDate", info.getCreateDate())
                    .put("model", info.getModel()).put("year", info.getYear()).put("vin", info.getVIN())
                    .put("remark", remark).put("logType", logType).put("lang", lang).put("subLogType", subLogType)
                    .put("diagnoseLogFullFilePath", info.getFullFilePath()));
            // The whole array is rewritten; write logs its own failure, so the entry can be lost
            // while the zip stays copied.
            write(items);
        } catch (IOException | JSONException e) {
            // Copy or JSON errors end the save with only a log line; the caller is not told.
            NLog.e(TAG, "not kept offline: " + e);
        }
    }

    /** The feedback kept for this device, oldest first. */
    public synchronized List<OfflineFeedbackItem> buildOfflineFeedbackItems(String serialNo) {
        List<OfflineFeedbackItem> list = new ArrayList<OfflineFeedbackItem>();
        JSONArray items = read();
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);
            // Entries of other serials and non-object elements are skipped, and a null serialNo
            // matches none; the result follows index order, which is save order.
            if (o == null || !o.optString("deviceSN").equals(serialNo)) {
                continue;
            }
            OfflineFeedbackItem item = new OfflineFeedbackItem();
            item.setDeviceSN(o.optString("deviceSN"));
            item.setZipFilename(o.optString("zipFilename"));
            item.setVehicleType(o.optString("vehicleType"));
            // optLong gives 0 when createDate is missing or not numeric.
            item.setCreateDate(o.optLong("createDate"));
            item.setModel(o.optString("model"));
            item.setYear(o.optString("year"));
            item.setVin(o.optString("vin"));
            item.setRemark(o.optString("remark"));
            item.setLogType(o.optString("logType"));
            item.setLang(o.optString("lang"));
            item.setSubLogType(o.optString("subLogType"));
            item.setDiagnoseLogFullFilePath(o.optString("diagnoseLogFullFilePath"));
            list.add(item);
        }
        return list;
    }

    /**
     * Only builds the path; the file may not exist.
     */
    public String getOfflineFeedbackZipFullFilename(String zipFilename) {
        return new File(dir, zipFilename).getPath();
    }

    /** Forgets the kept feedback and deletes its zip. */
    public synchronized void deleteOfflineFeedbackItem(String zipFilename) {
        JSONArray items = read();
        JSONArray left = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);
            // Keeps every other entry; non-object elements are dropped too, and all entries with
            // this name go at once.
            if (o != null && !o.optString("zipFilename").equals(zipFilename)) {
                left.put(o);
            }
        }
        // The zip is deleted even if no entry named it, and before the index is rewritten; the
        // delete result is ignored.
        new File(dir, zipFilename).delete();
        write(left);
    }

    public synchronized boolean hasOfflineFeedbackItems() {
        // Counts entries of every device, so it can be true while buildOfflineFeedbackItems
        // returns an empty list for the current serial.
        return read().length() > 0;
    }

    private JSONArray read() {
        if (!index.exists()) {
            return new JSONArray();
        }
        try (InputStream in = new FileInputStream(index)) {
            // The buffer is sized from the file length and filled in a loop because read may
            // return fewer bytes; a negative read means the file ended early and only n bytes are
            // parsed.
            byte[] data = new byte[(int) index.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new JSONArray(new String(data, 0, n, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            NLog.e(TAG, "bad offline list: " + e);
            return new JSONArray();
        }
    }

    private void write(JSONArray items) {
        dir.mkdirs();
        // FileOutputStream truncates first, so the file ends up holding exactly the new array.
        try (OutputStream out = new FileOutputStream(index)) {
            out.write(items.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            NLog.e(TAG, "offline list not written: " + e);
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream; an existing target is
            // overwritten.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
