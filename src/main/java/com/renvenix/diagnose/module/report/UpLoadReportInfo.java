/*
 * Collects the fields of a report to upload through setters only. It declares no getters, so
 * nothing in this class reads the values back once they are set. Every field is a String,
 * including the times, the coordinates and the odometer. No format or range check happens here,
 * and each field stays null until its setter is called.
 */
package com.renvenix.diagnose.module.report;

import com.renvenix.diagnose.module.base.BaseModel;

/** A diagnosis report as the report server takes it. */
public class UpLoadReportInfo extends BaseModel {
    private String theme;
    private String cars;
    private String fault_codes;
    /**
     * Held as one string, so any structured data-stream content must already be encoded as text by
     * the caller.
     */
    private String data_flow;
    private String language;
    /**
     * The two time fields are independent plain strings, and nothing here checks that the start
     * time comes before the other one.
     */
    private String diagnosis_time;
    private String diagnosis_start_time;
    private String type;
    /**
     * Held as single strings, not lists, so the caller must already have turned any list into
     * text.
     */
    private String messagelist;
    private String operationlist;
    /**
     * The two serial-number fields are kept apart; setting one never fills the other.
     */
    private String pro_serial_no;
    private String serial_no;
    private String vin;
    private String odo;
    /**
     * Latitude and longitude are separate fields for the technician and for the car, so both
     * halves of a pair must be set for a position to be complete.
     */
    private String technician_lat;
    private String technician_lon;
    private String car_lat;
    private String car_lon;
    private String conclusion;
    private String plate_num;
    private String version;
    private String model;
    private String year;

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setCars(String cars) {
        this.cars = cars;
    }

    public void setFault_codes(String fault_codes) {
        this.fault_codes = fault_codes;
    }

    public void setData_flow(String data_flow) {
        this.data_flow = data_flow;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDiagnosis_time(String diagnosis_time) {
        this.diagnosis_time = diagnosis_time;
    }

    public void setDiagnosis_start_time(String diagnosis_start_time) {
        this.diagnosis_start_time = diagnosis_start_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessagelist(String messagelist) {
        this.messagelist = messagelist;
    }

    public void setOperationlist(String operationlist) {
        this.operationlist = operationlist;
    }

    public void setPro_serial_no(String pro_serial_no) {
        this.pro_serial_no = pro_serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setOdo(String odo) {
        this.odo = odo;
    }

    public void setTechnician_lat(String technician_lat) {
        this.technician_lat = technician_lat;
    }

    public void setTechnician_lon(String technician_lon) {
        this.technician_lon = technician_lon;
    }

    public void setCar_lat(String car_lat) {
        this.car_lat = car_lat;
    }

    public void setCar_lon(String car_lon) {
        this.car_lon = car_lon;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
