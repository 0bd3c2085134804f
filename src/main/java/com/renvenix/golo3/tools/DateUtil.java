/*
 * Static helpers that convert between Date objects, epoch milliseconds, epoch seconds and
 * formatted strings, using the pattern constants below with SimpleDateFormat. Many helpers
 * delegate formatting to getString4Date(Date, String) and parsing to getDate4String, which returns
 * null when parsing fails. Other groups work on a fresh Calendar per call to find month boundaries
 * and day offsets. Another group builds locale-dependent patterns from the code that
 * getLanguageStyle returns. The rest render relative labels for lists, where "today" is measured
 * from midnight in a fixed GMT+8 offset.
 */
package com.renvenix.golo3.tools;

import android.text.format.DateFormat;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Time-of-day suffixes to append to a yyyy-MM-dd date, giving the first and last second of
     * that day in yyyyMMddHHmmss form.
     */
    public static final String DAY_BEGIN_STRING_HHMMSS = " 00:00:00";
    public static final String DAY_END_STRING_HHMMSS = " 23:59:59";

    // ---------------------- 时间格式
    public static final String MMdd = "MM-dd";
    public static final String MMddHHmm = "MM-dd HH:mm";
    public static final String MMDDHHMMSS = "MM-dd HH:mm:ss";
    public static final String HHmm = "HH:mm";
    public static final String HHmmss = "HH:mm:ss";

    /**
     * These are SimpleDateFormat patterns; numbered variants differ only in separators, such as
     * slashes instead of hyphens, or Chinese year, month and day characters.
     */
    public static final String yyyy = "yyyy";
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMM1 = "yyyy/MM";
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMdd1 = "yyyy/MM/dd";
    public static final String yyyyMM2 = "yyyy年MM月";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmm1 = "yyyy年MM月dd日 HH:mm";
    public static final String yyyyMMddHHmm2 = "yyyy/MM/dd HH:mm";

    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyyMMddHHmmss1 = "yyyy/MM/dd HH:mm:ss";

    private static Calendar cale = Calendar.getInstance();

    ///////// 日期格式转化为字符串 //////////

    /**
     * 将当前系统时间转换为对应格式的字符串
     * <p/>
     * patern：如yyyyMMddHHmmss
     *
     * @return
     */
    public static String getString4Date(String patern) {
        // Reads the current system time on each call.
        return getString4Date(System.currentTimeMillis(), patern);
    }

    /**
     * Wraps the epoch milliseconds in a Date, so the output is in the device's default time zone.
     */
    public static String getString4Date(long timeInMillis, String patern) {
        Date date = new Date(timeInMillis);
        return getString4Date(date, patern);
    }

    /**
     * Builds a new SimpleDateFormat on each call with the China locale, so locale-dependent text
     * such as AM/PM markers follows that locale; the default time zone applies.
     */
    public static String getString4Date(Date date, String patern) {
        SimpleDateFormat sf = new SimpleDateFormat(patern, Locale.CHINA);
        return sf.format(date);
    }

    /**
     * 获得年份
     *
     * @return
     */
    public static String getYear() {
        try {
            // The year comes from the default calendar and zone as a plain decimal string; any
            // exception yields an empty string.
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得月份
     *
     * @return
     */
    public static String getMonth() {
        try {
            DecimalFormat df = new DecimalFormat();
            // Calendar.MONTH is zero-based, hence the +1 below; the 00 pattern pads to two digits,
            // so March yields "03".
            String style = "00;00";
            df.applyPattern(style);
            return df.format(Calendar.getInstance().get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得日期
     *
     * @return
     */
    public static String getDay() {
        try {
            // Calendar.DATE is the day of month and is returned unpadded, such as "7".
            return String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得时间戳
     *
     * @return
     */
    public static String getTimestamp() {
        // Concatenates, with no separators or padding, the year, the zero-based month, the day of
        // month, the minute and the second, then the epoch milliseconds; the hour is not included.
        Date date = new Date();
        String time = "" + (date.getYear() + 1900) + date.getMonth() + date.getDate() + date.getMinutes()
                + date.getSeconds() + date.getTime();
        return time;
    }

    /**
     * 将时间转换为秒, 参数在timeZones中，timeZone为可选参数，对此参数说明
     *
     * @param time 如param为yyyy-MM-dd HH:mm:ss
     *             timeZones：由于通过时间转换成为时间戳时，默认使用的时间为当前时区（中国时区），
     *             而本地时区可能为其他，此时需要传递参数yyyy-MM-dd HH:mm:ss，GMT
     * @return
     */
    public static long getSecondByTimeStr(String time, String... timeZones) {
        // Null or empty input yields 0 without parsing.
        if (time == null || "".equals(time))
            return 0;

        // The first vararg is the parse pattern, not a zone, so at least one argument must be
        // passed or this index throws; an optional second element is a time zone ID such as GMT.
        String pattern = timeZones[0];
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);

        Date date = null;
        try {
            // Without a zone ID the formatter keeps the device's default time zone.
            if (timeZones.length > 1) {
                format.setTimeZone(TimeZone.getTimeZone(timeZones[1]));
            }
            date = format.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the string is read as a number, so an input of "1500" returns
            // 1500; a non-numeric string makes parseDouble throw NumberFormatException.
            return (long) Double.parseDouble(time);
        }

        // Milliseconds are divided by 1000, so the result is in epoch seconds.
        return date != null ? date.getTime() / 1000 : 0;
    }

    /**
     * Suffixes for the two interval methods below, which append hourunit and minuteunit2.
     */
    private static String hourunit = "h";
    private static String minuteunit = "min";
    private static String minuteunit2 = "m";

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss; each part goes through Math.abs, so argument
     * order does not matter. A gap of 5,400,000 ms gives 1 whole hour and 1,800,000 ms left over,
     * 30 minutes, so "1h30m".
     */
    public static String getTimeInterval(String start, String end) {
        if (start == null || start.equals("") || end == null || end.equals("")) {
            return "";
        }
        Date past = getDate4String(start, yyyyMMddHHmmss);
        Date now = getDate4String(end, yyyyMMddHHmmss);
        return Math.abs((now.getTime() - past.getTime()) / (60 * 60 * 1000)) + hourunit
                + Math.abs((now.getTime() - past.getTime()) % (60 * 60 * 1000) / (60 * 1000)) + minuteunit2;
    }

    /**
     * Inputs are decimal epoch-second strings, and Long.valueOf throws NumberFormatException on
     * anything else. A difference of 5400 gives 5400/3600 = 1 and 5400%3600/60 = 30, so "1h30m".
     */
    public static String getTimeStampInterval(String start, String end) {
        if (StringUtils.isEmpty(start)) {
            return "";
        }
        if (StringUtils.isEmpty(end)) {
            return "";
        }
        return Math.abs((Long.valueOf(end) - Long.valueOf(start)) / 3600) + hourunit
                + Math.abs((Long.valueOf(end) - Long.valueOf(start)) % 3600 / 60) + minuteunit2;
    }

    public static long getBefore(int day) {
        // The 3600000L literal makes the last multiply long, so only day * 24 is int arithmetic;
        // the result is epoch seconds, and day 1 subtracts 86,400,000 ms.
        return (System.currentTimeMillis() - day * 24 * 3600000L) / 1000;
    }

    /**
     * Parses with currentpatern and reformats with topatern, both in the default zone, so the
     * wall-clock value carries over unchanged.
     */
    public static String contverStringToString(String timeString, String currentpatern, String topatern) {
        return getString4Date(getDate4String(timeString, currentpatern), topatern);
    }

    /**
     * 得到前day天的long型的时间戳
     *
     * @param timeInMs
     * @param day
     * @return
     */
    public static long getBeforeTimeMs(long timeInMs, int day) {
        Date date = new Date(timeInMs);
        return getBeforeTimeMs(date, day);
    }

    /**
     * 得到前day天的long型的时间戳
     *
     * @param date
     * @param day
     * @return
     */
    public static long getBeforeTimeMs(Date date, int day) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar is lenient by default, so a day of month below 1 rolls back into the previous
        // month: DATE 2 minus 3 gives -1, the second-to-last day of the prior month. Time of day
        // is kept and the steps are calendar days.
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) - day);
        long timeInMs = ca.getTimeInMillis();
        return timeInMs;
    }

    /**
     * 得到后day天的long型的时间戳
     *
     * @param timeInMs
     * @param day
     * @return
     */
    public static long getAfterTimeMs(long timeInMs, int day) {
        Date date = new Date(timeInMs);
        return getAfterTimeMs(date, day);
    }

    /**
     * 得到后day天的long型的时间戳
     *
     * @param date
     * @param day
     * @return
     */
    public static long getAfterTimeMs(Date date, int day) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // An overflowing day rolls forward the same way: DATE 30 plus 5 in a 31-day month lands on
        // the 4th of the next month.
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) + day);
        long timeInMs = ca.getTimeInMillis();
        return timeInMs;
    }

    /**
     * 返回前面的日期是否在后面的日期之前
     * 时间格式相同
     *
     * @param past
     * @param now
     * @param pattern
     * @return
     */
    public static int comparTime(String past, String now, String pattern) {
        Calendar cale = Calendar.getInstance();

        Date past_ = getDate4String(past, pattern);
        Date now_ = getDate4String(now, pattern);
        // Returns the sign from compareTo: negative when past is earlier, 0 when equal, positive
        // when later; both strings are parsed with the same pattern.
        return past_.compareTo(now_);
    }

