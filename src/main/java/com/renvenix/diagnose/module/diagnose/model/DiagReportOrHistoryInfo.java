/*
 * Holds a report PDF file name, an int repair type and a time as text. A new instance reads null,
 * 0 and null.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class DiagReportOrHistoryInfo {
    private String pdfFileName;
    private int repairType;
    private String strTime;

    public String getPdfFileName() {
        return pdfFileName;
    }

    public int getRepairType() {
        return repairType;
    }

    public String getStrTime() {
        return strTime;
    }
}
