/*
 * Writes debug, info and error lines to the Android log, under the shared tag or one the caller
 * gives; every method passes its message through String.valueOf first.
 */
package com.hw.common.utils.log;

import android.util.Log;

/**
 * Log lines under the app's tag, or under a tag of their own.
 */
public class LogUtils {
    private static final String TAG = "golocar";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so a null still gets logged.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
