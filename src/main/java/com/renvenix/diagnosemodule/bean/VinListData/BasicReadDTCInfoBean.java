/*
 * Describes how fault codes are read in one menu: its id, name, data type, algorithm id and a list
 * of commands. Only getters exist, so every field is null unless it is filled by deserialization
 * or reflection.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * How fault codes are read in a system (VIN list upload).
 */
public class BasicReadDTCInfoBean extends BasicBean {
    private String menuID;
    private String menuName;
    private String dataType;
    private String arithID;
    /**
     * Elements are typed Object, so a reader must check and cast each one before use.
     */
    private ArrayList<Object> arrCmd;

    public String getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getArithID() {
        return arithID;
    }

    public ArrayList<Object> getArrCmd() {
        return arrCmd;
    }
}
