/*
 * Describes one ECU drawn on a network topology: its text, which line it sits on, its position on
 * that line, and its colours. Values are stored exactly as given, with no range checks. The int
 * fields default to 0 and the reference fields to null until set.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One ECU of a network topology: title, help, its line (retOpType) and position on it, and its colours.
 */
public class BasicEcuNetWorkLayoutBean extends BasicBean {
    private String title;
    private String help;
    /**
     * Not checked against the length of any line list, so a reader indexing with it must bound it
     * itself.
     */
    private int pos;
    private int retOpType;
    /**
     * bgColor and textColor are plain ints, 0 until set; no conversion or validation happens here.
     */
    private int bgColor;
    private int textColor;
    /**
     * Unlike the int colour fields, this list is null until set.
     */
    private ArrayList<Integer> arSubColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getRetOpType() {
        return retOpType;
    }

    public void setRetOpType(int retOpType) {
        this.retOpType = retOpType;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ArrayList<Integer> getArSubColor() {
        return arSubColor;
    }

    public void setArSubColor(ArrayList<Integer> arSubColor) {
        this.arSubColor = arSubColor;
    }
}
