package com.hw.golocar.data.beans;

/**
 * A request that BackgroundTaskHandler sends off the screen's lifetime: a POST of params to path.
 */
public class BackgroundRequestTaskBean {
    private String path;
    private java.util.HashMap<String, String> params;

    public String getPath() {
        return path;
    }

    public java.util.HashMap<String, String> getParams() {
        return params;
    }
}
