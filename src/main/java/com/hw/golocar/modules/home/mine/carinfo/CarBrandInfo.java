package com.hw.golocar.modules.home.mine.carinfo;

import android.text.TextUtils;

/**
 * The car set for a device and VIN on the business host (carcare_plus_service.getCarModel).
 */
public class CarBrandInfo {
    private String car_brand;
    private String car_model;
    private String car_year;

    public String getCar_brand() {
        return car_brand;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_year() {
        return car_year;
    }

    /**
     * True when brand, model and year are all set.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(car_brand) && !TextUtils.isEmpty(car_model) && !TextUtils.isEmpty(car_year);
    }
}
