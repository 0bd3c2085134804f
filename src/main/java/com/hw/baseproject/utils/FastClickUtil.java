package com.hw.baseproject.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one.
 */
public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_MS = 800;
    private static long lastClickTime = -MIN_CLICK_DELAY_MS;

    /** True when the last tap was less than 0.8 s ago; otherwise records this one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
