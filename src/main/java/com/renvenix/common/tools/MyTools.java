/*
 * Static helpers for an Android app. Several methods launch activities in other installed packages
 * by explicit package and class name. Most of them first check with isPackageName_Exist that the
 * package is installed, and the plate scanner must also pass compareVersion against a minimum
 * version read through getInstallAPKInfo. Other helpers parse a brace-delimited search reply into
 * a ResultFromAutoSearch, map or filter package IDs, validate file names and numbers, cache
 * Serializable objects in private app files, and show or hide the soft keyboard. isFastClick keeps
 * the only mutable shared state, the last click time and type, in static fields guarded by the
 * class lock.
 */
package com.renvenix.common.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.CarzooInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.framework.common.MatcoContants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MyTools {
    /**
     * Lowest plate-scanner versionName accepted by scanVinOrPlateNumber when opType is 1, compared
     * segment by segment through compareVersion.
     */
    private final static String plate_scan_apk_min_version = "1.00.010";

    /**
     * Shared by every isFastClick caller: the time of the last accepted click, in epoch
     * milliseconds. It starts at 0, so the first call with type 0 always passes.
     */
    private static long lastOnClickTime;
    /**
     * Type of the last click seen by isFastClick. A call with a different type resets the window
     * instead of being compared against it.
     */
    private static int lastOnClickType;
    /**
     * tool 下三方包名拼接规范 com.renvenix.x431pro.scanner.vin
     * tool 下三方主类名为固定名：com.renvenix.x431pro.scanner.vin.activity.CaptureActivity 预留扩展
     */
    public static final String vin_scan_packageName = "com.renvenix.x431pro.scanner.vin";
    /**
     * Explicit component for VIN scanning, used when opType is 0.
     */
    public static final String vin_scan_className = "com.renvenix.x431pro.scanner.vin.activity.CaptureActivity";
    /**
     * Explicit component for plate scanning, used for any opType other than 0 and 2.
     */
    public static final String plate_scan_packageName = "com.renvenix.x431pro.scanner";
    public static final String plate_scan_className = "com.renvenix.x431pro.scanner.activity.CaptureActivity";

    /**
     * 启动爱车族APK
     * @param activity
     * @param carzooInfo
     */
    public static boolean startIcarZooAPK(Activity activity, CarzooInfo carzooInfo, int requestCode) {
        // The launch uses a fixed target package and class. entry_activity is handed over in the
        // extras so the launched app has an activity of this app to point back to.
        final String packageName = "com.icarzoo";
        final String className = "com.icarzoo.pad.ui.MainActivity";
        final String entry_activity = "com.renvenix.x431pro.activity.diagnose.DiagnoseActivity";

        // The only false return: the launch is skipped when the package is not installed.
        boolean isExist_icarzoo = isPackageName_Exist(activity, packageName);
        if (!isExist_icarzoo) {
            return false;
        }

        ComponentName comp = new ComponentName(packageName, className);
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // SINGLE_TOP reuses the target activity when it is already on top, and CLEAR_TOP
            // removes activities above an existing instance, so repeated launches do not stack
            // copies.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            // Each field of carzooInfo is copied into a string extra under a fixed key, and the
            // theme goes in as an int. The receiving app reads these exact key names.
            bundle.putString("X431_PACKAGE", carzooInfo.getPackageName());
            bundle.putString("X431_ACTIVITY", entry_activity);
            bundle.putString("user_id", carzooInfo.getUser_id());
            bundle.putString("user_name", carzooInfo.getUser_name());
            bundle.putString("user_phone", carzooInfo.getUser_phone());
            bundle.putString("token", carzooInfo.getToken());
            bundle.putString("is_car", carzooInfo.getIs_car());
            bundle.putString("version", carzooInfo.getVersion());
            bundle.putInt("theme", carzooInfo.getTheme());
            intent.putExtras(bundle);

            intent.setComponent(comp);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True is returned once the package exists, even if startActivityForResult threw and only
        // a stack trace was printed.
        return true;
    }
    //开启扫描车架号或者车牌号
    //opType 0 启动车架号扫描 ， 1 启动车牌扫描
    public static boolean scanVinOrPlateNumber(Activity activity,int requestCode, int opType) {
        // Choosing the target: opType 0 selects the VIN scanner, 2 the driving-licence scanner,
        // and every other value the plate scanner.
        String packageName;
        String className;
        if (opType==0) {
            packageName=vin_scan_packageName;
            className=vin_scan_className;
        }else if(opType==2){ //行驶证扫描独立与车牌VIN码之外
            packageName= "com.renvenix.x431pro.scanner.tools";
            className= "com.renvenix.x431pro.scanner.tools.activity.CaptureActivity";
        }else{
            packageName=plate_scan_packageName;
            className=plate_scan_className;
        }

        boolean isExist = isPackageName_Exist(activity, packageName);
        if (!isExist) {
            return false;
        }
        //判断版本
        if (opType== 1) {
            // getInstallAPKInfo gives "0" when the package cannot be found. It can also pass on a
            // null versionName, which makes compareVersion throw; that exception is caught below
            // and the launch still goes ahead.
            String version = getInstallAPKInfo(activity,packageName);
            try {
                // Example: an installed "1.00.9" against "1.00.010" gives a negative result
                // because its third segment is shorter, so the call returns false.
                int ret= compareVersion(version,plate_scan_apk_min_version);
                if (ret<0) {
                    NLog.i("haizhi", "车牌版本号太低 需要重新安装:" + version + " need version:" + plate_scan_apk_min_version);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ComponentName comp = new ComponentName(packageName, className);
        try {
            Intent intent = new Intent();
            intent.setComponent(comp);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the other launchers, true only means the package exists; a failure inside
        // startActivityForResult is printed and not reported.
        return true;

    }

    /**
     * 打开Uvc摄像头
     * @param activity
     * @param requestCode
     * @return true：打开成功 false：打开失败
     */
    public static boolean openUvcCamera(Activity activity, int requestCode) {
        // Unlike the scanner launchers, no installation check is made first. Success is the
        // absence of an exception from startActivityForResult, such as ActivityNotFoundException
        // when the package is missing.
        boolean isSucc = false;
        String packageName = "com.renvenix.uvccamera";
        String className = "com.renvenix.uvccamera.UvcCameraActivity";
        ComponentName comp = new ComponentName(packageName, className);
        Intent intent;
        try {
            intent = new Intent();
            // The target receives the string "1", not an int, under the key "type".
            intent.putExtra("type", "1");
            intent.setComponent(comp);
            activity.startActivityForResult(intent, requestCode);
            isSucc = true;
        } catch (Exception e) {
            NLog.i("haizhi", "openUvcCamera err:" + e.toString());
            e.printStackTrace();
        }
        return isSucc;
    }

    /**
     * 检测packageName
     * @param context
     * @param packageNameStr
     * @return
     */
    public static boolean isPackageName_Exist(Context context, String packageNameStr) {
        boolean mRet_Flag = false;

        PackageManager packageManager = context.getPackageManager();

        // Lists every installed package with flags 0 and scans it linearly. The first name equal
        // to packageNameStr, ignoring case, ends the loop with true.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageNameStr)) {
                mRet_Flag = true;
                break;
            }
        }
        return mRet_Flag;
    }

    /**
     * 根据包名获取安装APK信息
     * @param context
     * @return
     */
    public static String getInstallAPKInfo(Context context, String packageName) {
        // "0" is the fallback when the package is not installed. If the package exists but its
        // versionName is null, null is returned instead.
        String versionName = "0";
        PackageManager muPackageManager = context.getPackageManager();
        try {
            PackageInfo installPackageInfo = muPackageManager
                    .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (installPackageInfo != null) {
                versionName = installPackageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * versionStr1比较大返回值大于0 相等返回值为0 小于返回值小于0
     * @param versionStr1
     * @param versionStr2
     * @return
     * @throws Exception
     */
    public static int compareVersion(String versionStr1, String versionStr2) throws Exception{
        // Null input throws a checked Exception rather than returning a value, so callers must
        // catch it.
        if (versionStr1 == null || versionStr2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionNumbers1 = versionStr1.split("\\.");
        String[] versionNumbers2 = versionStr2.split("\\.");
        // Only segments present in both strings are compared here. Extra trailing segments are
        // settled after the loop.
        int minLen = Math.min(versionNumbers1.length, versionNumbers2.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            // A longer segment counts as larger before any character is compared, so numeric
            // strings of different widths order by width: "10" beats "9".
            diff = versionNumbers1[i].length() - versionNumbers2[i].length();
            if (diff != 0) {
                break;
            }
            // Segments of equal length are compared lexicographically, which matches numeric order
            // for digit-only segments: "010" vs "009" gives a positive value.
            diff = versionNumbers1[i].compareTo(versionNumbers2[i]);
            if (diff != 0) {
                break;
            }
        }
        // When every shared segment is equal, the version with more segments is larger: "1.0" vs
        // "1.0.1" returns -1, and identical strings return 0.
        diff = diff != 0 ? diff : versionNumbers1.length - versionNumbers2.length;
        return diff;
    }

    public static boolean isEmpty(String val) {
        // Besides null and "", the literal text "null" counts as empty, in any case and with
        // surrounding whitespace. A string of only spaces is not empty, since its trimmed form ""
        // differs from "null".
        if (TextUtils.isEmpty(val) || "null".equalsIgnoreCase(val.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断横竖屏
     * @param context
     * @return  true 横屏  false 竖屏
     */
    public static boolean isLandSpace(Context context) {
        // A null Resources or Configuration is treated as portrait. Only ORIENTATION_LANDSCAPE
        // yields true; portrait and undefined do not.
        if (context.getResources() != null && context.getResources().getConfiguration() != null) {
            switch (context.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    return true;
            }
        }
        return false;
    }

    /**
     * 检测文件名是否合法
     * @param name
     * @return
     */
    public static boolean isValidFileName(String name) {
        // U+FEFF characters are removed before any check, so they neither fail the name nor count
        // toward it being non-blank.
        name = name.replace("\ufeff", "");
        // 文件名不能仅有干净空格
        if (TextUtils.isEmpty(name.trim())) {
            return false;
        }
        // The forbidden set is backslash, slash, colon, asterisk, question mark, double quote,
        // less-than, greater-than, pipe and percent. Each one is looked up with indexOf.
        String filterStr = "\\/:*?\"<>|%";
        for (int i = 0; i < filterStr.length(); i++) {
            if (name.indexOf(filterStr.substring(i, i + 1)) != -1) {
                return false;
            }
        }
        // Each UTF-16 unit is checked separately, so a character outside the basic plane is caught
        // through its surrogate halves.
        for (int i = 0; i < name.length(); i++) {
            if (isEmojiCharacter(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 某些车型硬件下载成功后需要软件完全匹配
     * 此处如果下载成功的包名是key那么就是的下载列表中是检查是否存在values的包名
     * @param packageID
     */
    public static String getDownLoadPackageID(String packageID) {
        // The table is rebuilt on each call. A key names a package whose download also needs the
        // mapped base package, and several keys can share one value.
        Map<String, String> MAP_SUBSTITUTION= new HashMap();
        MAP_SUBSTITUTION.put("MAYBACH","BENZ");
        MAP_SUBSTITUTION.put("MINI","BMW");
        MAP_SUBSTITUTION.put("HCBMW","BMW");
        MAP_SUBSTITUTION.put("ROLLSROYCE","BMW");
        MAP_SUBSTITUTION.put("BENTLEY","VW");
        MAP_SUBSTITUTION.put("BUGATTI","VW");
        MAP_SUBSTITUTION.put("LAMBORGHINI","VW");
        MAP_SUBSTITUTION.put("FUKANG","CITROEN");
        MAP_SUBSTITUTION.put("DFPEUGEOT","PEUGEOT");
        MAP_SUBSTITUTION.put("ABARTH","FIAT");
        MAP_SUBSTITUTION.put("LANCIA","FIAT");
        MAP_SUBSTITUTION.put("ROMEO","FIAT");
        MAP_SUBSTITUTION.put("NJFIAT","FIAT");
        MAP_SUBSTITUTION.put("GMSA","OPEL");
        MAP_SUBSTITUTION.put("VAUXHALL","OPEL");
        MAP_SUBSTITUTION.put("DACIA","RENAULT");
        MAP_SUBSTITUTION.put("CHANGANFORD","USAFORD");
        MAP_SUBSTITUTION.put("LINCOLN","USAFORD");
        MAP_SUBSTITUTION.put("EUROFORD","USAFORD");
        MAP_SUBSTITUTION.put("BUICK","GM");
        MAP_SUBSTITUTION.put("CADILLAC","GM");
        MAP_SUBSTITUTION.put("CHEVROLET","GM");
        MAP_SUBSTITUTION.put("DODGE","CHRYSLER");
        MAP_SUBSTITUTION.put("JEEP","CHRYSLER");
        MAP_SUBSTITUTION.put("CHCHEVROLET","SGM");
        MAP_SUBSTITUTION.put("CHBUICK","SGM");
        MAP_SUBSTITUTION.put("CHCADILLAC","SGM");
        MAP_SUBSTITUTION.put("YQMAZDA","MAZDA");
        MAP_SUBSTITUTION.put("LEXUS","TOYOTA");
        MAP_SUBSTITUTION.put("TJTOYOTA","TOYOTA");
        MAP_SUBSTITUTION.put("INFINITI","NISSAN");
        MAP_SUBSTITUTION.put("DFNISSAN","NISSAN");
        MAP_SUBSTITUTION.put("ACURA","HONDA");
        MAP_SUBSTITUTION.put("DFHONDA","HONDA");
        MAP_SUBSTITUTION.put("GZHONDA","HONDA");
        MAP_SUBSTITUTION.put("TLISUZU","JPISUZU");
        MAP_SUBSTITUTION.put("JAGUAR","LANDROVER");
        MAP_SUBSTITUTION.put("JIANGHUAI","JAC_TY");
        MAP_SUBSTITUTION.put("CHSUZUKI","CHANGHE");

        // IDs not in the table, including null, come back unchanged, so callers can always use the
        // return value as the package to look for.
        if(MAP_SUBSTITUTION.containsKey(packageID)) {
            return MAP_SUBSTITUTION.get(packageID);
        }else{
            return packageID;
        }
    }

    /**
     * 隐藏模式 隐藏的但在菜单中可显示
     * @param packageID
     * @return
     */
    public static boolean isSpecialPackageID(String packageID) {
        // Matching is exact and case-sensitive against this fixed list; null or any unlisted ID
        // returns false.
        String[] MATCO_HD_SHOW={"EOBD2",
                "RESETAFS","RESETBLEED","ECUAID","RESETBMS","RESETBOX",
                "RESETBRAKE","RESETDPF","RESETEGR","RESETETS","RESETGEAR",
                "RESETIMMO","RESETINJEC","RESETODO","RESETOIL","RESETSAS",
                "RESETSUN","RESETSU","RESTETPMS","ECUAID","RESETTPMS",
                "YUNNEI","YUCHAI","WP_DIESEL","WEICHAIZY","HD_LAIDONG",
                "HD_CHANGCHAI","CHANGCHAIZY","HD_QUANCHAITY","HD_QUANCHAI",
                "HD_YANGCHAI","DACHAI","HD_XICHAI","HD_SCR","HD_ABS",
                "DIESEL","HD_CHAOCHAI","CHAOCHAIZY","SIEMENS_DIESEL",
                "HD_MACHINERY","SHANGCHAI","DENSO_DIESEL","DELPHI",
                "HD_BOSCH","HD_ECU","HD_DOOSAN","HD_OBD","CUMMINS",
                "HD_BENDIX_ABS","HD_WABCO_ABS","HD_ALLISON","HD_DETROIT","HD_EATON",
                "HD_CATERPILLAR","HD_MAXXFORCE","HD_PACCAR","HD_HALDEX_ABS"};
        for(int i=0;i<MATCO_HD_SHOW.length;i++) {
            if(MATCO_HD_SHOW[i].equals(packageID)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 序列化缓存
     * */
    public static boolean saveObject(Context ctx, Serializable ser,
                                     String file) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE overwrites any earlier file of the same name in the app's private files
            // directory.
            fos = ctx.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            // The return happens after flush, and the finally block still closes both streams
            // before the caller sees true.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try block, so a stream left null because opening failed is
            // skipped without hiding the other close.
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 反序列化
     * */
    public static Serializable readObject(Context ctx, String file) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = ctx.openFileInput(file);
            ois = new ObjectInputStream(fis);
            // The cast expects the stored object to be Serializable, as written by saveObject with
            // the same file name.
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /***
     * 解析AC8125返回结果
     * @param result
     * @return
     */
    public static ResultFromAutoSearch getResultFromAutoSearch(String result) {
        // The reply is consumed from its front: each tag's value runs from the tag to the first
        // "}" of the remaining text, and that prefix is then cut off. The tags must therefore
        // appear in order: VIN, SupNum, then SoftId, Mode and Year for each entry.
        ResultFromAutoSearch obj=new ResultFromAutoSearch();
        ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList=new ArrayList<>();
        String strVin= "",strSoftIds="";
        if (result.contains("VIN:")) {
            // Example: "VIN:ABC}SupNum:2}SoftId:A}Mode:M}Year:Y}SoftId:B}Mode:N}Year:Z}" gives vin
            // "ABC", then the rest starts at "SupNum:".
            strVin = result.substring(result.indexOf("VIN:") + 4, result.indexOf("}"));
            result = result.substring(result.indexOf("}") + 1);
        }
        obj.setVin(strVin);
        int SupNum=0;
            if (result.contains("SupNum:")){
                String supNum = result.substring(result.indexOf("SupNum:") + 7, result.indexOf("}")).toString();
                // Text between "SupNum:" and "}" must be a plain integer, or Integer.valueOf
                // throws NumberFormatException out of this method. With no SupNum tag the count
                // stays 0 and only the VIN and an empty list are set.
                SupNum=Integer.valueOf(supNum);
                result = result.substring(result.indexOf("}") + 1);
            }
            String[] softIdArray = new String[SupNum];
            if (SupNum>0) {
                for (int i = 0; i < SupNum; i++) {
                    AutoSearchSoftInfo model = new AutoSearchSoftInfo();

                    if (result.contains("SoftId:")) {
                        String softId = result.substring(result.indexOf("SoftId:") + 7, result.indexOf("}")).toString();
                        model.setSoftID(softId);
                        result = result.substring(result.indexOf("}") + 1);
                    }
                    // The last entry gets no trailing comma, so the example above yields "A,B".
                    if (i == SupNum - 1) {
                        strSoftIds += model.getSoftID();
                    } else {
                        strSoftIds += model.getSoftID() + ",";
                    }
                    softIdArray[i]=model.getSoftID();
                    if (result.contains("Mode:")) {
                        String model1 = result.substring(result.indexOf("Mode:") + 5, result.indexOf("}")).toString();
                        model.setModel(model1);
                        result = result.substring(result.indexOf("}") + 1);
                    }
                    if (result.contains("Year:")) {
                        String year = result.substring(result.indexOf("Year:") + 5, result.indexOf("}")).toString();
                        model.setYear(year);
                        result = result.substring(result.indexOf("}") + 1);
                    }
                    autoSearchSoftInfoArrayList.add(model);

                }
                // Soft IDs and the array are set only when the count is positive; the list of
                // entries is always set, empty when there are none.
                obj.setSoftIds(strSoftIds);
                obj.setSoftArray(softIdArray);
            }
        obj.setAutoSearchSoftInfoArrayList(autoSearchSoftInfoArrayList);
        return obj;
    }

    /**
     * 判断用户是否快速点击(默认1.5秒间隔)
     * @return boolean
     */
    public static boolean isFastClick() {
        // Uses a 1500 ms window and click type 0.
        return isFastClick(1500, 0);
    }

    /**
     * 判断用户是否快速点击
     * @param delay 时间间隔
     * @param type 类型
     * @return boolean
     */
    public synchronized static boolean isFastClick(long delay, int type) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Switching type never counts as fast. It starts a fresh window for the new type, so
        // alternating types always pass.
        if (lastOnClickType != type) {
            lastOnClickType = type;
            lastOnClickTime = currentClickTime;
            return false;
        }
        // Blocked clicks do not move lastOnClickTime, so the window is measured from the last
        // accepted click. With a 1500 ms delay and clicks at 0, 1000 and 1600 ms, only the one at
        // 1000 is fast. abs() keeps a clock set backwards from blocking clicks forever.
        if ((Math.abs(currentClickTime - lastOnClickTime) < delay)) {
            flag = true;
        } else {
            lastOnClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }

    /**
     * 隐藏键盘
     * @param v
     * @return void
     */
    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the view's window token and does nothing visible if the view is not
        // attached.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return;

    }

    /**
     * 显示键盘
     * @param v
     * @return void
     */
    public static void showKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard even though the user did not
        // explicitly request it.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        return;

    }

    /**
     *  判断两个list内容是否一致
     */
    public static boolean isSameList(List list1,List list2){
        if (list1==null||list2==null){
            return false;
        }
        // Equal sizes plus mutual containsAll ignore order, and duplicates are not counted: [a, a,
        // b] and [a, b, b] compare as equal.
        if (list1.size()!=list2.size()){
            return false;
        }
        if (list1.containsAll(list2)&&list2.containsAll(list1)){
            return true;
        }
        return false;
    }

    /**
     * 启动钱包
     * @param context
     */
    public static void startWallet(Context context) {

        try {
            Intent intent = new Intent();
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-activity context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.launch.wallet",
                    "com.launch.wallet.ui.activity.common.LoginAndRegisterActivity"));
            // The target receives the int 1 under the key "startup_type". A missing target or any
            // other start failure is only printed.
            intent.putExtra("startup_type",1);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The same scanner component that scanVinOrPlateNumber uses for opType 2.
     */
    private static final String driving_license_packageName="com.renvenix.x431pro.scanner.tools";
    private static final String driving_license_className= "com.renvenix.x431pro.scanner.tools.activity.CaptureActivity";
    /**
     * 启动行驶证扫描
     * @param activity
     * @param requestCode
     */
    public static boolean scanDrivingLicense(Activity activity,int requestCode){
        // The package lookup runs once for this log and again for the check below.
        NLog.d("yhx","scanDrivingLicense enter,isExist="+isPackageName_Exist(activity,driving_license_packageName));
        boolean result=false;
        if(isPackageName_Exist(activity,driving_license_packageName)){
            ComponentName comp = new ComponentName(driving_license_packageName,driving_license_className);
            try {
                Intent intent=new Intent();
                intent.setComponent(comp);
                activity.startActivityForResult(intent, requestCode);
                // Unlike scanVinOrPlateNumber, true is returned only when the start call did not
                // throw.
                result=true;
            }catch (Exception e) {
                NLog.d("yhx",e);
                result=false;

            }
        }
        NLog.d("yhx","scanDrivingLicense exit,result="+result);
        return result;
    }

    public static String getAppName(Context context){
        int stringId = 0;
        try {
            // labelRes is the string resource ID of this app's own label, which is resolved in the
            // current locale below.
            stringId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            // An empty string signals that this app's own package info could not be read.
            return "";
        }
        String appName = context.getResources().getString(stringId);

        return appName;
    }

    /**
     * 得到链表中的包ID号列表
     * @param list
     * @return 以逗号分隔的包id的字符串
     */
    public static String getPackageIDsFromList(List<String> list) {
        // Joins the IDs with commas and no trailing comma: ["A", "B", "C"] gives "A,B,C". A null
        // or empty list gives "".
        String packageIDss="";
        if (list==null||list.size()==0){
            return packageIDss;
        }
        for (int i=0;i<list.size();i++){
            if(i==list.size()-1){
                packageIDss+=list.get(i);
            }else{
                packageIDss+=list.get(i)+",";
            }
        }
        return packageIDss;
    }

    /**
     * 是否是MAXIFIEX的免费功能
     * @param softPackageId 软件包ID，外部控制功能，内部不做控制
     * @param context
     * @return
     */
    public static boolean isMaxFlexFreeDiag(String softPackageId, Context context) {
        // 如果是MAXIFIEX或MAXIFIEX LITE的时候，某些软件设置为免费软件
        if ((MatcoContants.APP_MFX.equals(PreferencesManager.getInstance(context).get("MATCO_APPID"))
                || MatcoContants.APP_MAXLITE.equals(PreferencesManager.getInstance(context)
                .get("MATCO_APPID")))) {
            // 如下ID：自动寻找、复位检查。关闭复位程序,控制保养指示灯
            if (MatcoContants.FREE_DIAG_SOFT_AUTOSEARCH.equals(softPackageId) || "RESETSAS".equals(softPackageId)
                    || "RESETBRAKE".equals(softPackageId) || "RESETBLEED".equals(softPackageId) || "RESETOIL"
                    .equals(softPackageId)
                    || "RESETDPF".equals(softPackageId) || "RESETBMS".equals(softPackageId) || "RESETTPMS".equals(softPackageId)
                    || "RESETIMMO".equals(softPackageId)
                    || "RESETETS".equals(softPackageId)) {
                // True only when the stored MATCO_APPID preference equals one of the two app
                // constants and the ID is one of the listed free ones. In every other case,
                // including a missing preference, the result is false.
                return true;
            }
        }
        return false;
    }

    public static boolean isIntorDoubleOrFloat(String value) {
        if(TextUtils.isEmpty(value)) {
            return false;
        }else {
            // isDigitsOnly accepts plain digit strings quickly; signs and dots fall through to the
            // regular expression.
            if (TextUtils.isDigitsOnly(value)) {
                return true;
            }else if(isDoubleOrFloat(value)) {
                return true;
            }else
                return false;
        }
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     * @param value
     * @return
     */
    public static boolean isDoubleOrFloat(String value) {
        // The pattern allows an optional sign followed by any mix of digits and dots. "-3.5" and
        // "1.2.3" match, "1e5" does not, and "", "+" and "." also match. isIntorDoubleOrFloat
        // rejects the empty case before reaching this.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(value).matches();
    }


    public static boolean isEmojiCharacter(char codePoint) {
        // Because && binds tighter than ||, a char is flagged when it is a control char below 0x20
        // other than NUL, tab, LF and CR, or when it is above 0xD7FF, which covers surrogate
        // halves such as 0xD800 and the range up to 0xFFFD.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&
                (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }


}
