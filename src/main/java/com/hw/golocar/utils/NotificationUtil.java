/*
 * Removes every notification this app has shown, and does nothing when the notification service is
 * unavailable.
 */
package com.hw.golocar.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notifications in the status bar.
 */
public class NotificationUtil {
    public static void cancelAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, hence the check.
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
