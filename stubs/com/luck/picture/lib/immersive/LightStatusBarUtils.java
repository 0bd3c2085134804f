// Stand-in for PictureSelector's immersive.LightStatusBarUtils (the served v3 aar would bring its
// whole resource set and ConstraintLayout 2 for this one call): dark status-bar icons on or off.
package com.luck.picture.lib.immersive;

import android.app.Activity;
import android.view.View;

public class LightStatusBarUtils {
    private LightStatusBarUtils() {
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
