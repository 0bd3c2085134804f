package com.renvenix.diagnosemodule.bean;

/**
 * One value of the vehicle data list: its data id, its value, the count of reads and whether it warns.
 */
public class BasicJLDatastreamBean extends BasicBean {
    private int dsID;
    private String dataStreamValue;
    private int totalNumber;
    private boolean volWarning = false;

    public int getDsID() {
        return dsID;
    }

    public void setDsID(int dsID) {
        this.dsID = dsID;
    }

    public String getDataStreamValue() {
        return dataStreamValue;
    }

    public void setDataStreamValue(String dataStreamValue) {
        this.dataStreamValue = dataStreamValue;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public boolean isVolWarning() {
        return volWarning;
    }

    public void setVolWarning(boolean volWarning) {
        this.volWarning = volWarning;
    }
}
