package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * A host that hands activity results to its fragments.
 */
public interface InfaceFragmentParent {
    void setOnFragmentResultListenter(OnActivityResultListenter listenter);
    void removeListener(long uniqueKeyCode);
}
