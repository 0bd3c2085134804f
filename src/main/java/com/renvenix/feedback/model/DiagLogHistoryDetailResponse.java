/*
 * Wraps one diagnostic-log detail object in the base response the server sends for a detail query.
 */
package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/** Answer of the diagnostic-log detail query. */
public class DiagLogHistoryDetailResponse extends BaseResponse {
    private DiagLogHistoryDetailInfo diagLogDetailDTO;

    public DiagLogHistoryDetailInfo getDiagLogDetailDTO() {
        return diagLogDetailDTO;
    }
}
