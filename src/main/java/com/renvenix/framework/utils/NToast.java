package com.renvenix.framework.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short and long toasts, optionally placed by gravity, and an error message in a snack bar.
 */
public class NToast {
    public static void shortToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, 0);
    }

    public static void shortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, 0);
    }

    public static void shortToast(Context context, int resId, int gravity) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, gravity);
    }

    public static void shortToast(Context context, String text, int gravity) {
        show(context, text, Toast.LENGTH_SHORT, gravity);
    }

    public static void longToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG, 0);
    }

    public static void longToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, 0);
    }

    public static void longToast(Context context, int resId, int gravity) {
        show(context, context.getString(resId), Toast.LENGTH_LONG, gravity);
    }

    public static void longToast(Context context, String text, int gravity) {
        show(context, text, Toast.LENGTH_LONG, gravity);
    }

    private static void show(Context context, String text, int duration, int gravity) {
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    /** The message in a snack bar under the view, or a toast when there is no view. */
    public static void showSnackErrorMessage(View view, Context context, String text) {
        if (view == null) {
            shortToast(context, text);
            return;
        }
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
