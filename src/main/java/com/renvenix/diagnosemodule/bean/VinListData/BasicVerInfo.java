/*
 * Holds one version item (id, name, type, current value and algorithm info as strings) plus its
 * command list, all exposed only through getters.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * One version item of an ECU and its read commands (VIN list upload).
 */
public class BasicVerInfo extends BasicBean {
    private String id;
    private String name;
    private String verInfotype;
    private String currentValue;
    private String arithInfo;
    private ArrayList<Object> arrCmd;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVerInfotype() {
        return verInfotype;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getArithInfo() {
        return arithInfo;
    }

    /**
     * Returns the stored list itself, typed Object, so callers cast each element and any change
     * made to it shows in this bean.
     */
    public ArrayList<Object> getArrCmd() {
        return arrCmd;
    }
}
