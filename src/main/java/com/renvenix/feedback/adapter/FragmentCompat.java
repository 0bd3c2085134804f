package com.renvenix.feedback.adapter;

import androidx.fragment.app.Fragment;

/** Menu visibility and user-visible hint of a pager's fragments, through the ICS helpers. */
public class FragmentCompat {
    public static void setMenuVisibility(Fragment f, boolean visible) {
        FragmentCompatICS.setMenuVisibility(f, visible);
    }

    public static void setUserVisibleHint(Fragment f, boolean isVisibleToUser) {
        FragmentCompatICSMR1.setUserVisibleHint(f, isVisibleToUser);
    }
}
