package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Receives the address of an uploaded diagnosis report.
 */
public interface IUploadReportListener {
    void getUploadReportUrl(String url);
}
