/*
 * Holds the server endpoint strings for downloads, services and cloud calls. Most of them join a
 * host field with a path when the class is initialised. Because those joined strings are built
 * only once, later changes to the host fields do not reach them. Two endpoints choose between an
 * overseas and a domestic server from ApiConfig.IS_OVERSEAS_VERSION, and that choice is also fixed
 * when the class loads.
 */
package com.renvenix.diagnose.url;

import com.hw.baseproject.config.ApiConfig;

public class DiagnoseUrl {

    /**
     * A compile-time constant, so any branch that depends on it is settled at build time.
     */
    public static final boolean isTest = false;
    public static final String PACKAGE_ID_FIRMWARE_GoloCar = "DOWNLOADBIN_TC_ANDROID";

    public static final String TCARAPP_ID_VALUE = "YOUR_TCARAPP_ID";
    public static final String TCARAPP_USERID_VALUE = "YOUR_TCARAPP_USERID";
    /**
     * Not final, so callers can assign it at runtime.
     */
    public static String TCARAPP_USERID_TOEKN = "";

    /**
     * The hosts are mutable, but every field below copies their values at class init. For example,
     * publicsoftUrl is the download host followed by "/public/downloadPublicSoftWsNew.action?".
     */
    public static String MYCAR_DOWNLOAD_HOST = "http://download-us.vendor.example";
        public static String MYCAR_APP_HOST = "https://app-us.vendor.example";
    public static String MYCAR_SHOP_HOST = "https://shop-us.vendor.example";

    /**
     * Ends with "?" so callers can add query parameters directly.
     */
    public static String publicsoftUrl = MYCAR_DOWNLOAD_HOST + "/public/downloadPublicSoftWsNew.action?";
    public static String diagsoftUrl = MYCAR_DOWNLOAD_HOST + "/diagpointdown";

    /**
     * The "?wsdl" suffix points at web-service description documents rather than REST JSON
     * endpoints.
     */
    public static String x431padpublicsoftservice_all = MYCAR_APP_HOST + "/services/x431PadPublicSoftService?wsdl";
    public static String x431paddiagsoftservice_all = MYCAR_APP_HOST + "/services/x431PadDiagSoftService?wsdl";
    public static String productservice_all = MYCAR_APP_HOST + "/services/productService?wsdl";
    public static String pdfDiagSoftService = MYCAR_APP_HOST + "/services/diagSoftService?wsdl";
    /**
     * Uses the download host, not the app host like the other diag service fields.
     */
    public static String pdf_download_DiagSoftService = MYCAR_DOWNLOAD_HOST + "/diag/downloadDocumentWs.action";//diag下载pdf

    public static String getAutoCodeByVin = MYCAR_APP_HOST + "/rest/ct/ctSystem/getAutoCodeByVin.json";

    /**
     * Full literals rather than host concatenation, so changing the host fields does not affect
     * them.
     */
    public static String getAitTransitDomainServerUrl = ApiConfig.IS_OVERSEAS_VERSION ?"http://directory-overseas.vendor.example:20166/gettransferserverinfo":  "http://directory.vendor.example:20166/gettransferserverinfo";

    /**
     * Ends with "?" for appended parameters, and the overseas choice is fixed when the class
     * loads.
     */
    public static String getAutoEntranceIdByVin = ApiConfig.IS_OVERSEAS_VERSION?  "https://app-us.vendor.example/rest/ct/ctSystem/getAutoEntranceIdByVin.json?":   "https://app.vendor.example/rest/ct/ctSystem/getAutoEntranceIdByVin.json?";
    /**
     * A fixed literal that ignores both the host fields and the overseas flag.
     */
    public static String getMaxVersionForMobileApp = "http://app.vendor.example/services/publicSoftService?wsdl"; //获取APP最新版本

    public static String getTcarNeewLicense = MYCAR_APP_HOST + "/rest/syscode/getTcarNewLicenceThread.json";

    public static String getTcarEz4DLicense = MYCAR_APP_HOST + "/rest/syscode/getTcar4DLicence.json";

    /** The Bluetooth module firmware is a public software download. */
    public static String btFirwareDownloadUrl = publicsoftUrl;

    /** The cloud: diagnosis reports, plates, black-box records. */
    public static String cloudReportUpload = MYCAR_APP_HOST + "/rest/cloud/uploadReport.json";
    /**
     * These cloud endpoints all sit on the app host value read at class init.
     */
    public static String cloudReportList = MYCAR_APP_HOST + "/rest/cloud/getReportList.json";
    public static String cloudReportListCrash = MYCAR_APP_HOST + "/rest/cloud/getCrashReportList.json";
    public static String plateByVin = MYCAR_APP_HOST + "/rest/cloud/getPlateByVin.json";
    public static String vinByPlate = MYCAR_APP_HOST + "/rest/cloud/getVinByPlate.json";
    public static String uploadPlatePic = MYCAR_APP_HOST + "/rest/cloud/uploadPlatePic.json";
    public static String uploadBlackbox = MYCAR_APP_HOST + "/rest/cloud/uploadBlackbox.json";
    /**
     * Under the ct/ctSystem path, like getAutoCodeByVin, rather than the cloud path of its
     * neighbours.
     */
    public static String feedbackVehicleInfo = MYCAR_APP_HOST + "/rest/ct/ctSystem/feedbackVehicleInfo.json";

    /** Online help and services of the running vehicle software. */
    public static String diagWebService = MYCAR_APP_HOST + "/rest/diag/";

    /** The serial number's state (forbidden or allowed). */
    public static String updateSerialNoState = MYCAR_APP_HOST + "/rest/product/updateSerialNoState.json";

    /** Vehicle T-Box registration. */
    public static String tboxAccount = MYCAR_APP_HOST + "/rest/tbox/accountAfterLoad.json";

    /** Text translation for the vehicle software's menus. */
    public static String translation = MYCAR_APP_HOST + "/rest/translate/translate.json";
}
