/*
 * Holds a help document's code and url; only the url can be changed after the object is built.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class GetHelpDocInfo {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
