/*
 * Relative request paths for vehicle information, QR-code audit status and saving, plus a public
 * page path ending in "?" so query parameters can be appended.
 */
package com.renvenix.golo3.config;

public class ShareInterfaceConfig {
    public static final String GET_CAR_ALLINFO = "api/app/vehicle/getVehicleAllInfo.do";
    public static final String GET_QR_AUDIT_STATUS = "api/app/vehicle/getQrcodeAuditInfo.do";
    public static final String SAVE_VEHICLE_ORQR = "api/app/vehicle/saveVehInfoForQrcode.do";
    public static final String VEHICLEQRCODEABOUTPAGE = "api/pub/freePage/vehicleQRCodeAboutPage.do?";
}
