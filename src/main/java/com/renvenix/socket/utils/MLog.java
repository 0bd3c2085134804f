/*
 * Wraps android.util.Log so that every level prints only while flag is true. openDebug sets both
 * flag and the public isDebug to the same value, and both start true.
 */
package com.renvenix.socket.utils;

import android.util.Log;

public class MLog {

    private static boolean flag = true;

    /**
     * This is public and mutable, and writing it directly does not change flag.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (flag) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (flag) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (flag) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (flag) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (flag) {
            Log.i(tag, msg);
        }
    }

    // 这个方法是由用户设置是否打印log
    public static void openDebug(boolean openDebug) {
        flag = openDebug;

        isDebug = openDebug;

    }
}
