/*
 * Pairs a menu item title with a check flag. The flag starts false, so an item is unchecked until
 * setCheck(true) is called, and title stays null until set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One item of a combined (multi-choice) menu.
 */
public class BasicCombineMenuBean extends BasicBean {
    private String title;
    private boolean check = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
