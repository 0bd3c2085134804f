/*
 * Converts between dp and pixels using the system display density, rounding to the nearest int,
 * and reads an activity's display size in pixels.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and dp / px conversions. */
public class WindowUtils {
    public static int dip2px(int dp) {
        // For example, 10 dp at density 2.75 gives 27.5, which rounds to 28 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dip(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Delegates to the float version so both overloads round the same way.
     */
    public static int px2dip(int px) {
        return px2dip((float) px);
    }

    /** The window's width and height in pixels. */
    public static int[] getDisplayScreenWidthAndHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
