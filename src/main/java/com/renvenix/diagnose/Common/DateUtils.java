package com.renvenix.diagnose.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class DateUtils {
    public static String currentDateTime(DateStyle style) {
        return getDateToString(System.currentTimeMillis(), style.getValue());
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The time the text stands for in the pattern, in milliseconds; 0 when it does not parse. */
    public static long getStringToDateTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" date text shown in the other style. */
    public static String getFormatDate(String text, DateStyle style) {
        long millis = getStringToDateTime(text, DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
        return new SimpleDateFormat(style.getValue(), Locale.US).format(new Date(millis));
    }

    /**
     * A time given as milliseconds (or seconds) or as "yyyy-MM-dd HH:mm:ss" text, formatted with
     * the pattern; the text itself when it is neither.
     */
    public static String getTimeForAmerican(String time, String pattern) {
        if (time == null) {
            return "";
        }
        long millis;
        if (time.matches("\\d+")) {
            millis = Long.parseLong(time);
            if (time.length() <= 10) {
                millis *= 1000;
            }
        } else {
            millis = getStringToDateTime(time, DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
            if (millis == 0) {
                millis = getStringToDateTime(time, DateStyle.YYYY_MM_DD.getValue());
            }
            if (millis == 0) {
                return time;
            }
        }
        return getDateToString(millis, pattern);
    }
}
