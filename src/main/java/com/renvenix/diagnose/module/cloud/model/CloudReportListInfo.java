package com.renvenix.diagnose.module.cloud.model;

public class CloudReportListInfo {
    private int dtcnumber;
    private String model_years;
    private String plate_number;
    private String rec_date;
    private String report_url;
    private String softpackageid;
    private String sysnumber;
    private String vehicle_series;
    private String vin;

    public int getDtcnumber() {
        return dtcnumber;
    }

    public void setDtcnumber(int dtcnumber) {
        this.dtcnumber = dtcnumber;
    }

    public String getModel_years() {
        return model_years;
    }

    public void setModel_years(String model_years) {
        this.model_years = model_years;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getRec_date() {
        return rec_date;
    }

    public void setRec_date(String rec_date) {
        this.rec_date = rec_date;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public String getSoftpackageid() {
        return softpackageid;
    }

    public void setSoftpackageid(String softpackageid) {
        this.softpackageid = softpackageid;
    }

    public String getSysnumber() {
        return sysnumber;
    }

    public void setSysnumber(String sysnumber) {
        this.sysnumber = sysnumber;
    }

    public String getVehicle_series() {
        return vehicle_series;
    }

    public void setVehicle_series(String vehicle_series) {
        this.vehicle_series = vehicle_series;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
