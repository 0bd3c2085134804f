/*
 * A plain data holder for one kept feedback entry, filled by DiagnoseLogOfflineFeedbackManager
 * from its index file; the checked flag is the only field that the index never holds.
 */
package com.renvenix.diagnosemodule.diagnoselog;

/**
 * A diagnostic-log feedback kept on the device because it could not be sent: its zip and what is sent with it.
 */
public class OfflineFeedbackItem implements java.io.Serializable {
    /**
     * Only the file name; the kept zip's full path comes from the manager's
     * getOfflineFeedbackZipFullFilename.
     */
    private String zipFilename;
    /**
     * When the manager builds an item, a string field missing from the index is empty text, not
     * null, because optString returns "" for absent keys.
     */
    private String deviceSN;
    private String vehicleType;
    /**
     * Stored as a long; the manager sets 0 when the index has no numeric createDate.
     */
    private long createDate;
    private String model;
    private String year;
    private String vin;
    private String remark;
    private String logType;
    private String lang;
    private String subLogType;
    /**
     * Path of the log file as recorded at save time, apart from the copied zip.
     */
    private String diagnoseLogFullFilePath;
    /**
     * Not saved in the index, so every item the manager builds starts unchecked, and a change here
     * is lost when the list is rebuilt.
     */
    private boolean checked = false;

    public String getZipFilename() {
        return zipFilename;
    }

    public void setZipFilename(String zipFilename) {
        this.zipFilename = zipFilename;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSubLogType() {
        return subLogType;
    }

    public void setSubLogType(String subLogType) {
        this.subLogType = subLogType;
    }

    public String getDiagnoseLogFullFilePath() {
        return diagnoseLogFullFilePath;
    }

    public void setDiagnoseLogFullFilePath(String diagnoseLogFullFilePath) {
        this.diagnoseLogFullFilePath = diagnoseLogFullFilePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
