/*
 * Static helper forwarding a menu-visibility flag to the given Fragment.
 */
package com.renvenix.feedback.adapter;

import androidx.fragment.app.Fragment;

public class FragmentCompatICS {
    public static void setMenuVisibility(Fragment f, boolean visible) {
        f.setMenuVisibility(visible);
    }
}
