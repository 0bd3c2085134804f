/*
 * Holds one system's scan state: its id, name and type as strings, its fault codes, and a second
 * list of codes to look up online with a flag for that. It also holds two progress counters and an
 * int isNew marker. The two lists start empty, so a fresh bean can be iterated at once. The
 * setters, however, store whatever list they are given, including null. The string fields stay
 * null until set.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * The state of one vehicle system in a scan: its name, its fault codes and, while scanning, which system of how many is read.
 */
public class BasicSystemStatusBean extends BasicBean {
    private String systemID;
    private String systemName;
    private String systemType;
    /**
     * Starts as an empty list rather than null, but setSystemFaultCodeBean can replace it with any
     * list, including null.
     */
    private ArrayList<BasicFaultCodeBean> systemFaultCodeBean = new ArrayList<BasicFaultCodeBean>();
    /**
     * Same rule as systemFaultCodeBean: empty at first, but replaceable with any list through the
     * setter.
     */
    private ArrayList<BasicOnlineCodeLib> onlineFaultCodeList = new ArrayList<BasicOnlineCodeLib>();
    /**
     * Starts false and is read through isFaultCodeOnline(). Nothing here sets it from the contents
     * of onlineFaultCodeList.
     */
    private boolean faultCodeOnline = false;
    /**
     * currentNum and totleCount both default to 0. Nothing here keeps currentNum within
     * totleCount, so a progress display must guard against a zero total.
     */
    private int currentNum;
    private int totleCount;
    /**
     * An int despite its name, 0 until set.
     */
    private int isNew;

    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public ArrayList<BasicFaultCodeBean> getSystemFaultCodeBean() {
        return systemFaultCodeBean;
    }

    public void setSystemFaultCodeBean(ArrayList<BasicFaultCodeBean> systemFaultCodeBean) {
        this.systemFaultCodeBean = systemFaultCodeBean;
    }

    public ArrayList<BasicOnlineCodeLib> getOnlineFaultCodeList() {
        return onlineFaultCodeList;
    }

    public void setOnlineFaultCodeList(ArrayList<BasicOnlineCodeLib> onlineFaultCodeList) {
        this.onlineFaultCodeList = onlineFaultCodeList;
    }

    public void setFaultCodeOnline(boolean faultCodeOnline) {
        this.faultCodeOnline = faultCodeOnline;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getTotleCount() {
        return totleCount;
    }

    public void setTotleCount(int totleCount) {
        this.totleCount = totleCount;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public boolean isFaultCodeOnline() {
        return faultCodeOnline;
    }
}
