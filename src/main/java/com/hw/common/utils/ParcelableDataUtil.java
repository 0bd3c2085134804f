package com.hw.common.utils;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Data handed between screens in memory; cleared when the app's screens stop.
 */
public class ParcelableDataUtil {
    private static final ParcelableDataUtil instance = new ParcelableDataUtil();
    private final Map<String, Parcelable> data = new HashMap<>();

    public static ParcelableDataUtil getSingleInstance() {
        return instance;
    }

    public synchronized void clear() {
        data.clear();
    }
}