//-------------------------------日期与字符串的转化

    /**
     * 将字符串按patern格式转换为日期，解析失败返回null
     */
    public static Date getDate4String(String time, String patern) {
        // Any exception from parsing, including bad input, is caught and returned as null, so
        // callers that dereference the result need a parseable string.
        SimpleDateFormat sf = new SimpleDateFormat(patern, Locale.CHINA);
        try {
            return sf.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获得当前时间的当月的总天数
     *
     * @return
     */
    public static int getDays4Month() {
        return getDays4Month(new Date());
    }

    /**
     * 获得参数time所指定的月的总天数
     *
     * @param time
     * @param patern
     * @return
     */
    public static int getDays4Month(String time, String patern) {
        return getDays4Month(getDate4String(time, patern));
    }

    /**
     * 根据时间戳判断该时间戳所属月月总天数
     *
     * @param time
     * @return
     */
    public static int getDays4Month(long time) {
        return getDays4Month(new Date(time));
    }


    /**
     * getActualMaximum gives the length of the date's month in the default calendar, 28 to 31,
     * such as 29 for February in a leap year.
     */
    public static int getDays4Month(Date date) {
        Calendar a = Calendar.getInstance();
        // 把当前的时间设置到日历中
        a.setTime(date);
        int days = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }

    /**
     * @param time 以00:00作为时间零点，与此时间做比较
     * @return
     */
    public static long getSecondsFromString(String time) {
        //获取当前日期
        String date = getString4Date("yyyy-MM-dd");
        //拼接0点0分，并转化为秒
        String base_time = date + " 00:00:00";

        // Both parts use today's date, so the difference is seconds since local midnight: time
        // "08:30" gives 8*3600 + 30*60 = 30600. The time is expected as HH:mm to match
        // yyyyMMddHHmm.
        return getSecondByTimeStr(date + " " + time, yyyyMMddHHmm) - getSecondByTimeStr(base_time, yyyyMMddHHmmss);
    }

    /**
     * 获得时间字符串
     *
     * @param minutes min为单位
     * @return
     */
    public static String getHM4Minutes(int minutes) {
        // Under an hour only minutes are shown; otherwise whole hours and the remainder, dropping
        // a zero remainder: 45 gives "45min", 120 gives "2h", 135 gives "2h15min".
        if (minutes < 60) {
            return minutes + "min";
        } else {
            int hour = minutes / 60;
            int minute = minutes % 60;
            if (minute == 0) {
                return hour + "h";
            } else {
                return hour + "h" + minute + "min";
            }
        }
    }

    /**
     * @param minuteStr Minutes大小
     * @return
     */
    public static int[] getHSTime(String minuteStr) {
        // Returns {hours, minutes}. Null, the literal "null", "0" and non-numeric text all give
        // {0, 0}; "135" gives {2, 15} and "120" gives {2, 0}.
        int[] hs = new int[2];
        if (minuteStr != null && !minuteStr.equals("null") && !minuteStr.equals("0")) {
            int minutes = 0;
            try {
                minutes = Integer.parseInt(minuteStr);
            } catch (Exception e) {
                hs[1] = 0;
                return hs;
            }
            if (minutes < 60) {
                hs[1] = minutes;
                return hs;
            } else {
                int hours = minutes / 60;
                int minute = minutes % 60;
                if (minute == 0) {
                    hs[0] = hours;
                    return hs;
                }
                hs[0] = hours;
                hs[1] = minute;
                return hs;
            }
        }
        return hs;
    }

    /**
     * seconds_of_chine_zone is the GMT+8 offset, 8 * 3600 = 28800 seconds, added to epoch seconds
     * to find that zone's midnight.
     */
    public static String GMT8 = "GMT+8";
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 3600 * 24;
    private static final int seconds_of_chine_zone = seconds_of_1hour * 8;
    private static final int seconds_of_1minute = 60;

    /**
     * 获取Message 时间信息文本打印
     *
     * @return
     */
    public static String formatTime(long time) {
        GregorianCalendar now = new GregorianCalendar();
        // Midnight at the start of today in the default time zone, as epoch milliseconds.
        long now_today = new GregorianCalendar(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                .getTimeInMillis();

        long itme_no_second = time;

        long now_time = itme_no_second - now_today;

        // A time counts as today when it is after midnight and at most 24 hours later, which also
        // admits later times today; exactly midnight falls through to the year check.
        boolean is_today = now_time > 0 && now_time <= 24 * 60 * 60 * 1000;

        String dateTime;

        if (is_today) {
            dateTime = getString4Date(time, HHmm);
        } else {

            GregorianCalendar now_year = new GregorianCalendar();
            now_year.setTimeInMillis(time);

            // In the same calendar year MM-dd HH:mm is shown; any other year gets the full date
            // with seconds.
            if (now.get(Calendar.YEAR) == now_year.get(Calendar.YEAR)) {
                dateTime = getString4Date(time, MMddHHmm);
            } else {
                dateTime = getString4Date(time, yyyyMMddHHmmss);
            }
        }
        return dateTime;
    }

    /**
     * Keeps the current time of day one month earlier; Calendar.add clamps the day, so the 31st
     * becomes the 30th when the earlier month has 30 days.
     */
    public static long getBeforMonth() {
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, -1);
        return cale.getTimeInMillis();
    }

    /**
     * time is yyyy-MM, so the parsed instant is 00:00 on the 1st; flag -1 moves it to the last day
     * of that month, still at 00:00, and any other flag keeps the 1st.
     */
    public static long getMonthMaxOrMinDayTime(String time, int flag) {
        Calendar c = Calendar.getInstance();
        c.setTime(getDate4String(time, DateUtil.yyyyMM));
        if (flag == -1) {
            c.set(Calendar.DATE, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            c.set(Calendar.DATE, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        }
        return c.getTimeInMillis();
    }

    /**
     * 获取当前国际化的日期样式
     *
     * @param short_format 是否只有年月，默认包括年月日
     * @return
     */
    public static String getInternationalLongDatePattern(boolean short_format) {
        // Codes from getLanguageStyle: 0 gives dd/MM/yyyy, 1 MM/dd/yyyy, 2 yyyy/MM/dd and 3
        // yyyy-MM-dd. With short_format, codes 0 and 1 both fall through to MM/yyyy.
        int type = getLanguageStyle();
        String date_format = "dd/MM/yyyy";
        switch (type) {
            case 1:
                date_format = "MM/dd/yyyy";
                break;
            case 2:
                return short_format ? "yyyy/MM" : "yyyy/MM/dd";
            case 3:
                return short_format ? "yyyy-MM" : "yyyy-MM-dd";
        }
        if (short_format) {
            date_format = "MM/yyyy";
        }
        return date_format;
    }

    /**
     * 获取当前国际化的日期格式
     *
     * @param time         utc 时间
     * @param short_format 格式为短的年月
     * @return
     */
    public static String formatInternailYMD(long time, boolean short_format, String... timeZones) {
        // Uses the default locale, unlike getString4Date. An optional first vararg is a time zone
        // ID, otherwise the device zone applies; DateFormat.format accepts the long as a Number of
        // epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat(
                getInternationalLongDatePattern(short_format));
        if (timeZones.length > 0) {
            format.setTimeZone(TimeZone.getTimeZone(timeZones[0]));
        }
        return format.format(time);
    }

    public static int getLanguageStyle() {
        int language_type;
        // Codes: 3 for Chinese, 1 for English or Tagalog in the US or the Philippines, 2 for
        // Japanese or Korean, and 0 otherwise; contains matches the language code as a substring.
        String str = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry().toUpperCase();
        if (str != null) {
            if (str.contains("zh")) {
                language_type = 3;
            } else if (str.contains("en") || str.contains("tl")) {
                if (country.equals("US") || country.equals("PH")) {
                    language_type = 1;
                } else {
                    language_type = 0;
                }
            } else if (str.contains("ja") || str.contains("ko")) {
                language_type = 2;
            } else {
                language_type = 0;
            }
        } else {
            language_type = 0;
        }
        return language_type;
    }

    public static String getInternationalDatePattern() {
        int language_type = getLanguageStyle();
        String date_format = "dd/MM/yyyy";
        // Gives the same patterns as getInternationalLongDatePattern(false) for each code.
        switch (language_type) {
            case 0:
                date_format = "dd/MM/yyyy";
                break;
            case 1:
                date_format = "MM/dd/yyyy";
                break;
            case 2:
                date_format = "yyyy/MM/dd";
                break;
            case 3:
                date_format = "yyyy-MM-dd";
                break;
            default:
                break;
        }
        return date_format;
    }

    /**
     * 返回短的日期格式
     *
     * @return
     */
    public static String getInternationalShortDatePattern() {
        int language_type = getLanguageStyle();
        String short_format = "MM/yyyy";
        // Codes 0 and 1, and any other value, keep MM/yyyy.
        switch (language_type) {
            case 2:
                short_format = "yyyy/MM";
                break;
            case 3:
                short_format = "yyyy-MM";
                break;
        }
        return short_format;
    }

    /**
     * 带时间的国际化格式
     *
     * @param need_second
     * @return
     */
    public static String getInternationalDateTimePattern(boolean need_second) {
        String date_format = getInternationalDatePattern();
        // Follows the system 12/24-hour setting read through ApplicationConfig.context; the
        // 12-hour form uses hh with the a marker.
        if (DateFormat.is24HourFormat(ApplicationConfig.context)) {
            date_format = date_format
                    + (need_second ? " HH:mm:ss" : " HH:mm");
        } else {
            date_format = date_format + (need_second ? " hh:mm:ss a" : " hh:mm a");
        }
        return date_format;
    }

    /**
     * 获取最近一个月的最大天时间
     *
     * @return
     */
    public static long getLastMonthMaxDate() {
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        // Goes back one month with the current time of day kept, then jumps to that month's last
        // day.
        cale.add(Calendar.MONTH, -1);
        cale.set(Calendar.DAY_OF_MONTH,
                cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cale.getTime().getTime();
    }

    /**
     * 获取最近一个月的最小天时间
     *
     * @return
     */
    public static long getLastMonthMinDate() {
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        cale.add(Calendar.MONTH, -1);
        // Goes back one month with the current time of day kept, then jumps to that month's 1st.
        cale.set(Calendar.DAY_OF_MONTH,
                cale.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cale.getTime().getTime();
    }

    /**
     * 获取成员月最大天的时间
     *
     * @return
     */
    public static long getMonthMaxTime(Date date) {
        // Keeps the date's time of day and moves it to the last day of its month.
        Calendar cale = Calendar.getInstance();
        cale.setTime(date);
        cale.set(Calendar.DAY_OF_MONTH,
                cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cale.getTime().getTime();
    }


    /**
     * 获取成员月最小天的时间
     *
     * @return
     */
    public static long getMonthMinTime(Date date) {
        // Keeps the date's time of day and moves it to the 1st of its month.
        Calendar cale = Calendar.getInstance();
        cale.setTime(date);
        cale.set(Calendar.DAY_OF_MONTH,
                cale.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cale.getTime().getTime();
    }

    /**
     * 获取最近一个月的 pattern格式最大天时间
     *
     * @return
     */
    public static String getLastMonthDateToString(String pattern) {
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        cale.add(Calendar.MONTH, -1);
        cale.set(Calendar.DAY_OF_MONTH,
                cale.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Same day and time as getLastMonthMaxDate, formatted with the given pattern.
        return getString4Date(cale.getTime(), pattern);
    }

    /**
     * @param seconds 计算时分秒： (H)H:mm:ss
     */
    public static String getRemainHMS(Long seconds) {

        // Zero or negative input gives "00:00:00".
        if (seconds > 0) {


            StringBuilder time = new StringBuilder();
            // Splits into hours, minutes and seconds and pads each value below 10 with a leading
            // zero: 3725 gives "01:02:05". Hours of 100 or more are printed in full.
            int hour = (int) (seconds / (60 * 60));
            time.append((hour / 10) > 0 ? hour + "" : "0" + hour);
            int minute = (int) ((seconds - hour * 60 * 60) / 60);
            time.append(":").append((minute / 10) > 0 ? minute + "" : "0" + minute);
            int second = (int) (seconds - minute * 60 - hour * 60 * 60);
            time.append(":").append((second / 10) > 0 ? second + "" : "0" + second);

            return time.toString();
        }

        return "00:00:00";
    }

    /**
     * 参考“聊天记录”界面的时间状态描述
     *
     * @param time
     * @return
     */
    public static String getTimeRange(long time) {
        //获取当前时间 单位 ms
        long now_time = System.currentTimeMillis();
        //得到时间差
        int second = (int) ((now_time - time) / 1000);
        //0点0分开始到现在的时间
        int time_zone = (int) ((now_time / 1000 + seconds_of_chine_zone) % seconds_of_1day);
        // time_zone is the seconds since midnight in GMT+8, taken from now plus 28800, modulo
        // 86400. Gaps within that span count as today: under 60 s gives "just now" (刚刚), under an
        // hour gives whole minutes, otherwise whole hours.
        if (second < time_zone) {
            //今天
            if (second < seconds_of_1minute) {
                return "刚刚";
            } else if (second < seconds_of_1hour) {
                return second / seconds_of_1minute + "分钟前";
            } else {
                return second / seconds_of_1hour + "小时前";
            }
        } else {
            //昨天之前
            second -= time_zone;
            // Beyond midnight the rest of the gap is rounded up to whole days. At 10:00 time_zone
            // is 36000, so an item 30 hours back leaves 72000 s, which rounds to 1 day,
            // "yesterday" (昨天). An item 40 hours back leaves 108000 s, which rounds to 2 days,
            // "2天前".
            int day = second / seconds_of_1day;
            int seconds = second % seconds_of_1day;
            if (seconds != 0) {
                day = day + 1;
            }
            if (day > 1) {
                return day + "天前";
            } else {
                return "昨天";
            }
        }
    }

    /**
     * 评论具体的时间格式，比如：1小时前、昨天 11:09、12-22 05:05
     *
     * @param time
     * @return
     */
    public static String getTimeRangeDetail(long time) {
        //获取当前时间 单位 ms
        long now_time = System.currentTimeMillis();
        //得到时间差
        int second = (int) ((now_time - time) / 1000);
        //0点0分开始到现在的时间
        int time_zone = (int) ((now_time / 1000 + seconds_of_chine_zone) % seconds_of_1day);
        // Same today rules as getTimeRange; a future time gives a negative difference and so also
        // yields 刚刚.
        if (second < time_zone) {
            //今天
            if (second < seconds_of_1minute) {
                return "刚刚";
            } else if (second < seconds_of_1hour) {
                return second / seconds_of_1minute + "分钟前";
            } else {
                return second / seconds_of_1hour + "小时前";
            }
        } else {
            //昨天之前
            second -= time_zone;
            int day = second / seconds_of_1day;
            int seconds = second % seconds_of_1day;
            if (seconds != 0) {
                day = day + 1;
            }

            Date d = new Date(time);
            // A rounded value of 1 shows 昨天 with HH:mm. A gap exactly equal to time_zone rounds to
            // 0 and is shown as a date like older items: MM-dd HH:mm in the current year,
            // yyyy-MM-dd HH:mm otherwise.
            if (day == 1) {
                return "昨天 " + getString4Date(d, HHmm);
            } else {
                Date d2 = new Date(now_time);
                // The deprecated Date.getYear values are compared only for equality, both in the
                // default zone.
                if (d2.getYear() == d.getYear()) {
                    return getString4Date(d, MMddHHmm);
                } else {
                    return getString4Date(time, yyyyMMddHHmm);
                }
            }
        }
    }

    /**
     * 消息列表时间标示
     *
     * @param time
     * @return
     */
    public static String getShowDate(String time) {
        // time is parsed as yyyy-MM-dd, so old_date holds 00:00 of that day.
        Date old_time = getDate4String(time, yyyyMMdd);

        Calendar old_date = Calendar.getInstance();
        old_date.setTime(old_time);

        // This moves a local cale back one day for the "yesterday" check. compareTo compares
        // full instants, so it only matches when the times are exactly equal.
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) - 1);

        if (cale.compareTo(old_date) == 0) {
            return "昨天";
        } else {
            // Moves cale forward again, back to now, before the field comparisons below.
            cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) + 1);
            // In the current year, the same month and day gives today (今天), a day one less in the
            // same month gives yesterday, and anything else gives MM-dd; other years return the
            // input string unchanged.
            if (cale.get(Calendar.YEAR) == old_date.get(Calendar.YEAR)) {
                //同一年
                if (cale.get(Calendar.MONTH) == old_date.get(Calendar.MONTH) &&
                        cale.get(Calendar.DAY_OF_MONTH) == old_date.get(Calendar.DAY_OF_MONTH)) {
                    //同一天
                    return "今天";
                } else if (cale.get(Calendar.MONTH) == old_date.get(Calendar.MONTH) &&
                        cale.get(Calendar.DAY_OF_MONTH) == old_date.get(Calendar.DAY_OF_MONTH) + 1) {
                    //昨天
                    return "昨天";
                } else {
                    return getString4Date(old_time, MMdd);
                }
            } else {
                return time;
            }
        }
    }

    /**
     * 获取昨天日期
     *
     * @param patten
     * @return
     */
    public static String getYesterday(String patten) {
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // The lenient Calendar rolls the 1st back to the previous month's last day; the current
        // time of day is kept.
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) - 1);
        return getString4Date(ca.getTime(), patten);
    }

    /**
     * 描述时间的时分秒
     */
    public static void getHowHMS(Long Seconds, StringBuffer sb) {
        // Recursive: appends the largest nonzero unit and recurses on the remainder, so 3725 gives
        // 1h2min5s. A zero remainder recurses into the outer else and appends 0s, so 3600 gives
        // 1h0s; zero or negative input gives 0s.
        if (Seconds > 0) {
            int hou = (int) (Seconds / (60 * 60));
            if (hou > 0) {
                sb.append(hou + "h");
                getHowHMS((Seconds % (60 * 60)), sb);
            } else {
                int min = (int) (Seconds / 60);
                if (min > 0) {
                    sb.append(min + "min");
                    getHowHMS((Seconds % 60), sb);
                } else {
                    if (Seconds > 0) {
                        sb.append(Seconds + "s");
                    } else if (sb.length() > 0) {
                        sb.append("0s");
                    }
                }
            }
        } else {
            sb.append("0s");
        }
    }

    /**
     * 获取某天的星期
     * @return
     */
    public static String getWeek(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, mapped to 日 and then 一 through 六;
        // any other value gives an empty string.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1) {
            return "日";
        }
        if (day == 2) {
            return "一";
        }
        if (day == 3) {
            return "二";
        }
        if (day == 4) {
            return "三";
        }
        if (day == 5) {
            return "四";
        }
        if (day == 6) {
            return "五";
        }
        if (day == 7) {
            return "六";
        }
        return "";
    }

    /**
     * 获取今天的星期
     * @return
     */
    public static String getWeek() {
        Date d = new Date();
        return getWeek(d);
    }

    /**
     * 返回某天的星期
     *
     * @param time       传入的时间
     * @param patternStr 传入的时间格式
     * @return 一、二、三、四、五、六、日
     */
    public static String getWeek(String time, String patternStr) {
        // A string that fails to parse hands null to getWeek(Date).
        Date d = getDate4String(time, patternStr);
        return getWeek(d);
    }

    /**
     * 返回某天的星期
     * @param time
     * @return
     */
    public static String getWeek(long time) {
        Date d = new Date(time);
        return getWeek(d);
    }

    /**
     * 获取某天的上下午
     */
    public static String getDayFlag(int hour) {
        // Hour bands: 0–4 gives 凌晨 (early morning), 5–11 上午 (morning), 12–16 下午 (afternoon), and
        // all else, out-of-range values included, 夜晚 (night).
        if (hour >= 0 && hour < 5) {
            return "凌晨";
        } else if (hour >= 5 && hour < 12) {
            return "上午";
        } else if (hour >= 12 && hour < 17) {
            return "下午";
        } else {
            return "夜晚";
        }
    }

}
