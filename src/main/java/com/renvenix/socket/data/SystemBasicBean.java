/*
 * Holds one system's strings, the isNew int and four lists. The class has only getters and no
 * constructor with arguments, so each field starts as null, or 0 for isNew, until it is filled
 * from outside the class.
 */
package com.renvenix.socket.data;

import java.util.ArrayList;

/** A diagnosed system: its ids, ECU lines, fault codes and data streams, as sent to the report server. */
public class SystemBasicBean {
    private String systemName;
    private String systemId;
    private String systemUUID;
    private ArrayList<String> systemInfoList;
    private String displayNo;
    private int isNew;
    private ArrayList<ECUBean> ECUInfoList;
    private ArrayList<FaultCodeBean> faultCodesList;
    private ArrayList<DataStreamBean> dataStreamInfoList;

    public String getSystemName() {
        return systemName;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getSystemUUID() {
        return systemUUID;
    }

    public ArrayList<String> getSystemInfoList() {
        return systemInfoList;
    }

    public String getDisplayNo() {
        return displayNo;
    }

    public int getIsNew() {
        return isNew;
    }

    /**
     * Returns the list object itself, not a copy, so a caller that adds or removes entries changes
     * this bean's list. The same holds for the other three list getters.
     */
    public ArrayList<ECUBean> getECUInfoList() {
        return ECUInfoList;
    }

    public ArrayList<FaultCodeBean> getFaultCodesList() {
        return faultCodesList;
    }

    public ArrayList<DataStreamBean> getDataStreamInfoList() {
        return dataStreamInfoList;
    }
}
