package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.view.KeyEvent;

/**
 * Key presses and the print state handed from the host activity to a fragment.
 */
public interface OnKeyDownListenter {
    boolean onKeyDown(int keyCode, KeyEvent event);
    void onPrintStateListenter();
}
