/*
 * Describes one field of an input dialog. Its title and optional prefix are set by the caller. The
 * input type is a string where "0" means free text. The field can be editable or not, and a choice
 * field offers a list of options. Defaults make an unset field editable free text.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One field of an input dialog: type "0" is free text, otherwise a choice from choiceData.
 */
public class BasicInputBean extends BasicBean {
    private String title;
    /**
     * Kept as a String, not an int, and starts as "0", so a field with no type set is free text.
     */
    private String inputType = "0";
    private String prefix;
    /**
     * Starts true and is read through getCanEdit(), not an is-prefixed accessor.
     */
    private boolean canEdit = true;
    /**
     * Stays null until set, which is the normal state for a free-text field.
     */
    private ArrayList<String> choiceData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public ArrayList<String> getChoiceData() {
        return choiceData;
    }

    public void setChoiceData(ArrayList<String> choiceData) {
        this.choiceData = choiceData;
    }
}
