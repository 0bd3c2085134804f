/*
 * Wraps one PlateInfo, held as data, under the BaseResponse fields.
 */
package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** The plate and vehicle the cloud knows for a VIN. */
public class PlateResponse extends BaseResponse {
    /**
     * Stays null until set through setData or filled reflectively, so callers must check it before
     * reading the plate.
     */
    private PlateInfo data;

    public PlateInfo getData() {
        return data;
    }

    public void setData(PlateInfo data) {
        this.data = data;
    }

    /**
     * Has getters only, so its three strings are filled by reflection. model_years is held as
     * text, not a number.
     */
    public static class PlateInfo {
        private String plate_number;
        private String model_years;
        private String models;

        public String getPlate_number() {
            return plate_number;
        }

        public String getModel_years() {
            return model_years;
        }

        public String getModels() {
            return models;
        }
    }
}
