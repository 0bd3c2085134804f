/*
 * One fault code as a response returns it: the code, a full and a short description, and a status,
 * all read-only text. Objects of this type are also the items of the fault-code list in
 * OnLineFaultCodesWithSysQueryResponse.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class OnLineFaultCodeQueryResponse extends BaseResponse {
    private String dtcCode;
    private String dtcDesc;
    private String dtcSmallDesc;
    private String dtcStatus;

    public String getDtcCode() {
        return dtcCode;
    }

    public String getDtcDesc() {
        return dtcDesc;
    }

    public String getDtcSmallDesc() {
        return dtcSmallDesc;
    }

    public String getDtcStatus() {
        return dtcStatus;
    }
}
