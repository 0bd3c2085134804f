/*
 * Holds one command's algorithm id, attribute, data and type as strings; there are no setters, so
 * each stays null unless assigned from outside the class.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One command sent to an ECU (VIN list upload).
 */
public class BasicVinListCmdBean extends BasicBean {
    private String arithID;
    private String cmdAtt;
    private String cmdData;
    private String cmdType;

    public String getArithID() {
        return arithID;
    }

    public String getCmdAtt() {
        return cmdAtt;
    }

    public String getCmdData() {
        return cmdData;
    }

    public String getCmdType() {
        return cmdType;
    }
}
