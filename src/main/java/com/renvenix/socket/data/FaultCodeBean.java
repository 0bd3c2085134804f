/*
 * Holds one fault code of a system, with its id, title, text and status, and the data-stream
 * values of its freeze frame.
 */
package com.renvenix.socket.data;

import java.util.ArrayList;

/** One fault code of a system with its freeze frame. */
public class FaultCodeBean {
    private String id;
    private String title;
    private String context;
    private String status;
    private ArrayList<DataStreamBean> dataStreamInfoList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public ArrayList<DataStreamBean> getDataStreamInfoList() {
        return dataStreamInfoList;
    }
}
