/*
 * Maps a two-letter code, case-insensitively, to the charset name used to decode its text files.
 * Each case group shares one charset, and any code not listed falls back to windows-1252.
 */
package com.renvenix.diagnose.Common;

import java.util.Locale;

/** The code page a vehicle software's text files are written in, by the software language code. */
public class LanChaset {
    public static String getChaset(String language) {
        // Null becomes an empty string, which matches no case and so gives windows-1252.
        // Upper-casing with the English locale keeps the match the same whatever the device locale
        // is; for example, zh gives GBK.
        switch (language == null ? "" : language.toUpperCase(Locale.ENGLISH)) {
            case "CN":
            case "ZH":
                return "GBK";
            case "TW":
            case "HK":
                return "Big5";
            case "JP":
            case "JA":
                return "Shift_JIS";
            case "KO":
            case "KR":
                return "EUC-KR";
            case "RU":
            case "UK":
            case "BG":
                return "windows-1251";
            case "PL":
            case "CS":
            case "HU":
            case "RO":
            case "SK":
            case "SL":
            case "HR":
                return "windows-1250";
            case "EL":
            case "GR":
                return "windows-1253";
            case "TR":
                return "windows-1254";
            case "HE":
            case "IW":
                return "windows-1255";
            case "AR":
            case "FA":
                return "windows-1256";
            case "VI":
                return "windows-1258";
            case "TH":
                return "TIS-620";
            default:
                return "windows-1252";
        }
    }
}
