/*
 * Mutable state of one diagnosis session, extending BaseModel. The getters and setters do not
 * check or convert anything. On a new instance every string reads null, every int reads 0 and both
 * flags read false.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

/** The running diagnosis: connector, vehicle software, vehicle and the state of the session. */
public class DiagnoseRunningInfo extends BaseModel {
    private String serialNum;
    private String softPackageid;
    private String softVersion;
    private String softLan;
    private String carSoftName;
    private String vin;
    /**
     * The field is named VID, with accessors getVID and setVID. It reads 0 until set, and that
     * cannot be told apart from a real 0.
     */
    private int VID;
    private String areaID;
    private String appVersion;
    private String binVersion;
    private String subTitle;
    /**
     * The meaning of each value of diagnoseStatue is not defined in this class; it holds whatever
     * int the caller stores.
     */
    private int diagnoseStatue;
    private int dataStreamJumpType;
    /**
     * dataStreamCount and menuSelectIndex are plain ints with no range check, so negative values
     * are kept as given.
     */
    private int dataStreamCount;
    private int menuSelectIndex;
    /**
     * binding and datastreamRecord start false on a new instance.
     */
    private boolean binding;
    private boolean datastreamRecord;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSoftPackageid() {
        return softPackageid;
    }

    public void setSoftPackageid(String softPackageid) {
        this.softPackageid = softPackageid;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getSoftLan() {
        return softLan;
    }

    public void setSoftLan(String softLan) {
        this.softLan = softLan;
    }

    public String getCarSoftName() {
        return carSoftName;
    }

    public void setCarSoftName(String carSoftName) {
        this.carSoftName = carSoftName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getVID() {
        return VID;
    }

    public void setVID(int VID) {
        this.VID = VID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBinVersion() {
        return binVersion;
    }

    public void setBinVersion(String binVersion) {
        this.binVersion = binVersion;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDiagnoseStatue() {
        return diagnoseStatue;
    }

    public void setDiagnoseStatue(int diagnoseStatue) {
        this.diagnoseStatue = diagnoseStatue;
    }

    public void setDataStreamJumpType(int dataStreamJumpType) {
        this.dataStreamJumpType = dataStreamJumpType;
    }

    public int getDataStreamCount() {
        return dataStreamCount;
    }

    public void setDataStreamCount(int dataStreamCount) {
        this.dataStreamCount = dataStreamCount;
    }

    public int getMenuSelectIndex() {
        return menuSelectIndex;
    }

    public void setMenuSelectIndex(int menuSelectIndex) {
        this.menuSelectIndex = menuSelectIndex;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public boolean isDatastreamRecord() {
        return datastreamRecord;
    }
}
