/*
 * Static, stateless helpers for the diagnosis app. They cover device-model checks read from
 * android.os.Build, network status, and opening web pages in a browser. They also show a confirm
 * dialog that saves a preference before opening a fixed site, append text to a file, load a
 * two-column spreadsheet from assets, and format colours as hex. The browser launchers each list
 * installed packages, pick one of two hard-coded browser activities, and in some cases fall back
 * to an implicit VIEW intent or a toast when nothing fits.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;

import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.dialog.TipDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.DevRecordLog;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

public class CommonTools {
    public static boolean isProMini() {
        if (Build.FINGERPRINT.contains("mid6901_ga")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDiagunIV() {
        if (Build.MODEL.equalsIgnoreCase("LAUNCH VIM")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHTT() {
        return Build.MODEL.equalsIgnoreCase("EV17")
                || Build.MODEL.equalsIgnoreCase("X431_HTT")
                || Build.MODEL.equalsIgnoreCase("e-VIN");
    }

    /**
     * Case-insensitive whole-string comparison against eight model names, so a model with any
     * extra text around a listed name does not match.
     */
    public static boolean isPADVSeries() {
        return Build.MODEL.equalsIgnoreCase("X-431 PAD V CN")
                || Build.MODEL.equalsIgnoreCase("X-431 PAD V EN")
                || Build.MODEL.equalsIgnoreCase("X-431 THROTTLE")
                || Build.MODEL.equalsIgnoreCase("Maximus 3.0")
                || Build.MODEL.equalsIgnoreCase("PAD V CN")
                || Build.MODEL.equalsIgnoreCase("PAD V EN")
                || Build.MODEL.equalsIgnoreCase("THROTTLE")
                || Build.MODEL.equalsIgnoreCase("Maximus 3.0 HD");
    }

    /**
     * True only for the two listed manufacturers, and then only when the model and display strings
     * fit one of the pairs below. All tests are case-sensitive substring checks. Example: model
     * TB-X304F with display _PAL contains X30 but fails the first display test, fails the TB-X304
     * display test too, and still returns true through the bare X304F branch.
     */
    public static boolean isProOrPro3Series() {
        boolean retVal = false;
        if (android.os.Build.MANUFACTURER.equals("LENOVO") || android.os.Build.MANUFACTURER.equals("QUALCOMM")) {
            if (android.os.Build.MODEL.contains("X30") && (android.os.Build.DISPLAY.contains("_YZ")||android.os.Build.DISPLAY.contains("_HFT")||android.os.Build.DISPLAY.contains("_JLC")
                    || android.os.Build.DISPLAY.contains("_UK") || android.os.Build.DISPLAY.contains("_SCP"))) {
                retVal = true;
            }
            /*默认yz分支板卡信息*/
            else if (android.os.Build.MODEL.contains("A8-50") && android.os.Build.DISPLAY.contains("_YZ")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("TB3-850M") && (android.os.Build.DISPLAY.contains("_YZ") || android.os.Build.DISPLAY.contains("_SCP"))) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("TB3-850F") && (android.os.Build.DISPLAY.contains("_YZ")||android.os.Build.DISPLAY.contains("_HFT")||android.os.Build.DISPLAY.contains("_PAL")||android.os.Build.DISPLAY.contains("_SCP"))) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("TB3-730F") && android.os.Build.DISPLAY.contains("_YZ")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("TB-8504F") && (android.os.Build.DISPLAY.contains("_YZ") || android.os.Build.DISPLAY.contains("_SCP"))) {
                retVal = true;
            }
            /*默认tt分支板卡信息*/
            else if (android.os.Build.MODEL.contains("TB-X304") && (android.os.Build.DISPLAY.contains("_YZ") || android.os.Build.DISPLAY.contains("PICC") || android.os.Build.DISPLAY.contains("_SCP"))) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("TB-X704N")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("X304N")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("X304F")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("X704N ")) {
                retVal = true;
            } else if (android.os.Build.MODEL.contains("8504F")) {
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * A network that is still connecting counts as connected. The result is false when the
     * connectivity service is missing or no network is active.
     */
    public static boolean isNetConnected(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Opens a fixed site, preferring the first hard-coded browser package and then the stock
     * browser activity. With neither installed it shows a toast and starts nothing. The first
     * branch sets only data and an explicit component, with no action.
     */
    public static void startIdentifix(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            pName.add(pinfo.get(i).packageName);
        }
        Uri uri = Uri.parse("https://www.identifix.com");
        Intent intent = new Intent();
        if (pName.contains("com.android.chrome")) {
            intent.setData(uri);
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else if (pName.contains("com.android.browser")) {
            intent.setData(uri);
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
        } else {
            NToast.shortToast(context, R.string.identifix_no_browser);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 用浏览器打开uri，系统浏览器被禁用时改用其他浏览器
     */
    public static void startUri(Context context, Uri uri) {
        // The browser count is taken first so the fallback branches can tell whether an implicit
        // browsable VIEW intent would resolve to anything.
        int size = getBrowserSize(context);
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        PackageInfo mPackageInfo = null;
        for (int i = 0; i < pinfo.size(); i++) {
            PackageInfo packageInfo = pinfo.get(i);
            pName.add(packageInfo.packageName);
            // The stock browser's PackageInfo is kept so its enabled flag can be read below. It is
            // set whenever the second branch runs, because that branch needs the same package name
            // to be in pName.
            if (packageInfo.packageName.equals("com.android.browser")) {
                mPackageInfo = pinfo.get(i);
            }
        }
        Intent intent = new Intent();
        if (pName.contains("com.android.chrome")) {
            intent.setData(uri);
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else if (pName.contains("com.android.browser")) {
            if (mPackageInfo.applicationInfo.enabled) {
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");
                intent.setClassName("com.android.browser",
                        "com.android.browser.BrowserActivity");
            } else {
                // The stock browser is installed but disabled, so an implicit BROWSABLE VIEW
                // intent is used instead, unless no activity resolves at all.
                if (size <= 0) {
                    NToast.shortToast(context, R.string.system_browser_disabled);
                    return;
                }
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            }
        } else {
            if (size <= 0) {
                NToast.shortToast(context, R.string.identifix_no_browser);
                return;
            }
            intent.setData(uri);
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        }
        context.startActivity(intent);
    }

    /**
     * Counts activities that accept ACTION_VIEW with the BROWSABLE category for a bare http URI,
     * which is how installed browsers are detected. A null result counts as zero.
     */
    private static int getBrowserSize(Context context) {
        // 通过查询获取系统已经安装的所有浏览器
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.BROWSABLE");
        Uri uri = Uri.parse("http://");
        intent.setDataAndType(uri, null);
        // 查询所有安装过的浏览器
        List<ResolveInfo> browsers = context.getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.GET_INTENT_FILTERS);
        if (browsers == null) {
            return 0;
        } else {
            return browsers.size();
        }
    }

    /**
     * Starts a browser with no URL, checking the stock browser first and the other hard-coded
     * package second. This is the reverse order of the other launchers here.
     */
    public static void startBrowser(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            pName.add(pinfo.get(i).packageName);
        }
        Intent intent = new Intent();
        if (pName.contains("com.android.browser")) {
            intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
        } else if (pName.contains("com.android.chrome")) {
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else {
            NToast.shortToast(context, R.string.identifix_no_browser);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Walks the cursor from the first row and returns false at the first row whose value in
     * columnIndex equals address. It returns true when there is no match or the cursor is empty,
     * and it leaves the cursor moved.
     */
    @SuppressWarnings("unused")
    private static boolean ifAdd(Cursor cursor, int columnIndex, String address) {
        if (cursor.moveToFirst()) { // 游标移至第一条记录的位置
            do {
                String temp = cursor.getString(columnIndex);
                if (temp.equals(address)) {
                    return false;
                }
            } while (cursor.moveToNext());
        }
        return true;
    }

    /**
     * 显示Identifix消息提示窗
     */
    public static void showIdentifixDialog(Context mContext) {
        // Only button 1 acts: it saves "1" or "0" depending on the check box, then opens the site
        // through startUri so the disabled-browser fallbacks apply. Other buttons just close.
        TipDialog identifixDialog = new TipDialog(mContext, R.string.tab_menu_Identifix, R.string.identifix_dialog_tips) {
            @Override
            public void doingFinish(int button, boolean isCheck) {
                if (button == 1) {
                    if (isCheck) {
                        PreferencesManager.getInstance(mContext).put("show_identifix_tips", "1");
                    } else {
                        PreferencesManager.getInstance(mContext).put("show_identifix_tips", "0");
                    }
                    CommonTools.startUri(mContext, Uri.parse("https://www.identifix.com"));
                }
            }
        };
        identifixDialog.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        identifixDialog.setTextGravity(Gravity.LEFT);
        identifixDialog.show();
    }

    /**
     * 追加写入文本文件（BufferedWriter字符流）
     * @param filePath
     * @param fileContent
     */
    public static void writeLog(String filePath, String fileContent) {
        // Appends in UTF-8, creating the file first if it is missing. createNewFile does not
        // create parent directories, so the directory must already exist. Any failure is printed
        // and sent to the developer log, not thrown.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            try {
                writer.append(fileContent);
            } finally {
                // Closing in finally also flushes the buffer, so the appended text reaches the
                // file here even if append throws partway.
                writer.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            DevRecordLog.getInstall().popLog("writeFile() e:" + e.getMessage());
        }
    }

    /**
     * Same browser choice as startUri but from a string URL, without the enabled check. Exceptions
     * from startActivity are caught and only printed.
     */
    public static void startwebBrowser(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            pName.add(pinfo.get(i).packageName);
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        if (pName.contains("com.android.chrome")) {
            intent.setData(uri);
            intent.setClassName("com.android.chrome",
                    "com.google.android.apps.chrome.Main");
        } else if (pName.contains("com.android.browser")) {
            intent.setData(uri);
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
        } else {
            // Fallback search: the first package name containing "browser" gets an implicit VIEW
            // intent for the URL. The toast and early return happen only after the last name in
            // the list also misses.
            for (int i = 0; i < pName.size(); i++) {
                if (pName.get(i).contains("browser")) {
                    intent.setData(uri);
                    intent.setAction("android.intent.action.VIEW");
                    break;
                } else {
                    if (i == pName.size() - 1) {
                        NToast.shortToast(context, R.string.identifix_no_browser);
                        return;
                    }
                }
            }

        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first sheet of an asset workbook and makes one ZyAndTyInfo per row from columns 0
     * and 1. Every row from index 0 is read, so a header row would also become an entry. On any
     * error it logs and returns the rows collected so far, which may be none.
     */
    public static ArrayList<ZyAndTyInfo> getXlsData(Context context, String filename) {
        ArrayList<ZyAndTyInfo> infos = new ArrayList<>();
        AssetManager am = context.getAssets();
        try {
            Workbook wb = Workbook.getWorkbook(am.open(filename));
            Sheet s = wb.getSheet(0);
            wb.getNumberOfSheets();
            // 获得行数
            int rows = s.getRows();
            // 获得列数
            s.getColumns();
            for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                ZyAndTyInfo zAndTyInfo = new ZyAndTyInfo();
                /*第一列是经销商的SoftPackageId*/
                zAndTyInfo.setZySoftPackageId(s.getCell(0, rowIndex).getContents());
                /*第二列是天眼的SoftPackageId*/
                zAndTyInfo.setTySoftPackageId(s.getCell(1, rowIndex).getContents());
                infos.add(zAndTyInfo);
            }
            wb.close();
        } catch (Exception e) {
            NLog.e("yhx", e.toString());
        }
        return infos;
    }

    public static List<String> getTheCorresSoftPackageId(String zySoftPackageId) {
        return GDApplication.getTheCorresSoftPackageId(zySoftPackageId);
    }

    /**
     * 将intColor色转换为html格式的hexColor色,即#RRGGBB。
     * @param intColor
     * @return
     */
    public static String toHexEncoding(int intColor) {
        StringBuffer sb = new StringBuffer();
        String R, G, B;
        // Each channel is 0 to 255, so toHexString yields one or two lowercase digits and
        // one-digit values are zero-padded. Alpha is dropped. Example: Color.rgb(10, 200, 255)
        // gives a, c8, ff, which become #0ac8ff.
        R = Integer.toHexString(Color.red(intColor));
        G = Integer.toHexString(Color.green(intColor));
        B = Integer.toHexString(Color.blue(intColor));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }
}
