package com.renvenix.diagnose.module.diagnose.model;

public class GetHelpDocResponse {
    private GetHelpDocInfo getHelpDocResult;

    public GetHelpDocInfo getGetHelpDocResult() {
        return getHelpDocResult;
    }

    public void setGetHelpDocResult(GetHelpDocInfo getHelpDocResult) {
        this.getHelpDocResult = getHelpDocResult;
    }
}
