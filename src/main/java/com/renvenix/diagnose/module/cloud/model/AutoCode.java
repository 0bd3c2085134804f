/*
 * Vehicle identified from a VIN, as Gson fills it from the JSON that CTSerialAction's
 * getAutoCodeByVin and getAutoEntranceIdByVin receive. Brand, model, vendor, year and engine
 * details describe the car, autoCode names the software and entranceId the system to start at.
 * code, error, entranceId and modelInfos have getters only, so they are set solely from the
 * server's answer.
 */
package com.renvenix.diagnose.module.cloud.model;

import java.util.List;
import com.renvenix.diagnose.module.base.BaseModel;

public class AutoCode extends BaseModel {
    /**
     * Software code the VIN stands for, the main result of decoding.
     */
    private String autoCode;
    private String camshaft;
    private String carBrand;
    private String carModel;
    private String carVender;
    /**
     * Status from the server; a code missing from the JSON stays 0.
     */
    private int code;
    private String cylinders;
    private String diagCarModel;
    private String displacement;
    private String engine;
    private String entranceId;
    /**
     * Server's error text, null when the answer has none.
     */
    private String error;
    private String gearBox;
    /**
     * Candidate vehicles, null when the JSON has no modelInfos.
     */
    private List<AutoCodeBean> modelInfos;
    private String year;

    public String getAutoCode() {
        return autoCode;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarVender() {
        return carVender;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public int getCode() {
        return code;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getDiagCarModel() {
        return diagCarModel;
    }

    public void setDiagCarModel(String diagCarModel) {
        this.diagCarModel = diagCarModel;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public String getError() {
        return error;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public List<AutoCodeBean> getModelInfos() {
        return modelInfos;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
