package com.hw.common.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * The status bar.
 */
public class StatusBarUtils {
    /**
     * Turns the status bar's icons dark where the system allows it and says how: 1 when they are
     * dark, 0 when they cannot be (the screen should then colour the bar's place itself).
     */
    public static int intgetType(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 1;
    }
}
