package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Receives the address of a report uploaded in a remote diagnosis.
 */
public interface IRemoteReportListener {
    void getRemoteReportUrl(String url);
}
