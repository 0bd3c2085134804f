/*
 * Pairs a button title with an enabled flag. The flag starts true, so a button is enabled unless
 * setEnable(false) is called, and title stays null until set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * A button the engine puts under its screen.
 */
public class BasicButtonBean extends BasicBean {
    private String title;
    private boolean enable = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
