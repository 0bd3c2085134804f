package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.view.KeyEvent;

/**
 * Two data-stream fragments that pass keys and mode changes to each other.
 */
public interface ICallKeyDownFragment {
    void setFragment(ICallKeyDownFragment fragment);
    ICallKeyDownFragment getFragment();
    boolean onSetDataToFragment(int setDataType, KeyEvent keyEvent);
}
