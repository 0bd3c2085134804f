/*
 * Appends each debug mark, prefixed with a local timestamp, to files/logs/debug.log under the
 * app's files directory, and also writes it to logcat. The method is synchronized so concurrent
 * marks do not interleave in the file.
 */
package com.hw.baseproject.utils;

import android.util.Log;

import com.hw.baseproject.base.TSApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps debug marks in a file the feedback can send: files/logs/debug.log, one dated line each.
 */
public class LogcatHelper {
    private static final String TAG = "LogcatHelper";

    public static synchronized void saveDebug(String mark) {
        Log.d(TAG, mark);
        // Before the application context exists, the mark reaches only logcat.
        if (TSApplication.getContext() == null) {
            return;
        }
        File dir = new File(TSApplication.getContext().getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // FileWriter opened with append true adds to the file instead of replacing it. A write
        // error is logged and the mark is dropped.
        try (FileWriter out = new FileWriter(new File(dir, "debug.log"), true)) {
            out.write(time + " " + mark + "\n");
        } catch (IOException e) {
            Log.e(TAG, "saveDebug", e);
        }
    }
}
