package com.renvenix.diagnose.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Base64;

import com.renvenix.diagnose.Activity.CloudDiagnose.CloudDataUploadPrsenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The diagnosis module's helpers: the product flags of the app's config (mirrored into the
 * preferences by GDApplication), the connector's serial-number kinds, starting diagnosis, and
 * small formatting helpers.
 */
public class Tools {
    private static long lastClickTime;

    private static boolean flag(Context context, String key) {
        return context != null && PreferencesManager.getInstance(context).get(key, false);
    }

    private static boolean hasPrefix(Context context, String key, String serialNo) {
        if (context == null || StringUtils.isEmpty(serialNo)) {
            return false;
        }
        String prefixes = PreferencesManager.getInstance(context).get(key, "");
        for (String prefix : prefixes.split(",")) {
            if (!prefix.trim().isEmpty() && serialNo.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChineseLocal() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    // ---- product flags of the app's config ----

    public static boolean isRED(Context context) {
        return flag(context, "is_red_project");
    }

    public static boolean isMM3(Context context) {
        return GDApplication.is_matco();
    }

    public static boolean isMatcoProject() {
        return GDApplication.is_matco();
    }

    public static boolean isThrottleStyle() {
        return GDApplication.isThrottle();
    }

    public static boolean isEuroPro4(Context context) {
        return flag(context, "is_europro4_project");
    }

    public static boolean isEuroProHD(Context context) {
        return flag(context, "is_europrohd_project");
    }

    public static boolean isUSAProject(Context context) {
        return flag(context, "is_usa_project") || GDApplication.is_USA_Project();
    }

    public static boolean isMainEngineProject(Context context) {
        return flag(context, "is_mian_engine_project");
    }

    public static boolean isHanTengProject(Context context) {
        return flag(context, "is_hanteng_project");
    }

    public static boolean isBaicyxProject(Context context) {
        return flag(context, "is_baicyx_project");
    }

    public static boolean isArtiPadI(Context context) {
        return flag(context, "is_artipad_project");
    }

    public static boolean isPadiiiEN(Context context) {
        return flag(context, "is_padiiien_project");
    }

    public static boolean isPADIIIKO(Context context) {
        return GDApplication.isPadIII() && "ko".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isPADIIICHERYProject(Context context) {
        return flag(context, "is_padiii_chery");
    }

    public static boolean isPADIIICheryholding(Context context) {
        return flag(context, "is_padiii_cheryholding");
    }

    public static boolean isPADIIIDFM(Context context) {
        return flag(context, "is_padiii_dfm");
    }

    public static boolean isPADIIIEXEED(Context context) {
        return flag(context, "is_padiii_exeed");
    }

    public static boolean isPADIIIDFLZ(Context context) {
        return flag(context, "is_padiii_dflz");
    }

    public static boolean isPRO3SGLEAGLE(Context context) {
        return flag(context, "is_pro3s_gleagle");
    }

    public static boolean isMacTools(Context context) {
        return flag(context, "is_mac_tools_project");
    }

    public static boolean isVCDS(Context context) {
        return flag(context, "is_vcds_project");
    }

    public static boolean isTorque(Context context) {
        return flag(context, "is_torque_car_icon_style");
    }

    public static boolean isTorqueCarIconStyle(Context context) {
        return flag(context, "is_torque_car_icon_style");
    }

    public static boolean isJohnson(Context context) {
        return flag(context, "is_johnson_project");
    }

    public static boolean isNeedHideIcon(Context context) {
        return GDApplication.is_need_hide_icon();
    }

    public static boolean isChainProject(Context context) {
        return GDApplication.isBlockChainProject();
    }

    public static boolean isBlockchainUser(Context context) {
        return GDApplication.isBlockChainProject() && isLogin(context);
    }

    public static boolean isHideCarModelYear(Context context) {
        return flag(context, "is_hide_car_model_year");
    }

    public static boolean canCariconDisplay(Context context) {
        return flag(context, "caricon_display");
    }

    public static boolean isShowReset(Context context) {
        return flag(context, "is_show_reset");
    }

    public static boolean isShowHeavyduty(Context context) {
        return flag(context, "is_heavyduty");
    }

    public static boolean isTopdonServer(Context context) {
        return flag(context, "is_topdon_server");
    }

    public static boolean isSupportSpeech(Context context) {
        return flag(context, "is_enable_speech");
    }

    public static boolean isSupportNewIm(Context context) {
        return GDApplication.isIMNewUI();
    }

    /** True when the user agreed that the standard config may be changed (config argee_modify_stdcfg). */
    public static boolean isArgeeModifySTDCfg(Context context) {
        return flag(context, "argee_modify_stdcfg");
    }

    /** True when the copied StdCfg.ini is older than the config's stdcfg_version. */
    public static boolean ifNeedUpdateStdCfg(Context context) {
        String wanted = PreferencesManager.getInstance(context).get("stdcfg_version", "");
        String have = PreferencesManager.getInstance(context).get("stdcfg_version_copied", "");
        return !StringUtils.isEmpty(wanted) && StringUtils.compareVersion(wanted, have);
    }

    // ---- the user and the connector ----

    public static boolean isLogin(Context context) {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        return !StringUtils.isEmpty(prefs.get("user_id", "")) && !StringUtils.isEmpty(prefs.get("token", ""));
    }

    public static String getCurrentSerialNo(Context context) {
        return PreferencesManager.getInstance(context).get("serialNo", "");
    }

    /** A car connector's serial number (config serialNo_Prefix). */
    public static boolean isCarSerialNo(String serialNo, Context context) {
        return hasPrefix(context, "serialNo_Prefix", serialNo);
    }

    /** A car and heavy-duty connector's serial number (config car_and_heavyduty_prefix). */
    public static boolean isCarAndHeavySerialNo(String serialNo, Context context) {
        return hasPrefix(context, "car_and_heavyduty_prefix", serialNo);
    }

    /** True for a heavy-duty connector's serial number (config heavyduty_serialNo_Prefix). */
    public static boolean isHD1Connector(String serialNo) {
        Context context = GDApplication.getContext();
        return hasPrefix(context, "heavyduty_serialNo_Prefix", serialNo);
    }

    /** True when the current connector can be used for cars (car, or car and heavy-duty). */
    public static boolean checkCarOrHdSerialNumber(Context context) {
        String serialNo = getCurrentSerialNo(context);
        return isCarSerialNo(serialNo, context) || isCarAndHeavySerialNo(serialNo, context);
    }

    /** Automatic vehicle search works only with car connectors. */
    public static boolean isNotSupportAutoSearchBySN(Context context) {
        return !checkCarOrHdSerialNumber(context);
    }

    public static boolean isRemoteDiagnose(Context context) {
        return com.renvenix.diagnose.utils.MainActivity.isRemoteFlag()
                || com.renvenix.diagnose.utils.MainActivity.isWebRemoteFlag();
    }

    /** True when the AUTOSEARCH software is installed for the current connector. */
    public static boolean isAutoseachExist(Context context) {
        CarIcon icon = CarIconUtils.getInstance(context).getCarIconBySoftId(getCurrentSerialNo(context), "AUTOSEARCH");
        return icon != null && icon.getIsDownload();
    }

    /** The newest installed version of a vehicle software for the current connector, or "". */
    public static String getVehicleVersion(Context context, String softPackageId) {
        String version = CarIconUtils.getInstance(context).getMaxVersionBySoftId(getCurrentSerialNo(context),
                softPackageId, getMatchedLanguage(context));
        return version == null ? "" : version;
    }

    /** The name of a vehicle software, or "" when it is not in the catalogue. */
    public static String getCarNameByVehicleID(Context context, String softPackageId) {
        CarIcon icon = CarIconUtils.getInstance(context).getCarIconBySoftId(getCurrentSerialNo(context), softPackageId);
        return icon == null ? "" : icon.getZhShowName(context);
    }

    /** The package a brand's software is downloaded under (MINI under BMW and so on). */
    public static String getParentSoftPackageId(Context context, String serialNo, String softPackageId) {
        return com.renvenix.common.tools.MyTools.getDownLoadPackageID(softPackageId);
    }

    /** The firmware package of the connector's Bluetooth module. */
    public static String getOTAName(String serialNo) {
        return "BLE_OTA";
    }

    // ---- formatting ----

    /** The diagnosis language code of the app's locale: CN, TW, EN, DE, ... */
    public static String getMatchedLanguage(Context context) {
        Locale locale = Locale.getDefault();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            String country = locale.getCountry();
            return "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) ? "TW" : "CN";
        }
        return locale.getLanguage().toUpperCase(Locale.ENGLISH);
    }

    /** Metric (0) or imperial (1) units, as set by the user (imperial unless set). */
    public static int getApplicationMeasuresion(Context context) {
        return PreferencesManager.getInstance(context).get("Measuresion", MeasureConversion.Imperial);
    }

    /** A time in seconds or milliseconds, formatted. */
    public static String getDateFormat(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The standard fault code of the last two bytes of a DTC id, such as "(P0123)": the top two
     * bits pick P, C, B or U.
     */
    public static String getPCBUByDTCID(String byteA, String byteB) {
        try {
            int a = Integer.parseInt(byteA, 16);
            return "(" + "PCBU".charAt((a >> 6) & 3) + ((a >> 4) & 3)
                    + Integer.toHexString(a & 0xf).toUpperCase(Locale.ENGLISH)
                    + byteB.toUpperCase(Locale.ENGLISH) + ")";
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static boolean isOddNumber(int n) {
        return (n & 1) == 1;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isFastClick() {
        return isFastClick(1000L);
    }

    /** True for a second tap within millis of the last. */
    public static synchronized boolean isFastClick(long millis) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < millis;
        lastClickTime = now;
        return fast;
    }

    /** The address a host name resolves to, or "". */
    public static String GetInetAddress(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAPPVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCurrentPackageName(Context context) {
        return context.getPackageName();
    }

    /** The customer code this build is made for (config venderCode). */
    public static String getFlagCustomized(Context context) {
        return PreferencesManager.getInstance(context).get("venderCode", "");
    }

    /** The bottom buttons' background: darker while pressed. */
    public static StateListDrawable initBottomButtonBgSelector(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(context.getResources().getColor(R.color.bottom_button_pressed)));
        drawable.addState(new int[]{}, new ColorDrawable(context.getResources().getColor(R.color.bottom_button_normal)));
        return drawable;
    }

    // ---- activities ----

    public static boolean isFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Brings the activity of the class to the front and closes the current one. */
    public static void closeAndShowActivity(Activity current, Class<?> cls, Intent intent) {
        Intent show = intent == null ? new Intent() : intent;
        show.setClass(current, cls);
        show.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        current.startActivity(show);
        if (!cls.isInstance(current)) {
            current.finish();
        }
    }

    /** Starts the activity of the class afresh, ending any instance of it, and closes the current one. */
    public static void destroyAndShowActivity(Activity current, Class<?> cls, Intent intent) {
        Intent show = intent == null ? new Intent() : intent;
        show.setClass(current, cls);
        show.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        current.startActivity(show);
        if (!cls.isInstance(current)) {
            current.finish();
        }
    }

    /** Tells the diagnosis screens that a dialog is shown or gone. */
    public static void sendBroadcastWithDialogShowStatus(Context context, boolean isShow) {
        Intent intent = new Intent("DIALOG_SHOW_STATUS");
        intent.putExtra("isShow", isShow);
        context.sendBroadcast(intent);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Asks the user to turn location on, and opens the location settings. */
    public static void showLocationDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.location_service_disabled)
                .setPositiveButton(R.string.btn_confirm,
                        (d, w) -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.btn_canlce, null)
                .show();
    }

    /** Tells the user that a software must be downloaded first. */
    public static void showNeedDownLoadVehiclesDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_confirm, null).show();
    }

    /** Keeps a VIN or plate the user entered at the head of the list saved under key (newest first, at most 10). */
    @SuppressWarnings("unchecked")
    public static void recordPlateOrVin(Context context, String value, String key) {
        if (StringUtils.isEmpty(value)) {
            return;
        }
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        ArrayList<String> list = new ArrayList<>();
        String saved = prefs.get(key, "");
        if (!StringUtils.isEmpty(saved)) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
                list.addAll((List<String>) in.readObject());
            } catch (Exception ignored) {
            }
        }
        list.remove(value);
        list.add(0, value);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        try {
            prefs.put(key, StringUtils.base64Encode(list));
        } catch (java.io.IOException ignored) {
        }
    }

    // ---- starting diagnosis ----

    /** Starts the installed software of the package, for the VIN, in the open diagnosis screen. */
    public static boolean gotoDiagnoseByVINModel(Activity activity, String vin, String softPackageId) {
        return gotoDiagnoseByVINModel(activity, vin, softPackageId, -1);
    }

    /**
     * Asks the diagnosis screen to start the vehicle software. False (after offering the download)
     * when the software of that package is not downloaded for the current connector.
     */
    public static boolean gotoDiagnoseByVINModel(Activity activity, String vin, String softPackageId, int diagModel) {
        String serialNo = getCurrentSerialNo(activity);
        CarIcon icon = CarIconUtils.getInstance(activity).getCarIconBySoftId(serialNo, softPackageId);
        if (icon == null || !icon.getIsDownload()) {
            showNeedDownLoadVehiclesDialog(activity, activity.getString(R.string.download_diagnose_soft));
            return false;
        }
        String version = getVehicleVersion(activity, softPackageId);
        Intent intent = new Intent("VIN_START_DIAG");
        intent.putExtra("softPackageid", softPackageId);
        intent.putExtra("carName", icon.getZhShowName(activity));
        intent.putExtra("serialNo", serialNo);
        intent.putExtra("softVersion", version);
        intent.putExtra("softLan", getMatchedLanguage(activity));
        intent.putExtra("language", getMatchedLanguage(activity));
        intent.putExtra("path", new PathUtils(activity).getSoftLibPath(activity, serialNo, softPackageId, version));
        intent.putExtra("vin", vin);
        if (diagModel >= 0) {
            intent.putExtra("diagModel", diagModel);
        }
        activity.sendBroadcast(intent);
        return true;
    }

    public static boolean gotoDiagnoseByPackageID(Activity activity, String softPackageId) {
        return gotoDiagnoseByVINModel(activity, "", softPackageId);
    }

    public static boolean gotoDiagnoseByPackageID(Activity activity, String softPackageId, String type) {
        int model = -1;
        try {
            model = Integer.parseInt(type);
        } catch (RuntimeException ignored) {
        }
        return gotoDiagnoseByVINModel(activity, "", softPackageId, model);
    }

    /** Starts the automatic vehicle search with the way the user entered the vehicle. */
    public static void gotoAutoSearch(Activity activity, String inputType) {
        gotoDiagnoseByPackageID(activity, "AUTOSEARCH", inputType);
    }

    public static void gotoAutoSearchByVIN(Activity activity, String vin) {
        gotoDiagnoseByVINModel(activity, vin, "AUTOSEARCH");
    }

    /**
     * Uploads the records of one diagnosis to the cloud report service (each item with up to
     * three tries). Nothing is sent for an empty list.
     */
    public static void startUpLoadCloudDataService(Context context, List<CloudData> list) {
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        new CloudDataUploadPrsenter(context).uploadCloudData(new ArrayList<>(list), new PresenterCallback() {
            @Override
            public void onSuccess(android.os.Bundle bundle) {
                NLog.d("Tools", "cloud data uploaded");
            }

            @Override
            public void onFailure(int code) {
                NLog.e("Tools", "cloud data upload failed: " + code);
            }
        });
    }
}
