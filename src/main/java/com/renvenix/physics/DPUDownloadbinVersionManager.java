/*
 * Keeps the firmware version string last recorded for each connector serial number in a properties
 * file inside the given package folder. Every read loads the file afresh, and every write loads
 * it, changes one key and stores the whole file again, so nothing is cached between calls.
 * getInstance hands out one shared instance and replaces it when asked for a different folder, and
 * the synchronized methods keep reads and writes in this process from overlapping.
 */
package com.renvenix.physics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The firmware (downloadbin) version each connector last reported, kept in the file
 * "downloadbin_version.properties" in the package folder.
 */
public class DPUDownloadbinVersionManager {
    private static DPUDownloadbinVersionManager mInstance;
    private final File file;

    private DPUDownloadbinVersionManager(String packagePath) {
        file = new File(packagePath, "downloadbin_version.properties");
    }

    public static synchronized DPUDownloadbinVersionManager getInstance(String packagePath) {
        // Compares the folder of the kept file with the requested path, so alternating between two
        // package paths builds a new instance each time.
        if (mInstance == null || !mInstance.file.getParentFile().equals(new File(packagePath))) {
            mInstance = new DPUDownloadbinVersionManager(packagePath);
        }
        return mInstance;
    }

    public synchronized String getDownloadbinVersion(String serialNo) {
        // A serial number with no entry, or an unreadable file, gives "", and a null serial number
        // is looked up under the key "null".
        return load().getProperty(String.valueOf(serialNo), "");
    }

    public synchronized void setDownloadbinVersion(String serialNo, String version) {
        Properties p = load();
        p.setProperty(String.valueOf(serialNo), version == null ? "" : version);
        // Creates the folder so that the first write can make the file, and a failed write is not
        // reported to the caller.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException ignored) {
        }
    }

    private Properties load() {
        Properties p = new Properties();
        // A missing file yields empty properties, so the first write starts a new file.
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException ignored) {
            }
        }
        return p;
    }
}
