package com.renvenix.diagnosemodule.utils;

/**
 * What the engine has told about the vehicle in this session (make, model, year, VIN and the
 * system entered last); it feeds the report and the cloud record.
 */
public class DiagnoseInfo {
    private static DiagnoseInfo instance;

    private String make = "";
    private String model = "";
    private String year = "";
    private String vin = "";
    private String sysId = "";

    /**
     * One function run in a system for the report: its menu path, type, name and result.
     */
    public static class FuncItem {
        public String path;
        public int funcType;
        public String funcName;
        public int funcStatus;
    }

    public static synchronized DiagnoseInfo getInstance() {
        if (instance == null) {
            instance = new DiagnoseInfo();
        }
        return instance;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
