package com.renvenix.diagnosemodule.bean;

/**
 * One entry of the menu path history: the title and the title under it.
 */
public class BasicSpecMenuBean extends BasicBean {
    private String title;
    private String secondTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }
}
