package com.renvenix.diagnose.Activity.diagnose.listenter;

import com.renvenix.diagnose.Activity.diagnose.base.OnFragmentKeyDownListener;

/**
 * A host that hands key presses to a fragment.
 */
public interface FragmentKeyDownListener {
    void setOnFragmentKeyDownListener(OnFragmentKeyDownListener listener);
}
