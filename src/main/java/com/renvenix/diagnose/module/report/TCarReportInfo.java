/*
 * Holds one diagnosis report record, with one getter and one setter per field and no logic of its
 * own. The underscore field names carry straight into the accessor names, so renaming a field
 * renames its getter and setter too, and every caller must change with it. All fields but one are
 * Strings that stay null until set.
 */
package com.renvenix.diagnose.module.report;

import com.renvenix.diagnose.module.base.BaseModel;

public class TCarReportInfo extends BaseModel {
    private String car_brand;
    private String car_style;
    private String car_year;
    /**
     * Kept as plain text, so no date format is enforced here.
     */
    private String create_time;
    private String device_sn;
    /**
     * The only primitive field, so it defaults to 0 instead of null, and a value of 0 can't be
     * told apart from one that was never set.
     */
    private int diag_time;
    private String fault_codes;
    /**
     * Stored as a String even though it holds a count, so no numeric check applies and an unset
     * value is null, not 0.
     */
    private String fault_count;
    private String report_id;
    private String sub_report_type;
    private String support_system;
    private String un_support_system;
    /**
     * Kept as given; nothing here checks that it is a well-formed address.
     */
    private String url;
    private String vin;

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_style() {
        return car_style;
    }

    public void setCar_style(String car_style) {
        this.car_style = car_style;
    }

    public String getCar_year() {
        return car_year;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public int getDiag_time() {
        return diag_time;
    }

    public void setDiag_time(int diag_time) {
        this.diag_time = diag_time;
    }

    public String getFault_codes() {
        return fault_codes;
    }

    public void setFault_codes(String fault_codes) {
        this.fault_codes = fault_codes;
    }

    public String getFault_count() {
        return fault_count;
    }

    public void setFault_count(String fault_count) {
        this.fault_count = fault_count;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getSub_report_type() {
        return sub_report_type;
    }

    public void setSub_report_type(String sub_report_type) {
        this.sub_report_type = sub_report_type;
    }

    public String getSupport_system() {
        return support_system;
    }

    public void setSupport_system(String support_system) {
        this.support_system = support_system;
    }

    public String getUn_support_system() {
        return un_support_system;
    }

    public void setUn_support_system(String un_support_system) {
        this.un_support_system = un_support_system;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
