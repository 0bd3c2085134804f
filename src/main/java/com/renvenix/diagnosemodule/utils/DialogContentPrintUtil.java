package com.renvenix.diagnosemodule.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Printing of what a diagnosis dialog says: where the device can print, the host registers the
 * listener that prints a dialog's content.
 */
public class DialogContentPrintUtil {
    private static OnClickPrintListener listener;

    public interface OnClickPrintListener {
        void onClick(String content);
    }

    /** whether the device can print (it has the printing feature) */
    public static boolean enable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PRINTING);
    }

    public static void setOnClickPrintListener(OnClickPrintListener printListener) {
        listener = printListener;
    }

    public static void removeOnClickPrintListener() {
        listener = null;
    }
}
