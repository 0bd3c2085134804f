package com.hw.golocar.data.beans.report;

import com.hw.baseproject.base.BaseListBean;

/**
 * A diagnosis report of the business host (carcare_plus_service.report_list), or a local black-box row
 * (report_type 4). created_at is unix seconds, or a date for black-box rows.
 */
public class DiagnoseReportBean extends BaseListBean {
    private int id;
    private String car_brand;
    private String car_style;
    private String created_at;
    private int fault_count;
    private int report_type;
    private String url;
    private String vin;

    public int getId() {
        return id;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public String getCar_style() {
        return car_style;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getFault_count() {
        return fault_count;
    }

    public int getReport_type() {
        return report_type;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public String getUrl() {
        return url;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
