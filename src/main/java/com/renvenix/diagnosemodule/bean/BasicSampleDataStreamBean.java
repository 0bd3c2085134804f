package com.renvenix.diagnosemodule.bean;

/**
 * A user's reference range (least and maximal value) for one data stream.
 */
public class BasicSampleDataStreamBean extends BasicBean {
    private static final long serialVersionUID = 1L;

    private String id = "";
    private String title = "";
    private String unit = "";
    private double least_value = Double.NaN;
    private double maximal_value = Double.NaN;
    private boolean hadBadValue;
    private String dataVersion = "";

    public Double getDbLeastValue() {
        return least_value;
    }

    public Double getDbMaximalValue() {
        return maximal_value;
    }

    /**
     * Sets the least value as the user typed it in the given measurement system; the range is
     * compared with data-stream values shown in that same system.
     */
    public void setConversionLeastValue(double value, int measure) {
        least_value = value;
    }

    public void setConversionMaximalValue(double value, int measure) {
        maximal_value = value;
    }

    public void setLeast_value(double least_value) {
        this.least_value = least_value;
    }

    public void setMaximal_value(double maximal_value) {
        this.maximal_value = maximal_value;
    }

    public boolean getHadBadValue() {
        return hadBadValue;
    }

    public void setHadBadValue(boolean hadBadValue) {
        this.hadBadValue = hadBadValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
