/*
 * Adds a list of report entries and a list of system entries to the BaseResponse fields. Only data
 * has a setter, so system_list stays null unless filled reflectively, and either getter may return
 * null.
 */
package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import java.util.List;

public class CloudReportListResponse extends BaseResponse {
    private List<CloudReportListInfo> data;
    private List<CloudDiagSystemInfo> system_list;

    public List<CloudReportListInfo> getData() {
        return data;
    }

    public void setData(List<CloudReportListInfo> data) {
        this.data = data;
    }

    public List<CloudDiagSystemInfo> getSystem_list() {
        return system_list;
    }
}
