/*
 * Carries a single library path string, lib_path, with a getter and setter.
 */
package com.renvenix.diagnose.module.bean.remote;

public class DiagCarPathInfo {
    private String lib_path;

    public String getLib_path() {
        return lib_path;
    }

    public void setLib_path(String lib_path) {
        this.lib_path = lib_path;
    }
}
