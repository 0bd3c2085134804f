/*
 * Pairs a table cell's title with a check flag. The flag starts false, so a cell is unchecked
 * until setCheck(true) is called, and title stays null until set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One cell of a special-function table.
 */
public class BasicSpeciaFunctionBean extends BasicBean {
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
