/*
 * Walks a folder tree recursively, turning every regular file into a DiagnoseLogFileInfo whose
 * connector and software names come from the two parent folder names. The results are sorted by
 * last-modified time, newest first, and returned as a Vector. A chosen set of these entries can
 * then be sent on to the feedback activity as Intent extras. The only state is in the returned
 * info objects; the class keeps none of its own.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.feedback.SendDiagnosticLogActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Finds the diagnosis logs the vehicle software wrote (logs/serial number/software/file under the
 * package folder) and hands chosen ones to the feedback screen.
 */
public class DiagnoseLogInfoSearchUtil {
    /** One diagnosis log file. */
    public static class DiagnoseLogFileInfo implements Serializable {
        /**
         * Fixed, so that instances passed as Serializable extras can still be read back while the
         * field layout stays compatible.
         */
        private static final long serialVersionUID = 1L;
        private String filename;
        private String fullFilePath;
        private String deviceSN;
        private String vehicleSoftname;
        private long createDate;
        private String zipFilePath;
        /**
         * Not part of equals or hashCode, so toggling it never changes which entry an object
         * matches.
         */
        private boolean checked;
        private String model;
        private String year;
        private String VIN;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFullFilePath() {
            return fullFilePath;
        }

        public void setFullFilePath(String fullFilePath) {
            this.fullFilePath = fullFilePath;
        }

        public String getDeviceSN() {
            return deviceSN;
        }

        public void setDeviceSN(String deviceSN) {
            this.deviceSN = deviceSN;
        }

        public String getVehicleSoftname() {
            return vehicleSoftname;
        }

        public void setVehicleSoftname(String vehicleSoftname) {
            this.vehicleSoftname = vehicleSoftname;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getZipFilePath() {
            return zipFilePath;
        }

        public void setZipFilePath(String zipFilePath) {
            this.zipFilePath = zipFilePath;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        /** The same log file, as a new search of the logs finds it again. */
        @Override
        public boolean equals(Object o) {
            // Identity is the path alone: two infos with the same path are equal even when their
            // other fields differ, and two null paths are equal through Objects.equals.
            return o instanceof DiagnoseLogFileInfo && Objects.equals(fullFilePath, ((DiagnoseLogFileInfo) o).fullFilePath);
        }

        @Override
        public int hashCode() {
            // Hashes only the path, matching equals; a null path hashes to 0.
            return Objects.hashCode(fullFilePath);
        }
    }

    /** Every diagnosis log kept (type 0: all), newest first. */
    public static Vector<DiagnoseLogFileInfo> getDiagnoseLogFileList(int type) {
        // The search always starts at the logs root that PathUtils gives.
        return getDiagnoseLogFile(PathUtils.getLogsPath(), type);
    }

    /** The log files under path, newest first; their connector and software come from the folders they are in. */
    public static Vector<DiagnoseLogFileInfo> getDiagnoseLogFile(String path, int type) {
        List<DiagnoseLogFileInfo> found = new ArrayList<>();
        // A path that doesn't exist is neither a directory nor a file, so it yields an empty list
        // instead of an error.
        collect(new File(path), found);
        // Sorts descending by comparing b to a; for example, files modified at 100 and 200 come
        // out as 200 first, then 100.
        Collections.sort(found, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        return new Vector<>(found);
    }

    private static void collect(File file, List<DiagnoseLogFileInfo> found) {
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error or when access is denied, and that case is
            // skipped.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Any child named zip or specific is skipped at every depth, whether it is a
                    // file or a folder, together with everything below it.
                    if (!"zip".equals(child.getName()) && !"specific".equals(child.getName())) {
                        collect(child, found);
                    }
                }
            }
            return;
        }
        // Skips entries that are neither a directory nor a regular file.
        if (!file.isFile()) {
            return;
        }
        DiagnoseLogFileInfo info = new DiagnoseLogFileInfo();
        info.setFilename(file.getName());
        info.setFullFilePath(file.getPath());
        info.setCreateDate(file.lastModified());
        // The software name is the file's parent folder and the connector serial is the folder
        // above that. For example, logs/SN1/SOFT/a.txt gives software SOFT and serial SN1. A file
        // nearer the root takes whatever names its parents have.
        File soft = file.getParentFile();
        File serial = soft == null ? null : soft.getParentFile();
        info.setVehicleSoftname(soft == null ? "" : soft.getName());
        info.setDeviceSN(serial == null ? "" : serial.getName());
        found.add(info);
    }

    /** Opens the feedback screen with the logs (all kept ones when files is null). */
    public static void toSendDiagnosticLog(Context context, Vector<DiagnoseLogFileInfo> files, boolean isDiagnosing,
                                           String serialNo, String softPackageId) {
        Intent intent = new Intent(context, SendDiagnosticLogActivity.class);
        if (files != null) {
            // Copied into a new ArrayList and put as a single extra; when files is null, no
            // ListFile extra is added at all.
            intent.putExtra("ListFile", new ArrayList<>(files));
        }
        intent.putExtra("isDiagnosing", isDiagnosing);
        intent.putExtra("serialNo", serialNo);
        intent.putExtra("softPackageId", softPackageId);
        // A context that isn't an Activity, such as an Application, can't start an activity
        // without NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
