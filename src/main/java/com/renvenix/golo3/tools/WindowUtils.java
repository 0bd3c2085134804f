package com.renvenix.golo3.tools;

import android.util.DisplayMetrics;

import com.renvenix.golo3.six.config.ApplicationConfig;

/**
 * Screen measures of the app's display.
 */
public class WindowUtils {
    private WindowUtils() {
    }

    /**
     * @return {width, height} of the screen in pixels
     */
    public static int[] getScreenWidthAndHeight() {
        DisplayMetrics metrics = ApplicationConfig.context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
