package com.renvenix.diagnosemodule.utils;

/**
 * The state of the diagnosis session that the app and the engine's screens share: the vehicle
 * software path and language, how the diagnosis was entered, the vehicle read so far and the
 * refresh flags of the screens.
 */
public class DiagnoseConstants {
    /** vehicle software path (relative to the SD card) and its language */
    public static String DIAGNOSE_LIB_PATH = "";
    public static String DIAGNOSE_LANGUAGE = "";
    /** how the diagnosis is entered ("5" full system scan, "9" with speech, "2" demo, ...) */
    public static String DIAG_INPUT_TYPE = "";
    public static String DIAG_AutoSearchSetArgs = "";
    /** the menu path of the screen shown, for the report */
    public static String DIAGNOSE_CURRENT_PATH = "";
    public static String APP_VEHICLE_VERSION_PATH = "";
    public static boolean driviceConnStatus = false;
    public static String CurrentVehicleVoltage = "";
    /** data streams on one page */
    public static int DATASTREAM_PAGE = 10;
    public static boolean DATASTREAM_REFRESH_CONTROL = false;
    /** read the data streams again after this many pages when refresh control is on */
    public static int DATASTREAM_REFRESH_PAGES = 1;

    public static String VIN_CODE = "";
    public static String LICENSEPLATE = "";
    public static String LICENSEPLATE_PIC_PATH = "";
    public static String RECORD_MODEL = "";
    public static String RECORD_YEAR = "";
    public static String RECORD_DISPLACEMENT = "";
    public static String RECORD_TRANS = "";
    public static String RECORD_CVN = "";
    public static String RECORD_ENGINESPEED = "";
    public static String RECORD_AutoEntranceID = "";
    public static String MARKET_CAR_MODEL = "";
    public static String CAR_VENDER = "";
    public static String DIAG_ODO_DATA = "";
    public static String CurrentOBD_CFG_VIN = "";
    public static String CurrentOBD_CFG_Version = "";

    public static boolean SHOW_EXIT_DIALOG = false;
    public static boolean IS_Diglog_bottom = false;
    public static boolean IS_SET_NO_DTC = false;
    public static boolean FAULTCODE_REFRESH = false;
    public static boolean SPECIAFUNCTIONCODE_REFRESH = false;
    public static boolean IS_SYS_QUICKTEST_SHOW_PROCESS = false;
    public static boolean isDiagInputVIN = false;
    public static boolean isDiagInputHEX = false;
    public static boolean isAutoDiagnose = false;
    public static boolean isCloudDiagnose = false;

    /** 0 local diagnosis, 1 remote technician, 2 remote user */
    private static int diagIdentity = 0;

    public static void setDiagIdentity(int identity) {
        diagIdentity = identity;
    }

    public static void setDatastream_refresh_control(boolean refreshControl, int pages) {
        DATASTREAM_REFRESH_CONTROL = refreshControl;
        DATASTREAM_REFRESH_PAGES = pages;
    }
}
