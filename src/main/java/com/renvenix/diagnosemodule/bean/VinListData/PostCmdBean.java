/*
 * Carries one command's calc_id, property, data and type for sending; it has setters only, so
 * nothing in the class reads the values back, and Serializable lets them travel with the object.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import java.io.Serializable;
import java.util.List;

/**
 * One command as the VIN list server takes it.
 */
public class PostCmdBean implements Serializable {
    private String calc_id;
    private String property;
    private String data;
    private String type;

    public void setCalc_id(String calc_id) {
        this.calc_id = calc_id;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
