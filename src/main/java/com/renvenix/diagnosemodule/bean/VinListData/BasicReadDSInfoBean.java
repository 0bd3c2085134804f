/*
 * Exposes a menu id, a menu name and two lists through getters only. No setters or initialisers
 * exist, so every field is null unless it is filled by deserialization or reflection.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A data-stream menu of a system and its streams (VIN list upload).
 */
public class BasicReadDSInfoBean extends BasicBean {
    private String menuId;
    private String menuName;
    /**
     * Elements are typed Object, so a reader must check and cast each one.
     */
    private ArrayList<Object> arrIniCmd;
    private ArrayList<Object> arrDsData;

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public ArrayList<Object> getArrIniCmd() {
        return arrIniCmd;
    }

    public ArrayList<Object> getArrDsData() {
        return arrDsData;
    }
}
