/*
 * A mutable holder that RemoteBusinessPackage fills and SendChecker matches by business id.
 */
package com.renvenix.socket.model;

/** One frame to send: its business id and its bytes. */
public class PackageData {
    private int businessID;
    private byte[] data;
    private boolean isCCCReportUpload;

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the given array, not a copy, so later writes to that array change the frame's bytes.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCCCReportUpload(boolean isCCCReportUpload) {
        this.isCCCReportUpload = isCCCReportUpload;
    }
}
