package com.hw.golocar.modules.special.detail;

/**
 * Answer of the SOAP getDiagSoftDoc call: code "0" and the id of the document to download.
 */
public class PdfIdBean {
    private String code;
    private String docId;
    private String message;

    public String getCode() {
        return code;
    }

    public String getDocId() {
        return docId;
    }

    public String getMessage() {
        return message;
    }
}
