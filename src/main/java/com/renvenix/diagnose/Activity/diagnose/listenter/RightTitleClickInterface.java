package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.view.View;

/**
 * Click on a button of the title bar.
 */
public interface RightTitleClickInterface {
    void rightTitleClick(int tag, View view);
}
