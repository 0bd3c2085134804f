package com.renvenix.diagnose.Common;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How data streams are paged: values per page and pages per "big page" (the pages the engine
 * sends at once). The user's values are kept in the preferences; in a remote session the other
 * side's values (putAllUser) apply until initRemoteConfig or initConfig.
 */
public class DataStreamConfiguration {
    private static final String KEY = "datastream_config";
    private static final int DEFAULT_PAGE_ITEM_COUNT = 5;
    private static final int DEFAULT_BIG_PAGE = 4;
    private static int pageItemCount = DEFAULT_PAGE_ITEM_COUNT;
    private static int bigPage = DEFAULT_BIG_PAGE;

    /** Takes the user's values from the preferences. */
    public static synchronized void initConfig(Context context) {
        initRemoteConfig();
        putAllUser(PreferencesManager.getInstance(context).get(KEY, ""));
    }

    /** Back to the defaults, as a remote session starts. */
    public static synchronized void initRemoteConfig() {
        pageItemCount = DEFAULT_PAGE_ITEM_COUNT;
        bigPage = DEFAULT_BIG_PAGE;
    }

    /** Takes the values of a config as getJsonConfigForUser writes it; bad or missing values are kept. */
    public static synchronized void putAllUser(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject config = new JSONObject(json);
            int items = config.optInt("page_item_count", pageItemCount);
            int pages = config.optInt("big_page", bigPage);
            if (items > 0) {
                pageItemCount = items;
            }
            if (pages > 0) {
                bigPage = pages;
            }
        } catch (JSONException ignored) {
        }
    }

    public static synchronized int getPageItemCount() {
        return pageItemCount;
    }

    public static synchronized int getBigPage() {
        return bigPage;
    }

    /** The whole config, as the diagnosis engine takes it. */
    public static synchronized String getJsonConfig() {
        try {
            return new JSONObject().put("page_item_count", pageItemCount).put("big_page", bigPage)
                    .put("default_page_item_count", DEFAULT_PAGE_ITEM_COUNT).put("default_big_page", DEFAULT_BIG_PAGE).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The user's values. */
    public static synchronized String getJsonConfigForUser() {
        try {
            return new JSONObject().put("page_item_count", pageItemCount).put("big_page", bigPage).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
