/*
 * Adjusts the status bar of an activity's window: lets layout content draw beneath it, makes it
 * transparent or colored, and measures its height for padding. setLayout2StatusView combines the
 * layout flags with setTransparentForWindow. setStatusBarPadding pushes a view down by
 * getStatusBarHeight so its content clears the bar.
 */
package com.renvenix.golo3.six.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import com.luck.picture.lib.immersive.LightStatusBarUtils;

/**
 * 状态栏工具
 */
public final class StatusUtils {

    /**
     * 让layout中的布局显示在状态栏
     */
    public static void setLayout2StatusView(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // 显示的内容显示在状态栏的下面。窗口，底部的内容仍然会显示在窗口的底部，不受导航栏的影响。
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(activity);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, boolean dark) {
        LightStatusBarUtils.setLightStatusBar(activity, dark);
    }

    /**
     * 设置状态栏透明
     */
    protected static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop the bar color can be set directly. Earlier versions only offer the
        // translucent-status flag, which dims the bar rather than clearing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the framework dimension's resource id through reflection, then resolves it to
            // pixels for the current resources. Any failure leaves the result at 0, so padding
            // based on it also becomes 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏的paddingTop
     */
    public static void setStatusBarPadding(Context context, View view) {
        view.setPadding(0, getStatusBarHeight(context), 0, 0);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // Does nothing below API 23, where the light-status-bar flag used below is not available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(statusColor);
            // A luminance of at least 0.5 counts as light. For example, white (1.0) gets dark
            // icons and black (0.0) gets the default light ones. setSystemUiVisibility replaces
            // all flags, so this also clears the layout flags set by setLayout2StatusView.
            boolean lightColor = isLightColor(statusColor);
            if (lightColor) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    private static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

}
