/*
 * Holds one fault code as entered by its setters. Most fields are strings that stay null until
 * set. Two values sit beside the text status: a freeze-frame flag that starts false, and an int
 * status that starts at 0. Nothing in the class links the text status to the int status.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One fault code: id, code text (title), description (context), status, help and whether a freeze frame goes with it.
 */
public class BasicFaultCodeBean extends BasicBean {
    private String id;
    private String title;
    private String context;
    private String status;
    private String help;
    private String samllCode;
    /**
     * Read back through hasFreeze() rather than a get or is accessor.
     */
    private boolean hasFreeze = false;
    /**
     * Kept as an int beside the string status and read through getstaus_forCompare(). Nothing here
     * derives it from status, so a caller must set both.
     */
    private int staus_forCompare;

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setSamllCode(String samllCode) {
        this.samllCode = samllCode;
    }

    public void setHasFreeze(boolean hasFreeze) {
        this.hasFreeze = hasFreeze;
    }

    public void setStaus_forCompare(int staus_forCompare) {
        this.staus_forCompare = staus_forCompare;
    }

    public boolean hasFreeze() {
        return hasFreeze;
    }

    public int getstaus_forCompare() {
        return staus_forCompare;
    }
}
