package com.renvenix.feedback.model;

/** The vehicle and problem type a diagnostic log was sent with. */
public class DiagnosticLogCategoryInfo {
    private String model;
    private String year;
    private String vin;
    private String subLogType;

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getVin() {
        return vin;
    }

    public String getSubLogType() {
        return subLogType;
    }
}
