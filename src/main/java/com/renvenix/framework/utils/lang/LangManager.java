package com.renvenix.framework.utils.lang;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.common.PreferencesManager;

import java.util.Locale;

/**
 * The app's language: the locale's language and country codes, and the servers' language ids
 * (English, 1001, for any code it does not know).
 */
public class LangManager {
    private static final String DEFAULT_ID = "1001";
    /** Each row: language id, its code, its other code. */
    private static final String[][] LANGS = {
            {"1001", Lang.EN, Lang.EN},
            {"1002", Lang.CN, "ZH"},
            {"1003", Lang.TW, Lang.TW},
            {"1004", Lang.HK, Lang.HK},
            {"1005", Lang.JP, Lang.JA},
            {"1006", Lang.DE, Lang.DE},
            {"1007", Lang.FR, Lang.FR},
            {"1008", Lang.ES, Lang.ES},
            {"1009", Lang.IT, Lang.IT},
            {"1010", Lang.RU, Lang.RU},
            {"1011", Lang.PT, Lang.BR},
            {"1012", Lang.KR, Lang.KO},
            {"1013", Lang.PL, Lang.PL},
            {"1014", Lang.TR, Lang.TR},
            {"1015", Lang.NL, Lang.NL},
            {"1016", Lang.AR, Lang.AR},
            {"1017", Lang.GR, Lang.EL},
            {"1018", Lang.CZ, Lang.CS},
            {"1019", Lang.SE, Lang.SV},
            {"1020", Lang.DK, Lang.DA},
            {"1021", Lang.FA, Lang.IR},
            {"1022", Lang.HU, Lang.HU},
            {"1023", Lang.FI, Lang.FI},
            {"1024", Lang.RO, Lang.RO},
            {"1025", Lang.HR, Lang.HR},
    };

    /** The default locale's language code, such as "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** The default locale's country code, such as "CN" or "US". */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    private static String[] find(String code) {
        if (code != null) {
            for (String[] row : LANGS) {
                if (row[1].equalsIgnoreCase(code) || row[2].equalsIgnoreCase(code)) {
                    return row;
                }
            }
        }
        return null;
    }

    private static String[] byId(String langId) {
        for (String[] row : LANGS) {
            if (row[0].equals(langId)) {
                return row;
            }
        }
        return LANGS[0];
    }

    /** The server's language id for a language or country code. */
    public static String getLangId(String code) {
        String[] row = find(code);
        return row == null ? DEFAULT_ID : row[0];
    }

    /** The code of a language id. */
    public static String getLangCode(String langId) {
        return byId(langId)[1];
    }

    /** The other code of a language id (ZH for CN, JA for JP, ...). */
    public static String getLangCode1(String langId) {
        return byId(langId)[2];
    }

    /** The code itself when the app has its language, else EN. */
    public static String isSupportLan(String code) {
        return find(code) == null ? Lang.EN : code;
    }

    /** The locale of the country the user chose (pref current_country), else the default. */
    public static Locale getCustLanguage(Context context) {
        String country = PreferencesManager.getInstance(context).get("current_country", "");
        if (TextUtils.isEmpty(country)) {
            return Locale.getDefault();
        }
        if (Lang.CN.equalsIgnoreCase(country)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (Lang.TW.equalsIgnoreCase(country) || Lang.HK.equalsIgnoreCase(country)) {
            return new Locale("zh", country.toUpperCase(Locale.ROOT));
        }
        String[] row = find(country);
        String code = row == null ? Lang.EN
                : (Lang.BR.equalsIgnoreCase(row[2]) || Lang.IR.equalsIgnoreCase(row[2]) ? row[1] : row[2]);
        return new Locale(code.toLowerCase(Locale.ROOT));
    }
}
