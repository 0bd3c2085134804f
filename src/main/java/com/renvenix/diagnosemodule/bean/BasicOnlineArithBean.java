package com.renvenix.diagnosemodule.bean;

/**
 * An online coding calculation the engine asks for: the algorithm id and its input (hex).
 */
public class BasicOnlineArithBean extends BasicBean {
    private String arithID;
    private String data;

    public String getArithID() {
        return arithID;
    }

    public void setArithID(String arithID) {
        this.arithID = arithID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
