/*
 * Holds one entry of a report list: a fault-code count, vehicle texts and a report url. Only vin
 * has a setter, so the other private fields can only be filled by reflection, and dtcnumber reads
 * 0 until then.
 */
package com.renvenix.diagnose.module.cloud.model;

public class CloudReportListInfo {
    /**
     * Held as an int, while sysnumber is kept as text.
     */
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

    public String getModel_years() {
        return model_years;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getRec_date() {
        return rec_date;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getSoftpackageid() {
        return softpackageid;
    }

    public String getSysnumber() {
        return sysnumber;
    }

    public String getVehicle_series() {
        return vehicle_series;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
