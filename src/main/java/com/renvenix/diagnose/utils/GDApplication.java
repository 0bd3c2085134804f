/*
 * Builds the app's process-wide configuration once at startup and exposes it through static fields
 * and getters. onCreate runs a fixed sequence: it creates a Handler, stores the Context,
 * configures the image loader, fills ApplicationConfig with package and region data, applies the
 * chosen locale and sets the cache directory. It then reads the bundled properties and loads a
 * spreadsheet of paired package ids. Each property is either kept in a static field or copied into
 * PreferencesManager, mostly under its own key name. Other classes read those preferences, and
 * until onCreate has run every getter here reports its default of false or null.
 */
package com.renvenix.diagnose.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.LanguageUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.Common.ZyAndTyInfo;
import com.renvenix.framework.common.CacheManager;
import com.renvenix.framework.common.MatcoContants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.physics.utils.AppMlogConfig;
import com.renvenix.physics.utils.DeviceProperties;
import com.renvenix.physics.utils.MLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * All state is static. An instance only carries the log tag and drives onCreate and its private
 * initialisers, so the static getters can be called without an instance. Their values depend on
 * onCreate having already run in the same process.
 */
public class GDApplication {
    /**
     * Instance field, unlike the rest, so only instance methods can log with it: getMetaDataString
     * and initConfig. getSimpleName yields "GDApplication".
     */
    private final String tag = GDApplication.class.getSimpleName();
    /**
     * Created by setHandle with the no-argument constructor, so it posts to the Looper of
     * whichever thread ran onCreate. That constructor throws if that thread has no Looper.
     */
    private static Handler handler;
    /**
     * Set by setContext before any other initialiser in onCreate reads it. getMetaDataString,
     * initLanguage, initCachePath and initConfig all dereference it, so calling them earlier would
     * fail.
     */
    private static Context mContext;
    /**
     * Assigned only when the "debug" property is non-empty. With the key missing or empty it keeps
     * its previous value, which is false on first use.
     */
    private static boolean isDebug;
    /**
     * This flag and the product flags below are each rewritten on every initConfig call through
     * Boolean.parseBoolean. That gives true only for "true" in any letter case and false for null,
     * empty or any other text, so a missing key reads as false.
     */
    private static boolean is_matco;
    private static boolean is_maxflex;
    private static boolean is_maxlite;
    private static boolean is_euro_pro;
    private static boolean isPro3s; // 是否是pro3s

    /**
     * Filled from the properties with the same parseBoolean rule. initConfig also mirrors each of
     * these three keys into preferences, but only when the value is non-empty.
     */
    private static boolean is_padiii_chery;
    private static boolean is_padiii_dfm;
    private static boolean is_padiii_exeed;

    /**
     * Product-variant flags read straight from same-named property keys. The getters further down
     * return them unchanged.
     */
    private static boolean is_padiii_2018; // 是否是padIII
    private static boolean is_padiii_2018EN; // 是否是英文
    private static boolean is_padiii_usa;//是否是美洲版本的平板
    private static boolean is_padiii2017; //是否是padIII2017版本
    private static boolean is_padiii;

    /**
     * Note that the key for this flag is "is_PADV" and the key for is_padx is "is_PADX", in upper
     * case. Property lookup is by exact key text, so a lower-case key in the file would leave
     * these false.
     */
    private static boolean is_padv; // 是否是PADV
    private static boolean is_padv_en; // 是否是PADV英文版本
    private static boolean is_pro3s_2018;
    private static boolean is_padx;
    private static boolean is_throttle;
    private static boolean enable_adas;
    private static boolean is_zna;

    /**
     * Feature switches with no preference mirror; they are visible only through the static
     * getters.
     */
    private static boolean isIMNewUI;
    private static boolean isNewUSReport;
    private static boolean is_launcher_project;
    private static boolean is_matco_upgrade_test_environment; //是不是升级测试环境
    private static boolean is_need_hide_icon;
    /**
     * Never read from the properties. Only setIsMatcoBusiness changes it, so it reflects whatever
     * runtime code last set and is false otherwise.
     */
    private static boolean matco_business;
    /**
     * initConfig assigns false, and no other code in this class writes it.
     */
    private static boolean is_matco_DefaultTheme;
    private static boolean is_enable_multitasking;
    private static boolean is_USA_Project;
    private static boolean is_LAUNCH_USA_Project;
    /**
     * Rewritten from "open_inner_tools" by initConfig, so this initial false only matters before
     * onCreate.
     */
    private static boolean openInnerTools = false;//支持内置工具车型
    private static boolean is_pro3s_gleagle;
    private static boolean is_small_ecology_jaccarzy;
    /**
     * Runtime state toggled through setIs_registing. initConfig does not touch it.
     */
    private static boolean is_registing;

    /**
     * These public strings hold the raw property text rather than a parsed boolean, so callers see
     * null or empty when the key is absent and must parse the value themselves. When non-empty,
     * initConfig also stores each one parsed into preferences.
     */
    public static String isResetSwitch;
    public static String heavyduty;
    public static String isShowHistory;
    public static String enableHistoryDiagnose;
    public static String isEnableVinscan;
    public static String caricon_display;
    public static String is_show_heavyduty_classification;
    /**
     * Raw text of "enable_share". Unlike its neighbours it is never copied into preferences, so
     * getIsEnableShare is the only way to read it.
     */
    private static String isEnableShare;
    public static String isCariconAutoUpdate;
    public static String isEnableFavorites;
    /**
     * Read with CommonUtils.getProperty(mContext, ...) rather than from the Properties object the
     * other keys use, then parsed with parseBoolean.
     */
    public static boolean is_support_autoUpgrade;
    /**
     * Filled at the end of onCreate from "tyToZy.xls" and read only by getTheCorresSoftPackageId.
     * That method tolerates it being null or empty.
     */
    private static List<ZyAndTyInfo> zyAndTyInfoList;
    /**
     * Like isDebug, these two are changed only when their property is non-empty, so an absent key
     * leaves the earlier value in place.
     */
    private static boolean isBlockChainProject;
    private static boolean isShareMaintenanceProject; // 共享保养项目

    /**
     * Class-name strings copied verbatim from the properties near the end of initConfig. They are
     * null or empty when the file lacks the key, so callers must check before using them.
     */
    private static String diag_class_name;//诊断入口类路径
    private static String diag_activity_class_name_matco;
    private static String management_activity_class_name_matco;
    private static String application_activity_class_name_matco;
    private static String setting_activity_class_name_matco;


    /**
     * Read from "upgrade_class_name" alongside the class names above, with the same null or empty
     * possibility.
     */
    private static String upgrade_class_name;//升级类路径

    /**
     * Order matters. setHandle and setContext run first because initLanguage, initCachePath and
     * initConfig use mContext. setPackageName must also precede anything that reads
     * ApplicationConfig. initImageLoader uses the parameter directly, so it does not depend on the
     * stored field.
     */
    public void onCreate(Context mContext) {
        setHandle();
        setContext(mContext);
        initImageLoader(mContext);
        // Also decides the region. isCNConfig reads the saved "current_country" preference, so the
        // region follows the last stored country rather than the properties loaded two steps
        // later.
        setPackageName(mContext);
        // Runs before initConfig, so the resources use the custom locale by the time config code
        // such as the "enable_online_service" check queries language helpers.
        initLanguage();//初始化语言并设置语言
        initCachePath();//初始化缓存目录
        // Copies every recognised property into static fields and preferences. The spreadsheet
        // load and preference edits after it are independent of its results.
        initConfig();//初始化配置文件
        // 初始化融合对应信息版本
        zyAndTyInfoList = CommonTools.getXlsData(mContext, "tyToZy.xls");//配置文件添加数据
        //清除旧的升级序列号缓存
        PreferencesManager.getInstance(mContext).remove("savedUpgradeSerialNo");
        // Written as the string "1" on every start, overwriting any previous value. Just before
        // it, the "savedUpgradeSerialNo" entry is removed so each launch begins without that
        // cached serial number.
        PreferencesManager.getInstance(mContext).put("login_state", "1");
    }

