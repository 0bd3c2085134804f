/*
 * Holds one selectable entry with an id, a title, an int order number and a check flag. The flag
 * starts false, and the string fields stay null until set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One data stream offered for selection, with its order number.
 */
public class BasicSelectMenuBean extends BasicBean {
    private String id;
    private String title;
    /**
     * Defaults to 0, and nothing here keeps numbers unique or ordered across entries.
     */
    private int num;
    private boolean check = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
