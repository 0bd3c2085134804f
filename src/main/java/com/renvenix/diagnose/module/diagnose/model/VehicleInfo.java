/*
 * Gathers the vehicle for one diagnosis: a unique id, VIN, serial number, mark, year, language and
 * the list of CloudSystemInfo systems to test. Only year and language can be read back through
 * getters; the other five fields are set-only here. setSysInfo keeps the caller's list itself, not
 * a copy, so later changes to that list show in this object.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;
import com.renvenix.diagnose.module.cloud.model.CloudSystemInfo;
import java.util.ArrayList;

/** A vehicle to diagnose, with the systems to test. */
public class VehicleInfo extends BaseModel {
    private String vehicleUID;
    private String VIN;
    private String SN;
    private String mark;
    private String year;
    private String language;
    private ArrayList<CloudSystemInfo> sysInfo;

    public void setVehicleUID(String vehicleUID) {
        this.vehicleUID = vehicleUID;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSysInfo(ArrayList<CloudSystemInfo> sysInfo) {
        this.sysInfo = sysInfo;
    }
}
