/*
 * Holds the vehicle details linked to one vin, such as car_brand, model, engine, year, plate and
 * package_id, each a plain string with a getter and a setter. No value is checked, parsed or
 * derived, so any field may be null or empty. Every caller reads exactly what was last set or
 * filled in.
 */
package com.renvenix.diagnose.module.cloud.model;

public class CloudVINInfo {
    private String camshaft;
    private String car_brand;
    /**
     * Cylinders, displacement and year are held as text, not numbers. A caller that compares or
     * computes with them must parse them itself and cope with empty or non-numeric values.
     */
    private String cylinders;
    private String diagnose_model;
    private String displacement;
    private String engine;
    private String model;
    /**
     * Nothing in this class ties the package id to the other values or checks that it exists.
     */
    private String package_id;
    private String plate;
    private String trans;
    private String vender;
    private String year;
    /**
     * The vin can be changed through setVin without touching the other fields. A caller that swaps
     * the vin keeps the old vehicle details unless it resets them too.
     */
    private String vin;

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getDiagnose_model() {
        return diagnose_model;
    }

    public void setDiagnose_model(String diagnose_model) {
        this.diagnose_model = diagnose_model;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getVender() {
        return vender;
    }

    public void setVender(String vender) {
        this.vender = vender;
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
}
