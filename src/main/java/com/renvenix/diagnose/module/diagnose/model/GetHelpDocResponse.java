/*
 * Response that carries one help document, read through getGetHelpDocResult, alongside the base
 * response fields.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class GetHelpDocResponse extends BaseResponse {
    private GetHelpDocInfo getHelpDocResult;

    public GetHelpDocInfo getGetHelpDocResult() {
        return getHelpDocResult;
    }
}
