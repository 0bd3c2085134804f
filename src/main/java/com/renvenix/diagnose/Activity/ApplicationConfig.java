/*
 * Holds process-wide settings in static fields. One setAppInfo variant runs first and captures the
 * context, resources, package name, a Handler and the version name. The Properties variants also
 * copy every property into configMap as strings and override selected fields. The getters then
 * read configMap by fixed keys, returning "" (or 2 for the message index) when no map was loaded
 * or the key is absent. Each later call simply overwrites the values set by earlier ones.
 */
package com.renvenix.diagnose.Activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ApplicationConfig {
	/**
	 * 是否输出LOG日志
	 */
	public static boolean log = false;

	/*
	 * 当前版本
	 */

	public static String APP_VERSION = "";
	/*
	 * 产品在平台注册的ID
	 */
	public static String APP_ID = "141";
	/*
	 * 卖家版ID
	 */
	public static String SELLER_APP_ID = "721";

	/*
	 * golo诊断的id
	 */
	public static String X431_Golo_Diag_APP_ID = "151";

	/*
	 * 默认支持的SN
	 */
	public static String SUPPORT_SN = "98963,98955,98864";

	/*
	 * Application对象
	 */
	public static Context context;
	
	public static boolean isTest = false;

	/*
	 * Resouce 对象
	 */
	public static Resources resouce;

	/*
	 * Handler 对象
	 */
	public static Handler handler;

	/*
	 * 主安清名
	 */
	public static String packageName;
	public static String BASE_FILE_URL_SHENGZHEN = "";
	public static String BASE_FILE_URL_USA = "";
	/**
	 * Only setAppInfoLuhu assigns this, from the "res_key" property.
	 */
	public static String RES_KEY = "";

	/**
	 * Seller login id, kept apart from userId and read back through getSellerLoginUid.
	 */
	public static String login_uid = "";

	// oversea project
	public static boolean IS_OVERSEA_PROJECT = false;
	/**
	 * Set from the "debug" property; only the exact string "1" makes it true.
	 */
	public static boolean switchable = false;
	// release
	public static final String OFFICIAL_PATH = "http://api.service.example";
	// dev
	public static final String DEV_PATH = "http://192.168.85.212:8081/dev";
	// test
	public static final String TEST_PATH = "http://test.service.example:8008/dev";
	//测试/线上
	public static String cur_path = OFFICIAL_PATH;


	/**
	 * Stays null until a Properties variant runs, which is why hasKey checks for null first.
	 */
	private static HashMap<String, String> configMap = null;
	private static String userId = "";
	private static String token = "";
	public static String device_token="";
	public static String PRIVATEBETA="0";
	public static String PRIVATEBETAUPDATE="0";
	private static String EXPERIENCE="0";
	/**
	 * Parsed from "minidiag_version" by setAppInfoLuhu; stays 0 when the key is absent.
	 */
	public static int MINIDIAG_VERSION = 0;
	/**
	 * Replaces both values at once; getUserId and getUserToken return them until the next call.
	 */
	public static void initLoginUserBaseInfo(String userId, String token) {
		ApplicationConfig.userId = userId;
		ApplicationConfig.token = token;
	}

	public static void initLoginUserIdForSeller(String userId) {
		login_uid = userId;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setUserId(String userIds) {
		 userId = userIds;
	}


	public static String getDevice_token() {
		return device_token;
	}

	public static void setDevice_token(String device_token) {
		ApplicationConfig.device_token = device_token;
	}

	public static String getSellerLoginUid() {
		return login_uid;
	}

	public static String getUserToken() {
		return token;
	}

	/**
	 * A null or empty key, or a map that was never loaded, counts as absent, so every getter falls
	 * back to its default.
	 */
	private static boolean hasKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		return configMap != null && configMap.containsKey(key);
	}

	public static String getMain_class_name() {
		return hasKey("main_class_name") ? configMap
				.get("main_class_name") : "";
	}

	public static String getRegister_device_class_name() {
		return hasKey("register_device") ? configMap
				.get("register_device") : "";
	}

	/**
	 * The default 2 covers only a missing key; a present but non-numeric value throws
	 * NumberFormatException.
	 */
	public static int getMessage_index() {
		return hasKey("message_index") ? Integer
				.parseInt(configMap.get("message_index")) : 2;
	}

	public static String getTechnician_material() {
		return hasKey("find_main_material") ? configMap
				.get("find_main_material") : "";
	}

	public static String getTechnician_Self_Info() {
		return hasKey("technician_self_info") ? configMap
				.get("technician_self_info") : "";
	}

	public static String getTechnician_Report() {
		return hasKey("technician_report") ? configMap
				.get("technician_report") : "";
	}

	public static String getIntiveCarGroupFriends() {
		return hasKey("intive_car_group_friends") ? configMap
				.get("intive_car_group_friends") : "";
	}

	public static String getIntentShopEdit() {
		return hasKey("intent_shop_edit") ? configMap
				.get("intent_shop_edit") : "";
	}

	public static String getTechnician_Export_Ranking() {
		return hasKey("technician_export_ranking") ? configMap
				.get("technician_export_ranking") : "";
	}

	public static String getTechnician_Form_Posts() {
		return hasKey("technician_form_posts") ? configMap
				.get("technician_form_posts") : "";
	}

	public static String getGoloMiniPackage() {
		return hasKey("golo_mini_package") ? configMap
				.get("golo_mini_package") : "";
	}

	public static String getGoloMiniMainClass() {
		return hasKey("golo_mini_main_class") ? configMap
				.get("golo_mini_main_class") : "";
	}

	public static String getGoloMiniDownLoadPath() {
		return hasKey("golo_mini_download_path") ? configMap
				.get("golo_mini_download_path") : "";
	}

	public static String getTechnicianOrderDetail() {
		return hasKey("technician_order_detail") ? configMap
				.get("technician_order_detail") : "";
	}

	public static String getTechnicianClientManage() {
		return hasKey("technician_client_manage") ? configMap
				.get("technician_client_manage") : "";
	}

	public static String getGuide() {
		return hasKey("guide") ? configMap
				.get("guide") : "";
	}

	/**
	 * Stores the application context but leaves configMap untouched, so the getters keep returning
	 * their defaults unless a Properties variant also runs.
	 */
	public static void setAppInfo(Context context) {
		if (context == null) {
			throw new NullPointerException("context is not null");
		}
		ApplicationConfig.context = context.getApplicationContext();
		resouce = context.getResources();
		packageName = context.getPackageName();
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one.
		handler = new Handler();
		try {
			// If the package lookup fails, APP_VERSION keeps its previous value, initially "".
			APP_VERSION = context.getPackageManager().getPackageInfo(
					packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void setAppInfo(Context context, Properties configProperties)
			throws NullPointerException {
		if (context == null) {
			throw new NullPointerException("context is not null");
		}
		// Unlike the one-argument variant, this stores the context exactly as it was passed in.
		ApplicationConfig.context = context;
		resouce = context.getResources();
		packageName = context.getPackageName();
		handler = new Handler();
		try {
			APP_VERSION = context.getPackageManager().getPackageInfo(
					packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// This check runs after the context fields are set, so a null or empty Properties throws
		// but leaves them updated.
		if (configProperties == null || configProperties.isEmpty()) {
			throw new NullPointerException("config info is not null");
		}

		// The map is replaced outright, so keys from an earlier call are dropped.
		configMap = new HashMap<>(configProperties.size());
		for (Map.Entry<Object, Object> entry : configProperties.entrySet()) {
			configMap.put(entry.getKey().toString(), entry.getValue()
					.toString());
		}

		// In this variant "x431_golo_diag_app_id" feeds APP_ID; setAppInfoLuhu writes it to
		// X431_Golo_Diag_APP_ID instead.
		if (configProperties.containsKey("x431_golo_diag_app_id"))
			APP_ID = configProperties.getProperty("x431_golo_diag_app_id");
		// oversea project
		if(IS_OVERSEA_PROJECT){
			APP_ID = "1522";
		}

		// Any other value turns the flag off; for example "true" gives false.
		if (configProperties.containsKey("debug"))
			switchable = configProperties.getProperty("debug").equals("1");

		if (configProperties.containsKey("log"))
			log = configProperties.getProperty("log").equals("1");
	}

	/**
	 * Does the same setup as the two-argument variant and also reads app_id, beta flags,
	 * experience, res_key and minidiag_version.
	 */
	public static void setAppInfoLuhu(Context context,
			Properties configProperties) throws NullPointerException {
		Log.i("appcfg", "setAppInfoLuhu");
		if (context == null) {
			throw new NullPointerException("context is not null");
		}
		ApplicationConfig.context = context;
		resouce = context.getResources();
		packageName = context.getPackageName();
		handler = new Handler();
		try {
			APP_VERSION = context.getPackageManager().getPackageInfo(
					packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (configProperties == null || configProperties.isEmpty()) {
			throw new NullPointerException("config info is not null");
		}

		configMap = new HashMap<>(configProperties.size());
		for (Map.Entry<Object, Object> entry : configProperties.entrySet()) {
			configMap.put(entry.getKey().toString(), entry.getValue()
					.toString());
		}

		if (configProperties.containsKey("app_id"))
			APP_ID = configProperties.getProperty("app_id");

		if (configProperties.containsKey("x431_golo_diag_app_id"))
			X431_Golo_Diag_APP_ID = configProperties.getProperty("x431_golo_diag_app_id");

		if (configProperties.containsKey("debug"))
			switchable = configProperties.getProperty("debug").equals("1");

		if (configProperties.containsKey("log"))
			log = configProperties.getProperty("log").equals("1");
		// These values are copied verbatim with no check, so any string replaces the "0" default.
		if (configProperties.containsKey("private_beta_update"))
			PRIVATEBETAUPDATE = configProperties.getProperty("private_beta_update");
		if (configProperties.containsKey("private_beta"))
			PRIVATEBETA = configProperties.getProperty("private_beta");
		if (configProperties.containsKey("experience"))
			EXPERIENCE = configProperties.getProperty("experience");
		if (configProperties.containsKey("res_key"))
			RES_KEY = configProperties.getProperty("res_key");
		if (configProperties.containsKey("minidiag_version")){
			// "3" yields 3, but "3.0" throws NumberFormatException after every earlier field here
			// has already been assigned.
			MINIDIAG_VERSION = Integer.valueOf(configProperties.getProperty("minidiag_version"));
		}
		Log.i("appcfg", "setAppInfo APP_ID:" + APP_ID);
	}

	/**
	 * Returns the comma-separated string as one value, without splitting it; none of the setters
	 * here change it.
	 */
	public static String getDefaultSupportSn() {
		return SUPPORT_SN;
	}
}
