/*
 * Maps the device's default locale to the app's language codes. getLanguage returns a short code
 * string and setDefaultLanguageId returns a numeric id string; each falls back to English for
 * languages not listed. Both read Locale.getDefault() on every call, so they follow a changed
 * default locale without caching. isSimplifiedChinese builds on getLanguage.
 */
package com.renvenix.diagnose.Common;

import java.util.Locale;

public class LanguageUtils {

    /**
     * True only when the language is Chinese and the country is CN; zh_TW, zh_HK and a Chinese
     * locale with no country all give false because getLanguage returns "zh_tw" for them.
     */
    public static boolean isSimplifiedChinese() {
        return getLanguage().equals("zh");
    }

    /**
     * Returns a lowercase code. Chinese is the only language split by country: zh_CN gives "zh"
     * while zh_HK gives "zh_tw". An unlisted language such as "hi" gives "en".
     */
    public static String getLanguage() {
        String res ,lan = Locale.getDefault().getLanguage().toString();
        // The Chinese branch holds a complete inner if/else on the country, so the following
        // else-if chain attaches to the startsWith test; without that inner else the rest of the
        // chain would bind to the country check instead.
        if(lan.equalsIgnoreCase("IT"))
            res = "it";
        else if (lan.equalsIgnoreCase("EN"))
            res = "en";
        else if (lan.startsWith("zh"))
            if(Locale.getDefault().getCountry().equalsIgnoreCase("cn"))
                res = "zh";
            else
                res = "zh_tw";
        else if	(lan.equalsIgnoreCase("DE"))
            res = "de";
        else if(lan.equalsIgnoreCase("JA"))
            res = "ja";
        else if(lan.equalsIgnoreCase("RU"))
            res = "ru";
        else if(lan.equalsIgnoreCase("FR"))
            res = "fr";
        else if(lan.equalsIgnoreCase("ES"))
            res = "es";
        else if(lan.equalsIgnoreCase("PT"))
            res = "pt";
        else if(lan.equalsIgnoreCase("PL"))
            res = "pl";
        else if(lan.equalsIgnoreCase("TR"))
            res = "tr";
        else if(lan.equalsIgnoreCase("NL"))
            res = "nl";
        else if(lan.equalsIgnoreCase("EL"))
            res = "el";
        else if(lan.equalsIgnoreCase("HU"))
            res = "hu";
        else if(lan.equalsIgnoreCase("AR"))
            res = "ar";
        else if(lan.equalsIgnoreCase("DA"))
            res = "da";
        else if(lan.equalsIgnoreCase("KO"))
            res = "ko";
        else if(lan.equalsIgnoreCase("FA"))
            res = "fa";
        else if(lan.equalsIgnoreCase("RO"))
            res = "ro";
        else if(lan.equalsIgnoreCase("SR"))
            res = "sr";
        else if(lan.equalsIgnoreCase("FI"))
            res = "fi";
        else if(lan.equalsIgnoreCase("SV"))
            res = "sv";
        else if(lan.equalsIgnoreCase("CS"))
            res = "cs";
        else
            res = "en";//Default set to English
        return res;
    }

    /**
     * Uses the same language tests as getLanguage but returns an id string: Chinese gives "1002"
     * for every country, Italian "1003", English and any unlisted language "1001", and the rest 1
     * to 20 in list order.
     */
    public static String setDefaultLanguageId() {
        String res ,lan = Locale.getDefault().getLanguage().toString();
        if(lan.equalsIgnoreCase("IT"))
            res = "1003";
        else if (lan.equalsIgnoreCase("EN"))
            res = "1001";
        else if (lan.startsWith("zh"))
            res = "1002";
        else if	(lan.equalsIgnoreCase("DE"))
            res = "1";
        else if(lan.equalsIgnoreCase("JA"))
            res = "2";
        else if(lan.equalsIgnoreCase("RU"))
            res = "3";
        else if(lan.equalsIgnoreCase("FR"))
            res = "4";
        else if(lan.equalsIgnoreCase("ES"))
            res = "5";
        else if(lan.equalsIgnoreCase("PT"))
            res = "6";
        else if(lan.equalsIgnoreCase("PL"))
            res = "7";
        else if(lan.equalsIgnoreCase("TR"))
            res = "8";
        else if(lan.equalsIgnoreCase("NL"))
            res = "9";
        else if(lan.equalsIgnoreCase("EL"))
            res = "10";
        else if(lan.equalsIgnoreCase("HU"))
            res = "11";
        else if(lan.equalsIgnoreCase("AR"))
            res = "12";
        else if(lan.equalsIgnoreCase("DA"))
            res = "13";
        else if(lan.equalsIgnoreCase("KO"))
            res = "14";
        else if(lan.equalsIgnoreCase("FA"))
            res = "15";
        else if(lan.equalsIgnoreCase("RO"))
            res = "16";
        else if(lan.equalsIgnoreCase("SR"))
            res = "17";
        else if(lan.equalsIgnoreCase("FI"))
            res = "18";
        else if(lan.equalsIgnoreCase("SV"))
            res = "19";
        else if(lan.equalsIgnoreCase("CS"))
            res = "20";
        else
            res = "1001";//Default set to English
        return res;
    }

}
