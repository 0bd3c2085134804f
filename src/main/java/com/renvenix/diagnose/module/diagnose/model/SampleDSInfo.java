/*
 * Describes one sample: the vehicle's model, VIN and year, plus its serial number, sample file,
 * software package id, system name and id, and vehicle software name. Only model, vin and year can
 * be read back through getters. The other six fields have setters only, so nothing in this class
 * reads them once set.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class SampleDSInfo {
    private String model;
    private String serial_no;
    private String simple_ds_file;
    private String softpackage_id;
    private String system_name;
    private String system_name_id;
    private String vehicle_softname;
    private String vin;
    private String year;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setSimple_ds_file(String simple_ds_file) {
        this.simple_ds_file = simple_ds_file;
    }

    public void setSoftpackage_id(String softpackage_id) {
        this.softpackage_id = softpackage_id;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public void setSystem_name_id(String system_name_id) {
        this.system_name_id = system_name_id;
    }

    public void setVehicle_softname(String vehicle_softname) {
        this.vehicle_softname = vehicle_softname;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
