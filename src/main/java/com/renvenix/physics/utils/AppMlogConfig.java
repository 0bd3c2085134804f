package com.renvenix.physics.utils;

import android.os.Environment;

import java.io.File;

/**
 * The device log switch a technician can turn on without a new build: logging is on while the file
 * "mlog.debug" is in the external storage root.
 */
public class AppMlogConfig {
    private static final AppMlogConfig INSTANCE = new AppMlogConfig();

    public static AppMlogConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return new File(Environment.getExternalStorageDirectory(), "mlog.debug").exists();
    }
}
