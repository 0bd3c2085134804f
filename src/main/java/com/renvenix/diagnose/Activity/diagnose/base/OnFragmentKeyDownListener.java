package com.renvenix.diagnose.Activity.diagnose.base;

import android.view.KeyEvent;

/**
 * A fragment that handles the key presses of its host.
 */
public interface OnFragmentKeyDownListener {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
