/*
 * Holds one value read from a report, with its id, title, unit, raw value and time, and exposes it
 * only through getters.
 */
package com.renvenix.socket.data;

/** One data-stream value (or freeze-frame value) of a report. */
public class DataStreamBean {
    private String id;
    private String title;
    private String srcUnit;
    private String srcValue;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSrcUnit() {
        return srcUnit;
    }

    public String getSrcValue() {
        return srcValue;
    }

    public String getTime() {
        return time;
    }
}
