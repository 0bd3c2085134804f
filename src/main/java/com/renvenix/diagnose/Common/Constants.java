package com.renvenix.diagnose.Common;

import android.os.Bundle;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;

import java.util.ArrayList;
import java.util.List;

/** Setting keys and the diagnosis session's shared state. */
public class Constants {
    /** Config and preference key: show the printer settings. */
    public static final String IS_SHOW_PRINTER_SET = "is_show_printer_set";
    /** Config and preference key: print the content of dialogs. */
    public static final String DIALOG_CONTENT_PRINT = "is_dialog_content_print";

    /** Start time of the black-box recording being read, in milliseconds. */
    public static long START_RECORD_TIME = 0;
    /** The black-box recording read from the connector, as text and as data-stream rows. */
    public static String blackboxContent = "";
    public static List<List<DsBean>> blackboxListDsBeans;

    /** The data-stream selection last shown, and the menu it came from (-1: none). */
    public static ArrayList<BasicSelectMenuBean> LAST_DATA_STREAM_LIST;
    public static int MENU_SELECT_INDEX = -1;

    /** The whole-car scan report waiting to be handed over when diagnosis ends, and whether it was shown. */
    public static Bundle ALLSCAN_REPORT_BUNDLE;
    public static boolean ALLSCAN_REPORT_ISSHOW;

    public static boolean StartDiagFlag;
    public static boolean FactoryPattern;
    public static boolean STAT_SETTING_FLAG;
}
