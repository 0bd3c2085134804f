/*
 * Carries one screen that shows two high-speed buses. It holds a title, help text, a title and
 * colour for each line, the ECUs on each line, the ECUs the lines share, and the buttons. Every
 * field is a plain reference that is set and read through accessors with no checks or copies. All
 * fields start null.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A topology of two high-speed buses with the ECUs on each line and the ECUs they share.
 */
public class BasicDualHighSpeedLayoutBean extends BasicBean {
    private String title;
    private String help;
    /**
     * Line titles, line colours and per-line ECU lists are three separate lists. Nothing here
     * keeps their lengths equal, so code that reads them by one line index must check each size.
     */
    private ArrayList<String> arLayoutLineTitle;
    private ArrayList<Integer> arLayoutLineColor;
    /**
     * Each inner list holds the ECUs of one line, matching by position the title and colour at the
     * same index.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs;
    /**
     * ECUs common to both lines are kept once here, apart from the per-line lists in
     * arLayoutLineECUs.
     */
    private ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs;
    private ArrayList<BasicButtonBean> arBtn;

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

    public ArrayList<String> getArLayoutLineTitle() {
        return arLayoutLineTitle;
    }

    public void setArLayoutLineTitle(ArrayList<String> arLayoutLineTitle) {
        this.arLayoutLineTitle = arLayoutLineTitle;
    }

    public ArrayList<Integer> getArLayoutLineColor() {
        return arLayoutLineColor;
    }

    public void setArLayoutLineColor(ArrayList<Integer> arLayoutLineColor) {
        this.arLayoutLineColor = arLayoutLineColor;
    }

    public ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> getArLayoutLineECUs() {
        return arLayoutLineECUs;
    }

    public void setArLayoutLineECUs(ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs) {
        this.arLayoutLineECUs = arLayoutLineECUs;
    }

    public ArrayList<BasicEcuNetWorkLayoutBean> getArPublicECUs() {
        return arPublicECUs;
    }

    public void setArPublicECUs(ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs) {
        this.arPublicECUs = arPublicECUs;
    }

    public ArrayList<BasicButtonBean> getArBtn() {
        return arBtn;
    }

    public void setArBtn(ArrayList<BasicButtonBean> arBtn) {
        this.arBtn = arBtn;
    }
}
