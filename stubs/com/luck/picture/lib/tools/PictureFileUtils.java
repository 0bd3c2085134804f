// Stand-in for PictureSelector 2.x's tools.PictureFileUtils (the served v3 has no such class):
// makes the file a camera photo is written to.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureFileUtils {
    private PictureFileUtils() {
    }

    /**
     * A new file in the app's camera folder: type 1 is a picture (Pictures), any other a video
     * (Movies); an empty name becomes a time stamp; suffix is the extension, dot included.
     */
    public static File createCameraFile(Context context, int type, String name, String suffix) {
        File dir = context.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == 1 ? "Pictures" : "Movies");
        }
        File camera = new File(dir, "Camera");
        camera.mkdirs();
        String base = name == null || name.isEmpty()
                ? new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) : name;
        return new File(camera, base + suffix);
    }
}
