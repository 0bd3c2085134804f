/*
 * Plain response holding an error code, a message and a status as text. It does not extend the
 * base response and has getters only.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class TBoxBaseResponse {
    private String errorCode;
    private String msg;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
