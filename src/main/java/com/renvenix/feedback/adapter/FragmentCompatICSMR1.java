/*
 * Static helper forwarding the user-visible hint flag to the given Fragment.
 */
package com.renvenix.feedback.adapter;

import androidx.fragment.app.Fragment;

public class FragmentCompatICSMR1 {
    public static void setUserVisibleHint(Fragment f, boolean isVisibleToUser) {
        f.setUserVisibleHint(isVisibleToUser);
    }
}
