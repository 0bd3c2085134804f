/*
 * Holds one data stream's id, name, unit, value and algorithm id as strings with its command list,
 * read back only through getters.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * One data stream of a system and its read commands (VIN list upload).
 */
public class BasicVinListDSBean extends BasicBean {
    private String dsID;
    private String dsName;
    private String dsUnit;
    private String dsValue;
    private String arithID;
    private ArrayList<Object> arrCMD;

    public String getDsID() {
        return dsID;
    }

    public String getDsName() {
        return dsName;
    }

    public String getDsUnit() {
        return dsUnit;
    }

    public String getDsValue() {
        return dsValue;
    }

    public String getArithID() {
        return arithID;
    }

    /**
     * Hands out the stored Object list itself, not a copy; it is null while unassigned.
     */
    public ArrayList<Object> getArrCMD() {
        return arrCMD;
    }
}
