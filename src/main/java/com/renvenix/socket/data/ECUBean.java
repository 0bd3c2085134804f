package com.renvenix.socket.data;

/** One line of a system's ECU information. */
public class ECUBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
