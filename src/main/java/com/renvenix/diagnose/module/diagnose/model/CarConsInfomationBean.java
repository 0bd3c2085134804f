/*
 * Mutable holder of ten values, nine held as text and pid held as an int. Each has a plain getter
 * and setter that neither checks nor converts the value.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class CarConsInfomationBean {
    /**
     * The values are held as strings, so any number among them must be parsed by the caller.
     */
    private String carData;
    private String dataUnit;
    private String faultcodeNum;
    private String fuelConsforkm;
    private String fuelStatus1;
    private String fuelStatus2;
    private String mILStatus;
    /**
     * pid is the only primitive field. It reads 0 on a new instance while the others read null,
     * and a 0 cannot be told apart from a real pid of 0.
     */
    private int pid;
    private String carconsName;
    private String fuelConsforh;

    public String getCarData() {
        return carData;
    }

    public void setCarData(String carData) {
        this.carData = carData;
    }

    public String getDataUnit() {
        return dataUnit;
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public String getFaultcodeNum() {
        return faultcodeNum;
    }

    public void setFaultcodeNum(String faultcodeNum) {
        this.faultcodeNum = faultcodeNum;
    }

    public String getFuelConsforkm() {
        return fuelConsforkm;
    }

    public void setFuelConsforkm(String fuelConsforkm) {
        this.fuelConsforkm = fuelConsforkm;
    }

    public String getFuelStatus1() {
        return fuelStatus1;
    }

    public void setFuelStatus1(String fuelStatus1) {
        this.fuelStatus1 = fuelStatus1;
    }

    public String getFuelStatus2() {
        return fuelStatus2;
    }

    public void setFuelStatus2(String fuelStatus2) {
        this.fuelStatus2 = fuelStatus2;
    }

    /**
     * The accessor is named getMILStatus while the field is mILStatus, so code that matches by
     * name must use the accessor spelling.
     */
    public String getMILStatus() {
        return mILStatus;
    }

    public void setMILStatus(String mILStatus) {
        this.mILStatus = mILStatus;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCarconsName() {
        return carconsName;
    }

    public void setCarconsName(String carconsName) {
        this.carconsName = carconsName;
    }

    public String getFuelConsforh() {
        return fuelConsforh;
    }

    public void setFuelConsforh(String fuelConsforh) {
        this.fuelConsforh = fuelConsforh;
    }
}
