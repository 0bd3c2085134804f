package com.hw.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hw.baseproject.base.TSApplication;

/**
 * Toasts over the application context; showToastThread may be called from any thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        showToast(TSApplication.getContext(), msg);
    }

    public static void showToast(int resId) {
        showToast(TSApplication.getContext().getString(resId));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(TSApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        showLongToast(TSApplication.getContext().getString(resId));
    }

    /** Shows the toast on the main thread, whichever thread calls. */
    public static void showToastThread(final String msg) {
        MAIN.post(() -> showToast(msg));
    }
}
