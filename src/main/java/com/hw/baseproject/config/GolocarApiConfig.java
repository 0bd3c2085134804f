package com.hw.baseproject.config;

/**
 * Actions of the business host's service.
 */
public class GolocarApiConfig {
    /** Reads a VIN from a photo. */
    public static final String GET_VIN_4_SCAN = "carcare_plus_service.getVin4Scan";
}
