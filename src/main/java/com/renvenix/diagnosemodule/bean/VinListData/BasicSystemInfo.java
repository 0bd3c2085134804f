/*
 * Holds one vehicle system's description as plain values: identity and type strings, four int type
 * codes, an algorithm id and seven lists of entries. The class has no constructor, setters or
 * logic. Each field therefore keeps its Java default (null, or 0 for the ints) unless something
 * outside the class assigns it, and the getters only hand the values back.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A vehicle system the engine entered, with the commands it used (VIN list upload).
 */
public class BasicSystemInfo extends BasicBean {
    private String systemID;
    private String systemName;
    private String systemUUID;
    private String sysType;
    private String protocolType;
    private String connecterType;
    private String communicatePin;
    private String biteType;
    /**
     * The four int codes default to 0, so a 0 read back cannot be told apart from a value that was
     * never set.
     */
    private int GGPType;
    private int readDSGGPType;
    private int readDTCGGPType;
    private int verInfoGGPType;
    private String clearDTCArithID;
    /**
     * The lists are typed Object, so a reader must check or cast each element; nothing here fixes
     * what they contain.
     */
    private ArrayList<Object> arCMDEnterSys;
    private ArrayList<Object> arCMDExitSys;
    private ArrayList<Object> arIniVerInfo;
    private ArrayList<Object> arCMDClearDTC;
    private ArrayList<Object> arrVersonInfo;
    private ArrayList<Object> arrReadDTCInfo;
    private ArrayList<Object> arrReadDSInfo;

    public String getSystemID() {
        return systemID;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemUUID() {
        return systemUUID;
    }

    public String getSysType() {
        return sysType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getConnecterType() {
        return connecterType;
    }

    public String getCommunicatePin() {
        return communicatePin;
    }

    public String getBiteType() {
        return biteType;
    }

    public int getGGPType() {
        return GGPType;
    }

    public int getReadDSGGPType() {
        return readDSGGPType;
    }

    public int getReadDTCGGPType() {
        return readDTCGGPType;
    }

    public int getVerInfoGGPType() {
        return verInfoGGPType;
    }

    public String getClearDTCArithID() {
        return clearDTCArithID;
    }

    /**
     * Returns the field's own list, not a copy, so adding to or clearing the returned list changes
     * this object.
     */
    public ArrayList<Object> getArCMDEnterSys() {
        return arCMDEnterSys;
    }

    public ArrayList<Object> getArCMDExitSys() {
        return arCMDExitSys;
    }

    public ArrayList<Object> getArIniVerInfo() {
        return arIniVerInfo;
    }

    public ArrayList<Object> getArCMDClearDTC() {
        return arCMDClearDTC;
    }

    public ArrayList<Object> getArrVersonInfo() {
        return arrVersonInfo;
    }

    public ArrayList<Object> getArrReadDTCInfo() {
        return arrReadDTCInfo;
    }

    public ArrayList<Object> getArrReadDSInfo() {
        return arrReadDSInfo;
    }
}
