package com.renvenix.diagnosemodule.bean;

/**
 * A query the engine sends to the web site: its key and its data.
 */
public class BasicQueryArgToWebSiteBean extends BasicBean {
    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