    /**
     * Finds this process's name by scanning ActivityManager's running processes for an entry whose
     * pid equals Process.myPid(). The first match wins.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Reached when no running-process entry carries this pid; the empty string then stands for
        // "name not found".
        return "";
    }

    /**
     * Reads one string from the <meta-data> entries of this app's manifest. The value is logged at
     * debug level with its name.
     */
    private String getMetaDataString(final String name) {
        String value = "";
        try {
            // GET_META_DATA is required; without it the returned ApplicationInfo has no metaData
            // bundle to read from.
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(name);
            Log.d(tag, name + ", value: " + value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup throws NameNotFoundException, the stack trace is printed and the
        // initial empty string is returned instead of a meta-data value.
        return value;
    }

    /**
     * Reflects only the "debug" property. NLog and MLog may still log when this is false, because
     * initConfig ORs it with AppMlogConfig's setting.
     */
    public static boolean getDebug() {
        return isDebug;
    }

    /**
     * A separate Handler from ApplicationConfig.handler, which setPackageName creates. Both bind
     * to the same calling thread's Looper.
     */
    private static void setHandle() {
        handler = new Handler();
    }

    public static Handler getHandler() {
        return handler;
    }

    private static void setContext(Context mContext) {
        GDApplication.mContext = mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Publishes context, resources, package name and a fresh Handler into ApplicationConfig's
     * static fields, then picks the region. Domestic gets IS_OVERSEA_PROJECT false with APP_ID
     * "151"; anything else is oversea with "1522".
     */
    private static void setPackageName(Context mContext) {
        ApplicationConfig.context = mContext;
        ApplicationConfig.resouce = mContext.getResources();
        ApplicationConfig.packageName = mContext.getPackageName();
        ApplicationConfig.handler = new Handler();

        // For example, a saved "current_country" of "US" makes isCNConfig false, so the oversea
        // branch sets IS_OVERSEA_PROJECT true and APP_ID "1522".
        if (isCNConfig(mContext)) {
            //设置国内地区
            ApplicationConfig.IS_OVERSEA_PROJECT = false;
            ApplicationConfig.APP_ID = "151";
        } else {
            //设置海外地区
            ApplicationConfig.IS_OVERSEA_PROJECT = true;
            ApplicationConfig.APP_ID = "1522"; //海外默认版
        }
    }

    /**
     * 用来获取是不是国内配置
     */
    public static boolean isCNConfig(Context context) {
        // The saved preference takes priority; LangManager.getCountry() is only the default when
        // nothing is stored.
        String currentCountryCode = PreferencesManager.getInstance(context).get("current_country", LangManager.getCountry());
        // Covers both an empty stored value and an empty default. Only then does the device locale
        // decide, through Tools.isChineseLocal().
        if (TextUtils.isEmpty(currentCountryCode)) {
            return Tools.isChineseLocal();
        }
        // The comparison is case-sensitive. "CN" gives true, while "cn" or "HK" give false.
        return "CN".equals(currentCountryCode);
    }

    // 初始化语言并设置语言
    private void initLanguage() {
        // Overwrites the locale in the app Resources' own Configuration and pushes it back with
        // the current display metrics. Strings resolved through these Resources afterwards use the
        // custom language instead of the system one.
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The locale is chosen by LangManager.getCustLanguage from the context. This method only
        // applies it and logs its text form under the tag "local".
        Locale locale = LangManager.getCustLanguage(mContext);//调用工具类
        config.locale = locale;//更改当前应用语言
        resources.updateConfiguration(config, dm);//更改当前资源信息
        Log.i("local", locale.toString());
    }

    /*
     * 初始化缓存目录
     */
    private void initCachePath() {
        // The internal files directory is used, so the cache root is app-private and needs no
        // storage permission.
        CacheManager.setSysCachePath(mContext.getFilesDir().getPath());

    }


    /**
     * Most keys follow one pattern: the value is read with getPropertySample and, when non-empty,
     * written to preferences, usually parsed with parseBoolean. When a key is absent, the
     * preference keeps whatever an earlier run stored. Several keys are written on every call
     * regardless: default_screen_orientation, default_printer_is_system, is_padiii_cheryholding,
     * the dialog-print key and the token and app-id pair.
     */
    private void initConfig() {
        // A single Properties object is loaded once and every lookup below reads from it, except
        // the few keys fetched through CommonUtils.getProperty(mContext, ...).
        Properties properties = CommonUtils.getProperties(mContext);
        // 设置日志开关
        String log = CommonUtils.getPropertySample(properties,"debug");//从字典中获取key对应的值
        // Taken before the check below. When the "debug" key is empty, neither NLog nor MLog is
        // touched at all, even if this value is true.
        boolean b = (AppMlogConfig.getInstance().isDebug());
        if (!TextUtils.isEmpty(log)) {
            // "TRUE" or "true" enables logging, while "yes" or "1" parse to false. Either this
            // flag or the AppMlogConfig value switches both loggers on.
            isDebug = Boolean.parseBoolean(log);//设置是否开启日志
            NLog.setDebug(isDebug || b);
            MLog.openDebug(isDebug || b);
        }

        String tcar_isneed_check_license = CommonUtils.getPropertySample(properties,"tcar_isneed_check_license");
        if (!TextUtils.isEmpty(tcar_isneed_check_license)) {
            NLog.i("LicenseCheck", "是否进行加密校验:" + tcar_isneed_check_license);
            // Stored as a Boolean, so readers must fetch it as a boolean, not as the raw string.
            PreferencesManager.getInstance(mContext).put("tcar_isneed_check_license",
                    Boolean.parseBoolean(tcar_isneed_check_license));
        }
        //默认本地版本包路径设置
        String package_path = CommonUtils.getPropertySample(properties,"package_path");
        if (!TextUtils.isEmpty(package_path)) {
            // The same path is pushed into two places, PathUtils.PACKAGE_PATH and
            // DeviceProperties. When the key is absent, both keep their existing defaults.
            PathUtils.PACKAGE_PATH = package_path;
            DeviceProperties.setetPACKAGE_PATH(package_path);
        }

        // 支持的设备前缀
        String snPrefix = CommonUtils.getPropertySample(properties,"serialNo_Prefix");
        if (!TextUtils.isEmpty(snPrefix)) {
            PreferencesManager.getInstance(mContext).put("serialNo_Prefix", snPrefix);
        }

        // 支持的调试设备前缀
        String snDebugPrefix = CommonUtils.getPropertySample(properties,"serialNo_debug_Prefix");
        if (!TextUtils.isEmpty(snDebugPrefix)) {
            PreferencesManager.getInstance(mContext).put("serialNo_debug_Prefix", snDebugPrefix);
        }

        // 产品类型
        String productType = CommonUtils.getPropertySample(properties,"productType");
        if (!TextUtils.isEmpty(productType)) {
            PreferencesManager.getInstance(mContext).put("productType", productType);
        }
        String pdtType = CommonUtils.getPropertySample(properties,"pdt_type");
        if (!TextUtils.isEmpty(pdtType)) {
            PreferencesManager.getInstance(mContext).put("pdt_type", pdtType);
        }
        //对应机型的code
        String productTypeCode = CommonUtils.getPropertySample(properties,"productTypeCode");
        if (!TextUtils.isEmpty(productTypeCode)) {
            PreferencesManager.getInstance(mContext).put("productTypeCode", productTypeCode);
        }

        // 序列号对应的产品类型
        String seria_no_product_type = CommonUtils.getPropertySample(properties,"seria_no_product_type");
        if (!TextUtils.isEmpty(seria_no_product_type)) {
            PreferencesManager.getInstance(mContext).put("seria_no_product_type", seria_no_product_type);
        }
        // 是否生产发布环境
        String isRelease = CommonUtils.getPropertySample(properties,"isRelease");
        if (!TextUtils.isEmpty(isRelease)) {
            PreferencesManager.getInstance(mContext).put("isRelease",
                    Boolean.parseBoolean(isRelease));
        }

        // 配置是否允许未征订的车型可以进入
        String allowgrap = CommonUtils.getPropertySample(properties,"is_allow_grap_no_unit");
        if (!TextUtils.isEmpty(allowgrap)) {
            PreferencesManager.getInstance(mContext).put(
                    "is_allow_grap_no_unit",
                    Boolean.parseBoolean(allowgrap));
        }

        // 是否合并接车诊断与车型选择页面
        String combine = CommonUtils.getPropertySample(properties,"is_combined_grap_no_select");
        if (!TextUtils.isEmpty(combine)) {
            PreferencesManager.getInstance(mContext).put(
                    "is_combined_grap_no_select",
                    Boolean.parseBoolean(combine));
        }

        // 厂商码
        String venderCode = CommonUtils.getPropertySample(properties,"venderCode");
        if (!TextUtils.isEmpty(venderCode)) {
            PreferencesManager.getInstance(mContext).put(
                    "venderCode", venderCode);
        }

        //设置诊断日志开关
        String isOpenDiagLog = CommonUtils.getPropertySample(properties,"diagnose_log_switch");
        if (!TextUtils.isEmpty(isOpenDiagLog)) {
            PreferencesManager.getInstance(mContext).put(
                    "diagnose_log_switch",
                    Boolean.parseBoolean(isOpenDiagLog));
        }
        //是否是golo版本
        String is_golo_str = CommonUtils.getPropertySample(properties,"is_golo");
        if (!TextUtils.isEmpty(is_golo_str)) {
            PreferencesManager.getInstance(mContext).put("is_golo", Boolean.parseBoolean(is_golo_str));
        }

        String isUSA = CommonUtils.getPropertySample(properties,"is_usa_project");
        if (!TextUtils.isEmpty(isUSA)) {
            // Logs the raw text beside its parsed value, so a value such as "Yes" is visibly
            // recorded as false.
            NLog.e(tag, "isUSA Switch: " + isUSA + " Boolean.parseBoolean(isUSA)=" + Boolean.parseBoolean(isUSA));
            PreferencesManager.getInstance(mContext).put("is_usa_project", Boolean.parseBoolean(isUSA));
        }

        String isLAUNCH_USA_PROJECT = CommonUtils.getPropertySample(properties,"is_launch_usa_project");
        if (!TextUtils.isEmpty(isLAUNCH_USA_PROJECT)) {
            NLog.e(tag, "isLAUNCH_USA_PROJECT Switch: " + isLAUNCH_USA_PROJECT + " Boolean.parseBoolean(isLAUNCH_USA_PROJECT)=" + Boolean.parseBoolean(isLAUNCH_USA_PROJECT));
            PreferencesManager.getInstance(mContext).put("is_launch_usa_project", Boolean.parseBoolean(isLAUNCH_USA_PROJECT));
        }

        String isEUR = CommonUtils.getPropertySample(properties,"is_eur_project");
        if (!TextUtils.isEmpty(isEUR)) {
            NLog.e(tag, "isEUR Switch: " + isEUR + " Boolean.parseBoolean(isEUR)=" + Boolean.parseBoolean(isEUR));
            PreferencesManager.getInstance(mContext).put("is_eur_project", Boolean.parseBoolean(isEUR));
        }

        String is_sort_str = CommonUtils.getPropertySample(properties,"is_sort");
        if (!TextUtils.isEmpty(is_sort_str)) {
            // The country here comes from LangManager.getCountry(), compared without regard to
            // case, not from the "current_country" preference that isCNConfig uses. For example,
            // is_sort=true with country "cn" still stores false; nothing is written when the key
            // is absent.
            if (LangManager.getCountry().equalsIgnoreCase("CN")) {
                PreferencesManager.getInstance(mContext).put("is_sort", false);
            } else {
                PreferencesManager.getInstance(mContext).put("is_sort", Boolean.parseBoolean(is_sort_str));
            }
        }

        // IS_UPLOAD_REPORT --> 是否上传报告
        String is_upload_report_str = CommonUtils.getPropertySample(properties,"is_upload_report");
        if (!TextUtils.isEmpty(is_upload_report_str)) {

            PreferencesManager.getInstance(mContext).put("is_upload_report", Boolean.parseBoolean(is_upload_report_str));
        }

        // IS_SWING_LOGO --> 是否显示飘动logo效果
        String is_swing_logo = CommonUtils.getPropertySample(properties,"is_swing_logo");
        if (!TextUtils.isEmpty(is_swing_logo)) {
            PreferencesManager.getInstance(mContext).put("is_swing_logo", Boolean.parseBoolean(is_swing_logo));
        }

        // 启动引导开关
        String is_guide = CommonUtils.getPropertySample(properties,"is_guide");
        if (!TextUtils.isEmpty(is_guide)) {
            PreferencesManager.getInstance(mContext).put("is_guide", Boolean.parseBoolean(is_guide));
        }

        //引导页面页数
        String guide_pages = CommonUtils.getPropertySample(properties,"guide_pages");
        if (!TextUtils.isEmpty(guide_pages)) {
            // The text is converted by StringUtils.toNaturalNumber and the page count is stored as
            // an int, not a string.
            int intAdVision = StringUtils.toNaturalNumber(guide_pages);
            PreferencesManager.getInstance(mContext).put("guide_pages", intAdVision);
        }

        //是否彩色主题
        String is_themes_colorful = CommonUtils.getPropertySample(properties,"is_themes_colorful");
        if (!TextUtils.isEmpty(is_themes_colorful)) {
            PreferencesManager.getInstance(mContext).put("is_themes_colorful", Boolean.parseBoolean(is_themes_colorful));
        }

        // 横竖屏幕切换开关
        String is_screen_switch = CommonUtils.getPropertySample(properties,"is_screen_switch");
        if (!TextUtils.isEmpty(is_screen_switch)) {
            PreferencesManager.getInstance(mContext).put("is_screen_switch", Boolean.parseBoolean(is_screen_switch));
        }

        // 配置为portrait则竖屏,否则横屏
        String default_screen_orientation = CommonUtils.getPropertySample(properties,"default_screen_orientation");
        if (!TextUtils.isEmpty(default_screen_orientation)) {
            // Matching ignores case, so "Portrait" or "PORTRAIT" store the lower-case "portrait".
            // Any other text, such as "sideways", stores "landscape".
            if (default_screen_orientation.equalsIgnoreCase("portrait")) {
                PreferencesManager.getInstance(mContext).put("default_screen_orientation", "portrait");
            } else {
                PreferencesManager.getInstance(mContext).put("default_screen_orientation", "landscape");
            }
        } else {
            // A missing key still writes "landscape", so this preference is set on every start and
            // never left over from an earlier run.
            PreferencesManager.getInstance(mContext).put("default_screen_orientation", "landscape");
        }
        // 是否需要更新golo引导
        String need_update_gologuide_str = CommonUtils.getPropertySample(properties,"need_update_gologuide");
        if (!TextUtils.isEmpty(need_update_gologuide_str)) {
            PreferencesManager.getInstance(mContext).put("need_update_gologuide", Boolean.parseBoolean(need_update_gologuide_str));
        }
        // 是否显示打印机设置
        String isShowPrinterSetting = CommonUtils.getPropertySample(properties,Constants.IS_SHOW_PRINTER_SET);
        if (!TextUtils.isEmpty(isShowPrinterSetting)) {
            PreferencesManager.getInstance(mContext).put(Constants.IS_SHOW_PRINTER_SET,
                    Boolean.parseBoolean(isShowPrinterSetting));
        }
        String serialPortSwitch = CommonUtils.getPropertySample(properties,"link_mode_serialport_switch");
        if (!TextUtils.isEmpty(serialPortSwitch)) {
            Log.e(tag, "serialport switch=: " + serialPortSwitch);
            PreferencesManager.getInstance(mContext).put("link_mode_serialport_switch", Boolean.parseBoolean(serialPortSwitch));
        }
        String smartBoxSupportSerialnoPrefix = CommonUtils.getPropertySample(properties,"wifi_support_serialno_prefix");
        if (!TextUtils.isEmpty(smartBoxSupportSerialnoPrefix)) {
            Log.e(tag, "wifi support serialno prefix=: " + smartBoxSupportSerialnoPrefix);
            PreferencesManager.getInstance(mContext).put("wifi_support_serialno_prefix", smartBoxSupportSerialnoPrefix);
        }

        // 诊断init和connect连接服务重置清除操作开关
        isResetSwitch = CommonUtils.getPropertySample(properties,"is_reset_switch");
        // The raw text is also kept in the public static isResetSwitch, so other code can see it
        // even when it is empty.
        if (!TextUtils.isEmpty(isResetSwitch)) {
            PreferencesManager.getInstance(mContext).put("is_reset_switch", Boolean.parseBoolean(isResetSwitch));
        }

        //是否重卡
        heavyduty = CommonUtils.getPropertySample(properties,"is_heavyduty");
        if (!TextUtils.isEmpty(heavyduty)) {
            PreferencesManager.getInstance(mContext).put("is_heavyduty", Boolean.parseBoolean(heavyduty));
        }

        //重卡机型
        String heavyid = CommonUtils.getPropertySample(properties,"heavyduty_serialNo_Prefix");
        if (!TextUtils.isEmpty(heavyid)) {
            PreferencesManager.getInstance(mContext).put("heavyduty_serialNo_Prefix", heavyid);
        }
        String heavytype = CommonUtils.getPropertySample(properties,"heavyduty_seria_no_product_type");
        if (!TextUtils.isEmpty(heavytype)) {
            PreferencesManager.getInstance(mContext).put("heavyduty_seria_no_product_type", heavytype);
        }

        //是否重新升级时清除升级中心缓存版本开关
        String isClearTyVersions = CommonUtils.getPropertySample(properties,"clear_history_versions_switch");
        if (!TextUtils.isEmpty(isClearTyVersions)) {
            PreferencesManager.getInstance(mContext).put("clear_history_versions_switch",
                    Boolean.parseBoolean(isClearTyVersions));
        }

        //是否原厂资料模块开放查询功能
        String is_provides_search = CommonUtils.getPropertySample(properties,"is_provides_search");
        if (!TextUtils.isEmpty(is_provides_search)) {
            PreferencesManager.getInstance(mContext).put("is_provides_search", Boolean.parseBoolean(is_provides_search));
        }
        //是否支持原厂资料进行翻译
        String provides_translation = CommonUtils.getPropertySample(properties,"is_provides_translation");
        if (!TextUtils.isEmpty(provides_translation)) {
            PreferencesManager.getInstance(mContext).put("is_provides_translation", Boolean.parseBoolean(provides_translation));
        }

        //是否支持升级断点续传
        String breakpointresumen = CommonUtils.getPropertySample(properties,"enable_breakpointresume");
        if (!TextUtils.isEmpty(breakpointresumen)) {
            PreferencesManager.getInstance(mContext).put("enable_breakpointresume", Boolean.parseBoolean(breakpointresumen));
        }
        //是否支持下载日志上传
        String uploadDownloadLog = CommonUtils.getPropertySample(properties,"enable_upload_downloadlog");
        if (!TextUtils.isEmpty(uploadDownloadLog)) {
            PreferencesManager.getInstance(mContext).put("enable_upload_downloadlog", Boolean.parseBoolean(uploadDownloadLog));
        }
        //是否支持历史诊断
        enableHistoryDiagnose = CommonUtils.getPropertySample(properties,"enable_history_diagnose");
        if (!TextUtils.isEmpty(enableHistoryDiagnose)) {
            PreferencesManager.getInstance(mContext).put("enable_history_diagnose", Boolean.parseBoolean(enableHistoryDiagnose));
        }
        //是否支持VINSCAN
        isEnableVinscan = CommonUtils.getPropertySample(properties,"enable_vinscan");
        if (!TextUtils.isEmpty(isEnableVinscan)) {
            PreferencesManager.getInstance(mContext).put("enable_vinscan", Boolean.parseBoolean(isEnableVinscan));
        }
        //是否支持自动升级检查
        is_support_autoUpgrade = Boolean.parseBoolean(CommonUtils.getProperty(mContext, "is_support_autoupgrade"));
        // This one is also read through getProperty(mContext, ...), yet it follows the usual rule
        // of writing only when non-empty.
        String enableDownLoadVDIReport = CommonUtils.getProperty(mContext, "enable_renewals");
        if (!TextUtils.isEmpty(enableDownLoadVDIReport)) {
            PreferencesManager.getInstance(mContext).put("enable_renewals", Boolean.parseBoolean(enableDownLoadVDIReport));
        }
        //是否展示车标图标
        caricon_display = CommonUtils.getPropertySample(properties,"caricon_display");
        if (!TextUtils.isEmpty(caricon_display)) {
            PreferencesManager.getInstance(mContext).put("caricon_display", Boolean.parseBoolean(caricon_display));
        }

        //是否需要车标自动更新逻辑
        isCariconAutoUpdate = CommonUtils.getPropertySample(properties,"enable_caricon_auto_update");
        if (!TextUtils.isEmpty(isCariconAutoUpdate)) {
            PreferencesManager.getInstance(mContext).put("enable_caricon_auto_update", Boolean.parseBoolean(isCariconAutoUpdate));
        }
        //是否支持分享功能
        isEnableShare = CommonUtils.getPropertySample(properties,"enable_share");
        // When is_maxflex is true the MFX token and app-id constants are stored; otherwise the
        // defaults are stored. One pair is therefore written on every start under "LALSTOKEN" and
        // "MATCO_APPID".
        is_matco = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_matco"));
        is_maxflex = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_maxflex"));
        if (is_maxflex) {
            PreferencesManager.getInstance(mContext).put(
                    "LALSTOKEN", MatcoContants.OPEN_DIAG_LALS_TOKEN_MATCO_MFX);
            PreferencesManager.getInstance(mContext).put(
                    "MATCO_APPID", MatcoContants.APP_MFX);
        } else {
            PreferencesManager.getInstance(mContext).put(
                    "LALSTOKEN",MatcoContants.LALSTOKEN);
            PreferencesManager.getInstance(mContext).put(
                    "MATCO_APPID",MatcoContants.APP);
        }
        is_maxlite = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_maxlite"));

        is_euro_pro = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_euro_pro"));

        //是否是pro3s项目
        isPro3s = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_pro3s"));

        is_padiii_2018 = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_2018"));

        is_padiii_2018EN = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_2018EN"));

        is_zna = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_zna"));

        is_padiii = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii"));
        is_padiii2017 = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii2017"));

        is_padv = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_PADV"));
        is_padv_en = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padv_en"));

        is_padx = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_PADX"));

        enable_adas = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"enable_adas"));
        isIMNewUI = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"enable_im_new_ui"));
        isNewUSReport = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_new_us_report"));
        is_launcher_project = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_launcher_project"));
        is_matco_upgrade_test_environment = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_matco_upgrade_test_environment"));
        is_need_hide_icon = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_need_hide_icon"));
        is_throttle = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_throttle"));
        is_padiii_usa = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_usa"));
        is_pro3s_2018 = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_pro3s_2018"));

