package com.renvenix.feedback.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

/** Answer of the feedback history query: the device's sent diagnostic logs. */
public class DiagLogHistoryResponse extends BaseResponse {
    private List<DiagLogHistoryInfo> diagLogHistoryDTOList;

    public List<DiagLogHistoryInfo> getDiagLogHistoryDTOList() {
        return diagLogHistoryDTOList;
    }
}
