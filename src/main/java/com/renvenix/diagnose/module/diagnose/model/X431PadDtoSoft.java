/*
 * One vehicle software entry from a list: file name and size, language id, software and package
 * ids, version detail id and number, a url, and the progress, state, type and checked values that
 * change while the list is in use. Several further fields have setters only: vehicle type,
 * free-use end, oldest allowed version, must, server time, update time and applicable area.
 * Entries sort by softName alone, ignoring case, so two entries with the same name compare equal
 * even when their versions differ.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * Comparable, so Collections.sort on a list of these uses compareTo below with no comparator
 * needed.
 */
public class X431PadDtoSoft extends BaseModel implements Comparable<X431PadDtoSoft> {
    private String fileName;
    /**
     * The size is a long, so values beyond the int range still fit.
     */
    private long fileSize;
    private String lanId;
    private int progress;
    private String softId;
    private String softName;
    private String softPackageID;
    private int state;
    private int type;
    private String url;
    private String versionDetailId;
    private String versionNo;
    private boolean checked;
    private String diagVehicleType;
    private String freeUseEndTime;
    private String maxOldVersion;
    private boolean must;
    private String serverCurrentTime;
    private String softUpdateTime;
    private String softApplicableArea;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftPackageID() {
        return softPackageID;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDiagVehicleType(String diagVehicleType) {
        this.diagVehicleType = diagVehicleType;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public void setMaxOldVersion(String maxOldVersion) {
        this.maxOldVersion = maxOldVersion;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public void setSoftApplicableArea(String softApplicableArea) {
        this.softApplicableArea = softApplicableArea;
    }

    /** Software lists show in the order of their names. */
    @Override
    public int compareTo(X431PadDtoSoft other) {
        // String.valueOf turns a null name into the text "null" rather than throwing, so a
        // nameless entry sorts as if it were named null. Ignoring case puts "audi" before "BMW".
        return String.valueOf(softName).compareToIgnoreCase(String.valueOf(other.softName));
    }
}
