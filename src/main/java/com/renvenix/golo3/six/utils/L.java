/*
 * Writes debug-only log lines through android.util.Log, turning the message object into text
 * first. Every public method checks isDebug, which reads ApplicationConfig.appInfo.debug and stays
 * silent while appInfo is null. The three-argument forms wrap the text as method()[text].
 */
package com.renvenix.golo3.six.utils;

import android.util.Log;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.util.Arrays;
import java.util.Collection;

public final class L {

    private static boolean isDebug() {
        if (ApplicationConfig.appInfo == null) {
            return false;
        }
        return ApplicationConfig.appInfo.debug;
    }

    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String tag, String method, Object msg) {
        if (isDebug()) {
            // For method load and message 5, the logged line is load()[5].
            Log.i(tag, method + "()" + "[" + toString(msg) + "]");
        }
    }

    public static void d(String tag, String method, Object msg) {
        if (isDebug()) {
            Log.d(tag, method + "()" + "[" + toString(msg) + "]");
        }
    }

    public static void e(String tag, String method, Object msg) {
        if (isDebug()) {
            Log.e(tag, method + "()" + "[" + toString(msg) + "]");
        }
    }

    public static void v(String tag, String method, Object msg) {
        if (isDebug()) {
            Log.v(tag, method + "()" + "[" + toString(msg) + "]");
        }
    }

    public static void i(String tag, Object msg) {
        if (isDebug()) {
            Log.i(tag, toString(msg));
        }
    }

    public static void d(String tag, Object msg) {
        if (isDebug()) {
            Log.d(tag, toString(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (isDebug()) {
            Log.e(tag, toString(msg));
        }
    }

    public static void v(String tag, Object msg) {
        if (isDebug()) {
            Log.v(tag, toString(msg));
        }
    }

    /**
     * Strings and other plain objects use toString. Arrays of byte, int or char, and object
     * arrays, use Arrays.toString. Collections append each element followed by a full-width comma,
     * so a list of a and b gives a，b，. Any exception prints its stack trace and yields an empty
     * string. This includes the NullPointerException from a null message and the
     * ClassCastException from another primitive array type such as long[].
     */
    private static String toString(Object object) {
        try {
            if (object instanceof String) {
                return object.toString();
            } else if (object.getClass().isArray()) {

                if (object instanceof byte[]) {
                    return Arrays.toString((byte[]) object);
                } else if (object instanceof int[]) {
                    return Arrays.toString((int[]) object);
                } else if (object instanceof char[]) {
                    return Arrays.toString((char[]) object);
                } else {
                    return Arrays.toString((Object[]) object);
                }

            } else if (object instanceof Collection) {
                StringBuffer sb = new StringBuffer();
                for (Object o : (Collection<?>) object) {
                    sb.append(o).append("，");
                }
                return sb.toString();
            } else {
                return object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
