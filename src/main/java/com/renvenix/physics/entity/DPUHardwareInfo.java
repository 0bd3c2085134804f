/*
 * Carries the three strings the connector reports about itself. They are set once in the
 * constructor and only read afterwards, since no field has a setter.
 */
package com.renvenix.physics.entity;

/** What the connector says about itself (command 2103): serial number and versions. */
public class DPUHardwareInfo {
    private String serialNo;
    private String bootVersion;
    private String downloadbinVersion;

    /**
     * Values are stored as given, null included.
     */
    public DPUHardwareInfo(String serialNo, String bootVersion, String downloadbinVersion) {
        this.serialNo = serialNo;
        this.bootVersion = bootVersion;
        this.downloadbinVersion = downloadbinVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public String getDownloadbinVersion() {
        return downloadbinVersion;
    }
}
