/*
 * Shows toasts through one private show method. The public overloads only pick the text (a string,
 * or a resource id resolved through the context), the length, and a gravity, where 0 keeps the
 * default position.
 */
package com.renvenix.framework.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Short and long toasts, optionally placed by gravity, and error messages shown at the top.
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
        // A null context or text shows nothing and throws nothing. The resId overloads still need
        // a non-null context, since they look up the string before reaching this check.
        if (context == null || text == null) {
            return;
        }
        // Uses the application context when there is one, so the toast is not built on the passed
        // context itself.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    /** The error message at the top of the screen the view is on. */
    public static void showSnackErrorMessage(View view, Context context, String text) {
        // The view's context takes precedence over the passed one. Gravity.TOP is nonzero, so show
        // applies it.
        show(view != null ? view.getContext() : context, text, Toast.LENGTH_SHORT, Gravity.TOP);
    }
}
