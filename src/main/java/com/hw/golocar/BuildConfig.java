package com.hw.golocar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hw.golocar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "china";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.5.0";
  // Fields from product flavor: china
  public static final String SUPPORT_SN = "98963,98955,98864";
  public static final String GOLOCAR_USERCENTER_URL = "https://usercenter.example";
  public static final String GOLOCAR_BUSINESS_URL = "https://business.example";
  public static final boolean IS_OVERSEAS_VERSION = true;
  public static final String WEB_H5_PATH_FORMAL = "/";
  public static final String PHP_H5_PATH_FORMAL = "/";
}
