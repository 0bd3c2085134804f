/*
 * Holds the string keys that name server address entries. Each value is spelled exactly like its
 * field name, and changing the value, not the field, is what changes the key that is looked up.
 */
package com.renvenix.framework.common;

/**
 * Names under which the server addresses are looked up (getUrlByKey).
 */
public class KeyConstant {
    public static final String x431paddiagsoftservice_all = "x431paddiagsoftservice_all";
    public static final String productservice_all = "productservice_all";
    public static final String queryLatestDiagSofts = "queryLatestDiagSofts";
    public static final String diagsoft_download_ex = "diagsoft_download_ex";
    public static final String diagsoft_breakpoint_action = "diagsoft_breakpoint_action";
    public static final String remote_service_address = "remote_service_address";
    public static final String getWebRemoteUrl = "getWebRemoteUrl";
    public static final String getMatcoWebRemoteUrl = "getMatcoWebRemoteUrl";
    public static final String getUserInfoBySerialNo = "getUserInfoBySerialNo";
    public static final String getAitDcUrl = "getAitDcUrl";
}
