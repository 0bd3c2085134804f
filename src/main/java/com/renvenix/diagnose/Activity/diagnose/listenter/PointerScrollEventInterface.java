package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Page scroll keys of the diagnosis pointer.
 */
public interface PointerScrollEventInterface {
    void pointerScrollDown();
    void pointerScrollUp();
}
