/*
 * Static helpers shared across the app: MD5 and hex encoding, date strings, keyboard control,
 * bitmap sampling, network and location checks, input validation, dialing, display formatting,
 * number parsing, JSON field reads and process lookups. Most methods are independent and
 * stateless. Two static fields hold state between calls: the shared Toast reused by both showToast
 * overloads, and lastClickTime, which the two synchronized isTooWorryClick overloads read and
 * update.
 */
package com.renvenix.golo3.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class Utils {

    /**
     * Created lazily by the first showToast call and then reused, so a new message replaces the
     * visible one instead of queuing behind it; the Context passed on that first call stays
     * referenced here.
     */
    static Toast toast;

    public Utils() {
    }

    // MD5加密，32位
    public static String MD5(String s) {
        // Returns 32 lowercase hex characters, or "" if no MD5 provider can be obtained.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        char[] chars = s.toCharArray();
        byte[] bytes = new byte[chars.length];

        // Each char is cast to byte, keeping only its low 8 bits, so the digest matches a standard
        // MD5 of the text only for characters up to U+00FF.
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }

        byte[] md5 = digest.digest(bytes);
        StringBuilder hexValue = new StringBuilder();
        for (byte md5Byte : md5) {
            int val = ((int) md5Byte) & 0xff;
            // Pads single-digit values so every byte yields two characters, e.g. 0x0F becomes "0f"
            // rather than "f".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static String getDate() {
        Date date = new Date();
        // Uses the default locale and time zone, e.g. "2000-01-31 13:05:09" style output.
        SimpleDateFormat formatt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatt.format(date);
    }

    public static String getTime() {
        // Epoch milliseconds as a decimal string.
        return System.currentTimeMillis() + "";
    }

    public static void hiddenSoftKeyboard(Context act, View v) {
        InputMethodManager imm = (InputMethodManager) act
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active, using the window token of v, so v must be
        // attached to the window that owns the keyboard.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// 隐藏软键盘
        }
    }

    public static void showSoftKeyboard(EditText edit) {
        // Focus is requested first so the input method has the EditText as its target when
        // showSoftInput runs.
        edit.requestFocus();
        InputMethodManager manager = ((InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(edit, 0);
    }

    public static Bitmap getBitmap(Context context, int imageID, String imgPath, int defaultW,
            int defaultH) {

        Bitmap bm;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass only fills outWidth/outHeight without allocating pixels; imageID -1 selects
        // the file path instead of the resource.
        opts.inJustDecodeBounds = true;// 首先，只读取图片的边界和尺寸

        if (imageID != -1) {
            BitmapFactory.decodeResource(context.getResources(), imageID, opts);
        } else {
            BitmapFactory.decodeFile(imgPath, opts);
        }

        int w = opts.outWidth;

        int h = opts.outHeight;

        int scale; // 缩放倍数

        // 计算出实际宽高和目标宽高的缩放比例
        int heightRatio = h / defaultH;
        int widthRatio = w / defaultW;

        // 选择较大的缩放比
        scale = Math.max(widthRatio, heightRatio);

        // 再次读取图片
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = scale;
        // 获取新的大小
        if (imageID != -1) {
            bm = BitmapFactory.decodeResource(context.getResources(), imageID, opts);
        } else {
            bm = BitmapFactory.decodeFile(imgPath, opts);
        }

        return bm;
    }

    public static boolean isNetworkAccessiable(Context context) {
        // Null context, a missing ConnectivityManager, no active network or any exception all give
        // false; true only when the active network reports connected.
        if (context == null) {
            return false;
        } else {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivity != null) {
                    NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
                    if (networkinfo != null) {
                        return networkinfo.isConnected();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }
        return false;
    }

    /**
     * 判断当前网络是否为wifi
     */
    public static boolean isWifi(Context context) {
        // Unlike isNetworkAccessiable there is no null or exception guard here; no active network
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ninfo = cm.getActiveNetworkInfo();
        if (ninfo != null) {
            int type = ninfo.getType();
            return type == ConnectivityManager.TYPE_WIFI;
        }
        return false;

    }

    /**
     * 检查输入的e-mail格式是否正确
     *
     * @param email String
     * @return boolean
     */
    public static boolean checkEmail(String email) {
        // 首先判断是否含有中文
        if (isContainChinese(email))
            return false;
        // email must be non-null: isContainChinese runs before the try and would throw on null.
        boolean tag = true;
        try {
            final String pattern1 =
                    "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
            final Pattern pattern = Pattern.compile(pattern1);
            final Matcher mat = pattern.matcher(email);
            if (!mat.matches()) {
                tag = false;
            }
        } catch (Exception e) {
            tag = false;
        }
        return tag;
    }

    /**
     * 判断是否包含中文
     */
    public static boolean isContainChinese(String str) {

        // Matches any character in U+4E00–U+9FA5 (CJK unified ideographs); find() succeeds on a
        // single occurrence anywhere.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");

        Matcher m = p.matcher(str);

        if (m.find()) {

            return true;

        }

        return false;

    }

    /**
     * 验证手机号
     *
     * @return true，验证通过 , false，验证不通过
     */
    public static boolean isMobileNO2Contact(String mobile) {
        // Exactly 11 characters, starting with 13, 14, 15, 17 or 18 followed by eight digits, e.g.
        // "13812345678"; mobile must be non-null.
        if (mobile.length() != 11)
            return false;
        Pattern p =
                Pattern.compile(
                        "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9])|(14[0-9]))\\d{8}$");

        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives ""; otherwise each byte becomes two lowercase hex digits, e.g.
        // {0x0A, (byte) 0xFF} gives "0aff".
        if (src == null || src.length <= 0) {
            return "";
        }
        for (byte aSrc : src) {
            int v = aSrc & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                // Appending int 0 adds the character '0' as left padding.
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 调启拔打电话界面
     */
    public static void actionDial(Context activity, String strMobile) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; any failure to start, such as no dialer app, is silently ignored.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strMobile));
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 直接拨打电话,需要权限Manifest.permission#CALL_PHONE
     */
    public static void actionCall(Context context, String strMobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strMobile));
            // NEW_TASK lets a non-Activity context start the activity; failures, including a
            // missing CALL_PHONE grant, are swallowed with no feedback.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 判断是CN语言还EN语言
     */
    public static String getRequestLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Any Chinese locale (any region) maps to "CN"; every other language maps to "EN".
        if (language.startsWith("zh")) {
            language = "CN";
        } else {
            language = "EN";
        }
        return language;
    }

    /**
     * 获取距离
     */
    public static String getDistance(String distance) {
        // Input is a number of kilometres: null, empty, unparseable or ≤1 give "<1km", ≥1000 gives
        // ">1000km", otherwise truncated, e.g. "2.7" gives "2km".
        if (TextUtils.isEmpty(distance)) {
            return "<1km";
        }
        try {
            double distanceInt =
                    Double.parseDouble(distance);
            if (distanceInt <= 1) {
                return "<1km";
            } else if (distanceInt >= 1000) {
                return ">1000km";
            }
            return ((int) distanceInt) + "km";
        } catch (Exception ignored) {
        }
        return "<1km";

    }

    /**
     * 改变文本中部分字符的颜色
     */
    public static SpannableStringBuilder getColorSpannBuilder(int value, String all,
                                                              String... changeStr) {
        StringBuilder str = new StringBuilder(all);
        SpannableStringBuilder style = new SpannableStringBuilder(str);

        if (changeStr != null && changeStr.length > 0) {
            String temp = "";
            int startIndex = -(changeStr[0].length());
            // Each target is searched after the previous match; e.g. all="abcabc", targets
            // "bc","a": "bc" found at 1, then "a" searched from 1+2=3 and found at 3. Unfound
            // targets are skipped without a span.
            for (int i = 0; i < changeStr.length; i++) {
                if (i == 0) {
                    startIndex = str.indexOf(changeStr[i], 0);
                } else {
                    startIndex = str.indexOf(changeStr[i], startIndex + temp.length());
                }
                if (startIndex != -1) {
                    style.setSpan(new ForegroundColorSpan(value), startIndex,
                            startIndex + changeStr[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                temp = changeStr[i];
            }
        }

        return style;
    }

    /**
     * 显示语音秒数
     */
    public static String getVoiceLong(String timeLong) {
        if (TextUtils.isEmpty(timeLong)) {
            return "";
        }
        try {
            // Rounds to one decimal place, e.g. "3.46" → 34.6 → 35 → 3.5, returned as 3.5" with a
            // trailing double quote as the seconds mark.
            float time =
                    (float) (Math.round(Float.parseFloat(timeLong) * 10)) / 10;
            return time + "\"";
        } catch (Exception ignored) {
        }
        return "";

    }

    /**
     * 转换获取角色
     */
    public static String getRoles(String role) {
        String userRole = "0";
        try {
            // Bit 2 takes priority over bit 1: "3" and "2" give "2", "1" gives "3", "4" or
            // unparseable input give "0".
            if ((Integer.parseInt(role) & 2) == 2) {
                userRole = "2";
            } else if ((Integer.parseInt(role) & 1) == 1) {
                userRole = "3";
            }
        } catch (Exception ignored) {
        }
        return userRole;
    }


    /**
     * Time of the last accepted click, shared by both isTooWorryClick overloads; 0 means none yet.
     */
    private static long lastClickTime;

    /**
     * 短时间内防止重复点击 默认500毫秒
     *
     * @return true:是快速点击 false不是快速点击
     */
    public synchronized static boolean isTooWorryClick() {
        return isTooWorryClick(500);
    }

    /**
     * 短时间内防止重复点击
     *
     * @param time 需要防止重复点击的时间 单位毫秒
     * @return true:是快速点击 false不是快速点击
     */
    public synchronized static boolean isTooWorryClick(long time) {
        boolean flag = false;
        // The first call only records the time and reports not-too-fast.
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
            return flag;
        }
        long curClickTime = System.currentTimeMillis();
        // A rejected click does not move the timestamp, so the window runs from the last accepted
        // click: accepted at 1000 ms, click at 1400 → true, click at 1600 → false and 1600 is
        // stored.
        if ((curClickTime - lastClickTime) < time) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * String数字转换成特定包装类型数字 若转换失败返回一个以0为值的包装类型
     */
    public static <T> T parserString2Number(String string, Class<T> cls) {
        // Matches on the exact class name, so only Float, Integer, Double and Long are supported.
        String className = cls.getName();
        try {
            if ("java.lang.Float".equals(className)) {
                return (T) (Float.valueOf(string));
            } else if ("java.lang.Integer".equals(className)) {
                return (T) (Integer.valueOf(string));
            } else if ("java.lang.Double".equals(className)) {
                return (T) (Double.valueOf(string));
            } else if ("java.lang.Long".equals(className)) {
                return (T) (Long.valueOf(string));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached on parse failure or an unsupported class: e.g. ("abc", Integer.class) gives 0,
        // while any other class gives null.
        if ("java.lang.Float".equals(className)) {
            return (T) (new Float(0));
        } else if ("java.lang.Integer".equals(className)) {
            return (T) (new Integer(0));
        } else if ("java.lang.Double".equals(className)) {
            return (T) (new Double(0));
        } else if ("java.lang.Long".equals(className)) {
            return (T) (new Long(0));
        } else {
            return null;
        }

    }

    /**
     * String数字转换成特定包装类型数字 若转换失败返回defaultValue
     *
     * @return 默认返回defaultValue
     */
    public static <T> T parserString2Number(String stringValue, Class<T> cls, T defaultValue) {
        String className = cls.getName();

        try {
            int type = -1;
            // Unsupported classes leave type -1, so they fall through to defaultValue just like a
            // parse failure.
            switch (className) {
                case "java.lang.Float":
                    type = 0;
                    break;
                case "java.lang.Integer":
                    type = 1;
                    break;
                case "java.lang.Double":
                    type = 2;
                    break;
                case "java.lang.Long":
                    type = 3;
                    break;
            }
            if (type == 0) {
                return (T) (Float.valueOf(stringValue));
            } else if (type == 1) {
                return (T) (Integer.valueOf(stringValue));
            } else if (type == 2) {
                return (T) (Double.valueOf(stringValue));
            } else if (type == 3) {
                return (T) (Long.valueOf(stringValue));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * 显示toast
     */
    public synchronized static void showToast(Context context, String msg) { // 解决重复显示弹窗
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * 显示toast
     */
    public synchronized static void showToast(Context context, int msgId) { // 解决重复显示弹窗
        // Resolves the string resource and goes through the String overload so both share the same
        // Toast.
        showToast(context, context.getString(msgId));
    }

    /**
     * 解析json为string
     */
    public static String decodeJsonString(JsonObject json, String key) {
        String value = "";
        // Missing key, JSON null or the literal string "null" all give ""; the key's value must be
        // a primitive for getAsString.
        if (json != null && json.has(key) && !json.get(key).isJsonNull())
            value = json.get(key).getAsString();
        if (value.equals("null"))
            value = "";
        return value;
    }

    /**
     * 解析json为JsonObject
     */
    public static JsonObject decodeJsonObj(JsonObject json, String key) {
        // Returns null only when json is null or the key is absent; a present key must hold an
        // object.
        if (json != null && json.has(key))
            return json.get(key).getAsJsonObject();
        return null;
    }

    /**
     * 获取进程名称
     *
     * @param pid     进程ID
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null)
            return null;
        // Linear scan of running processes; null when the list is unavailable or no process has
        // that pid.
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * 判断APP是否存活
     *
     * @return true:存活 false:后台销毁
     */
    public static boolean isAPPALive(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // True when a running process is named exactly the app's package name, which is the
        // default name of an app's main process.
        for (int i = 0; i < procInfos.size(); i++) {
            if (ApplicationConfig.appInfo.packageName.equals(procInfos.get(i).processName)) {
                return true;
            }
        }
        return false;

    }

    /**
     * 根据文件路径获取文件名
     */
    public static String getFileName(String path) {
        // Takes everything after the last '/': "/a/b/c.jpg" gives "c.jpg", a path with no '/' is
        // returned whole, and an empty path gives null.
        return !StringUtils.isEmpty(path) ? path.substring(path.lastIndexOf("/") + 1) : null;
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isOpenLocation(Context context) {

        // 判断定位是否开启
        boolean isOpen;
        // From KitKat on, LOCATION_MODE is read and any non-zero mode counts as on; a missing
        // setting counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                isOpen = locationMode != 0;// 0 表示定位模式关闭

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                isOpen = false; // 定位模式未知
            }

        } else {
            // Before KitKat, location counts as on when at least one provider is listed as
            // allowed.
            String locationProviders =
                    Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isOpen = !TextUtils.isEmpty(locationProviders);

        }

        return isOpen;
    }
}
