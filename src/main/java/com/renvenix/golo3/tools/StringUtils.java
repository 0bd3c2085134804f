/*
 * String helpers for emptiness checks, display length, price formatting with a currency symbol
 * from resources, removing whitespace, phone formatting, and nickname and serial checks.
 */
package com.renvenix.golo3.tools;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理工具
 *
 */
public class StringUtils {
    

    /**
     * CHINA symbols keep '.' as the decimal point whatever the device locale; "0.00" always shows
     * two decimals, e.g. 3.5 gives "3.50".
     */
    public static DecimalFormat num2Format = new DecimalFormat("0.00",
            new DecimalFormatSymbols(Locale.CHINA));
    /**
     * "#.##" shows up to two decimals and drops trailing zeros, e.g. 3.50 gives "3.5".
     */
    public static DecimalFormat numFormat5 = new DecimalFormat("#.##",
            new DecimalFormatSymbols(Locale.CHINA));
    
    public static boolean isEmpty(String str) {
        // Blank text and the literal text "null" both count as empty, after trimming.
        return str == null || "".equals(str.trim()) || "null".equals(str.trim());
    }

    /**
     * 获取字符串长度，中文算一个字符，英文算半个字符，有小数点进一
     *
     * @param value 需要计算的字符串
     * @return 字符串长度
     */
    public static double length(String value) {
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        // Each character matching the chinese pattern counts 1 and any other counts 0.5: "ab中"
        // gives 2, and "a中" gives 1.5, which ceil turns into 2.
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                // 中文字符长度为1
                valueLength += 1;
            } else {
                // 其他字符长度为0.5
                valueLength += 0.5;
            }
        }
        return Math.ceil(valueLength);
    }

    /**
     * 将价格转换为带货币符号的价格
     * @param price
     * @return
     */
    public static String getPriceWithMoneySymbol(String price){
        // The money_symbol resource is a format pattern that receives the price text.
        return String.format(ApplicationConfig.context.getString(R.string.money_symbol),price);
    }

    public static String getFormatPriceMoney(String price) {
        double v2 =0;
        if(!StringUtils.isEmpty(price)){
            // Non-numeric text throws NumberFormatException; only "NaN" text is turned into 0.
            v2 = Double.parseDouble(price);
            if(Double.isNaN(v2)){
                v2 = 0;
            }
        }

        String money = num2Format.format(v2) ;
        return StringUtils.getPriceWithMoneySymbol(money);
    }

    public static String getFromat2decimal(String price) {
        double v2 =0;
        if(!StringUtils.isEmpty(price)){
            v2 = Double.parseDouble(price);
            if(Double.isNaN(v2)){
                v2 = 0;
            }
        }

        return num2Format.format(v2);
    }

    /**
     * 去除字符串中的空格、回车、换行符、制表符
     * 
     * @param str
     * @return
     */
    public static String trim(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // \s* matches any run of whitespace, so all spaces, tabs and line breaks are removed;
        // empty input returns "".
        return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
    }

    /**
     * 转换为+86 xxx xxxx xxxx的格式
     * 
     * @param phone
     * @return
     */
    public static String getFormatPhone(String phone) {
        if (Utils.isMobileNO2Contact(phone)) {
            // Runs only when Utils.isMobileNO2Contact accepts the number; the substrings need at
            // least 11 characters.
            return "+86  " + phone.substring(0, 3) + "  " + phone.substring(3, 7) + "  "
                    + phone.substring(7, 11);
        }
        return phone;

    }

    /**
     * 判断是否符合呢称格式设置
     * 汉字,字母,数字,_
     *
     * @param nickName
     * @return
     */
    public static boolean isNickNameFormat(String nickName) {
        Pattern pattern = Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9_\u4e00-\u9fa5]+$");
        Matcher matcher = pattern.matcher(nickName);
        // Returns true when the name does not match: it must use letters, digits, underscore or
        // Chinese characters, and must not start or end with '_'.
        return !matcher.matches();
    }

    public static boolean isNumeric(String str)
    {
        if (isEmpty(str))
            return false;

        // Scans from the last character down; reaching index -1 means every character was a digit,
        // and Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        do
        {
            if (--i < 0)
                return true;
        }while (Character.isDigit(str.charAt(i)));

        return false;
    }

    public static boolean isSerial(String serial){
        boolean flag = false;
        // Accepts exactly 12 digits, after removing any leading "golo" prefixes one at a time,
        // e.g. "golo123456789012" becomes "123456789012", which passes; serial must not be null.
        flag = isNumeric(serial) && (serial.length() == 12);
        if(!flag){
            if(serial.startsWith("golo")){
                serial = serial.substring(4);
            }else{
                return false;
            }
            return isSerial(serial);
        }else{
            return true;
        }
    }

    /**
     * 根据性别、中文
     * @return
     */
    public static String getUserGender(int gender){
        String sex;
        // 0, 1 and 2 map to fixed labels, and any other value gets the unknown label.
        switch (gender){
            case 0:
                sex="女";
                break;
            case 1:
                sex="男";
                break;
            case 2:
                sex="保密";
                break;
            default:
                sex="未知";
                break;
        }
        return sex;
    }
}
