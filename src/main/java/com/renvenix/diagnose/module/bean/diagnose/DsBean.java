/*
 * One cell of a black-box recording; BlackBoxDataBean keeps these as a list of rows, each row a
 * list of DsBean, and BaseModel makes them Serializable.
 */
package com.renvenix.diagnose.module.bean.diagnose;

import com.renvenix.diagnose.module.base.BaseModel;

/** One data-stream value of a black-box record: name, value, unit and the record's time (seconds). */
public class DsBean extends BaseModel {
    private String name;
    /**
     * Value and unit stay strings exactly as read, with no number conversion here.
     */
    private String value;
    private String unit;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
