/*
 * Holds one menu item: an id and a title, two yes/no flags kept as strings, and two ints. Fields
 * are stored as given, with no checks.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * One item of a diagnosis menu: id, title, whether it has help and whether it was chosen before ("1").
 */
public class BasicMenuBean extends BasicBean {
    private String id;
    private String title;
    /**
     * Both flags are strings that start as "0" rather than booleans. A caller testing them must
     * compare text, so "1" means set.
     */
    private String hasHelp = "0";
    private String hadChoiced = "0";
    /**
     * realPosition and drawable are ints that default to 0. Nothing here derives them from id or
     * title, so they mean only what the caller sets.
     */
    private int realPosition;
    private int drawable;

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

    public String getHasHelp() {
        return hasHelp;
    }

    public void setHasHelp(String hasHelp) {
        this.hasHelp = hasHelp;
    }

    public String getHadChoiced() {
        return hadChoiced;
    }

    public void setHadChoiced(String hadChoiced) {
        this.hadChoiced = hadChoiced;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
