package com.hw.baseproject.utils;

import android.widget.PopupWindow;

/**
 * The popup the app floats over its screens.
 */
public class WindowUtils {
    private static PopupWindow sPopupWindow;

    /** Closes the floating popup, if one is showing. */
    public static synchronized void hidePopupWindow() {
        if (sPopupWindow != null && sPopupWindow.isShowing()) {
            sPopupWindow.dismiss();
        }
        sPopupWindow = null;
    }
}
