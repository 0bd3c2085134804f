/*
 * Carries one gateway topology screen: its title and help text, a colour per line, the ECUs
 * grouped per line, its buttons and the gateway ECU. All of these are plain fields read and
 * written through accessors with no validation. Each setter keeps the reference it is given, so
 * later changes to a passed list show through this bean. Every field is null until set, so readers
 * must check for null.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A topology with a central gateway and the ECUs on each of its lines.
 */
public class BasicCentralGateWayNetWorkLayoutBean extends BasicBean {
    private String title;
    private String help;
    private ArrayList<Integer> arLayoutLineColor;
    /**
     * Each inner list holds one line's ECUs. Nothing here ties the number of inner lists to the
     * size of arLayoutLineColor, so code that reads both by the same line index must check each
     * size.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData;
    private ArrayList<BasicButtonBean> arBtn;
    /**
     * The gateway ECU is held in its own field, not as an entry of arrEcuData.
     */
    private BasicEcuNetWorkLayoutBean centralGateWayeEcu;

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

    public ArrayList<Integer> getArLayoutLineColor() {
        return arLayoutLineColor;
    }

    public void setArLayoutLineColor(ArrayList<Integer> arLayoutLineColor) {
        this.arLayoutLineColor = arLayoutLineColor;
    }

    public ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> getArrEcuData() {
        return arrEcuData;
    }

    public void setArrEcuData(ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData) {
        this.arrEcuData = arrEcuData;
    }

    public ArrayList<BasicButtonBean> getArBtn() {
        return arBtn;
    }

    public void setArBtn(ArrayList<BasicButtonBean> arBtn) {
        this.arBtn = arBtn;
    }

    public BasicEcuNetWorkLayoutBean getCentralGateWayeEcu() {
        return centralGateWayeEcu;
    }

    public void setCentralGateWayeEcu(BasicEcuNetWorkLayoutBean centralGateWayeEcu) {
        this.centralGateWayeEcu = centralGateWayeEcu;
    }
}
