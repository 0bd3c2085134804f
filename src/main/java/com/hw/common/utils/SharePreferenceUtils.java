/*
 * Saves booleans to the default SharedPreferences. apply updates memory at once, writes to disk in
 * the background and reports no failure.
 */
package com.hw.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values in the app's default SharedPreferences.
 */
public class SharePreferenceUtils {
    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
