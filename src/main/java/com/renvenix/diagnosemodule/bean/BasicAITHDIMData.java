/*
 * Holds one readiness monitor entry as four strings, each read and written through its own getter
 * and setter with no check or conversion. Every field stays null until it is set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One IM readiness monitor: title, status value and the status code to show.
 */
public class BasicAITHDIMData extends BasicBean {
    private String title;
    private String value;
    /**
     * Kept apart from value, and nothing here derives one from the other, so a caller must set
     * both.
     */
    private String useValue;
    private String currNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUseValue() {
        return useValue;
    }

    public void setUseValue(String useValue) {
        this.useValue = useValue;
    }

    public String getCurrNo() {
        return currNo;
    }

    public void setCurrNo(String currNo) {
        this.currNo = currNo;
    }
}
