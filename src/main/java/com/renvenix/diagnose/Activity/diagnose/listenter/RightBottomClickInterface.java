package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.view.View;

/**
 * Click on a button of the bottom bar.
 */
public interface RightBottomClickInterface {
    void rightBottomClick(int tag, View view);
}
