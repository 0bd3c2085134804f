/*
 * Names three date patterns, one using the 12-hour clock with an AM/PM marker; getValue hands each
 * pattern text to DateUtils.
 */
package com.renvenix.diagnose.Common;

/** Date formats used by DateUtils. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_A("yyyy-MM-dd hh:mm:ss a");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
