package com.renvenix.diagnose.Common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.DeviceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The app's properties config (assets/config.properties) and small device helpers. */
public class CommonUtils {
    private static final String CONFIG_FILE = "config.properties";
    private static long lastClickTime;
    private static long lastCmdTime;

    /** The config read from the app's assets; empty when it cannot be read. */
    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /** The trimmed value of key, or null when it is not set. */
    public static String getPropertySample(Properties properties, String key) {
        String value = properties == null ? null : properties.getProperty(key);
        return value == null ? null : value.trim();
    }

    public static String getProperty(Context context, String key) {
        return getPropertySample(getProperties(context), key);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static float dpToPixel(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A dimension resource in scaled pixels, as text sizes are set. */
    public static int getXmlDef(Context context, int dimenId) {
        return Math.round(context.getResources().getDimension(dimenId) / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** True for a second tap within a second of the last. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    /** True for a second command within millis of the last. */
    public static synchronized boolean isFastCMD(int millis) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastCmdTime < millis;
        lastCmdTime = now;
        return fast;
    }

    /** Reads what the connected connector says about itself and keeps it; true when it answered. */
    public static boolean readDPUHardwareInfo(IPhysics device, String serialNo, String packagePath) {
        return device != null && DeviceUtils.getInstance().readDPUHardwareInfo(device, serialNo, packagePath);
    }
}
