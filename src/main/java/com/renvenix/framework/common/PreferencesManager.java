/*
 * Wraps one private SharedPreferences file in a shared instance bound to the application context.
 * The get overloads read a typed value, falling back to a default, and the put overloads write
 * with apply. Objects are read back by letting Gson deserialize the JSON string stored under the
 * class's full name.
 */
package com.renvenix.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Typed reads and writes over the app's one SharedPreferences file. Objects are kept as JSON under
 * their class name.
 */
public class PreferencesManager {
    private static final String FILE_NAME = "renvenix_preferences";
    private static PreferencesManager instance;

    private final Context appContext;
    private final SharedPreferences sp;

    private PreferencesManager(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** With no context, the store already opened. */
    public static synchronized PreferencesManager getInstance(Context context) {
        // Without a context this returns whatever instance exists, which is null if no call has
        // yet passed a context.
        if (context == null) {
            return instance;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The same application context keeps the existing instance, so calls from different
        // activities share one object. A different context replaces it.
        if (instance == null || instance.appContext != app) {
            instance = new PreferencesManager(app);
        }
        return instance;
    }

    public String get(String key) {
        // A missing key yields the empty string, not null.
        return get(key, "");
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type.
     */
    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    /** The object kept as JSON under this class's name, or null. */
    public Object get(Class<?> clazz) {
        String json = sp.getString(clazz.getName(), null);
        // A key that is missing or stored as null gives null. Malformed JSON makes Gson throw
        // instead.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
