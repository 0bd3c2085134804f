package com.renvenix.framework.common;

/**
 * Identities of the Matco app variants (pref MATCO_APPID) and their remote-service tokens
 * (pref LALSTOKEN).
 */
public class MatcoContants {
    public static final String APP = "MATCO";
    public static final String APP_MFX = "MATCO_MAXFLEX";
    public static final String APP_MAXLITE = "MATCO_MAXLITE";
    public static final String LALSTOKEN = "matco-lals-token";
    public static final String OPEN_DIAG_LALS_TOKEN_MATCO_MFX = "matco-maxflex-lals-token";
    /** The auto-search package, free on MaxFlex. */
    public static final String FREE_DIAG_SOFT_AUTOSEARCH = "AUTOSEARCH";
}
