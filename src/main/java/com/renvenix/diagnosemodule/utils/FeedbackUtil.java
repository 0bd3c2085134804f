package com.renvenix.diagnosemodule.utils;

/**
 * Feedback codes the app sends back to the engine for its screens.
 */
public class FeedbackUtil {
    /** a choice in a menu, answered by the menu's index (two hex digits) */
    public static final String MENU_SELECT = "78";

    public static String getMenuListType() {
        return MENU_SELECT;
    }
}
