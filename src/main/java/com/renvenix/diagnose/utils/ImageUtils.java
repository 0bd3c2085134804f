/*
 * Returns a copy of a bitmap with a top band removed, sized from the activity's status bar height
 * and the height_base dimension.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.renvenix.x431.diag.R;

public class ImageUtils {

    public static Bitmap zoomBitmap(Bitmap source, Activity mActivity) {
        int bmWidth = source.getWidth();
        int bmHeight = source.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = ((float) bmWidth) / bmWidth;
        float scaleHeight = ((float) bmHeight) / bmHeight;
        matrix.postScale(scaleWidth, scaleHeight); // scale bitmap
        int height_base = (int) mActivity.getResources().getDimension(R.dimen.height_base);
        Rect frame = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        // The band is height_base + statusBarHeight - 10 pixels, so with 100 and 24 it drops the
        // top 114 rows. Bitmap.createBitmap throws IllegalArgumentException if the source is not
        // taller than that band.
        return Bitmap.createBitmap(source, 0, height_base + statusBarHeight - 10, bmWidth, bmHeight
                - (height_base + statusBarHeight - 10), matrix, true);
    }
}
