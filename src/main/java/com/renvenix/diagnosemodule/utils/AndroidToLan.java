package com.renvenix.diagnosemodule.utils;

import java.util.Locale;

/**
 * Turns an Android language code into the language name the vehicle software and the servers use.
 */
public class AndroidToLan {
    public static String languages(String androidLanguage) {
        if (androidLanguage == null || androidLanguage.length() == 0) {
            return "EN";
        }
        String code = androidLanguage.toLowerCase(Locale.ENGLISH);
        if (code.startsWith("zh")) {
            return code.contains("tw") || code.contains("hk") || code.contains("hant") ? "HK" : "CN";
        }
        int cut = code.indexOf('_') >= 0 ? code.indexOf('_') : code.indexOf('-');
        if (cut > 0) {
            code = code.substring(0, cut);
        }
        return code.toUpperCase(Locale.ENGLISH);
    }
}
