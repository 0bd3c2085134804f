/*
 * Loads the connector's product.properties once in the constructor, lets callers change two keys
 * in memory, and writes every loaded and changed key back when save is called. If the file is
 * missing or can't be read, the values start empty, so save then writes only the keys set since
 * construction.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Common.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * What is recorded about a connector's use (the total diagnosis time and when it was last
 * counted), in "product.properties" in the connector's folder.
 */
public class ProductInformation {
    private final Properties values = new Properties();

    public ProductInformation(Context context, String serialNo) {
        File file = file(serialNo);
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // A read failure is silently ignored, and the object stays usable.
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    private static File file(String serialNo) {
        return new File(PathUtils.getSerialNoPath(null, serialNo), "product.properties");
    }

    public void setTotalDiagTime(long millis) {
        // Stored as the decimal text of the milliseconds; for example, 90000 is stored as "90000".
        values.setProperty("total_diag_time", String.valueOf(millis));
    }

    public void setDiagTimeDate(String date) {
        values.setProperty("diag_time_date", date);
    }

    /**
     * The file path is rebuilt from this serialNo, so pass the same one given to the constructor
     * to write back to the file that was read. Returns false when opening or writing the file
     * fails.
     */
    public boolean save(String serialNo) {
        try (FileOutputStream out = new FileOutputStream(file(serialNo))) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