        openInnerTools = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"open_inner_tools"));
        is_padiii_chery =  Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_chery"));
        is_padiii_dfm =  Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_dfm"));
        is_padiii_exeed =  Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_padiii_exeed"));

        is_pro3s_gleagle = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_pro3s_gleagle"));
        // These two static fields reread the same keys that were written to preferences above.
        // With a missing key, the statics become false while the preferences keep their previous
        // values.
        is_USA_Project = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_usa_project"));
        is_LAUNCH_USA_Project = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_launch_usa_project"));
        // Hard-wired to false, so is_matco_DefaultTheme() returns false after initialisation.
        is_matco_DefaultTheme = false;
        String is_enable_multitasking_str = CommonUtils.getPropertySample(properties,"is_enable_multitasking");
        // An empty string is replaced by "false" before parsing; otherwise the property is fetched
        // again and parsed. Null, "" and "no" all end up false, and only "true" in any case gives
        // true.
        is_enable_multitasking = Boolean.parseBoolean("".equals(is_enable_multitasking_str) ? "false" : CommonUtils.getPropertySample(properties,"is_enable_multitasking"));

        // 支持历史诊断
        String historyDiagnose = CommonUtils.getPropertySample(properties,"enable_history_diagnose");
        // Same key and the same write as the "enable_history_diagnose" block earlier, so the
        // preference receives an identical value a second time.
        if (!TextUtils.isEmpty(historyDiagnose)) {
            PreferencesManager.getInstance(mContext).put("enable_history_diagnose", Boolean.parseBoolean(historyDiagnose));
        }
        // 是否显示历史诊断入口
        isShowHistory = CommonUtils.getPropertySample(properties,"is_show_history_diagnose");
        if (!TextUtils.isEmpty(isShowHistory)) {
            PreferencesManager.getInstance(mContext).put("is_show_history_diagnose", Boolean.parseBoolean(isShowHistory));
        }
        // 是否开启发送报告到icarzoo
        String isEnableSendReport = CommonUtils.getPropertySample(properties,"is_enable_send_report_to_icarzoo");
        if (!TextUtils.isEmpty(isEnableSendReport)) {
            PreferencesManager.getInstance(mContext).put("is_enable_send_report_to_icarzoo", Boolean.parseBoolean(isEnableSendReport));
        }
        String isZ3AndZ6Project = CommonUtils.getPropertySample(properties,"is_ecology");
        if (!TextUtils.isEmpty(isZ3AndZ6Project)) {
            PreferencesManager.getInstance(mContext).put("is_ecology", Boolean.parseBoolean(isZ3AndZ6Project));
        }

        // 是否是以ecology/F6容器为基础的项目
        String isZ3AndF6Project = CommonUtils.getPropertySample(properties,"is_ecology_F6");
        if (!TextUtils.isEmpty(isZ3AndF6Project)) {
            PreferencesManager.getInstance(mContext).put("is_ecology_F6", Boolean.parseBoolean(isZ3AndF6Project));
        }

        // 是否开启上传AIT报告
        String supportReadAIT = CommonUtils.getPropertySample(properties,"is_support_ait_report");
        if (!TextUtils.isEmpty(supportReadAIT)) {
            PreferencesManager.getInstance(mContext).put("is_support_ait_report", Boolean.parseBoolean(supportReadAIT));
        }

        // 是否支持绑定刷写设备
        String supportBinding = CommonUtils.getPropertySample(properties,"is_support_binding_flash_devices");
        if (!TextUtils.isEmpty(supportBinding)) {
            PreferencesManager.getInstance(mContext).put("is_support_binding_flash_devices", Boolean.parseBoolean(supportBinding));
        }

        // 是否支持车牌号自动识别功能。
        String enable_license_plate = CommonUtils.getPropertySample(properties,"is_enable_license_plate_auto_detect");
        if (!TextUtils.isEmpty(enable_license_plate)) {
            PreferencesManager.getInstance(mContext).put("is_enable_license_plate_auto_detect", Boolean.parseBoolean(enable_license_plate));
        }
        //初始化打开应用时是否要清除应用数据
        String isClearAppData = CommonUtils.getPropertySample(properties,"clean_app_data_switch");
        if (!TextUtils.isEmpty(isClearAppData)) {
            PreferencesManager.getInstance(mContext).put("clean_app_data_switch", Boolean.parseBoolean(isClearAppData));
        }
        //是否支持收藏
        isEnableFavorites = CommonUtils.getPropertySample(properties,"is_enable_favorites");
        if (!TextUtils.isEmpty(isEnableFavorites)) {
            PreferencesManager.getInstance(mContext).put("is_enable_favorites", Boolean.parseBoolean(isEnableFavorites));
        }

        // 汽车和重卡设备前缀及产品类型
        String carandheavydutyPrefix = CommonUtils.getPropertySample(properties,"car_and_heavyduty_prefix");
        if (!TextUtils.isEmpty(carandheavydutyPrefix)) {

            PreferencesManager.getInstance(mContext).put("car_and_heavyduty_prefix", carandheavydutyPrefix);
        }
        String carandheavydutyType = CommonUtils.getPropertySample(properties,"car_and_heavyduty_product_type");
        if (!TextUtils.isEmpty(carandheavydutyType)) {
            PreferencesManager.getInstance(mContext).put("car_and_heavyduty_product_type", carandheavydutyType);
        }

        // 是否支持发起分期付款
        String hire_purchase = CommonUtils.getPropertySample(properties,"is_hire_purchase_app");
        if (!TextUtils.isEmpty(hire_purchase)) {
            PreferencesManager.getInstance(mContext).put("is_hire_purchase_app", Boolean.parseBoolean(hire_purchase));
        }

        // 新车设备前缀
        String smartboxVersionPrefix = CommonUtils.getPropertySample(properties,"new_car_prefix");
        if (!TextUtils.isEmpty(smartboxVersionPrefix)) {
            PreferencesManager.getInstance(mContext).put("new_car_prefix", smartboxVersionPrefix);
        }
        // 新车设备所属类别
        String smartboxVersionCategory = CommonUtils.getPropertySample(properties,"new_car_product_type");
        if (!TextUtils.isEmpty(smartboxVersionCategory)) {
            PreferencesManager.getInstance(mContext).put("new_car_product_type", smartboxVersionCategory);
        }

        //初始化升级中心当前软件版本
        String upgradeVersion = CommonUtils.getPropertySample(properties,"upgrade_center_version");
        if (!TextUtils.isEmpty(upgradeVersion)) {
            NLog.e(tag, "upgradeVersion=: " + upgradeVersion);
            PreferencesManager.getInstance(mContext).put("upgrade_center_version", upgradeVersion);
        }

        //是否支持在线编程
        String onlineProg = CommonUtils.getPropertySample(properties,"enable_online_programming");
        if (!TextUtils.isEmpty(onlineProg)) {
            PreferencesManager.getInstance(mContext).put("enable_online_programming", Boolean.parseBoolean(onlineProg));
        }

        //是否显示工具箱
        String enableToolBox = CommonUtils.getPropertySample(properties,"enable_Toolbox");
        if (!TextUtils.isEmpty(enableToolBox)) {
            PreferencesManager.getInstance(mContext).put("enable_Toolbox", Boolean.parseBoolean(enableToolBox));
        }

        // 是否显示在线服务(仅简体中文)
        String enableOnlineService = CommonUtils.getPropertySample(properties,"enable_online_service");
        if (!TextUtils.isEmpty(enableOnlineService)) {
            Log.e(tag, "enable_online_service= " + enableOnlineService);
            // Stored true only when the value parses true and LanguageUtils reports simplified
            // Chinese at this moment. For example, "true" under an English locale stores false,
            // and a later language switch does not update it until initConfig runs again.
            PreferencesManager.getInstance(mContext).put("enable_online_service", Boolean.parseBoolean(enableOnlineService) && LanguageUtils.isSimplifiedChinese());

        }
        //首页在线服务
        String enableServiceShareInfo = CommonUtils.getPropertySample(properties,"enable_home_page_online_service");
        if (!TextUtils.isEmpty(enableServiceShareInfo)) {

            PreferencesManager.getInstance(mContext).put("enable_home_page_online_service", Boolean.parseBoolean(enableServiceShareInfo));

        }

        // 是否支持删除png文件
        String deleteSDPng = CommonUtils.getPropertySample(properties,"enable_delete_png");
        if (!TextUtils.isEmpty(deleteSDPng)) {
            Log.e(tag, "enable_online_service= " + deleteSDPng);
            PreferencesManager.getInstance(mContext).put("enable_delete_png", Boolean.parseBoolean(deleteSDPng));
        }

        // 是否支持paypal pin充值卡服务
        String enablePayPalPin = CommonUtils.getPropertySample(properties,"enable_paypal_pincard");
        if (!TextUtils.isEmpty(enablePayPalPin)) {
            Log.e(tag, "enable_paypal_pincard= " + enablePayPalPin);
            PreferencesManager.getInstance(mContext).put("enable_paypal_pincard", Boolean.parseBoolean(enablePayPalPin));
        }

        /**
         * 是否使用torque车标样式
         */
        String is_torque_car_icon_style = CommonUtils.getPropertySample(properties,"is_torque_car_icon_style");
        if (!TextUtils.isEmpty(is_torque_car_icon_style)) {
            PreferencesManager.getInstance(mContext).put("is_torque_car_icon_style", Boolean.parseBoolean(is_torque_car_icon_style));
        }
        /**
         * 是否使用small ecology样式
         */
        String is_small_ecology_style = CommonUtils.getPropertySample(properties,"is_small_ecology_style");
        if (!TextUtils.isEmpty(is_small_ecology_style)) {
            PreferencesManager.getInstance(mContext).put("is_small_ecology_style", Boolean.parseBoolean(is_small_ecology_style));
        }
        /**
         * 是否支持车型搜索
         */
        String can_search_car = CommonUtils.getPropertySample(properties,"can_search_car");
        if (!TextUtils.isEmpty(can_search_car)) {
            PreferencesManager.getInstance(mContext).put("can_search_car", Boolean.parseBoolean(can_search_car));
        }

        /***
         * 是否显示设置默认打印机选项
         */
        String supportPrint = CommonUtils.getPropertySample(properties,"support_setting_default_printer");
        if (!TextUtils.isEmpty(supportPrint)) {
            // An exact, case-sensitive match: "TRUE" here counts as false, unlike parseBoolean
            // elsewhere, and also forces the system-printer preference off.
            boolean result = "true".equals(supportPrint);
            PreferencesManager.getInstance(mContext).put("support_setting_default_printer", result);
            //不支持默认打印机设置,则也不默认使用系统打印
            if (!result) {
                PreferencesManager.getInstance(mContext).put("default_printer_is_system", false);
            }
        }
        //是否支持默认系统打印
        String defaultIsSystem = CommonUtils.getPropertySample(properties,"default_printer_is_system");
        // True only if "default_printer_is_system" is exactly "true" and the support key is either
        // absent or exactly "true". For example, true with no support key gives true; true with
        // support "false" or "TRUE" gives false.
        defaultIsSystem = "true".equals(defaultIsSystem) && (TextUtils.isEmpty(supportPrint) || "true".equals(supportPrint)) ? "true" : "false";
        // Written on every start and after the conditional write above, so this value is the one
        // that remains in preferences.
        PreferencesManager.getInstance(mContext).put("default_printer_is_system", Boolean.parseBoolean(defaultIsSystem));

        /***
         * 是否支持系统代码比较工具
         */
        String supportSystemCode = CommonUtils.getPropertySample(properties,"support_compare_system_code");
        if (!TextUtils.isEmpty(supportSystemCode)) {
            PreferencesManager.getInstance(mContext).put("support_compare_system_code", Boolean.parseBoolean(supportSystemCode));
        }
        //是否支持站点收集
        String siteCollection = CommonUtils.getPropertySample(properties,"support_site_collection");
        if (!TextUtils.isEmpty(siteCollection)) {
            PreferencesManager.getInstance(mContext).put("support_site_collection", Boolean.parseBoolean(siteCollection));
        }
        //是否支持语音
        String carFeedback = CommonUtils.getPropertySample(properties,"is_enable_speech");
        if (!TextUtils.isEmpty(carFeedback)) {
            PreferencesManager.getInstance(mContext).put("is_enable_speech", Boolean.parseBoolean(carFeedback));
        }
        //是否支持系统目录表
        String systemContentsTable = CommonUtils.getPropertySample(properties,"support_system_contents_table");
        if (!TextUtils.isEmpty(systemContentsTable)) {
            PreferencesManager.getInstance(mContext).put("support_system_contents_table", Boolean.parseBoolean(systemContentsTable));
        }
        // 是否启用sample数据流
        String enableSampleDs = CommonUtils.getPropertySample(properties,"is_enable_sample_ds");
        if (!TextUtils.isEmpty(enableSampleDs)) {
            PreferencesManager.getInstance(mContext).put("is_enable_sample_ds", Boolean.parseBoolean(enableSampleDs));
        }

        //获取诊断以及管理,application
        diag_class_name = CommonUtils.getPropertySample(properties,"diag_class_name");
        diag_activity_class_name_matco = CommonUtils.getPropertySample(properties,"diag_activity_class_name_matco");
        management_activity_class_name_matco = CommonUtils.getPropertySample(properties,"management_activity_class_name_matco");
        application_activity_class_name_matco = CommonUtils.getPropertySample(properties,"application_activity_class_name_matco");
        // The key read is "setting_activity_class_name", without the suffix the field and its
        // getter carry.
        setting_activity_class_name_matco = CommonUtils.getPropertySample(properties,"setting_activity_class_name");
        upgrade_class_name = CommonUtils.getPropertySample(properties,"upgrade_class_name");

        //是否分开显示升级内容
        String div_upgrade_show = CommonUtils.getPropertySample(properties,"is_division_upgrade_show");
        if (!TextUtils.isEmpty(div_upgrade_show)) {
            PreferencesManager.getInstance(mContext).put("is_division_upgrade_show", Boolean.parseBoolean(div_upgrade_show));
        }

        // 是否有采集车辆电压模块
        String enableVehicleVoltage = CommonUtils.getPropertySample(properties,"enable_vehicle_voltage");
        if (!TextUtils.isEmpty(enableVehicleVoltage)) {
            PreferencesManager.getInstance(mContext).put("enable_vehicle_voltage", Boolean.parseBoolean(enableVehicleVoltage));
        }

        String isNewQcar = CommonUtils.getPropertySample(properties,"is_newqcar");
        if (!TextUtils.isEmpty(isNewQcar)) {
            PreferencesManager.getInstance(mContext).put("is_newqcar", Boolean.parseBoolean(isNewQcar));
        }
        String is_topdon_server = CommonUtils.getPropertySample(properties,"is_topdon_server");
        if (!TextUtils.isEmpty(is_topdon_server)) {
            PreferencesManager.getInstance(mContext).put("is_topdon_server", Boolean.parseBoolean(is_topdon_server));
        }

        is_small_ecology_jaccarzy = Boolean.parseBoolean(CommonUtils.getPropertySample(properties,"is_small_ecology_jaccarzy"));

        String stdcfgVersion = CommonUtils.getPropertySample(properties,"stdcfg_version");
        if (!TextUtils.isEmpty(stdcfgVersion)) {
            NLog.e(tag, "stdcfg_version: " + stdcfgVersion);
            PreferencesManager.getInstance(mContext).put("stdcfg_version", stdcfgVersion);
        }
        //是否支持stdcfg
        String stdcfg = CommonUtils.getPropertySample(properties,"argee_modify_stdcfg");
        if (!TextUtils.isEmpty(stdcfg)) {
            PreferencesManager.getInstance(mContext).put("argee_modify_stdcfg", Boolean.parseBoolean(stdcfg));
        }

        /**
         * 是否开启车钱包功能
         */
        String eableCarsWallet = CommonUtils.getPropertySample(properties,"enable_cars_Wallet");
        if (!TextUtils.isEmpty(eableCarsWallet)) {
            PreferencesManager.getInstance(mContext).put("enable_cars_Wallet", Boolean.parseBoolean(eableCarsWallet));
        }

        String is_baicyx_project = CommonUtils.getPropertySample(properties,"is_baicyx_project");
        if (!TextUtils.isEmpty(is_baicyx_project)) {
            PreferencesManager.getInstance(mContext).put("is_baicyx_project", Boolean.parseBoolean(is_baicyx_project));
        }

        // smartbox3.0支持的序列号前缀
        String smartboxVersion30PrefixSerialno = CommonUtils.getPropertySample(properties,"smartbox30_support_serialno_prefix");
        if (!TextUtils.isEmpty(smartboxVersion30PrefixSerialno)) {
            PreferencesManager.getInstance(mContext).put("smartbox30_support_serialno_prefix", smartboxVersion30PrefixSerialno);
        }

        String is_proo6_style = CommonUtils.getPropertySample(properties,"is_Pro6_Style");
        if (!TextUtils.isEmpty(is_proo6_style)) {
            PreferencesManager.getInstance(mContext).put("is_Pro6_Style", Boolean.parseBoolean(is_proo6_style));
        }

        //尚未保存主题色时,取配置文件默认的色值
        if (PreferencesManager.getInstance(mContext).get("web_theme_color", -1) == -1) {
            // Reached only when "web_theme_color" reads as the -1 default, so a colour the user
            // already saved is never replaced by the file value.
            String web_theme_color = CommonUtils.getPropertySample(properties,"web_theme_color");
            if (!TextUtils.isEmpty(web_theme_color)) {
                // Integer.parseInt throws NumberFormatException on non-numeric text. Nothing here
                // catches it, so it would propagate out of initConfig and skip the remaining keys.
                PreferencesManager.getInstance(mContext).put("web_theme_color", Integer.parseInt(web_theme_color));
            }
        }

        String enable_diagnostic_community = CommonUtils.getPropertySample(properties,"enable_diagnostic_community");
        if (!TextUtils.isEmpty(enable_diagnostic_community)) {
            PreferencesManager.getInstance(mContext).put("enable_diagnostic_community", Boolean.parseBoolean(enable_diagnostic_community));
        }
        String is_remind = CommonUtils.getPropertySample(properties,"is_remind");
        if (!TextUtils.isEmpty(is_remind)) {
            PreferencesManager.getInstance(mContext).put("is_remind", Boolean.parseBoolean(is_remind));
        }

        String is_enable_Report_save_with_xml = CommonUtils.getPropertySample(properties,"is_enable_Report_save_with_xml");
        if (!TextUtils.isEmpty(is_enable_Report_save_with_xml)) {
            PreferencesManager.getInstance(mContext).put("is_enable_Report_save_with_xml", Boolean.parseBoolean(is_enable_Report_save_with_xml));
        }
        //导出数据流的csv 文件
        String is_enable_export_DS_record_to_csv = CommonUtils.getPropertySample(properties,"is_enable_export_DS_record_to_csv");
        if (!TextUtils.isEmpty(is_enable_export_DS_record_to_csv)) {
            PreferencesManager.getInstance(mContext).put("is_enable_export_DS_record_to_csv", Boolean.parseBoolean(is_enable_export_DS_record_to_csv));
        }
        //是否要支持两个wifi同时使用
        String is_support_dual_wifi = CommonUtils.getPropertySample(properties,"is_support_dual_wifi");
        if (!TextUtils.isEmpty(is_support_dual_wifi)) {
            PreferencesManager.getInstance(mContext).put("is_support_dual_wifi", Boolean.parseBoolean(is_support_dual_wifi));
        }

        String is_repairt_guide = CommonUtils.getPropertySample(properties,"repairt_guide");
        if (!TextUtils.isEmpty(is_repairt_guide)) {
            PreferencesManager.getInstance(mContext).put("repairt_guide", Boolean.parseBoolean(is_repairt_guide));
        }
        //是否使用PADV 展示风格
        String is_PADV_Style = CommonUtils.getPropertySample(properties,"is_PADV_Style");
        if (!TextUtils.isEmpty(is_PADV_Style)) {
            PreferencesManager.getInstance(mContext).put("is_PADV_Style", Boolean.parseBoolean(is_PADV_Style));
        }
        //是否显示padiii 生态
        String is_padiii_ecology = CommonUtils.getPropertySample(properties,"is_padiii_ecology");
        if (!TextUtils.isEmpty(is_padiii_ecology)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_ecology", Boolean.parseBoolean(is_padiii_ecology));
        }
        String is_hanteng_project = CommonUtils.getPropertySample(properties,"is_hanteng_project");
        if (!TextUtils.isEmpty(is_hanteng_project)) {
            PreferencesManager.getInstance(mContext).put("is_hanteng_project", Boolean.parseBoolean(is_hanteng_project));
        }
        //是否支持TBOX
        String is_support_tbox = CommonUtils.getPropertySample(properties,"is_support_tbox");
        if (!TextUtils.isEmpty(is_support_tbox)) {
            PreferencesManager.getInstance(mContext).put("is_support_tbox", Boolean.parseBoolean(is_support_tbox));
        }

        String is_red_project = CommonUtils.getPropertySample(properties,"is_red_project");
        if (!TextUtils.isEmpty(is_red_project)) {
            PreferencesManager.getInstance(mContext).put("is_red_project", Boolean.parseBoolean(is_red_project));
        }
        String is_padiiien_project = CommonUtils.getPropertySample(properties,"is_padiiien_project");
        if (!TextUtils.isEmpty(is_padiiien_project)) {
            PreferencesManager.getInstance(mContext).put("is_padiiien_project", Boolean.parseBoolean(is_padiiien_project));
        }
        String padiii_chery = CommonUtils.getPropertySample(properties,"is_padiii_chery");
        if (!TextUtils.isEmpty(padiii_chery)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_chery", Boolean.parseBoolean(padiii_chery));
        }
        String padiii_dfm = CommonUtils.getPropertySample(properties,"is_padiii_dfm");
        if (!TextUtils.isEmpty(padiii_dfm)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_dfm", Boolean.parseBoolean(padiii_dfm));
        }
        String padiii_exeed = CommonUtils.getPropertySample(properties,"is_padiii_exeed");
        if (!TextUtils.isEmpty(padiii_exeed)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_exeed", Boolean.parseBoolean(padiii_exeed));
        }
        String padiii_dflz = CommonUtils.getPropertySample(properties,"is_padiii_dflz");
        if (!TextUtils.isEmpty(padiii_dflz)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_dflz", Boolean.parseBoolean(padiii_dflz));
        }
        //是否支持main engine项目
        String main_engine = CommonUtils.getPropertySample(properties,"is_mian_engine_project");
        if (!TextUtils.isEmpty(main_engine)) {
            PreferencesManager.getInstance(mContext).put("is_mian_engine_project", Boolean.parseBoolean(main_engine));
        }
        String is_pro3s_gleagle = CommonUtils.getPropertySample(properties,"is_pro3s_gleagle");
        if (!TextUtils.isEmpty(is_pro3s_gleagle)) {
            PreferencesManager.getInstance(mContext).put("is_pro3s_gleagle", Boolean.parseBoolean(is_pro3s_gleagle));
        }
        String is_europro4 = CommonUtils.getPropertySample(properties,"is_europro4_project");
        if (!TextUtils.isEmpty(is_europro4)) {
            PreferencesManager.getInstance(mContext).put("is_europro4_project", Boolean.parseBoolean(is_europro4));
        }
        String is_eurotab_project = CommonUtils.getPropertySample(properties,"is_eurotab_project");
        if (!TextUtils.isEmpty(is_eurotab_project)) {
            PreferencesManager.getInstance(mContext).put("is_eurotab_project", Boolean.parseBoolean(is_eurotab_project));
        }
        String is_europrohd_project = CommonUtils.getPropertySample(properties,"is_europrohd_project");
        if (!TextUtils.isEmpty(is_europrohd_project)) {
            PreferencesManager.getInstance(mContext).put("is_europrohd_project", Boolean.parseBoolean(is_europrohd_project));
        }

        String is_artipad_project = CommonUtils.getPropertySample(properties,"is_artipad_project");
        if (!TextUtils.isEmpty(is_artipad_project)) {
            PreferencesManager.getInstance(mContext).put("is_artipad_project", Boolean.parseBoolean(is_artipad_project));
        }

        String is_vcds_project = CommonUtils.getPropertySample(properties,"is_vcds_project");
        if (!TextUtils.isEmpty(is_vcds_project)) {
            PreferencesManager.getInstance(mContext).put("is_vcds_project", Boolean.parseBoolean(is_vcds_project));
        }

        String is_small_ecology_project = CommonUtils.getPropertySample(properties,"is_small_ecology_project");
        if (!TextUtils.isEmpty(is_small_ecology_project)) {
            PreferencesManager.getInstance(mContext).put("is_small_ecology_project", Boolean.parseBoolean(is_small_ecology_project));
        }
        String is_mac_tools_project = CommonUtils.getPropertySample(properties,"is_mac_tools_project");
        if (!TextUtils.isEmpty(is_mac_tools_project)) {
            PreferencesManager.getInstance(mContext).put("is_mac_tools_project", Boolean.parseBoolean(is_mac_tools_project));
        }

        String is_padiii_2018KO = CommonUtils.getPropertySample(properties,"is_padiii_2018KO");
        if (!TextUtils.isEmpty(is_padiii_2018KO)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_2018KO", Boolean.parseBoolean(is_padiii_2018KO));
        }

        String is_padiii_czw_project = CommonUtils.getPropertySample(properties,"is_padiii_czw_project");
        if (!TextUtils.isEmpty(is_padiii_czw_project)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_czw_project", Boolean.parseBoolean(is_padiii_czw_project));
        }
        // Fetched through getProperty(mContext, ...) and always written: parsed when present,
        // otherwise an explicit false. A missing key therefore resets it instead of keeping the
        // previous value.
        String is_padiii_cheryholding = CommonUtils.getProperty(mContext, "is_padiii_cheryholding");
        if (!TextUtils.isEmpty(is_padiii_cheryholding)) {
            PreferencesManager.getInstance(mContext).put("is_padiii_cheryholding", Boolean.parseBoolean(is_padiii_cheryholding));
        } else {
            PreferencesManager.getInstance(mContext).put("is_padiii_cheryholding", false);
        }
        //是否清除缓存
        String is_clear_cache = CommonUtils.getPropertySample(properties,"clear_cache");
        if (!TextUtils.isEmpty(is_clear_cache)) {
            PreferencesManager.getInstance(mContext).put("clear_cache", Boolean.parseBoolean(is_clear_cache));
        }
        //是否安装清除工具应用
        String is_install_clean_toolApp = CommonUtils.getPropertySample(properties,"install_clean_toolApp");
        if (!TextUtils.isEmpty(is_install_clean_toolApp)) {
            PreferencesManager.getInstance(mContext).put("install_clean_toolApp", Boolean.parseBoolean(is_install_clean_toolApp));
        }
        //清除工具应用的版本号
        String clean_version = CommonUtils.getPropertySample(properties,"clean_version");
        if (!TextUtils.isEmpty(clean_version)) {
            // Stored as an int. Integer.valueOf throws NumberFormatException on non-numeric text,
            // which would end initConfig at this point.
            PreferencesManager.getInstance(mContext).put("clean_version", Integer.valueOf(clean_version).intValue());
        }

        //协议客户码
        String agreement_cus = CommonUtils.getPropertySample(properties,"agreement_cus");
        if (!TextUtils.isEmpty(agreement_cus)) {
            PreferencesManager.getInstance(mContext).put("agreement_cus", agreement_cus);
        }
        //对应安卓应用app名字
        String apk_soft_name = CommonUtils.getPropertySample(properties,"apk_soft_name");
        if (!TextUtils.isEmpty(apk_soft_name)) {
            PreferencesManager.getInstance(mContext).put("apk_soft_name", apk_soft_name);
        }
        //当前设备所属地区
        String current_device_district = CommonUtils.getPropertySample(properties,"current_device_district");
        if (!TextUtils.isEmpty(current_device_district)) {
            PreferencesManager.getInstance(mContext).put("current_device_district", current_device_district);
        }

        //是否卸载应用
        String unistalApks = CommonUtils.getPropertySample(properties,"if_uninstall_apps");
        if (!TextUtils.isEmpty(unistalApks)) {
            PreferencesManager.getInstance(mContext).put("if_uninstall_apps", Boolean.parseBoolean(unistalApks));
        }
        //报告是否以表格方式显示
        String report_style_table = CommonUtils.getPropertySample(properties,"report_style_table");
        if (!TextUtils.isEmpty(report_style_table)) {
            PreferencesManager.getInstance(mContext).put("report_style_table", Boolean.parseBoolean(report_style_table));
        }
        //是否启用黑名单
        String enable_blacklist = CommonUtils.getPropertySample(properties,"enable_blacklist");
        if (!TextUtils.isEmpty(enable_blacklist)) {
            PreferencesManager.getInstance(mContext).put("enable_blacklist", Boolean.parseBoolean(enable_blacklist));
        }
        //是否获取广告数据
        String enableAdvertise = CommonUtils.getPropertySample(properties,"enable_advertise");
        if (!TextUtils.isEmpty(enableAdvertise)) {
            PreferencesManager.getInstance(mContext).put("enable_advertise", Boolean.parseBoolean(enableAdvertise));
        }
        //是否是区块链项目
        String isBlockRpoject = CommonUtils.getPropertySample(properties,"is_block_chain_project");
        // Sets the static field only; nothing goes to preferences. An empty value leaves the field
        // unchanged.
        if (!TextUtils.isEmpty(isBlockRpoject)) {
            isBlockChainProject = Boolean.parseBoolean(isBlockRpoject);
        }

        //是否是共享保养项目
        String isShareMaintenanceProject = CommonUtils.getPropertySample(properties,
                "is_share_maintenance_project");
        // The local variable above shadows the static field of the same name, so the
        // class-qualified form is needed to assign the field rather than the local.
        if (!TextUtils.isEmpty(isShareMaintenanceProject)) {
            GDApplication.isShareMaintenanceProject = Boolean.parseBoolean(isShareMaintenanceProject);
        }

        //是否显示里程
        String isShowOdo = CommonUtils.getPropertySample(properties,"is_show_odo");
        if (!TextUtils.isEmpty(isShowOdo)) {
            PreferencesManager.getInstance(mContext).put("is_show_odo", Boolean.parseBoolean(isShowOdo));
        }

        //是否显示重卡分类入口
        is_show_heavyduty_classification = CommonUtils.getPropertySample(properties,"is_show_heavyduty_classification");
        if (!TextUtils.isEmpty(is_show_heavyduty_classification)) {
            PreferencesManager.getInstance(mContext).put("is_show_heavyduty_classification", Boolean.parseBoolean(is_show_heavyduty_classification));
        }
        // Always written, because parseBoolean turns a missing value into false. Any exception
        // from the lookup or the write is swallowed, so the remaining keys are still processed.
        try {
            //是否支持由文本格式的内容初始化dialog
            String is_dialog_content_print = CommonUtils.getPropertySample(properties,Constants.DIALOG_CONTENT_PRINT);
            PreferencesManager.getInstance(mContext).put(Constants.DIALOG_CONTENT_PRINT, Boolean.parseBoolean(is_dialog_content_print));
        } catch (Exception e) {

        }
        //断开连接时是否需要保留诊断服务
        String needRemainDiagnoseServiceWithDisconnect = CommonUtils.getPropertySample(properties,"is_need_remain_diagnose_services_with_disconnect");
        if (!TextUtils.isEmpty(needRemainDiagnoseServiceWithDisconnect)) {
            PreferencesManager.getInstance(mContext).put("is_need_remain_diagnose_services_with_disconnect", Boolean.parseBoolean(needRemainDiagnoseServiceWithDisconnect));
        }
    }

    /**
     * 初始化ImageLoader
     */
    public static final void initImageLoader(Context context) {
        // Memory cache: an LRU capped at 2 * 1024 * 1024 = 2,097,152 bytes, keeping one size per
        // image. Disc cache: 50 * 1024 * 1024 = 52,428,800 bytes and at most 256 files, named by
        // MD5 of the URI. Tasks run first-in, first-out.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024).discCacheFileCount(256).discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.FIFO).build();
        // Initialises the shared ImageLoader singleton, so every later ImageLoader.getInstance()
        // call uses this configuration.
        ImageLoader.getInstance().init(config);
        // Turns off the image library's internal logging.
        L.disableLogging();
    }

    /**
     * Plain accessors follow. Each returns the value initConfig or a setter last stored, and
     * defaults to false before onCreate.
     */
    public static boolean is_matco() {
        return is_matco;
    }

    public static boolean isMaxflex() {
        return is_maxflex;
    }

    public static boolean isMaxLite() {
        return is_maxlite;
    }

    public static boolean is_EUROPRO() {
        return is_euro_pro;
    }

    public static boolean isPadIII2018() {
        return is_padiii_2018;
    }

    public static boolean isPadIII2018EN() {
        return is_padiii_2018EN;
    }

    public static boolean isPadIII() {
        return is_padiii;
    }

    public static boolean isPro3s() {
        return isPro3s;
    }

    public static boolean isPadIII2017() {
        return is_padiii2017;
    }

    public static boolean isPadV() {
        return is_padv;
    }

    public static boolean isPadX() {
        return is_padx;
    }

    public static boolean isPadVEN() {
        return is_padv_en;
    }

    public static boolean isEnableADAS() {
        return enable_adas;
    }

    public static boolean isIMNewUI() {
        return isIMNewUI;
    }

    public static boolean isNewUSReport() {
        return isNewUSReport;
    }

    public static boolean isIs_launcher_project() {
        return is_launcher_project;
    }

    /**
     * Unlike the config-derived flags, this value comes only from setIsMatcoBusiness.
     */
    public static boolean isMatcoBusiness() {
        return matco_business;
    }

    public static void setIsMatcoBusiness(boolean matcoBusiness) {
        matco_business = matcoBusiness;
    }

    public static boolean isIs_matco_upgrade_test_environment() {
        return is_matco_upgrade_test_environment;
    }

    public static boolean isIs_ZNA() {
        return is_zna;
    }

    public static boolean is_need_hide_icon() {
        return is_need_hide_icon;
    }

    public static boolean isThrottle() {
        return is_throttle;
    }

    public static boolean isPADIIIUSA() {
        return is_padiii_usa;
    }

    public static boolean isPro3s2018() {
        return is_pro3s_2018;
    }

    /**
     * Returns the value initConfig hard-codes to false.
     */
    public static boolean is_matco_DefaultTheme() {
        return is_matco_DefaultTheme;
    }

    public static boolean is_enable_multitasking() {
        return is_enable_multitasking;
    }

    public static boolean is_USA_Project() {
        return is_USA_Project;
    }

    public static boolean is_LAUNCH_USA_Project() {
        return is_LAUNCH_USA_Project;
    }

    //是否支持分享功能
    public static String getIsEnableShare() {
        // Returns the raw "enable_share" text, so callers get null or empty for a missing key and
        // must parse "true" themselves.
        return isEnableShare;
    }

    public static String getDiag_class_name() {
        return diag_class_name;
    }

    public static String getDiag_activity_class_name_matco() {
        return diag_activity_class_name_matco;
    }

    public static String getManagement_activity_class_name_matco() {
        return management_activity_class_name_matco;
    }

    public static String getApplication_activity_class_name_matco() {
        return application_activity_class_name_matco;
    }

    public static String getSetting_activity_class_name_matco() {
        return setting_activity_class_name_matco;
    }

    public static String getUpgrade_class_name() {
        return upgrade_class_name;
    }

    public static boolean is_small_ecology_jaccarzy() {
        return is_small_ecology_jaccarzy;
    }

    /**
     * Returns a boxed Boolean autoboxed from the primitive field, so it is never null.
     */
    public static Boolean supportInnerTools() {
        return openInnerTools;
    }

    /**
     * Runtime flag paired with setIs_registing below; config loading never changes it.
     */
    public static boolean isIs_registing() {
        return is_registing;
    }

    public static void setIs_registing(boolean is_registing) {
        GDApplication.is_registing = is_registing;
    }

    public static boolean isBlockChainProject() {
        return isBlockChainProject;
    }

    public static boolean isShareMaintenanceProject() {
        return isShareMaintenanceProject;
    }

    /**
     * Looks up the counterparts of a package id in the spreadsheet pairs, matching in both
     * directions without regard to case. For example, with a row holding zy "ab12" and ty "cd34",
     * input "AB12" returns ["CD34"] and input "cd34" returns ["AB12"]. Several matching rows
     * contribute several entries.
     */
    public static List<String> getTheCorresSoftPackageId(String softPackageId) {
        List<String> list = new ArrayList<>();
        // Returns an empty list when the id is empty or the spreadsheet data is missing or empty.
        // Null rows are skipped.
        if (!TextUtils.isEmpty(softPackageId) && zyAndTyInfoList != null && !zyAndTyInfoList.isEmpty()) {
            for (ZyAndTyInfo zyAndTy : zyAndTyInfoList) {
                if (zyAndTy != null) {
                    // The zy side is tested first. A row whose two ids both equal the input
                    // therefore adds only its ty id, once.
                    if (softPackageId.equalsIgnoreCase(zyAndTy.getZySoftPackageId())) {
                        // Results are upper-cased with the default locale before being added.
                        list.add(zyAndTy.getTySoftPackageId().toUpperCase());
                    } else if (softPackageId.equalsIgnoreCase(zyAndTy.getTySoftPackageId())) {
                        list.add(zyAndTy.getZySoftPackageId().toUpperCase());
                    }
                }
            }
        }
        return list;
    }
}
