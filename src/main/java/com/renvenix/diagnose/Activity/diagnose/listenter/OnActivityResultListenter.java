package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * A fragment that takes the activity results and key events of its host.
 */
public interface OnActivityResultListenter {
    void onFragmentResult(int requestCode, int resultCode, Intent data);
    long getKeyCode();
    boolean dispatchFragmentKeyEvent(KeyEvent event);
}
