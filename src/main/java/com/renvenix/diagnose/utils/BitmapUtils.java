package com.renvenix.diagnose.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Reading and scaling pictures. */
public class BitmapUtils {
    /** The picture in the file, scaled down (by powers of two) to fit width x height. */
    public static Bitmap decodeBitmapPath(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapByFilePath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The picture scaled to the width, keeping its proportions. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
