/*
 * Holds an ICCID, a serial number and a VIN as text. Only the VIN has a setter, so the other two
 * can only be read here.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class TBoxInfo {
    private String iccid;
    private String serialNumber;
    private String vin;

    public String getIccid() {
        return iccid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
