package com.cnluanch.struct;

/**
 * One item of a menu of the new-frame engine.
 */
public class MenuItem {
    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
