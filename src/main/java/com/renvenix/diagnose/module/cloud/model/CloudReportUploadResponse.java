/*
 * Adds a report id and a url to the BaseResponse fields. Neither has a setter, so both stay null
 * unless filled by reflection.
 */
package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class CloudReportUploadResponse extends BaseResponse {
    private String report_id;
    private String url;

    public String getReport_id() {
        return report_id;
    }

    public String getUrl() {
        return url;
    }
}
