/*
 * Holds the app-wide settings filled in once by init: build flags, package and version data read
 * from the PackageManager, the device language, and the server base path in use. The current path
 * survives restarts: init reads it from SPUtils under "cur_request_path", falls back to
 * official_path when nothing is stored, and setCurPath writes every change back under the same
 * key. isOfficial and isTest compare curPath with the preset paths by string equality, so a stored
 * path that matches neither makes both false.
 */
package com.renvenix.golo3.six.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import com.renvenix.golo3.tools.SPUtils;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Locale;

public class AppConfigInfo {
    // 是否是调试模式
    public boolean debug;


    // 开发环境地址
    public String dev_path = "http://dev.api.example:8008/dev";
    // 测试环境地址
    public String test_path = "http://test.api.example:8008/dev";
    // 正式环境地址
    public String official_path = "http://api.example";

    // 官网
    public String official_website = "http://www.app.example";
    // 是否启动APP操作
    public boolean isOkStartApp;

    // 当前请求的服务器路径
    public String curPath;
    /**
     * 当前设备的国家语言
     */
    public String language;

    /**
     * Set by init from the context; null until init has run.
     */
    public Resources resources;

    /**
     * app包名
     */
    public String packageName;

    /**
     * R资源路径
     */
    public String r_packageName = "com.hw.golocar";

    public String app_name;

    public String app_version;

    public int app_version_code;

    /**
     * 数据库的版本号
     */
    public int db_version = 1;

    // app的logo
    public String logo_url = "http://www.app.example/images/index/logo.png";

    // 隐私条款
    public String privacy_service_url;

    // 法律条款
    public String leagl_service_url;
    // 常见问题
    public String common_question_url;

    // 版本更新信息
    public String version_info_url;

    public boolean test_data = false;

    /**
     * Must run before curPath, language or the version fields are read; ApplicationConfig.init
     * calls it right after construction.
     */
    public void init(Context context) {
        // An exception in the package step is logged and the fields it had not reached keep their
        // defaults. language and curPath are still set afterwards.
        try {
            // 默认是不会开启调试模式的。
            debug = false;


            // Each step needs the one before: packageName feeds getPackageInfo, and packageInfo
            // feeds the version fields and the label.
            resources = context.getResources();
            packageName = context.getPackageName();
            // Flags 0 asks only for the basic package data; a NameNotFoundException here skips
            // every assignment after it in this block.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            app_version = packageInfo.versionName;
            app_version_code = packageInfo.versionCode;

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // labelRes is 0 when the manifest label is a literal string, not a resource.
            // getString(0) then throws, and app_name is left unset.
            app_name = context.getString(applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            /**
             * 获取当前设备的国家语言
             */
            language = Locale.getDefault().getLanguage();

            // The empty default makes a missing key and an empty stored value lead to the same
            // fallback.
            String path = SPUtils.getInstance().get("cur_request_path", "");
            if (StringUtils.isEmpty(path)) {
                // Falling back also stores official_path, since setCurPath always saves what it
                // sets.
                setCurPath(official_path);
            } else {
                setCurPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前请求的服务器路径
     *
     * @param path 服务器路径
     */
    public void setCurPath(String path) {
        this.curPath = path;
        // Saved at once, so the next init reads this path back instead of falling back to
        // official_path.
        SPUtils.getInstance().save("cur_request_path", curPath);
    }

    /**
     * 是否是正式服务器
     */
    public boolean isOfficial() {
        // Calling equals on official_path rather than on curPath makes a null curPath, as before
        // init runs, give false instead of throwing.
        if (official_path.equals(curPath)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是测试服务器
     */
    public boolean isTest() {
        // Same comparison as isOfficial; a curPath equal to dev_path makes both methods false.
        if (test_path.equals(curPath)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Lists every field except privacy_service_url.
        return "AppConfigInfo{" +
                "debug=" + debug +
                ", isOkStartApp=" + isOkStartApp +
                ", dev_path='" + dev_path + '\'' +
                ", test_path='" + test_path + '\'' +
                ", official_path='" + official_path + '\'' +
                ", official_website='" + official_website + '\'' +
                ", curPath='" + curPath + '\'' +
                ", resources=" + resources +
                ", packageName='" + packageName + '\'' +
                ", r_packageName='" + r_packageName + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", app_version_code=" + app_version_code +
                ", db_version=" + db_version +
                ", language='" + language + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", leagl_service='" + leagl_service_url + '\'' +
                ", common_question='" + common_question_url + '\'' +
                ", version_info='" + version_info_url + '\'' +
                ", test_data=" + test_data +
                '}';
    }
}
