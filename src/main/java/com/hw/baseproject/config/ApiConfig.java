package com.hw.baseproject.config;

/**
 * The app's server addresses and flavour; the application sets them at start.
 */
public class ApiConfig {
    /** The user centre, the base of the REST services. */
    public static String APP_DOMAIN = "https://usercenter.example";
    /** The business host (shop, reports, pages). */
    public static String GOLOCAR_BUSINESS_URL = "https://business.example";
    public static boolean IS_OVERSEAS_VERSION = true;
    public static String PHP_H5_PATH_FORMAL = "/";
    public static String WEB_H5_PATH_FORMAL = "/";
}
