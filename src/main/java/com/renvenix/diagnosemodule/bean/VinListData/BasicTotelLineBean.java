/*
 * Holds one bus frame as six strings (id, protocol, baud rate, pin, data and a length), readable
 * only through getters and null until assigned from outside the class.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One frame seen on the vehicle bus (VIN list upload).
 */
public class BasicTotelLineBean extends BasicBean {
    private String id;
    private String protocolType;
    private String baud_rate;
    private String communicatePin;
    /**
     * data and dataDiamonLength are independent strings; nothing here checks that the length
     * matches the data.
     */
    private String data;
    private String dataDiamonLength;

    public String getId() {
        return id;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getBaud_rate() {
        return baud_rate;
    }

    public String getCommunicatePin() {
        return communicatePin;
    }

    public String getData() {
        return data;
    }

    public String getDataDiamonLength() {
        return dataDiamonLength;
    }
}
