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

    public void setDtcCode(String dtcCode) {
        this.dtcCode = dtcCode;
    }

    public String getDtcDesc() {
        return dtcDesc;
    }

    public void setDtcDesc(String dtcDesc) {
        this.dtcDesc = dtcDesc;
    }

    public String getDtcSmallDesc() {
        return dtcSmallDesc;
    }

    public void setDtcSmallDesc(String dtcSmallDesc) {
        this.dtcSmallDesc = dtcSmallDesc;
    }

    public String getDtcStatus() {
        return dtcStatus;
    }

    public void setDtcStatus(String dtcStatus) {
        this.dtcStatus = dtcStatus;
    }
}
