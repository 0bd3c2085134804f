/*
 * Response carrying one text value, logicData, which is read-only, alongside the base response
 * fields.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class OnLineArithResponse extends BaseResponse {
    private String logicData;

    public String getLogicData() {
        return logicData;
    }
}
