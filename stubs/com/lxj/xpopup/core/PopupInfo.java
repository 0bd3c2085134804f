// Stand-in for XPopup (com.lxj:xpopup, not served): the settings a popup was built with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether a click on the confirm button also closes the popup. */
    public boolean autoDismiss = true;
}
