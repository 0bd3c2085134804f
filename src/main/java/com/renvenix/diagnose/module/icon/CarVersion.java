/*
 * Plain holder for one vehicle software version record, filled and read only through its getters
 * and setters. It has no checks and no defaults, so every field stays null until its setter is
 * called.
 */
package com.renvenix.diagnose.module.icon;

/** One installed version of a vehicle software, in one language. */
public class CarVersion {
    /**
     * A boxed Long rather than a primitive, so it can be null; it stays null until setId is
     * called.
     */
    private Long id;
    private String serialNo;
    private String softPackageId;
    private String versionNo;
    private String language;
    /**
     * Stored exactly as given; nothing here checks that the path exists or is well formed.
     */
    private String vehiclePath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }
}
